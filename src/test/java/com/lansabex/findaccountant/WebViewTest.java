/*
 * Opens the common web page activity with intent extras. It then calls the WebView's
 * WebChromeClient by hand through the WebView shadow, so no page really loads. The tests check the
 * loaded URL, the action bar title, the progress bar, and the thumb and summary the activity keeps
 * from its extras.
 */
package com.lansabex.findaccountant;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lansabex.findaccountant.modules.other.CommonWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common web page.
 */
public class WebViewTest extends AppTest {
    @Test
    public void loadsTheUrlUnderTheTitleAndShowsProgress() {
        Intent intent = new Intent();
        intent.putExtra("url", "http://localhost:8089/news/2");
        intent.putExtra("title", "新公司注册全流程");
        intent.putExtra("thumb", "http://localhost:8089/images/news-2.png");
        intent.putExtra("summary", "从核名到领照");
        CommonWebViewActivity activity = start(CommonWebViewActivity.class, intent);
        WebView webView = (WebView) activity.findViewById(R.id.wvMain);
        // The shadow records the last URL passed to loadUrl.
        assertEquals("http://localhost:8089/news/2", shadowOf(webView).getLastLoadedUrl());
        assertEquals("新公司注册全流程", activity.getSupportActionBar().getTitle());
        assertEquals("http://localhost:8089/images/news-2.png", activity.getThumb());
        assertEquals("从核名到领照", activity.getSummary());

        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.pbProgress);
        // Below 100 the bar shows at that value. At 100 it becomes GONE.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void withoutATitleThePagesOwnTitleIsShown() {
        Intent intent = new Intent();
        intent.putExtra("url", "http://localhost:8089/protocol/s1");
        CommonWebViewActivity activity = start(CommonWebViewActivity.class, intent);
        WebView webView = (WebView) activity.findViewById(R.id.wvMain);
        // With no title extra, the page's own title from onReceivedTitle becomes the action bar
        // title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "代理记账");
        assertEquals("代理记账", activity.getSupportActionBar().getTitle());
    }
}
