/*
 * Lists coupons in a RecyclerView wrapped in a pull-to-refresh layout, with an up button that
 * closes the screen. Both the first load and each pull call loadData, which hands the adapter a
 * new list and then stops the spinner. The list it builds is empty, so the adapter shows its
 * single placeholder row. The adapter picks between that placeholder and one row per coupon,
 * depending only on whether its list is empty.
 */
package com.lansabex.findaccountant.modules.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.modules.wallet.viewmodel.Coupon;
import com.lansabex.findaccountant.templet.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rvWallet)
    RecyclerView mRVWallet;
    @Bind(R.id.srl_wallet)
    SwipeRefreshLayout mSRLWallet;
    /**
     * Created in onCreate before the RecyclerView gets it; loadData depends on it being set.
     */
    private CouponAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // Non-null because the toolbar was just installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAdapter = new CouponAdapter();

        mSRLWallet.setColorSchemeResources(R.color.colorPrimary);

        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout on updates.
        mRVWallet.setHasFixedSize(true);
        mRVWallet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRVWallet.setAdapter(mAdapter);

        // Posted so it runs after the layout pass. Calling setRefreshing before the view is laid
        // out may not show the spinner.
        mSRLWallet.post(new Runnable() {
            @Override
            public void run() {
                mSRLWallet.setRefreshing(true);
                loadData();
            }
        });

        // The pull gesture already shows the spinner, so only the data load is needed here.
        mSRLWallet.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    /**
     * Runs synchronously on the calling thread. It replaces the adapter's list and then queues the
     * spinner to stop.
     */
    public void loadData() {

        List<Coupon> data = new ArrayList<>();

        mAdapter.setCouponList(data);

        // Posted so the spinner stops after the refresh started in onCreate's posted runnable, not
        // before it.
        mSRLWallet.post(new Runnable() {
            @Override
            public void run() {
                mSRLWallet.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id is the toolbar's up arrow, enabled in onCreate; it closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Kept far from 0, the type super.getItemViewType returns for every coupon row, so the two
         * types never collide.
         */
        static final int EMPTY_VIEW = 9999999;
        private List<Coupon> mData = new ArrayList<>();

        /**
         * Stores the caller's list by reference and redraws every row. A null list would throw
         * later, in getItemCount.
         */
        public void setCouponList(List<Coupon> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == EMPTY_VIEW) {
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
                holder = new EmptyViewHolder(emptyView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_wallet_item, parent, false);
                holder = new CouponHolder(itemView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Tested through getItemViewType so binding takes the same branch that created the
            // holder, and the casts below match.
            if (getItemViewType(position) == EMPTY_VIEW) {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.mTVEmptyText.setText(getString(R.string.no_coupons));
            } else {
                CouponHolder couponHolder = (CouponHolder) holder;
                couponHolder.mTVDescription.setText(mData.get(position).getDescription());
                couponHolder.mTVDisCount.setText(String.valueOf(mData.get(position).getDisCount()));
                couponHolder.mTVVailPeriod.setText(mData.get(position).getValidPeriod());
                // Type 1 shows "元" and type 2 shows "折" next to the amount. Any other value leaves
                // mTVType unchanged.
                switch (mData.get(position).getDisType()) {
                    case 1:
                        couponHolder.mTVType.setText("元");
                        break;
                    case 2:
                        couponHolder.mTVType.setText("折");
                        break;
                }
                switch (mData.get(position).getStatus()) {
                    case 1:

                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // An empty list still reports one row for the placeholder. For example, 0 coupons
            // gives 1 row and 3 coupons give 3 rows.
            return mData.size() == 0 ? 1 : mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            // With no coupons, the single position 0 is the placeholder; otherwise every position
            // is a coupon row.
            return mData.size() == 0 ? EMPTY_VIEW : super.getItemViewType(position);
        }

        /**
         * Row holder that binds its five TextViews through ButterKnife when created.
         */
        public class CouponHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_coupon_name)
            TextView mTVName;
            @Bind(R.id.tv_description)
            TextView mTVDescription;
            @Bind(R.id.tv_vali_period)
            TextView mTVVailPeriod;
            @Bind(R.id.tv_discount)
            TextView mTVDisCount;
            @Bind(R.id.tv_type)
            TextView mTVType;

            public CouponHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holder for the placeholder row; its text is set in onBindViewHolder.
         */
        public class EmptyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tvEmptyText)
            TextView mTVEmptyText;

            public EmptyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
