/*
 * Drives the two news list screens against the test server. The uncached screen is checked for
 * paging, the end of paging, the empty placeholder, opening an article and refresh. The cached
 * screen is checked for its stored rows, read marks and the refresh that clears the cache. Each
 * test starts an activity with an intent from newsIntent, then waits until the list's row count
 * reaches what the server's pages add up to: full pages of 10, then a short one. The cached test
 * shares database rows across its three activities, so its starts must stay in this order.
 */
package com.lansabex.findaccountant;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.lansabex.findaccountant.modules.news.NewsListActivity;
import com.lansabex.findaccountant.modules.news.NewsListActivityNoCache;
import com.lansabex.findaccountant.modules.news.viewmodel.News;
import com.lansabex.findaccountant.modules.other.CommonWebViewActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * News without a cache and cached news.
 */
public class NewsTest extends AppTest {
    /**
     * Both screens read the title and type extras. The type picks which news the server gives
     * (news, policy, rent, incubator). On the cached screen, the title extra comes back as the web
     * page's title.
     */
    private static Intent newsIntent(Class<?> screen, String title, String type) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        return intent;
    }

    @Test
    public void pagesFollowTheLastNewsAndRowsOpenTheArticle() throws Exception {
        final NewsListActivityNoCache activity = start(NewsListActivityNoCache.class,
                newsIntent(NewsListActivityNoCache.class, "资讯", "news"));
        // The first page is full, so 10 rows show before any paging.
        waitFor(() -> rows(activity, R.id.rvNews) == 10);

        // Showing the last row of a full page asks for the next one; a short page is the end.
        row(activity, R.id.rvNews, 9);
        // The second page holds 3 news, so 10 + 3 = 13 rows.
        waitFor(() -> rows(activity, R.id.rvNews) == 13);
        row(activity, R.id.rvNews, 12);
        // Showing the last row of a short page must not fetch again. The sleep and idle give a
        // stray request time to land before the count is checked.
        Thread.sleep(300);
        idle();
        assertEquals(13, rows(activity, R.id.rvNews));

        assertEquals("查看详情", text(row(activity, R.id.rvNews, 2), R.id.tvSummary));
        // On the uncached screen a click hands the web page the article's own URL and title, not
        // the screen title.
        row(activity, R.id.rvNews, 0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost:8089/news/1", web.getStringExtra("url"));
        assertEquals("小规模纳税人增值税优惠延续", web.getStringExtra("title"));

        // Refresh starts again from the first page, so the list drops back to exactly 10 rows.
        pullToRefresh(activity, R.id.srl_news);
        waitFor(() -> rows(activity, R.id.rvNews) == 10);
    }

    @Test
    public void anEmptyPageAfterAFullOneEndsThePaging() throws Exception {
        final NewsListActivityNoCache activity = start(NewsListActivityNoCache.class,
                newsIntent(NewsListActivityNoCache.class, "政策", "policy"));
        waitFor(() -> rows(activity, R.id.rvNews) == 10);
        row(activity, R.id.rvNews, 9);
        // Waiting until the second request has finished and loading is hidden keeps the loop below
        // from racing it. This type has exactly 10 news, so page two is empty.
        waitFor(() -> server.newsPageRequestsOf("policy") == 2 && !activity.findViewById(R.id.tv_loading).isShown());
        // Ten more visits to the last row, 30 ms apart, must add no request. After an empty page
        // the request count stays at 2 and the list stays at 10.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            row(activity, R.id.rvNews, 9);
        }
        assertEquals(2, server.newsPageRequestsOf("policy"));
        assertEquals(10, rows(activity, R.id.rvNews));
    }

    @Test
    public void aTypeWithoutNewsShowsThePlaceholder() throws Exception {
        final NewsListActivityNoCache activity = start(NewsListActivityNoCache.class,
                newsIntent(NewsListActivityNoCache.class, "谈创业", "rent"));
        waitFor(() -> !activity.findViewById(R.id.tv_loading).isShown());
        // This type has no news, so row 0 is the placeholder row with its empty text.
        assertEquals("暂无资讯", text(row(activity, R.id.rvNews, 0), R.id.tvEmptyText));
    }

    @Test
    public void cachedNewsShowFirstAreMarkedReadAndRefreshDropsThem() throws Exception {
        Intent intent = newsIntent(NewsListActivity.class, "资讯", "news");
        final NewsListActivity first = start(NewsListActivity.class, intent);
        waitFor(() -> rows(first, R.id.rvNews) == 10);
        // On the cached screen the click passes the screen title to the web page and greys the
        // row's title, which is the read mark.
        row(first, R.id.rvNews, 0).performClick();
        idle();
        Intent web = shadowOf(first).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("资讯", web.getStringExtra("title"));
        TextView title = (TextView) row(first, R.id.rvNews, 0).findViewById(R.id.tvTitle);
        assertEquals(first.getResources().getColor(R.color.gray), title.getCurrentTextColor());

        // The cached page (10) shows, and the page after the newest cached news (3) is appended and saved.
        final NewsListActivity second = start(NewsListActivity.class, intent);
        waitFor(() -> rows(second, R.id.rvNews) == 13);
        // The rows are read straight from the database, ordered by time. The 13 rows mean the
        // appended page was saved too.
        List<News> cached = new Select().from(News.class).where("type = ?", "news").orderBy("time").execute();
        assertEquals(13, cached.size());
        // A read of 1 on the first row shows that a read mark reached the database.
        assertEquals(1, cached.get(0).read);

        // The user scrolls before the refreshed page is even asked for.
        pullToRefresh(second, R.id.srl_news);
        ((RecyclerView) second.findViewById(R.id.rvNews)).scrollBy(0, 300);
        waitFor(() -> rows(second, R.id.rvNews) == 10);
        // After refresh only the fresh page of 10 is stored and no row has has_read set, so
        // refresh drops both the cached pages and the read marks.
        assertEquals(10, new Select().from(News.class).execute().size());
        assertEquals(0, new Select().from(News.class).where("has_read = ?", 1).execute().size());
        // The last row of the full page asks for the next one.
        row(second, R.id.rvNews, 9);
        // Paging after a refresh still reaches 13 rows.
        waitFor(() -> rows(second, R.id.rvNews) == 13);

        // Another type pages from its own cached rows, not from this type's newest news.
        final NewsListActivity incubator = start(NewsListActivity.class, newsIntent(NewsListActivity.class, "孵化器", "incubator"));
        // The incubator type gives one short page of 3 rows, however many news rows the other type
        // stored.
        waitFor(() -> rows(incubator, R.id.rvNews) == 3);
    }
}
