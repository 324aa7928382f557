/*
 * Shows accountants in a vertical pull-to-refresh list, with a filter drawer that slides in from
 * the right. onCreateView binds the views, attaches the Adapter and a scroll listener, then calls
 * onRefresh, which resets the page number and replaces the adapter's list. Scrolling until the
 * last row is fully visible calls loadMore. The Adapter turns each Accountant into a row through
 * its ViewHolder, and tapping a row opens AccountantInfoActivity. The views must be bound and
 * mAdapter created before onRefresh or loadMore run.
 */
package com.lansabex.findaccountant.modules.accountant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.model.Accountant;
import com.lansabex.findaccountant.templet.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountantFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    Adapter mAdapter;

    final int PAGE_SIZE = 15;
    /**
     * onRefresh sets this back to 1; a value of 0 makes loadMore return at once.
     */
    int mPageNum = 1;

    public AccountantFragment() {
    }

    public static AccountantFragment newInstance() {
        AccountantFragment fragment = new AccountantFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment, so the filter action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accountant, container, false);
        // Fills the three @Bind fields from the inflated view; every use of mRecyclerView,
        // mSwipeRefreshLayout and mDrawerLayout below depends on this running first.
        ButterKnife.bind(this, view);

        mAdapter = new Adapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Posting delays the call until the view is attached, so the spinner can show. onRefresh
        // below then posts setRefreshing(false), and posted tasks run in order, so the spinner
        // ends up hidden.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires on each scroll callback that leaves the last row fully visible. With 9
                // rows, that happens once position 8 is wholly on screen, so loadMore can run
                // again on every further callback at the bottom.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1)
                    loadMore();
            }
        });

        onRefresh();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_accountant, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                // The filter action toggles the drawer anchored on the right edge; super's result
                // is returned for every item, this one included.
                if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                else
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Puts the page counter back to 1, which also lets loadMore run again if the counter had
        // been 0.
        mPageNum = 1;

        // 示例数据
        Accountant accountant1 = new Accountant();
        accountant1.id = "1";
        accountant1.name = "申公豹";
        accountant1.sex = 1;
        accountant1.titles = Arrays.asList("注册会计师");
        accountant1.workingExperience = 5;

        Accountant accountant2 = new Accountant();
        accountant2.id = "1";
        accountant2.name = "申公豹";
        accountant2.sex = 1;
        accountant2.titles = Arrays.asList("注册会计师");
        accountant2.workingExperience = 5;

        Accountant accountant3 = new Accountant();
        accountant3.id = "1";
        accountant3.name = "申公豹";
        accountant3.sex = 1;
        accountant3.titles = Arrays.asList("注册会计师");
        accountant3.workingExperience = 5;

        Accountant accountant4 = new Accountant();
        accountant4.id = "1";
        accountant4.name = "申公豹";
        accountant4.sex = 1;
        accountant4.titles = Arrays.asList("注册会计师");
        accountant4.workingExperience = 5;

        Accountant accountant5 = new Accountant();
        accountant5.id = "1";
        accountant5.name = "申公豹";
        accountant5.sex = 1;
        accountant5.titles = Arrays.asList("注册会计师");
        accountant5.workingExperience = 5;

        Accountant accountant6 = new Accountant();
        accountant6.id = "1";
        accountant6.name = "申公豹";
        accountant6.sex = 1;
        accountant6.titles = Arrays.asList("注册会计师");
        accountant6.workingExperience = 5;

        Accountant accountant7 = new Accountant();
        accountant7.id = "1";
        accountant7.name = "申公豹";
        accountant7.sex = 1;
        accountant7.titles = Arrays.asList("注册会计师");
        accountant7.workingExperience = 5;

        Accountant accountant8 = new Accountant();
        accountant8.id = "1";
        accountant8.name = "申公豹";
        accountant8.sex = 1;
        accountant8.titles = Arrays.asList("注册会计师");
        accountant8.workingExperience = 5;

        Accountant accountant9 = new Accountant();
        accountant9.id = "1";
        accountant9.name = "申公豹";
        accountant9.sex = 1;
        accountant9.titles = Arrays.asList("注册会计师");
        accountant9.workingExperience = 5;

        List<Accountant> resultAccountants = new ArrayList<>();
        resultAccountants.add(accountant1);
        resultAccountants.add(accountant2);
        resultAccountants.add(accountant3);
        resultAccountants.add(accountant4);
        resultAccountants.add(accountant5);
        resultAccountants.add(accountant6);
        resultAccountants.add(accountant7);
        resultAccountants.add(accountant8);
        resultAccountants.add(accountant9);

        // Replaces the whole list instead of appending. The adapter keeps this very ArrayList, so
        // later addAccountants calls grow it.
        mAdapter.setAccountants(resultAccountants);
        // Hides the spinner once the list is set; posting keeps this after the setRefreshing(true)
        // queued in onCreateView.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public void loadMore() {
        // With a page number of 0 the method returns before touching the spinner.
        if (mPageNum == 0)
            return;

        // The two posts are queued back to back, so the spinner is shown and then hidden on the
        // next passes of the main-thread queue.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        Log.e("加载更多", "!@#!@#!@#!@#!@#!");

        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Holds the list behind the RecyclerView. setAccountants swaps in a new list and
     * addAccountants appends; both redraw every row through notifyDataSetChanged.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        /**
         * Starts empty, so getItemCount returns 0 before the first setAccountants call.
         */
        List<Accountant> mAccountants = new ArrayList<>();
        Context mContext;

        public Adapter(Context context) {
            mContext = context;
        }

        public void setAccountants(List<Accountant> accountants) {
            mAccountants = accountants;
            notifyDataSetChanged();
        }

        public void addAccountants(List<Accountant> accountants) {
            // Appends to whatever list object was last passed to setAccountants, so the caller's
            // list changes too. That list must accept additions; a list from Arrays.asList would
            // throw UnsupportedOperationException.
            mAccountants.addAll(accountants);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.fragment_accountant_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Accountant accountant = mAccountants.get(position);
            holder.mTVName.setText(accountant.name);
            // Only the first title is shown; titles must be non-null and hold at least one entry,
            // or this line throws.
            holder.mTVTitle.setText(accountant.titles.get(0));

            // Maps the sex code to a string resource: 0 is unknown, 1 male and 2 female, and any
            // other code leaves the label empty. The entries built in onRefresh have sex 1, so
            // they show the sex_male string.
            String sex = "";
            switch (accountant.sex) {
                case 0:
                    // getString here is the enclosing fragment's, so binding rows needs the
                    // fragment to still be attached to its activity.
                    sex = getString(R.string.sex_unknown);
                    break;
                case 1:
                    sex = getString(R.string.sex_male);
                    break;
                case 2:
                    sex = getString(R.string.sex_female);
                    break;
            }
            holder.mTVSex.setText(sex);

            // Experience is shown as a bare number; 5 becomes "5".
            holder.mTVWorkingExperience.setText(String.valueOf(accountant.workingExperience));
            // Uses the Universal Image Loader singleton, which must be initialised before its
            // first displayImage call.
            ImageLoader.getInstance().displayImage(accountant.avatar, holder.mCIVAvatar);
        }

        @Override
        public int getItemCount() {
            return mAccountants.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.civAvatar)
            CircleImageView mCIVAvatar;

            @Bind(R.id.tvName)
            TextView mTVName;

            @Bind(R.id.tvTitle)
            TextView mTVTitle;

            @Bind(R.id.tvSex)
            TextView mTVSex;

            @Bind(R.id.tvWorkingExperience)
            TextView mTVWorkingExperience;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the five @Bind fields from this row's view, so onBindViewHolder can set
                // their text and image.
                ButterKnife.bind(this, itemView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mContext comes from the adapter and startActivity from the enclosing
                        // fragment. The accountantId extra holds an empty string for every row.
                        Intent intent = new Intent(mContext, AccountantInfoActivity.class);
                        intent.putExtra("accountantId", "");
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
