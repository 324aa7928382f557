/*
 * Tests the home screen: banners load from the backend into a ViewPager, grid entries open screens
 * or send the user to login, the customer-care entry confirms in a dialog before calling, and an
 * offered update shows a dialog. clickGridItem() performs an item click on a view built from the
 * grid's adapter. It returns the next started intent, or null when nothing was started.
 */
package com.lansabex.findaccountant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lansabex.findaccountant.modules.login.LoginActivity;
import com.lansabex.findaccountant.modules.login.PersonalCenterActivity;
import com.lansabex.findaccountant.modules.main.MainActivity;
import com.lansabex.findaccountant.modules.myCompany.MyCompanyListActivity;
import com.lansabex.findaccountant.modules.news.NewsListActivityNoCache;
import com.lansabex.findaccountant.modules.other.CommonWebViewActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen.
 */
public class MainActivityTest extends AppTest {
    private static Intent clickGridItem(MainActivity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.grid_domain);
        // The item view comes straight from the adapter, so the position need not be on screen;
        // the position also serves as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bannersComeFromTheServerAndOpenTheirPages() throws Exception {
        final MainActivity activity = start(MainActivity.class, new Intent());
        // The banner container holds its ViewPager as its first child.
        final ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.cb_domain)).getChildAt(0);
        // Waits until the pager has an adapter and at least one page laid out, since both appear
        // only after the banner answer.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(2, pager.getAdapter().getCount());

        pager.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost:8089/news/1", web.getStringExtra("url"));
        assertEquals("代理记账，省心省钱", web.getStringExtra("title"));

        // Position 1 opens a news list titled and typed for the incubator.
        Intent news = clickGridItem(activity, 1);
        assertEquals(NewsListActivityNoCache.class.getName(), news.getComponent().getClassName());
        assertEquals("孵化器", news.getStringExtra("title"));
        assertEquals("incubator", news.getStringExtra("type"));

        // Back on the home screen does not finish it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void entriesAndMenuNeedAnActiveUser() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        // Without an active user, the company entry at position 3 and the message menu item both
        // go to login instead.
        assertEquals(LoginActivity.class.getName(), clickGridItem(activity, 3).getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_message);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After logging in, the same home screen opens other screens, so the check for an active
        // user happens at click time.
        login("13900000010");
        assertEquals(MyCompanyListActivity.class.getName(), clickGridItem(activity, 3).getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_mine);
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static Intent callCustomerCare(MainActivity activity) {
        // Position 8 starts nothing at once; it shows a confirm dialog.
        assertEquals(null, clickGridItem(activity, 8));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void customerCareAsksThenCallsOrDialsWithoutThePermission() {
        MainActivity activity = start(MainActivity.class, new Intent());
        Intent dial = callCustomerCare(activity);
        // Without CALL_PHONE the confirm falls back to ACTION_DIAL, which only fills in the
        // dialer.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());

        // Once the permission is granted, the same number is called directly with ACTION_CALL.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = callCustomerCare(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4000000000"), call.getData());
    }

    @Test
    public void anOfferedUpdateIsShownAndItsButtonsCloseTheHome() throws Exception {
        // The update agent hands this response to the home screen's check; the finally block
        // resets it so later tests start with no update offered.
        UmengUpdateAgent.setResponse(new UpdateResponse("2.0", "新版本"));
        try {
            final MainActivity activity = start(MainActivity.class, new Intent());
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // The negative button closes the home screen as well.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(activity.isFinishing());
        } finally {
            UmengUpdateAgent.setResponse(null);
        }
    }
}
