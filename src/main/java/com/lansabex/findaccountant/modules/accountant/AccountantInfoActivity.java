/*
 * Shows an accountant profile as a collapsing-toolbar screen with an avatar image and a vertical
 * list of labelled groups. onCreate binds the views and installs the toolbar with an up arrow. It
 * then creates the presenter and the adapter, builds four AccountantInfoGroup objects from an
 * Accountant filled in place, and hands the accountant to the presenter and the groups to the
 * adapter. setAvatar and setName fulfil IAccountantInfoView by loading an image into the avatar
 * view and putting a title on both toolbar surfaces. The inner Adapter flattens the groups into
 * one list and picks each row's layout from the class of the element at that position.
 */
package com.lansabex.findaccountant.modules.accountant;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.Utils;
import com.lansabex.findaccountant.model.Accountant;
import com.lansabex.findaccountant.model.Region;
import com.lansabex.findaccountant.modules.accountant.presenter.AccountantInfoPresenter;
import com.lansabex.findaccountant.modules.accountant.view.IAccountantInfoView;
import com.lansabex.findaccountant.modules.accountant.viewmodel.AccountantInfoGroup;
import com.lansabex.findaccountant.modules.accountant.viewmodel.AccountantInfoItem;
import com.lansabex.findaccountant.modules.accountant.viewmodel.AccountantInfoItem.AccountantInfoItemType;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountantInfoActivity extends BaseActivity implements IAccountantInfoView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @Bind(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ivAvatar)
    ImageView mIVAvatar;

    Adapter mAdapter;
    AccountantInfoPresenter mPresenter;
    Accountant mAccountant;
    String mAccountantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountant_info);
        // Must follow setContentView, since the bound views are looked up in the layout just
        // inflated; before that the lookups find nothing and throw.
        ButterKnife.bind(this);
        // The toolbar has to be installed first so getSupportActionBar below returns it and can
        // show the up arrow.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        mPresenter = new AccountantInfoPresenter(this);

        mAdapter = new Adapter(this);
        // The adapter starts empty; no rows appear until setAccountantInfoGroups runs at the end
        // of onCreate.
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //DEMO
        Accountant accountant = new Accountant();
        accountant.id = "1";
        accountant.name = "申公豹";
        accountant.workingExperience = 3;
        accountant.sex = 1;
        accountant.tags = Arrays.asList("工业会计", "商贸类");
        accountant.titles = Arrays.asList("助理会计师", "二级");
        accountant.serviceRegions = Arrays.asList(new Region("山东", "济南", "高新区"), new Region("山东", "济南", "历城区"));
        accountant.avatar = "http://images.example/demo/avatar_2.jpg";
        //DEMO END

        AccountantInfoGroup accountantInfoGroup = new AccountantInfoGroup();
        accountantInfoGroup.name = "基本信息";
        // Basic group holds three items: the sex text from Utils.sexToString, the experience text,
        // and one item typed PHONE.
        accountantInfoGroup.addAccountantInfoItem(new AccountantInfoItem(AccountantInfoItemType.TEXT, R.drawable.ic_launcher, Utils.sexToString(this, accountant.sex), ""));
        // The text is built by plain concatenation with no separator, e.g. workingExperience 3
        // gives "3" followed by the year string and then the working_experience string.
        accountantInfoGroup.addAccountantInfoItem(new AccountantInfoItem(AccountantInfoItemType.TEXT, R.drawable.ic_launcher, accountant.workingExperience + getString(R.string.year) + getString(R.string.working_experience), ""));
        accountantInfoGroup.addAccountantInfoItem(new AccountantInfoItem(AccountantInfoItemType.PHONE, R.drawable.ic_launcher, accountant.phone, ""));

        AccountantInfoGroup titleInfoGroup = new AccountantInfoGroup();
        titleInfoGroup.name = "资质";
        // One item per title in list order; an empty list still leaves the group's header row on
        // screen.
        for (String title : accountant.titles) {
            titleInfoGroup.addAccountantInfoItem(new AccountantInfoItem(AccountantInfoItemType.TEXT, R.drawable.ic_launcher, title, title));
        }

        AccountantInfoGroup tagInfoGroup = new AccountantInfoGroup();
        tagInfoGroup.name = "服务标签";
        for (String tag : accountant.tags) {
            tagInfoGroup.addAccountantInfoItem(new AccountantInfoItem(AccountantInfoItemType.TEXT, R.drawable.ic_launcher, tag, tag));
        }

        AccountantInfoGroup regionInfoGroup = new AccountantInfoGroup();
        regionInfoGroup.name = "服务地区";
        for (Region region : accountant.serviceRegions) {
            // Each service region becomes one item, using its toString text as the row label.
            regionInfoGroup.addAccountantInfoItem(new AccountantInfoItem(AccountantInfoItemType.TEXT, R.drawable.ic_launcher, region.toString(), region.toString()));
        }

        // The order of these adds is the on-screen order of the groups.
        List<AccountantInfoGroup> list = new ArrayList<>();
        list.add(accountantInfoGroup);
        list.add(titleInfoGroup);
        list.add(tagInfoGroup);
        list.add(regionInfoGroup);

        mPresenter.setAccountant(accountant);
        // With the values above this yields 13 rows: the basic group header plus 3 items, then the
        // title, tag and region groups each with a header plus 2 items.
        mAdapter.setAccountantInfoGroups(list);
    }

    @Override
    public void setAvatar(String url) {
        // EXACTLY_STRETCHED scales the bitmap to the target view's size, and FadeInBitmapDisplayer
        // fades it in over 500 ms.
        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .displayer(new FadeInBitmapDisplayer(500))
                .build();
        // ImageLoader's singleton must have been initialised with a configuration before
        // displayImage is used.
        ImageLoader.getInstance().displayImage(url, mIVAvatar, options);
    }

    @Override
    public void setName(String name) {
        // The collapsing layout draws the title while expanded and collapsing; setTitle also sets
        // the activity's own title.
        mCollapsingToolbarLayout.setTitle(name);
        setTitle(name);
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Both constants differ from the 0 returned by super.getItemViewType. Any other element
         * type therefore matches neither switch case, and onCreateViewHolder returns null for it.
         */
        static final int INFO_GROUP_HEADER = 1;
        static final int INFO_ITEM = 2;

        Activity mActivity;
        // Flattened list: each group header followed by its items
        List<Object> mInfos;

        public Adapter(Activity activity) {
            mActivity = activity;
            mInfos = new ArrayList<>();
        }

        /**
         * Appends to the existing rows rather than replacing them, so a second call shows both
         * sets; notifyDataSetChanged then rebinds every row.
         */
        public void setAccountantInfoGroups(List<AccountantInfoGroup> accountantInfoGroups) {
            for (AccountantInfoGroup accountantInfoGroup : accountantInfoGroups) {
                mInfos.add(accountantInfoGroup);
                // Items are copied into the flat list at this moment, so items added to the group
                // afterwards do not appear.
                mInfos.addAll(accountantInfoGroup.accountantInfoItems);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case INFO_GROUP_HEADER:
                    // attachToRoot is false because RecyclerView attaches the row itself; parent
                    // is still passed so the row XML's layout params take effect.
                    viewHolder = new GroupHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_accountant_info_group_header, parent, false));
                    break;
                case INFO_ITEM:
                    viewHolder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_accountant_info_item, parent, false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The type is recomputed from the element's class, so the cast matches the holder
            // created for that same type.
            switch (getItemViewType(position)) {
                case INFO_GROUP_HEADER:
                    GroupHeaderViewHolder groupHeaderViewHolder = (GroupHeaderViewHolder) holder;
                    // Example with the values built in onCreate: positions 0 to 3 are the basic
                    // group and its three items, so position 4 is the title group's header.
                    AccountantInfoGroup accountantInfoGroup = (AccountantInfoGroup) mInfos.get(position);
                    groupHeaderViewHolder.mTVHeaderName.setText(accountantInfoGroup.name);
                    break;
                case INFO_ITEM:
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    AccountantInfoItem accountantInfoItem = (AccountantInfoItem) mInfos.get(position);
                    itemViewHolder.mTVItemText.setText(accountantInfoItem.text);
                    // icon holds a drawable resource id, not a URL.
                    itemViewHolder.mIVIcon.setImageResource(accountantInfoItem.icon);
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (mInfos.get(position) instanceof AccountantInfoGroup) {
                return INFO_GROUP_HEADER;
            } else if (mInfos.get(position) instanceof AccountantInfoItem) {
                return INFO_ITEM;
            }
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // The count includes header rows, e.g. 13 for the four groups built in onCreate.
            return mInfos.size();
        }

        class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tvHeaderName)
            TextView mTVHeaderName;

            public GroupHeaderViewHolder(View itemView) {
                super(itemView);
                // Binding against itemView limits the lookup to this row's own views.
                ButterKnife.bind(this, itemView);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.ivIcon)
            ImageView mIVIcon;
            @Bind(R.id.tvItemText)
            TextView mTVItemText;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
