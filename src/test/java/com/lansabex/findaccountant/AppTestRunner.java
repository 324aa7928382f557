/*
 * Extends Robolectric's runner so that its instrumenting class loader does not acquire the backend
 * package. The backend's classes then load from the normal loader, and the static server is shared
 * across tests instead of copied per sandbox.
 */
package com.lansabex.findaccountant;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Loads the replacement backend outside Robolectric's sandboxes, so one server serves every test.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .build();
    }
}
