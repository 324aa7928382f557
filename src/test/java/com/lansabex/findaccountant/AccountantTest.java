/*
 * Drives three accountant screens through AppTest's helpers. Each test starts an activity with
 * setup(), reads its RecyclerView rows or text fields, and acts through menu clicks, a pull to
 * refresh and typed text. After each action, idle() runs the posted work and the drawer's slide
 * before the next assertion. Screens that would be launched are read as recorded intents from the
 * shadow. None of these tests log in or call waitFor, so they assert right after setup.
 */
package com.lansabex.findaccountant;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.lansabex.findaccountant.modules.accountant.AccountantFilterActivity;
import com.lansabex.findaccountant.modules.accountant.AccountantInfoActivity;
import com.lansabex.findaccountant.modules.accountant.AddDemandActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The accountant list, an accountant's profile and a new demand.
 */
public class AccountantTest extends AppTest {
    @Test
    public void listShowsAccountantsFiltersFromTheMenuAndOpensAProfile() throws Exception {
        // No extras are given, so the nine rows and the first row's texts are what the screen
        // loads during setup.
        AccountantFilterActivity activity = start(AccountantFilterActivity.class, new Intent());
        assertEquals(9, rows(activity, R.id.recyclerView));
        View first = row(activity, R.id.recyclerView, 0);
        assertEquals("申公豹", text(first, R.id.tvName));
        assertEquals("注册会计师", text(first, R.id.tvTitle));
        assertEquals("男", text(first, R.id.tvSex));

        // The refresh must leave exactly nine rows again, so a reload replaces the list rather
        // than appending to it.
        pullToRefresh(activity, R.id.swipeRefreshLayout);
        idle();
        assertEquals(9, rows(activity, R.id.recyclerView));

        // The <fragment> tag's id replaces the id of the fragment's root, its drawer layout.
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.accountantFragment);
        // The filter drawer opens from the right edge, and it starts closed.
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        // The menu item only starts the drawer's slide; it is not open yet at this point.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // Lets the drawer's slide run to its end, as the next frames would.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Applies the drawer scroller's position for the time just idled, which a drawn frame
        // would otherwise apply.
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));

        // A row click launches the profile screen; getNextStartedActivity() returns the recorded
        // intent, and nothing is actually shown.
        row(activity, R.id.recyclerView, 0).performClick();
        assertEquals(AccountantInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileGroupsTheAccountantsDetails() {
        AccountantInfoActivity activity = start(AccountantInfoActivity.class, new Intent());
        assertEquals("申公豹", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsingToolbarLayout)).getTitle());
        // The thirteen rows mix section headers and items: row 0 is a header read from
        // tvHeaderName, and later rows are items read from tvItemText.
        assertEquals(13, rows(activity, R.id.recyclerView));
        assertEquals("基本信息", text(row(activity, R.id.recyclerView, 0), R.id.tvHeaderName));
        assertEquals("男", text(row(activity, R.id.recyclerView, 1), R.id.tvItemText));
        assertEquals("3年工作经验", text(row(activity, R.id.recyclerView, 2), R.id.tvItemText));
        assertEquals("山东济南高新区", text(row(activity, R.id.recyclerView, 11), R.id.tvItemText));
    }

    @Test
    public void demandFormKeepsItsFieldsAndSaveCloses() {
        AddDemandActivity activity = start(AddDemandActivity.class, new Intent());
        // The company and place go in through setters rather than by typing, while the description
        // goes through its EditText; the asserts check that both paths read back.
        activity.setCompanyName("济南示例科技有限公司");
        activity.setProvince("山东");
        activity.setCity("济南");
        activity.setRegion("高新区");
        setText(activity, R.id.etDescription, "每月记账");
        assertEquals("济南示例科技有限公司", text(activity, R.id.etCompanyName));
        assertEquals("山东济南高新区", activity.getProvince() + activity.getCity() + activity.getRegion());
        assertEquals("每月记账", activity.getDescription());

        // Saving finishes the screen without setting a result, so the result code stays at
        // Android's default, RESULT_CANCELED.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
