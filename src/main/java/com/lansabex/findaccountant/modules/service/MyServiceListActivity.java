/*
 * Shows the active user's services in a pull-to-refresh list, and each row opens a detail screen.
 * onCreate binds the views, wires the refresh listener, action bar and adapter, then shows the
 * spinner and calls onRefresh directly, because setting the spinner from code does not fire the
 * listener. onRefresh's response either replaces the adapter's list or shows the server content in
 * a toast, and then hides the spinner. The inner Adapter shares its list with its row holders. An
 * empty list gives one placeholder row, and a row click reads the service at that row's current
 * position.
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
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.model.MyService;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MyServiceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.rvMain)
    RecyclerView mRVMain;

    Adapter mAdapter;

    @Bind(R.id.srlMain)
    SwipeRefreshLayout mSRLMain;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_service_list);
        // Must follow setContentView so the ids can be found, and must precede every use of
        // mSRLMain, mToolbar and mRVMain below.
        ButterKnife.bind(this);

        mSRLMain.setOnRefreshListener(this);
        mSRLMain.setColorSchemeResources(R.color.colorPrimary);

        setSupportActionBar(mToolbar);
        // Relies on setSupportActionBar having run first. The up arrow it enables is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter must exist before onRefresh, because the response callback calls
        // mAdapter.setMyServiceList.
        mAdapter = new Adapter();

        mRVMain.setAdapter(mAdapter);
        mRVMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Posting defers the spinner until the main loop runs it after onCreate has returned,
        // while onRefresh below starts the request at once.
        mSRLMain.post(new Runnable() {
            @Override
            public void run() {
                mSRLMain.setRefreshing(true);
            }
        });
        onRefresh();
    }

    /**
     * Sends the active user's token in the query string with an empty parameter map. Any answer
     * or failure clears the spinner.
     */
    @Override
    public void onRefresh() {
        // The active user's token is read directly, so a logged-in user must exist whenever the
        // list refreshes.
        NetManager.getInstance().request("myService/getMyServices/?token=" + LoginManager.getInstance().getActiveUser().token,
                new HashMap<String, String>(), new Response.Listener<NetReturn>() {
                    @Override
                    public void onResponse(NetReturn response) {
                        // Only an exact "OK" status counts as success. Any other status, including
                        // null, goes to the toast branch.
                        if ("OK".equals(response.status)) {
                            // Parses the content as a list of MyService, and the adapter keeps
                            // this list object as it is.
                            List<MyService> myServices = GsonHelper.fromListContent(response.content, MyService.class);
                            mAdapter.setMyServiceList(myServices);
                        } else {
                            Toast.makeText(MyServiceListActivity.this, String.valueOf(response.content), Toast.LENGTH_SHORT).show();
                        }
                        // Posted to the same view as the setRefreshing(true) in onCreate, so it
                        // queues behind that call instead of running before it.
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
     * Keeps one list for all rows. A position maps straight to a list index, except when the list
     * is empty and position 0 is the placeholder.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts empty so the first layout shows the placeholder row before any response arrives.
         */
        List<MyService> mMyServiceList = new ArrayList<>();

        /**
         * View-type codes that getItemViewType returns and that onCreateViewHolder and
         * onBindViewHolder read back.
         */
        static final int EMPTY_ITEM = 0;
        static final int MY_SERVICE_ITEM = 1;

        public Adapter() {

        }

        /**
         * Swaps in the given list reference and redraws every row. With 3 services the adapter
         * then reports 3 rows; with 0 it reports the single placeholder.
         */
        public void setMyServiceList(List<MyService> myServiceList) {
            mMyServiceList = myServiceList;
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
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_my_service_list_item, parent, false);
                holder = new MyServiceViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The type depends only on list size, so in the empty case position 0 never reaches
            // mMyServiceList.get.
            if (getItemViewType(position) == EMPTY_ITEM) {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.mTVEmptyText.setText(getString(R.string.no_my_services));
            } else {
                MyServiceViewHolder myServiceViewHolder = (MyServiceViewHolder) holder;
                // No header rows come before the services, so position equals the list index.
                MyService myService = mMyServiceList.get(position);
                myServiceViewHolder.mTVServiceName.setText(myService.name);
                myServiceViewHolder.mTVCompanyName.setText(myService.companyName);

                // Status 0 shows the expired text, 1 the valid text, and any other value, such as
                // 2 or -1, the unknown text.
                switch (myService.status) {
                    case 0:
                        myServiceViewHolder.mTVStatus.setText(getString(R.string.service_status_expired));
                        break;
                    case 1:
                        myServiceViewHolder.mTVStatus.setText(getString(R.string.service_status_valid));
                        break;
                    default:
                        myServiceViewHolder.mTVStatus.setText(getString(R.string.service_status_unknown));
                        break;
                }

                // Both values go to Date(long) as milliseconds since the epoch and are formatted
                // in the default locale and time zone. "day" gives a four-digit year with
                // two-digit month and day. A type other than "day" or "month" leaves both empty.
                myServiceViewHolder.mTVValidityStart.setText("");
                // Cleared first because holders are reused. Otherwise a row with neither "day" nor
                // "month" would keep dates from the service it showed before.
                myServiceViewHolder.mTVValidityTo.setText("");
                if ("day".equals(myService.validityType)) {
                    myServiceViewHolder.mTVValidityStart.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(myService.validityStart)));
                    myServiceViewHolder.mTVValidityTo.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(myService.validityEnd)));
                }

                if ("month".equals(myService.validityType)) {
                    // "yyyy.M" prints the month without a leading zero, so the ninth month ends in
                    // ".9" and the tenth in ".10".
                    myServiceViewHolder.mTVValidityStart.setText(new SimpleDateFormat("yyyy.M", Locale.getDefault()).format(new Date(myService.validityStart)));
                    myServiceViewHolder.mTVValidityTo.setText(new SimpleDateFormat("yyyy.M", Locale.getDefault()).format(new Date(myService.validityEnd)));
                }
            }
        }

        @Override
        public int getItemCount() {
            // With 0 services this returns 1, so the placeholder shows; with 4 services it returns
            // 4.
            return mMyServiceList.size() == 0 ? 1 : mMyServiceList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // All positions share one type: EMPTY_ITEM only while the list is empty,
            // MY_SERVICE_ITEM otherwise.
            return mMyServiceList.size() == 0 ? EMPTY_ITEM : MY_SERVICE_ITEM;
        }


        /**
         * Placeholder row holder; onBindViewHolder sets its only text to the no-services string.
         */
        class EmptyViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tvEmptyText)
            TextView mTVEmptyText;

            public EmptyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Row holder for one service. Its click listener is set once here, so a reused holder
         * opens whichever service it shows at click time.
         */
        class MyServiceViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tvServiceName)
            TextView mTVServiceName;

            @Bind(R.id.tvCompanyName)
            TextView mTVCompanyName;

            @Bind(R.id.tvStatus)
            TextView mTVStatus;

            @Bind(R.id.tvValidityStart)
            TextView mTVValidityStart;

            @Bind(R.id.tvValidityTo)
            TextView mTVValidityTo;

            public MyServiceViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyServiceListActivity.this, MyServiceDetailActivity.class);
                        // getLayoutPosition gives the row's position in the latest layout, which
                        // indexes mMyServiceList directly. The detail screen receives only the id,
                        // under the key "myServiceId".
                        intent.putExtra("myServiceId", mMyServiceList.get(getLayoutPosition()).id);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home, and finishing returns to the previous
        // screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Every item, including home after finish, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
