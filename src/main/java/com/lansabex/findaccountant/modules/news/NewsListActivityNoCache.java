/*
 * Shows a paged, pull-to-refresh list of news items of one type fetched over the network. The
 * activity and its adapter share a single list: loadData appends each fetched page to it and the
 * adapter draws from it. Binding the last row of a full page sets the lastNewsId cursor and asks
 * for the next page. Pull-to-refresh empties the list and resets the cursor, and a reply whose
 * cursor no longer matches is ignored.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.modules.news.viewmodel.News;
import com.lansabex.findaccountant.modules.other.CommonWebViewActivity;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListActivityNoCache extends BaseActivity {
    /**
     * Items asked for per request; the adapter also uses it to tell a full page, which may have
     * more after it, from a short last page.
     */
    private int PAGE_SIZE = 10;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rvNews)
    RecyclerView mRVNews;
    @Bind(R.id.srl_news)
    SwipeRefreshLayout mSRLNews;
    @Bind(R.id.tv_loading)
    TextView mTVLoading;
    /**
     * Paging cursor sent with each request: empty asks for the first page, otherwise it holds the
     * id of the last item shown. The adapter advances it and a refresh resets it.
     */
    private String lastNewsId = "";
    private String newsType = "";
    private String newsTitle = "";
    /**
     * Created in init and handed to the adapter as the same instance, so clearing or appending
     * here is what the adapter shows once notified.
     */
    private List<News> mNewsList;
    /**
     * Changed at once by setLoading; the spinner follows it only when the posted runnable runs.
     */
    private boolean loading = false;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(final boolean loading) {
        this.loading = loading;
        // The spinner change is posted to the view's queue, so it can be requested during onCreate
        // and still take effect.
        mSRLNews.post(new Runnable() {
            @Override
            public void run() {
                mSRLNews.setRefreshing(loading);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list_no_cache);
        // Fields are bound first because every step below uses them, and init must run before the
        // adapter is built since it creates mNewsList.
        ButterKnife.bind(this);
        mSRLNews.setColorSchemeResources(R.color.colorPrimary);
        setLoading(true);
        // init posts the first load rather than calling it, so it runs after onCreate has set the
        // adapter that the response callback notifies.
        init();

        mRVNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRVNews.setHasFixedSize(true);
        mRVNews.setAdapter(new NewsAdapter(mNewsList));
        mSRLNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSRLNews.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and notifying before the reload keeps the adapter from drawing
                        // rows that are gone. Resetting lastNewsId makes the next request ask for
                        // a first page, and makes a reply still pending for the old cursor be
                        // dropped.
                        mNewsList.clear();
                        mRVNews.getAdapter().notifyDataSetChanged();
                        lastNewsId = "";
                        loadData();
                    }
                });

            }
        });
    }

    private void init() {
        // getIntent().getStringExtra returns null for an absent extra, so a missing type goes into
        // the request map as null.
        newsType = getIntent().getStringExtra("type");
        newsTitle = getIntent().getStringExtra("title");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(newsTitle);
        mNewsList = new ArrayList<>();
        mSRLNews.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    public void loadData() {
        Map<String, Object> pageInfo = new HashMap<>();
        pageInfo.put("pageSize", PAGE_SIZE);
        pageInfo.put("lastNewsId", lastNewsId);
        pageInfo.put("type", newsType);
        // The cursor is copied so the reply can tell whether a refresh reset it meanwhile. A
        // request made with "" after a refresh matches, while one made with an older item id no
        // longer does.
        final String requestedNewsId = lastNewsId;
        NetManager.getInstance().request("information/getNewsList", pageInfo, new Response.Listener<NetReturn>() {
                    @Override
                    public void onResponse(NetReturn response) {
                        // A page asked for before a pull-to-refresh reset the cursor is dropped.
                        if (!requestedNewsId.equals(lastNewsId)) {
                            return;
                        }
                        // Any matching reply, good or bad, hides the paging footer that the
                        // adapter showed.
                        mTVLoading.setVisibility(View.GONE);
                        if ("OK".equals(response.status)) {
                            synchronized (mNewsList) {
                                // The page is parsed from the content and appended, so earlier
                                // pages stay; the whole list is then redrawn and the spinner
                                // stops.
                                List<News> extraData = GsonHelper.fromListContent(response.content, News.class);
                                mNewsList.addAll(extraData);
                                mRVNews.getAdapter().notifyDataSetChanged();
                                setLoading(false);
                            }
                        } else {
                            // A non-OK status leaves the list as it was; it shows a toast and
                            // stops the spinner.
                            Toast.makeText(NewsListActivityNoCache.this, "数据异常", Toast.LENGTH_LONG).show();
                            setLoading(false);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike a reply, a failure is not checked against the cursor; it hides
                        // the footer, shows the error text in a toast and stops the spinner.
                        mTVLoading.setVisibility(View.GONE);
                        Toast.makeText(NewsListActivityNoCache.this, "连接超时:" + error.toString(), Toast.LENGTH_LONG).show();
                        setLoading(false);
                    }
                }
        );

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the activity; the item is still passed to the
            // superclass afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Draws either the shared news list or, when it is empty, one placeholder row, and starts the
     * next page load from binding.
     */
    public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int EMPTY_ITEM = 0;
        static final int NEWS_ITEM = 1;
        /**
         * Replaced by the constructor or setNews; in onCreate it becomes the activity's own list,
         * so both names refer to one object there.
         */
        private List<News> mNewsList = new ArrayList<>();

        public void setNews(List<News> newsList) {
            mNewsList = newsList;
        }

        /**
         * Appends without notifying, so the caller must call a notify method afterwards.
         */
        public void addNews(List<News> newsList) {
            mNewsList.addAll(newsList);
        }

        public NewsAdapter() {
            super();
        }

        public NewsAdapter(List<News> data) {
            this();
            mNewsList = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // The view type from getItemViewType picks both the layout and the holder class that
            // onBindViewHolder later casts to.
            if (viewType == EMPTY_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
                holder = new EmptyViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news_list_nocache, parent, false);
                holder = new NewsViewHolder(view);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The type is checked again here because an empty list still yields one row at
            // position 0, which has no News behind it.
            if (getItemViewType(position) == EMPTY_ITEM) {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.mTVEmptyText.setText(getString(R.string.no_news));
            } else {
                NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                final News news = mNewsList.get(position);
                // Options are rebuilt for each bind. Images are cached in memory and on disk, and
                // a failed load or an empty URI shows a bundled banner instead.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheOnDisk(true)
                        .cacheInMemory(true)
                        .showImageOnFail(R.drawable.banner1)
                        .showImageForEmptyUri(R.drawable.banner1)
                        .build();
                ImageLoader.getInstance().displayImage(news.thumb, newsViewHolder.mIVThumbnail,options);
                newsViewHolder.mTVTitle.setText(news.title);
                // An empty summary is replaced with a fixed prompt text.
                newsViewHolder.mTVSummary.setText(news.summary.isEmpty() ? "查看详情" : mNewsList.get(position).summary);
                // The listener captures this row's News and a rebound holder gets a new listener,
                // so a click always opens the item last bound to that row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the web view screen, passing the item's fields as extras.
                        Intent intent = new Intent(NewsListActivityNoCache.this, CommonWebViewActivity.class);
                        intent.putExtra("newsId", news.id);
                        intent.putExtra("url", news.url);
                        intent.putExtra("title", news.title);
                        intent.putExtra("type", news.type);
                        intent.putExtra("thumb", news.thumb);
                        intent.putExtra("summary", news.summary);
                        startActivity(intent);
                    }
                });
                // Last item of a full page is shown: fetch the next page, once for each last item
                if (position == mNewsList.size() - 1 && (position + 1) % PAGE_SIZE == 0
                        && !mNewsList.get(position).id.equals(lastNewsId)) {
                    // Example: with PAGE_SIZE 10, binding position 9 of 10 items, or 19 of 20,
                    // loads the next page after the last item's id. A short last page such as 7
                    // items never matches, and binding the same last item again asks for nothing,
                    // so paging stops.
                    lastNewsId = mNewsList.get(position).id;
                    // The footer stays visible while the next page loads and is hidden by
                    // loadData's callbacks. The cursor is set first so that both the request and
                    // its reply check use it.
                    mTVLoading.setVisibility(View.VISIBLE);
                    loadData();
                }
            }
        }

        @Override
        public int getItemCount() {
            // An empty list still reports one item, the placeholder; a list of three reports 3.
            return mNewsList.size() == 0 ? 1 : mNewsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends only on whether the list is empty, so position is not consulted.
            return mNewsList.size() == 0 ? EMPTY_ITEM : NEWS_ITEM;
        }

        class NewsViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.ivThumbnail)
            ImageView mIVThumbnail;
            @Bind(R.id.tvTitle)
            TextView mTVTitle;
            @Bind(R.id.tvSummary)
            TextView mTVSummary;

            /**
             * Binding in the constructor fills the three view fields once per holder, before any
             * onBindViewHolder uses them.
             */
            public NewsViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class EmptyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tvEmptyText)
            public TextView mTVEmptyText;

            /**
             * Binds mTVEmptyText once per holder, so onBindViewHolder can set the placeholder
             * text.
             */
            public EmptyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
