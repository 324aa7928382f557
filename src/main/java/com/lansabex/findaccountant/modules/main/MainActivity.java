/*
 * Home screen with a rotating banner loaded from the server, a three-column grid of feature
 * entries and a toolbar menu. onCreate binds the views, sends the banner request, builds the grid
 * and starts an update check, in that order. Grid entries other than the news-style lists and
 * customer care, and both account menu items, first ask LoginManager for an active user and open
 * LoginActivity when there is none. The banner rotates only between onResume and onPause, and Back
 * moves the task to the background instead of finishing.
 */
package com.lansabex.findaccountant.modules.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.modules.login.LoginActivity;
import com.lansabex.findaccountant.modules.login.PersonalCenterActivity;
import com.lansabex.findaccountant.modules.main.view.GridViewNoConflict;
import com.lansabex.findaccountant.modules.main.view.NetworkImageHolderView;
import com.lansabex.findaccountant.modules.main.view.OnBannerClickListener;
import com.lansabex.findaccountant.modules.main.viewmodel.Banner;
import com.lansabex.findaccountant.modules.main.viewmodel.GridViewItem;
import com.lansabex.findaccountant.modules.myCompany.MyCompanyListActivity;
import com.lansabex.findaccountant.modules.news.NewsListActivityNoCache;
import com.lansabex.findaccountant.modules.order.OrderListActivity;
import com.lansabex.findaccountant.modules.other.CommonWebViewActivity;
import com.lansabex.findaccountant.modules.service.MyServiceListActivity;
import com.lansabex.findaccountant.modules.service.ServiceListActivity;
import com.lansabex.findaccountant.modules.wallet.WalletActivity;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements OnBannerClickListener {

    /**
     * These three fields are assigned by ButterKnife.bind in onCreate. They cannot be private,
     * because the binder sets them directly.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.grid_domain)
    GridViewNoConflict mGridDomain;
    @Bind(R.id.cb_domain)
    ConvenientBanner<Banner> banner;

    /**
     * Grid entries in display order. The adapter and the click listener both index this list by
     * position, so its order is the order of the grid.
     */
    private List<GridViewItem> mDomainItems;

    /**
     * Pages shown by the banner. A failed request replaces them with two local pages, and
     * onBannerClick reads the url and title from this list by position.
     */
    private List<Banner> bannerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind must run before mToolbar, mGridDomain or banner is used below, or those fields are
        // still null.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // The banner pages are set only from this request's callbacks. After this call the banner
        // holds no pages until a response or an error arrives.
        loadBanners();

        initDomainItems();

        checkUpdate();
    }

    /**
     * Builds the nine grid entries, then wires up the adapter and click handling. The first three
     * entries all open NewsListActivityNoCache and differ only by text and remark. The customer
     * care entry has no target class and is recognised by comparison in the click handler.
     */
    private void initDomainItems() {
        mDomainItems = new ArrayList<>();

        // setRemark returns the item, so it can be chained onto the constructor. Tapping this
        // entry, for example, opens the news list with title "资讯" and type "news".
        GridViewItem itemNews = new GridViewItem(R.mipmap.ic_main_news, "资讯", NewsListActivityNoCache.class)
                .setRemark("news");
        mDomainItems.add(itemNews);

        GridViewItem itemIncubator = new GridViewItem(R.mipmap.ic_main_incubators, "孵化器",
                NewsListActivityNoCache.class).setRemark("incubator");
        mDomainItems.add(itemIncubator);

        GridViewItem itemRent = new GridViewItem(R.mipmap.ic_main_rent, "谈创业", NewsListActivityNoCache.class).setRemark("rent");
        mDomainItems.add(itemRent);

        GridViewItem itemCompany = new GridViewItem(R.mipmap.ic_main_my_company, "我的公司", MyCompanyListActivity.class);
        mDomainItems.add(itemCompany);

        GridViewItem itemMyService = new GridViewItem(R.mipmap.ic_main_bought_service, "我的服务", MyServiceListActivity.class);
        mDomainItems.add(itemMyService);

        GridViewItem itemOrders = new GridViewItem(R.mipmap.ic_main_orders, "我的订单", OrderListActivity.class);
        mDomainItems.add(itemOrders);

        GridViewItem itemServicesShop = new GridViewItem(R.mipmap.ic_main_buy_service, "购买服务", ServiceListActivity.class);
        mDomainItems.add(itemServicesShop);

        GridViewItem itemMyWallet = new GridViewItem(R.mipmap.ic_main_wallet, "我的钱包", WalletActivity.class);
        mDomainItems.add(itemMyWallet);

        // Declared final so the anonymous listener below can compare against it. Its null target
        // is never used to start an activity.
        final GridViewItem itemCustomerCare = new GridViewItem(R.mipmap.ic_main_care, "联系客服", null);
        mDomainItems.add(itemCustomerCare);

        mGridDomain.setFocusable(false);
        // Three columns lay the nine entries out as three rows of three.
        mGridDomain.setNumColumns(3);
        mGridDomain.setAdapter(new DomainGridAdapter());

        // 事件处理
        mGridDomain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mDomainItems directly, the same way the adapter's getItem
                // does.
                final GridViewItem item = mDomainItems.get(position);
                // Only the customer care entry takes this branch. It asks for confirmation before
                // it places a call, and the negative button just dismisses the dialog.
                if (item.equals(itemCustomerCare)) {
                    //联系客服
                    AlertDialog confirmCall = new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.ask)
                            .setMessage(R.string.will_you_call)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_CALL dials immediately and needs CALL_PHONE. The code
                                    // below falls back to ACTION_DIAL when that permission is
                                    // missing.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));

                                    // The runtime check only exists from Android M. On older
                                    // versions ACTION_CALL is sent unchanged.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        int result = checkSelfPermission(Manifest.permission.CALL_PHONE);
                                        if (result != PackageManager.PERMISSION_GRANTED) {
                                            // Without the permission the dialer opens with the
                                            // number, which needs none.
                                            intent.setAction(Intent.ACTION_DIAL);
                                        }
                                    }
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.no, null)
                            .create();
                    confirmCall.show();
                } else {
                    // News-style entries open without a login check and receive the entry's text
                    // as "title" and its remark as "type".
                    if (item.getTarget() == NewsListActivityNoCache.class) {
                        Intent intent = new Intent(MainActivity.this, item.getTarget());
                        intent.putExtra("title", item.getText());
                        intent.putExtra("type", item.getRemark());
                        startActivity(intent);
                    } else {
                        // Every other entry with a target requires a logged-in user. Without one,
                        // only LoginActivity is started and the chosen screen is not opened.
                        if (LoginManager.getInstance().getActiveUser() == null) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        } else {
                            startActivity(new Intent(MainActivity.this, item.getTarget()));
                        }
                    }
                }
            }
        });

    }

    /**
     * Requests the banner data with type "enterprise". On success the parsed list is appended to
     * the new bannerList. On error the list is replaced with two local pages. Either path ends in
     * initBanner, so the banner is set up from whichever callback runs.
     */
    private void loadBanners() {
        bannerList = new ArrayList<>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "enterprise");
        NetManager.getInstance().request("common/getBanner", map, new Response.Listener<NetReturn>() {
            @Override
            public void onResponse(NetReturn response) {
                // response.content is parsed as a list of Banner. An empty list leaves the banner
                // with no pages, and onBannerClick then has nothing to index.
                bannerList.addAll(GsonHelper.fromListContent(response.content, Banner.class));
                initBanner();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A new list replaces the one created in loadBanners, so the fallback pages never
                // mix with any earlier content.
                bannerList = new ArrayList<>();
                Banner banner = new Banner();
                banner.setUrl("http://www.company.example");
                banner.setTitle("找个会计");
                banner.setBannerUrl("drawable://" + R.drawable.banner2);
                bannerList.add(banner);
                Banner banner1 = new Banner();
                banner1.setUrl("http://www.company.example");
                banner1.setTitle("找个会计");
                banner1.setBannerUrl("drawable://" + R.drawable.banner3);
                bannerList.add(banner1);
                initBanner();
            }
        });
    }

    /**
     * Passes bannerList to the banner with a creator that makes one NetworkImageHolderView per
     * page. It then sets the indicator drawables, with the unselected image first and the selected
     * image second.
     */
    private void initBanner() {
        banner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView(MainActivity.this);
                    }
                }, bannerList)
                .setPageIndicator(new int[]{R.drawable.indicator_unselected, R.drawable.indicator_selected});
    }

    @Override
    public void onBannerClick(View v, int position, Banner bean) {
        Intent intent = new Intent(MainActivity.this, CommonWebViewActivity.class);
        intent.putExtra("url", bannerList.get(position).getUrl());
        intent.putExtra("title", bannerList.get(position).getTitle());
        startActivity(intent);
    }

    /**
     * 检查应用更新
     */
    private void checkUpdate() {
        // Automatic popup is turned off so that the listener decides what to show. Status 0 shows
        // the update dialog, status 3 shows a connection timeout toast, and every other status is
        // ignored.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 0:

                        UmengUpdateAgent.showUpdateDialog(MainActivity.this, updateInfo);

                        break;
                    case 3:
                        Toast.makeText(MainActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });

        // Statuses 5, 6 and 7 from the update dialog all finish this activity. Any other status
        // leaves it open.
        UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
            @Override
            public void onClick(int status) {
                switch (status) {
                    case 5:
                        finish();
                        break;
                    case 6:
                        finish();
                        break;
                    case 7:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // Starts the check. Both listeners above must be set before this call to receive its
        // result.
        UmengUpdateAgent.update(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Puts a dark grey badge with the count 2 and a chat icon on the message item.
        ActionItemBadge.update(this, menu.findItem(R.id.action_message),
                GoogleMaterial.Icon.gmd_chat, ActionItemBadge.BadgeStyles.DARK_GREY, 2);
        // Hides the first item in menu_main's order, whichever item that is.
        menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The mine and message items behave the same way. Without an active user they open
        // LoginActivity, and with one they open PersonalCenterActivity.
        if (id == R.id.action_mine) {
            if (LoginManager.getInstance().getActiveUser() == null) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, PersonalCenterActivity.class));
            }
            return true;
        } else if (id == R.id.action_message) {
            if (LoginManager.getInstance().getActiveUser() == null) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, PersonalCenterActivity.class));
            }
            return true;
        }

        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Adapter over mDomainItems in which an item's id equals its position.
     */
    public class DomainGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDomainItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mDomainItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new item_main_domain layout instead of reusing convertView,
            // then fills in the name and icon of the entry at that position. Passing parent with
            // false applies the parent's layout params without attaching the view.
            final View rootView = LayoutInflater.from(MainActivity.this)
                    .inflate(R.layout.item_main_domain, parent, false);

            TextView tvDomain = rootView.findViewById(R.id.tv_domain_name);
            ImageView ivDomain = rootView.findViewById(R.id.iv_domain_icon);

            tvDomain.setText(mDomainItems.get(position).getText());
            ivDomain.setImageResource(mDomainItems.get(position).getIcon());

            return rootView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns a page every 3000 ms while the screen is visible. onPause stops the rotation, so
        // these two calls must stay paired.
        banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so this activity stays
        // alive. Passing true allows this even when the activity is not the task root.
        moveTaskToBack(true);
    }
}
