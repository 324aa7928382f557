/*
 * Base class for the app's Robolectric tests. It starts one backend server per test class and
 * gives helpers that start activities, read and set text, click views and inspect RecyclerView
 * rows. Network answers come back on the main looper, so helpers that trigger work call idle().
 * waitFor() repeats idle() and a condition until the condition holds or 15 seconds pass. login()
 * chains these helpers through the real login screen, taking the captcha from the server.
 */
package com.lansabex.findaccountant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.modules.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * Starts the replacement backend and waits for the app's answers, which arrive on the main looper.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by all tests of a class; login() and the tests read captchas and security codes from
     * it.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any test of the class, so every request a test makes finds the server
        // started.
        server = BackendServer.start();
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time. A condition still false after 15000 ms fails with
        // "timed out", and a condition true on the first pass returns without sleeping.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Queued main-looper work runs first, so a callback that was already delivered is seen
            // by this check.
            idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping 20 ms gives background threads time to deliver answers before the next
            // idle().
            Thread.sleep(20);
        }
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when the helpers look them up.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails if the view has no click listener, since performClick() then returns false; idle()
        // then runs whatever the click posted.
        assertTrue(view.performClick());
        idle();
    }

    /**
     * Pulls to refresh, as the user's swipe does. What the refresh posts runs at the next idle().
     */
    protected static void pullToRefresh(Activity activity, int id) throws Exception {
        // Reads the private listener field by reflection and calls onRefresh() on it directly, so
        // the spinner's pull animation is skipped.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(id))).onRefresh();
    }

    protected static int rows(Activity activity, int recyclerViewId) {
        return ((RecyclerView) activity.findViewById(recyclerViewId)).getAdapter().getItemCount();
    }

    /**
     * The view of a row, scrolled into sight.
     */
    protected static View row(Activity activity, int recyclerViewId, int position) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(recyclerViewId);
        // A view holder exists only for laid-out rows. The list is therefore scrolled to the
        // position and idled before the lookup, or findViewHolderForAdapterPosition() would return
        // null.
        recyclerView.scrollToPosition(position);
        idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Logs in through the login screen with the captcha the server sent to the phone.
     */
    protected static User login(String phoneNumber) throws Exception {
        final LoginActivity activity = start(LoginActivity.class, new Intent());
        setText(activity, R.id.etPhoneNumber, phoneNumber);
        click(activity, R.id.btnGetCaptcha);
        // The one-element array lets the lambda store the captcha it found, since a lambda can
        // only capture effectively final locals.
        final String[] captcha = new String[1];
        // Polls until the server has issued a captcha for this number, which happens once the
        // btnGetCaptcha request arrives.
        waitFor(() -> (captcha[0] = server.captchaOf(phoneNumber)) != null);
        setText(activity, R.id.etCaptcha, captcha[0]);
        click(activity, R.id.btnLogin);
        // The login screen finishes on success, and LoginManager then holds the active user that
        // is returned.
        waitFor(activity::isFinishing);
        return LoginManager.getInstance().getActiveUser();
    }
}
