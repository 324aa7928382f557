/*
 * Shows the signed-in user's companies in a pull-to-refresh list. onRefresh fetches them from the
 * server with the active user's token, parses the reply into Company objects and hands them to the
 * inner Adapter. The Adapter draws one row per company, or a single placeholder row when the list
 * is empty. The spinner is switched on at creation, and each response path switches it off. The
 * toolbar's add action and a tap on a row both open AddCompanyActivity, and an "API" extra tells
 * that screen which endpoint to call; onResume refetches so changes show on return.
 */
package com.lansabex.findaccountant.modules.myCompany;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.DialogHelper;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.model.Company;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;

import java.util.ArrayList;
import java.util.List;

public class MyCompanyListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    Adapter mAdapter;
    /**
     * Last list parsed from the server; setCompanies gives the adapter this same list reference,
     * not a copy.
     */
    List<Company> companies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_company_list);
        // Binding must come before any use of the @Bind fields below, which are null until then.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // Shows the up arrow, whose android.R.id.home click is handled by finish() in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        companies = new ArrayList<>();
        mAdapter = new Adapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Posted to the view's queue so it runs after the layout pass instead of directly inside
        // onCreate.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        // Starts the first fetch at once; whichever callback answers clears the spinner shown
        // above.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The token goes into the query string; getActiveUser() is dereferenced with no check, so
        // this expects a logged-in user.
        NetManager.getInstance().request("company/getMyCompanies/?token=" + LoginManager.getInstance().getActiveUser().token, null, new Response.Listener<NetReturn>() {
            @Override
            public void onResponse(NetReturn response) {
                // Only status "OK" counts as success; any other status shows an alert and keeps
                // the current list on screen.
                if ("OK".equals(response.status)) {
                    // content holds a JSON list turned into Company objects; the adapter then
                    // shows one row each, or the placeholder if there are none.
                    companies = GsonHelper.fromListContent(response.content, Company.class);
                    mAdapter.setCompanies(companies);
                    // Posting queues the stop on the same view queue, so it runs after the start
                    // posted in onCreate.
                    mSwipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                } else {
                    DialogHelper.showAlertDialog(MyCompanyListActivity.this, "抱歉", "接口异常");
                    mSwipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failure: only the spinner is stopped, with no message shown and
                // the old list kept.
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_company_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add:
                // Adding passes no company, only the addCompany path, which ends in "?token=" with
                // no value, unlike the fetch in onRefresh.
                Intent intent = new Intent(this, AddCompanyActivity.class);
                intent.putExtra("API", "company/addCompany/?token=");
                startActivity(intent);
                break;
        }
        // Both handled cases still fall through to the superclass result, and any other id is left
        // to it.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the activity comes back to the foreground, so a company added or
        // edited in AddCompanyActivity appears after going back.
        onRefresh();
    }

    /**
     * Reads rows from mCompanies, and the row type depends only on whether that list is empty.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int EMPTY_ITEM = 0;
        static final int MY_COMPANY_ITEM = 1;

        Activity mActivity;
        List<Company> mCompanies;

        class MyCompanyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tvCompanyName)
            TextView mTVCompanyName;

            public MyCompanyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class EmptyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tvEmptyText)
            TextView mTVEmptyText;

            public EmptyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public Adapter(Activity activity) {
            mActivity = activity;
            mCompanies = new ArrayList<>();
        }

        /**
         * Replaces the list reference and redraws every row; no per-item change events are sent.
         */
        public void setCompanies(List<Company> companies) {
            this.mCompanies = companies;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            View view;
            // Type EMPTY_ITEM inflates the placeholder layout; any other value builds a company
            // row.
            if (viewType == EMPTY_ITEM) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
                holder = new EmptyViewHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_my_company_list_item, parent, false);
                holder = new MyCompanyViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The placeholder row exists only when mCompanies is empty, as the single row at
            // position 0.
            if (getItemViewType(position) == EMPTY_ITEM) {
                ((EmptyViewHolder) holder).mTVEmptyText.setText(getString(R.string.no_companies));
            } else {
                MyCompanyViewHolder myCompanyViewHolder = (MyCompanyViewHolder) holder;
                Company company = mCompanies.get(position);
                myCompanyViewHolder.mTVCompanyName.setText(company.name);
                // A new listener is set on every bind and replaces the one left from the view's
                // previous position.
                myCompanyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Company curCompany = mCompanies.get(position);
                        Intent intent = new Intent(MyCompanyListActivity.this, AddCompanyActivity.class);
                        // Editing sends the company's id, the company itself and the
                        // editCompanyById path to the same screen used for adding.
                        intent.putExtra("companyId",curCompany.id);
                        intent.putExtra("company", curCompany);
                        intent.putExtra("API", "company/editCompanyById/?token=");
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Example: with 0 companies this returns 1 for the placeholder row; with 3 companies
            // it returns 3.
            return mCompanies.size() == 0 ? 1 : mCompanies.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Ignores position: an empty list makes its single row EMPTY_ITEM, and otherwise every
            // row is a company row.
            return mCompanies.size() == 0 ? EMPTY_ITEM : MY_COMPANY_ITEM;
        }
    }
}
