/*
 * Checks the splash screen with no active network: it must show a toast, finish and start nothing
 * else.
 */
package com.lansabex.findaccountant;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lansabex.findaccountant.modules.other.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash without a network: it says so and closes.
 */
public class SplashTest extends AppTest {
    @Test
    public void offlineStartToastsAndFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the splash screen sees no connection. It is set before
        // start because the check happens within start: the asserts below run with no wait.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
