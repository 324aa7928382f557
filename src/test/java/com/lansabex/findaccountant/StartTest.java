/*
 * Runs the real start path. The package manager gives the launcher intent, the splash is built
 * with it, the test waits until the splash starts its next activity, then builds the home screen
 * from that intent. GraphicsMode NATIVE makes drawing produce real pixels, which saveScreenshot
 * needs for the PNG. collectTexts walks the home screen's view tree so the visible texts can be
 * printed and searched.
 */
package com.lansabex.findaccountant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansabex.findaccountant.modules.main.MainActivity;
import com.lansabex.findaccountant.modules.other.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as the launcher does, follows it from the splash to the home screen, prints the
 * texts shown and saves a picture of the screen in target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void launcherOpensSplashThenHome() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start and resume, so the activity comes up as it would on a device.
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals("找个会计 1.0", text(splash, R.id.tv_welcome));

        // The server's splash picture is shown, then the home screen opens.
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        // A drawable on the splash image shows the server's picture was set before the home screen
        // was started.
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable());
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The cb_domain group fills asynchronously, and its first child means its data has
        // arrived.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.cb_domain)).getChildCount() > 0);

        StringBuilder texts = new StringBuilder();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Home screen shows:" + texts);
        assertTrue(texts.toString().contains("我的公司"));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // folder does not exist.
        saveScreenshot(main, new File("target/home.png"));
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown also checks every ancestor, so texts in hidden branches are left out.
        if (view instanceof TextView && view.isShown()) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // The recursion visits the whole tree depth-first, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void saveScreenshot(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly 480×800 gives the views the bitmap's size, so draw
        // covers the whole picture.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
