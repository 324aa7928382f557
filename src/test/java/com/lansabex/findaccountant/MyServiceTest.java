/*
 * Tests the service list, a service's task timeline and the wallet against the local backend. Each
 * test logs in, starts the screen, and waits for its rows or a toast. Row views are checked for
 * status text, for dates formatted in the device's time zone, and for the drawable each status dot
 * was built from. A refused answer must stop the refresh spinner and show a toast.
 */
package com.lansabex.findaccountant;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.modules.service.MyServiceDetailActivity;
import com.lansabex.findaccountant.modules.service.MyServiceListActivity;
import com.lansabex.findaccountant.modules.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * My services and their tasks, and the wallet.
 */
public class MyServiceTest extends AppTest {
    @Test
    public void servicesShowStatusAndValidityAndOpenTheirTimeline() throws Exception {
        login("13800000000");
        final MyServiceListActivity list = start(MyServiceListActivity.class, new Intent());
        waitFor(() -> rows(list, R.id.rvMain) == 2);
        View monthly = row(list, R.id.rvMain, 0);
        assertEquals("有效", text(monthly, R.id.tvStatus));
        // The expected dates are formatted here with the default time zone, so the assertion does
        // not depend on the zone the test runs in.
        assertEquals(new SimpleDateFormat("yyyy.M").format(new Date(1767225600000L)), text(monthly, R.id.tvValidityStart));
        View daily = row(list, R.id.rvMain, 1);
        assertEquals("已过期", text(daily, R.id.tvStatus));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1738368000000L)), text(daily, R.id.tvValidityTo));

        monthly.performClick();
        // The detail screen is started from the intent the list recorded, which carries the
        // clicked service.
        final MyServiceDetailActivity detail = start(MyServiceDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> rows(detail, R.id.rvMain) == 6);
        View first = row(detail, R.id.rvMain, 0);
        assertEquals("资料交接", text(first, R.id.tvTaskName));
        // getCreatedFromResId() tells which drawable the dot was built from: done, in progress or
        // not started.
        assertEquals(R.drawable.task_dot_done, shadowOf(first.findViewById(R.id.ivStatusDot).getBackground()).getCreatedFromResId());
        // The first task hides the line above its dot and the last hides the line below, so the
        // timeline has open ends.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.vTaskLineUp).getVisibility());
        View inProgress = row(detail, R.id.rvMain, 4);
        // The in-progress row uses a layout without tvTaskName.
        assertEquals(null, inProgress.findViewById(R.id.tvTaskName));
        assertEquals(R.drawable.task_dot_process, shadowOf(inProgress.findViewById(R.id.ivStatusDot).getBackground()).getCreatedFromResId());
        View last = row(detail, R.id.rvMain, 5);
        assertEquals(R.drawable.task_dot, shadowOf(last.findViewById(R.id.ivStatusDot).getBackground()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.vTaskLineDown).getVisibility());
    }

    @Test
    public void aRefusedAnswerStopsTheSpinnerAndSaysWhy() throws Exception {
        User user = login("13800000000");
        Intent unknown = new Intent();
        // An id the server doesn't know gets a refusal toast.
        unknown.putExtra("myServiceId", "ms0");
        final MyServiceDetailActivity detail = start(MyServiceDetailActivity.class, unknown);
        waitFor(() -> "没有这项服务".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((SwipeRefreshLayout) detail.findViewById(R.id.srlMain)).isRefreshing());

        // The server no longer knows the session.
        user.token = "expired";
        user.save();
        // A refused session must also leave the list's spinner stopped.
        final MyServiceListActivity list = start(MyServiceListActivity.class, new Intent());
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.srlMain)).isRefreshing());
    }

    @Test
    public void walletWithoutCouponsShowsThePlaceholder() {
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        // With no coupons the wallet shows a single placeholder row.
        assertEquals("暂无优惠券", text(row(wallet, R.id.rvWallet, 0), R.id.tvEmptyText));
    }
}
