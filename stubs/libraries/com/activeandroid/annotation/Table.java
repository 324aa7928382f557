// Replacement for ActiveAndroid (not served by any registry): names the table a model is stored in.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    /**
     * There is no id() here, so the key column is always Id; ActiveAndroid's Table lets a model
     * name it.
     */
    String name();
}
