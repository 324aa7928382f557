package com.lansabex.findaccountant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.modules.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * Starts the replacement backend and waits for the app's answers, which arrive on the main looper.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in through the login screen with the captcha the server sent to the phone.
     */
    protected static User login(String phoneNumber) throws Exception {
        final LoginActivity activity = start(LoginActivity.class, new Intent());
        setText(activity, R.id.etPhoneNumber, phoneNumber);
        click(activity, R.id.btnGetCaptcha);
        final String[] captcha = new String[1];
        waitFor(() -> (captcha[0] = server.captchaOf(phoneNumber)) != null);
        setText(activity, R.id.etCaptcha, captcha[0]);
        click(activity, R.id.btnLogin);
        waitFor(activity::isFinishing);
        return LoginManager.getInstance().getActiveUser();
    }
}
