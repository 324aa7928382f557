/*
 * Lists all available services in a pull-to-refresh list, and tapping a row opens BuyActivity with
 * that service. onCreate binds views, sets the action bar, layout manager and adapter, shows the
 * spinner and starts the first load itself. A successful response replaces the adapter's list;
 * otherwise the content appears in a toast. The spinner is then hidden. The adapter shows one
 * placeholder row when its list is empty and one row per service otherwise.
 */
package com.lansabex.findaccountant.modules.service;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.common.RefreshErrorListener;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.model.Service;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.srlMain)
    SwipeRefreshLayout mSRLMain;

    @Bind(R.id.rvMain)
    RecyclerView mRVMain;

    public Adapter mAdapter;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);

        // Must come after setContentView so the bound ids exist, and before the toolbar, refresh
        // layout and list are used below.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // Relies on setSupportActionBar having run first. The up arrow is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSRLMain.setOnRefreshListener(this);
        mSRLMain.setColorSchemeResources(R.color.colorPrimary);

        mAdapter = new Adapter();

        mRVMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created before onRefresh, whose callback writes into it.
        mRVMain.setAdapter(mAdapter);

        // Posting defers showing the spinner until after onCreate returns, while the request below
        // is sent at once.
        mSRLMain.post(new Runnable() {
            @Override
            public void run() {
                mSRLMain.setRefreshing(true);
            }
        });
        onRefresh();

    }

    /**
     * Requests all services with no token and empty parameters. Any answer or failure clears the
     * spinner.
     */
    @Override
    public void onRefresh() {
        NetManager.getInstance().request("service/getAllServices", new HashMap<String, String>(), new Response.Listener<NetReturn>() {
            @Override
            public void onResponse(NetReturn response) {
                // Only an exact "OK" status is treated as success, and a null status goes to the
                // toast.
                if ("OK".equals(response.status)) {
                    List<Service> services = GsonHelper.fromListContent(response.content, Service.class);
                    // The parsed list becomes the adapter's own list object, not a copy.
                    mAdapter.setServiceList(services);
                } else {
                    Toast.makeText(ServiceListActivity.this, String.valueOf(response.content), Toast.LENGTH_SHORT).show();
                }
                // Queued on the same view as the setRefreshing(true) from onCreate, so the hide
                // runs after the show.
                mSRLMain.post(new Runnable() {
                    @Override
                    public void run() {
                        mSRLMain.setRefreshing(false);
                    }
                });
            }
        }, new RefreshErrorListener(mSRLMain));

    }

    /**
     * Holds the service list shared by its row bindings and click handlers. When the list is
     * empty, position 0 is a placeholder instead of a list index.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Service> mServiceList = null;

        /**
         * These codes differ from MyServiceListActivity's adapter; only consistency within this
         * adapter matters.
         */
        static final int EMPTY_ITEM = -1;
        static final int SERVICE_ITEM = 0;

        /**
         * Starts with an empty list so the placeholder row shows before the first response.
         */
        public Adapter() {
            mServiceList = new ArrayList<Service>();
        }

        /**
         * Uses the given list directly through setServiceList, and its size sets the row count.
         */
        public Adapter(List<Service> serviceList) {
            setServiceList(serviceList);
        }

        /**
         * Replaces the list reference and redraws every row. Three services give three rows, and
         * zero gives the single placeholder.
         */
        void setServiceList(List<Service> serviceList) {
            mServiceList = serviceList;
            notifyDataSetChanged();
        }

        /**
         * Adds into the current list object, so that list must accept additions, and the caller's
         * original list from setServiceList changes as well.
         */
        void addServiceList(List<Service> serviceList) {
            mServiceList.addAll(serviceList);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view = null;
            // Any type other than EMPTY_ITEM gets a service row.
            if (viewType == EMPTY_ITEM) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
                holder = new EmptyViewHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_service_list_item, parent, false);
                holder = new ServiceViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The type depends only on list size, so the empty case never indexes mServiceList.
            if (getItemViewType(position) == EMPTY_ITEM) {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.mTVEmptyText.setText(getString(R.string.no_products));
            } else {
                ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
                // No header rows come before the services, so position is the list index.
                Service service = mServiceList.get(position);
                serviceViewHolder.mTVServiceName.setText(service.name);

                // Each bind sets a new listener on the row view, replacing the one from an earlier
                // bind of a reused view.
                serviceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when this row was bound, not the row's
                        // position at click time.
                        Service service = mServiceList.get(position);
                        Intent intent = new Intent(ServiceListActivity.this, BuyActivity.class);
                        // The whole Service is passed as an extra, so putExtra only accepts it if
                        // Service is Serializable or Parcelable.
                        intent.putExtra("service", service);
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns 1 for an empty list so the placeholder shows, and otherwise the list size,
            // for example 5 for five services.
            return mServiceList.size() == 0 ? 1 : mServiceList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // All positions share one type: EMPTY_ITEM while the list is empty, SERVICE_ITEM
            // otherwise.
            return mServiceList.size() == 0 ? EMPTY_ITEM : SERVICE_ITEM;
        }

        /**
         * Service row holder; its only field is the name text, bound in the constructor.
         */
        class ServiceViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tvServiceName)
            TextView mTVServiceName;

            public ServiceViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Placeholder row holder whose text is set to the no-products string in onBindViewHolder.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow sends android.R.id.home, which closes this screen; every item still goes to
        // the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
