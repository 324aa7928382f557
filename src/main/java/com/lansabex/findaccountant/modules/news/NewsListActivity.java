/*
 * Shows a paged list of news items of one type, cached in a local ActiveAndroid table and fetched
 * from the "information/getNewsList" endpoint through NetManager. onCreate reads the type and
 * title from the Intent, fills mNewses from the cache and then requests a page. Each successful
 * response saves its items under this type and appends them to mNewses. The adapter reads mNewses
 * on every bind and asks for the next page when it binds the last item of a full page. lastNewsId
 * is shared by the request, the response check and the adapter, and pull-to-refresh resets it
 * together with the list and the cache.
 */
package com.lansabex.findaccountant.modules.news;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.DialogHelper;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.modules.news.viewmodel.News;
import com.lansabex.findaccountant.modules.other.CommonWebViewActivity;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rvNews)
    RecyclerView mRecNews;
    @Bind(R.id.srl_news)
    SwipeRefreshLayout mSrlNews;
    @Bind(R.id.tv_loading)
    TextView mTvLoading;
    /**
     * The one list behind the adapter; loadDataLocal may replace it whole, and the adapter still
     * sees the new list because it reads this field on each call.
     */
    private List<News> mNewses;
    private LinearLayoutManager manager;
    /**
     * Items per page, sent to the server and also used by the adapter to tell that the list ends
     * on a page boundary.
     */
    private int pageSize = 10;
    /**
     * Paging cursor, set in loadData from the cache and reset on refresh; the adapter compares it
     * with the last item's id.
     */
    private String lastNewsId = "";
    /**
     * Incremented after each saved page and set back to 1 on refresh.
     */
    private int pageNum = 1;
    /**
     * Filters every cache query and the refresh delete, is sent as the request's type and is
     * stamped on each saved item, so cached lists of different types stay apart.
     */
    String newsType = "";
    String newsTitle = "";
    @Bind(R.id.empty_data)
    RelativeLayout mRvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The launching Intent must carry extras; the "title" extra becomes the toolbar title and,
        // through newsTitle, is passed on to the detail screen.
        getSupportActionBar().setTitle(getIntent().getExtras().getString("title"));
        manager = new LinearLayoutManager(NewsListActivity.this, LinearLayoutManager.VERTICAL, false);
        mNewses = new ArrayList<>();
        newsType = getIntent().getStringExtra("type");
        newsTitle = getIntent().getStringExtra("title");
        // Runs after newsType is read, because the cache is filtered by it, and before the adapter
        // is set, so the first layout already shows cached rows.
        loadDataLocal();
        mSrlNews.setColorSchemeResources(R.color.colorPrimary);
        mRecNews.setHasFixedSize(true);
        mRecNews.setLayoutManager(manager);

        mRecNews.setAdapter(new NewsAdapter());
        // A page is requested at once even when cached rows are shown; the cursor taken from the
        // cache decides what is asked for.
        loadData();
        mSrlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the in-memory list, its cursor and this type's cached rows, so
                // reloaded items are not added after old ones.
                mNewses.clear();
                mRecNews.getAdapter().notifyDataSetChanged();
                lastNewsId = "";
                pageNum = 1;
                new Delete().from(News.class).where("type = ?", newsType).execute();
                // Runs loadData on a later turn of the main thread's queue instead of inside the
                // refresh callback, after the clear and the delete above.
                mSrlNews.post(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * Replaces mNewses with this type's cached rows in the order the query returns them. The
     * exists check covers the whole table, so with no cached rows of any type the list made in
     * onCreate is kept.
     */
    public void loadDataLocal(){
        if (new Select().from(News.class).exists()){
            mNewses = new Select().from(News.class).where("type = ?",newsType).execute();
        }
    }

    public void loadData() {
        // The cursor comes from the newest cached row of this newsType by time.
        if (new Select().from(News.class).where("type = ?", newsType).exists()) {
            lastNewsId = new Select().from(News.class).where("type = ?", newsType).orderBy("time desc")
                    .<News>executeSingle().id;
        } else {
            lastNewsId = "";
        }
        // The request body holds pageSize, the cursor and the type.
        Map<String, Object> pageInfo = new HashMap<>();
        pageInfo.put("pageSize", pageSize);
        pageInfo.put("lastNewsId", lastNewsId);
        pageInfo.put("type",newsType);
        // Captured so the response can tell whether lastNewsId moved while the request was in
        // flight; a later loadData that picks a different cursor also causes this response to be
        // ignored.
        final String requestedNewsId = lastNewsId;
        NetManager.getInstance().request("information/getNewsList", pageInfo,
                new Response.Listener<NetReturn>() {
                    @Override
                    public void onResponse(NetReturn netReturn) {
                        // A page asked for before a pull-to-refresh reset the cursor is dropped.
                        if (!requestedNewsId.equals(lastNewsId)) {
                            return;
                        }
                        if ("OK".equals(netReturn.status)) {
                            // The spinner stops before parsing, so it also stops when the page is
                            // empty.
                            mSrlNews.setRefreshing(false);
                            List<News> extraData = GsonHelper.fromListContent(netReturn.content,
                                    News.class);
                            // A page is saved in one transaction: if a save throws, endTransaction
                            // runs without setTransactionSuccessful, so the page's rows are rolled
                            // back and the list and adapter stay unchanged.
                            ActiveAndroid.beginTransaction();
                            try {
                                for (int i = 0; i < extraData.size(); i++) {
                                    News n = extraData.get(i);
                                    // Stamped before saving because the cache queries and the
                                    // refresh delete filter by type.
                                    n.type = newsType;
                                    n.save();
                                }
                                // New items are appended below those already listed; the next
                                // cursor comes from the cache, not from this list.
                                mNewses.addAll(extraData);
                                mRecNews.getAdapter().notifyDataSetChanged();
                                pageNum++;
                                ActiveAndroid.setTransactionSuccessful();
                            } finally {
                                ActiveAndroid.endTransaction();
                            }
                        } else {
                            // Any status other than "OK" shows an alert and leaves the list
                            // unchanged.
                            DialogHelper.showAlertDialog(NewsListActivity.this, "提示", "数据异常");
                            mSrlNews.setRefreshing(false);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network failure the spinner stops and the alert shows Volley's
                        // error message.
                        mSrlNews.setRefreshing(false);
                        DialogHelper.showAlertDialog(NewsListActivity.this, "提示",
                                "网络连接失败:" + volleyError.getMessage());
                    }
                });
    }


    /**
     * Binds mNewses items to item_news_list rows and drives paging from onBindViewHolder.
     */
    public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

        @Override
        public NewsAdapter.NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(NewsListActivity.this)
                    .inflate(R.layout.item_news_list, parent, false);
            return new NewsHolder(root);
        }

        @Override
        public void onBindViewHolder(NewsAdapter.NewsHolder holder, int position) {
            ImageLoader.getInstance().displayImage(mNewses.get(position).thumb,
                    holder.mIVThumbnail);
            holder.mTVTitle.setText(mNewses.get(position).title);
            // Shown as year/month/day with 24-hour time in the device's default time zone; a new
            // formatter is built on each bind.
            holder.mTVDate.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").
                    format(new Date(mNewses.get(position).time)));
            // A read value of 1 greys the title and any other value shows it in black; the click
            // handler sets 1 and redraws the row.
            if (mNewses.get(position).read == 1){
                holder.mTVTitle.setTextColor(getResources().getColor(R.color.gray));
            }else {
                holder.mTVTitle.setTextColor(getResources().getColor(R.color.black));
            }
            // The next page loads only when binding the last item of a full page, once for each
            // last item. With pageSize 10, the last item of 20 (position 19) triggers a load;
            // the last of 15 (position 14) does not.
            if (position == mNewses.size() - 1 && (position + 1)%pageSize == 0
                    && !mNewses.get(position).id.equals(lastNewsId)) {
                // The loading text shows while a page is requested and is hidden on the next bind
                // that does not start a load.
                mTvLoading.setVisibility(View.VISIBLE);
                loadData();
            } else {
                mTvLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mNewses == null ? 0 : mNewses.size();
        }

        /**
         * The click listener is attached once per holder and finds its item at click time through
         * getAdapterPosition, so a recycled holder opens the item it currently shows.
         */
        public class NewsHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.ivThumbnail)ImageView mIVThumbnail;
            @Bind(R.id.tvTitle)TextView mTVTitle;
            @Bind(R.id.tv_date)TextView mTVDate;
            public NewsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is marked read and saved first, then notifyItemChanged rebinds
                        // the row with a grey title before the detail screen opens.
                        mNewses.get(getAdapterPosition()).read = 1;
                        mNewses.get(getAdapterPosition()).save();
                        notifyItemChanged(getAdapterPosition());
                        // The detail screen receives the item's id, url, thumb and summary, plus
                        // this list's title and type.
                        Intent intent = new Intent(NewsListActivity.this,
                                CommonWebViewActivity.class);
                        intent.putExtra("newsId",mNewses.get(getAdapterPosition()).id);
                        intent.putExtra("url",mNewses.get(getAdapterPosition()).url);
                        intent.putExtra("title",newsTitle);
                        intent.putExtra("type",newsType);
                        intent.putExtra("thumb",mNewses.get(getAdapterPosition()).thumb);
                        intent.putExtra("summary",mNewses.get(getAdapterPosition()).summary);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here, and it finishes the activity; every item
        // still reaches the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
