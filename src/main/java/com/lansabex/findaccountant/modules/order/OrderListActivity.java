/*
 * Shows the signed-in user's orders in a pull-to-refresh list and opens PayActivity for an unpaid
 * one. onCreate binds the views, installs the adapter and starts a first refresh. onRefresh posts
 * a request for all orders with the active user's token; an OK answer swaps the adapter's list,
 * and network failures go to RefreshErrorListener. The inner Adapter shows one placeholder row
 * when the list is empty, otherwise one row per order, each with its own nested list of ordered
 * services.
 */
package com.lansabex.findaccountant.modules.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.common.RefreshErrorListener;
import com.lansabex.findaccountant.common.ListViewForScroll;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.model.MyService;
import com.lansabex.findaccountant.model.Order;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.srlMain)
    SwipeRefreshLayout mSRLMain;
    @Bind(R.id.rvMain)
    RecyclerView mRVMain;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Must run after setContentView so the bound ids exist in the inflated layout; every later
        // use of mSRLMain, mRVMain and mToolbar depends on it.
        ButterKnife.bind(this);

        mSRLMain.setOnRefreshListener(this);
        mSRLMain.setColorSchemeResources(R.color.colorPrimary);
        mAdapter = new Adapter(this);
        mRVMain.setAdapter(mAdapter);
        mRVMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The toolbar is installed first so that getSupportActionBar returns it; the up arrow
        // shown here is handled in onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The spinner start is posted rather than set directly, so it runs once the layout is
        // attached; setting it this early in onCreate may not show the spinner.
        mSRLMain.post(new Runnable() {
            @Override
            public void run() {
                mSRLMain.setRefreshing(true);
            }
        });
        // The swipe listener only fires on a user pull, so without this call the list would show
        // only the placeholder row until the user pulls.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Map<String, Object> postData = new HashMap<>();
        postData.put("type", "all");
        // Page 1 with 1000 per page means a single response carries up to 1000 orders, and no
        // later page is ever requested.
        postData.put("pageNum", 1);
        postData.put("pageSize", 1000);
        // A signed-in user is required, because getActiveUser's result is dereferenced without a
        // check to read the token, which travels as a query parameter.
        NetManager.getInstance().request("order/getMyOrders/?token=" + LoginManager.getInstance().getActiveUser().token, postData, new Response.Listener<NetReturn>() {
            @Override
            public void onResponse(NetReturn response) {
                // Only an OK status replaces the list; any answer stops the spinner. Any other
                // status leaves the current list as it is.
                if ("OK".equals(response.status)) {
                    // An empty parsed list makes the adapter fall back to its single placeholder
                    // row.
                    List<Order> orders = GsonHelper.fromListContent(response.content, Order.class);
                    mAdapter.setOrderList(orders);
                } else {
                    Toast.makeText(OrderListActivity.this, String.valueOf(response.content), Toast.LENGTH_SHORT).show();
                }
                // Both start and stop go through the same view's post queue, which keeps this stop
                // behind the start queued in onCreate.
                mSRLMain.post(new Runnable() {
                    @Override
                    public void run() {
                        mSRLMain.setRefreshing(false);
                    }
                });
            }
        }, new RefreshErrorListener(mSRLMain));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item (the toolbar's up arrow) closes the screen. Every item, handled or not,
        // still passes to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the orders and picks the row type by list size alone: an empty list yields one
     * EMPTY_ITEM row, otherwise every position is an ORDER_ITEM.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context mContext;
        /**
         * Starts empty, so before the first response the adapter shows one placeholder row;
         * setOrderList replaces this reference rather than copying into it.
         */
        List<Order> mOrderList;
        /**
         * View-type codes returned by getItemViewType and tested in onCreateViewHolder and
         * onBindViewHolder; all three must agree.
         */
        final static int EMPTY_ITEM = 0;
        final static int ORDER_ITEM = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Any type other than EMPTY_ITEM gets an order row, so ORDER_ITEM needs no explicit
            // test.
            if (viewType == EMPTY_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
                holder = new EmptyViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_order_list_item, parent, false);
                holder = new OrderViewHolder(view);
            }
            return holder;
        }

        public Adapter(Context context) {
            mContext = context;
            mOrderList = new ArrayList<>();
        }

        /**
         * notifyDataSetChanged redraws every row, which also switches between the placeholder and
         * order rows when the list becomes empty or non-empty. The list passed in must not be
         * null, because getItemCount calls size on it.
         */
        public void setOrderList(List<Order> orderList) {
            mOrderList = orderList;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == EMPTY_ITEM) {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.mTVEmptyText.setText(getString(R.string.no_orders));
            } else {
                OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                final Order order = mOrderList.get(position);
                // Each service becomes a map keyed by the names given to SimpleAdapter below.
                // price is formatted with two decimals, so 12.5 shows as 12.50, while unit and
                // quantity go in as they are.
                List<Map<String, Object>> data = new ArrayList<>();
                for (MyService myService : order.items) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("name", myService.name);
                    item.put("price", new DecimalFormat("0.00").format(myService.price));
                    item.put("unit", myService.unit);
                    item.put("quantity", myService.quantity);
                    data.add(item);
                }
                // The from keys and to ids pair up by position: name to tvServiceName, price to
                // tvPrice, unit to tvUnit, quantity to tvCount. A new adapter is built on every
                // bind, so a recycled row shows only the current order's services.
                SimpleAdapter adapter = new SimpleAdapter(
                        mContext,
                        data,
                        R.layout.activity_order_list_my_service_item,
                        new String[]{"name", "price", "unit", "quantity"},
                        new int[]{R.id.tvServiceName, R.id.tvPrice, R.id.tvUnit, R.id.tvCount}
                );
                orderViewHolder.mLVMyServices.setAdapter(adapter);
                // The total uses the same 0.00 pattern, so an amount of 300 reads 300.00.
                orderViewHolder.mTVAmountPrice.setText(new DecimalFormat("0.00").format(order.amount));
                orderViewHolder.mTVCompanyName.setText(order.companyName);
                orderViewHolder.mTVSerialNumber.setText(String.valueOf(order.serialNumber));
                // status starts empty, so an isPaid value other than 0 or 1 shows a blank status.
                String status = "";
                switch (order.isPaid) {
                    case 0:
                        // Unpaid orders show the pay button. Paid ones hide it with INVISIBLE,
                        // which keeps its space in the row so the layout does not shift.
                        orderViewHolder.mBTNPay.setVisibility(View.VISIBLE);
                        status = getString(R.string.unpaid);
                        break;
                    case 1:
                        orderViewHolder.mBTNPay.setVisibility(View.INVISIBLE);
                        status = getString(R.string.paid);
                        break;
                }
                orderViewHolder.mTVStatus.setText(status);
                // The listener captures this bind's final order, so each rebind installs a
                // listener for the order now shown; PayActivity reads the orderId and due extras
                // in its onCreate.
                orderViewHolder.mBTNPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderListActivity.this, PayActivity.class);
                        intent.putExtra("orderId", order.id);
                        intent.putExtra("due", order.amount);
                        startActivity(intent);
                    }
                });
            }
        }

        // With no orders a single placeholder row is shown
        @Override
        public int getItemCount() {
            // Zero orders still give one row, while three orders give three; getItemViewType uses
            // the same empty test.
            return mOrderList.size() == 0 ? 1 : mOrderList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends only on whether the list is empty, which is why position 0 of an
            // empty list is the only EMPTY_ITEM row.
            return mOrderList.size() == 0 ? EMPTY_ITEM : ORDER_ITEM;
        }

        /**
         * Binds its views in the constructor, so they are set before onBindViewHolder reads them.
         */
        class OrderViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.lvMyServices)
            ListViewForScroll mLVMyServices;
            @Bind(R.id.tvAmountPrice)
            TextView mTVAmountPrice;
            @Bind(R.id.tvCompanyName)
            TextView mTVCompanyName;
            @Bind(R.id.tvStatus)
            TextView mTVStatus;
            @Bind(R.id.tvSerialNumber)
            TextView mTVSerialNumber;
            @Bind(R.id.btnPay)
            Button mBTNPay;

            public OrderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holds the placeholder row's text view, which is filled with the no-orders string on each
         * bind.
         */
        class EmptyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tvEmptyText)
            TextView mTVEmptyText;

            public EmptyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
