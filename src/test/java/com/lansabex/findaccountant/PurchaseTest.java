/*
 * Walks the purchase flow through real screens against the test server. buyScreen logs in, saves a
 * company and opens the first service. order buys two months of that service and returns the
 * payment intent. The tests then check the buy screen's arithmetic, the payment screen's choice of
 * gateway and the order list. Each step starts its activity from the intent the previous one
 * started, so the steps must run in this order. Each test logs in with its own phone number.
 */
package com.lansabex.findaccountant;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.lansabex.findaccountant.model.Service;
import com.lansabex.findaccountant.modules.myCompany.AddCompanyActivity;
import com.lansabex.findaccountant.modules.order.OrderListActivity;
import com.lansabex.findaccountant.modules.order.PayActivity;
import com.lansabex.findaccountant.modules.other.CommonWebViewActivity;
import com.lansabex.findaccountant.modules.service.BuyActivity;
import com.lansabex.findaccountant.modules.service.ServiceListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a service, paying, and my orders.
 */
public class PurchaseTest extends AppTest {
    /**
     * Logs in with a company of one's own, picks the first service (12.50 a month) and gives the
     * order screen, with the count at 1.
     */
    private static BuyActivity buyScreen(String phoneNumber) throws Exception {
        // The buy screen's company spinner lists the user's companies, so one must be saved first.
        // The add screen finishing is the sign the save went through.
        login(phoneNumber);
        Intent addCompany = new Intent();
        addCompany.putExtra("API", "company/addCompany/?token=");
        final AddCompanyActivity add = start(AddCompanyActivity.class, addCompany);
        setText(add, R.id.etCompanyName, "公司" + phoneNumber);
        click(add, R.id.btnSave);
        waitFor(add::isFinishing);

        final ServiceListActivity services = start(ServiceListActivity.class, new Intent());
        // The server lists two services, and row 0 is the one every test buys.
        waitFor(() -> rows(services, R.id.rvMain) == 2);
        assertEquals("代理记账", text(row(services, R.id.rvMain, 0), R.id.tvServiceName));
        row(services, R.id.rvMain, 0).performClick();
        Intent buy = shadowOf(services).getNextStartedActivity();
        // The chosen service reaches the buy screen as a Serializable extra, here with id s1.
        assertEquals("s1", ((Service) buy.getSerializableExtra("service")).id);

        final BuyActivity activity = start(BuyActivity.class, buy);
        // The spinner fills asynchronously. One entry means the company saved above has arrived.
        waitFor(() -> ((Spinner) activity.findViewById(R.id.spCompany)).getCount() == 1);
        return activity;
    }

    /**
     * Orders two months of the first service and gives the payment screen's intent.
     */
    private static Intent order(BuyActivity activity) throws Exception {
        // From a count of 1, one tap on add makes 2, so the order comes to 2 × 12.50 = 25.00. The
        // buy screen finishing is what hands over the payment intent.
        click(activity, R.id.tvAdd);
        click(activity, R.id.btnMakeOrder);
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * In a locale that writes a decimal comma too.
     */
    @Test
    @Config(qualifiers = "de")
    public void countSetsTheAmountAndTheOrderGoesToPayment() throws Exception {
        // The de qualifier runs in a locale that writes 12,50, yet every price shown here uses a
        // point. So the screen formats amounts the same in any locale.
        BuyActivity activity = buyScreen("13900000030");
        assertEquals("12.50", text(activity, R.id.tvPrice));
        // Minus at a count of 1 leaves it at 1, so the count never drops below one.
        click(activity, R.id.tvMinus);
        assertEquals("1", text(activity, R.id.tvCount));
        click(activity, R.id.tvAdd);
        click(activity, R.id.tvAdd);
        // Two taps from 1 make 3, so 3 × 12.50 = 37.50. One minus then gives 2 × 12.50 = 25.00.
        assertEquals("37.50", text(activity, R.id.tvAmountPrice));
        click(activity, R.id.tvMinus);
        assertEquals("25.00", text(activity, R.id.tvAmountPrice));

        click(activity, R.id.tvGotoServiceProtocol);
        Intent protocol = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), protocol.getComponent().getClassName());
        // The protocol URL ends in the service id, s1.
        assertEquals("http://localhost:8089/protocol/s1", protocol.getStringExtra("url"));

        click(activity, R.id.btnMakeOrder);
        waitFor(activity::isFinishing);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The order id from the server starts with o, and due carries the total as a double, 25.0.
        assertTrue(pay.getStringExtra("orderId").startsWith("o"));
        assertEquals(25.0, pay.getDoubleExtra("due", 0), 0);
    }

    @Test
    public void oneGatewayAtATimeAndWechatLeavesTheOrderUnpaid() throws Exception {
        final PayActivity pay = start(PayActivity.class, order(buyScreen("13900000031")));
        // buyScreen and order run first, so the payment screen opens on a 25.00 order.
        assertEquals("25.00", text(pay, R.id.tvDue));
        ListView gateways = (ListView) pay.findViewById(R.id.lvPayGateway);
        // Gateway 0 is selected when the screen opens.
        assertTrue(isSelected(gateways, 0));
        assertFalse(isSelected(gateways, 1));

        // Clicking item 1 moves the mark, so only one gateway is selected at a time.
        gateways.performItemClick(gateways.getChildAt(1), 1, 0);
        assertFalse(isSelected(gateways, 0));
        assertTrue(isSelected(gateways, 1));
        // Clearing earlier dialogs makes the wait below see only the one this click opens.
        ShadowAlertDialog.reset();
        click(pay, R.id.btnPay);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("暂不支持该支付方式", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Back on gateway 0, paying closes the screen. Yet the order list below still shows the
        // order as unpaid.
        gateways.performItemClick(gateways.getChildAt(0), 0, 0);
        click(pay, R.id.btnPay);
        waitFor(pay::isFinishing);

        final OrderListActivity orders = start(OrderListActivity.class, new Intent());
        // The wait ends once row 0 has a status view, that is, once an order row has loaded.
        waitFor(() -> row(orders, R.id.rvMain, 0).findViewById(R.id.tvStatus) != null);
        assertEquals("未支付", text(row(orders, R.id.rvMain, 0), R.id.tvStatus));
    }

    private static boolean isSelected(ListView gateways, int position) {
        // Pending main-thread work runs first. Then a fresh row view is built from the adapter, so
        // the check reads the adapter's current choice even if the shown rows have not been
        // redrawn.
        idle();
        return gateways.getAdapter().getView(position, null, gateways).findViewById(R.id.ivSelected).getVisibility() == android.view.View.VISIBLE;
    }

    @Test
    public void ordersShowTheirItemsAndOpenPayment() throws Exception {
        Intent pay = order(buyScreen("13900000032"));
        final OrderListActivity orders = start(OrderListActivity.class, new Intent());
        waitFor(() -> row(orders, R.id.rvMain, 0).findViewById(R.id.tvStatus) != null);
        // Once the list has loaded, the refresh indicator must be off.
        assertFalse(((SwipeRefreshLayout) orders.findViewById(R.id.srlMain)).isRefreshing());
        android.view.View order = row(orders, R.id.rvMain, 0);
        assertEquals("25.00", text(order, R.id.tvAmountPrice));
        assertEquals("未支付", text(order, R.id.tvStatus));
        assertEquals("公司13900000032", text(order, R.id.tvCompanyName));
        // The serial number shown must match the one the test server gave this order id.
        assertEquals(server.serialNumberOf(pay.getStringExtra("orderId")), text(order, R.id.tvSerialNumber));
        // Each order row holds its own list of items. Item 0 is the service at 12.50 with the
        // count 2 ordered above.
        ListView items = (ListView) order.findViewById(R.id.lvMyServices);
        android.view.View item = items.getAdapter().getView(0, null, items);
        assertEquals("代理记账", text(item, R.id.tvServiceName));
        assertEquals("12.50", text(item, R.id.tvPrice));
        assertEquals("2", text(item, R.id.tvCount));

        // Pay on an order row reopens payment for the same order id and the same 25.0 due.
        order.findViewById(R.id.btnPay).performClick();
        Intent again = shadowOf(orders).getNextStartedActivity();
        assertEquals(pay.getStringExtra("orderId"), again.getStringExtra("orderId"));
        assertEquals(25.0, again.getDoubleExtra("due", 0), 0);
    }
}
