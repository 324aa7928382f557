/*
 * Loads one page from its extras into a WebView, with JavaScript on, a progress bar and a toolbar
 * title. The WebChromeClient feeds loading progress to the bar, hiding it at 100, and puts in the
 * page's own title when no title extra was given. The thumb and summary extras are only stored,
 * and can be read through the ICommonWebView getters.
 */
package com.lansabex.findaccountant.modules.other;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.modules.other.view.ICommonWebView;
import com.lansabex.findaccountant.templet.BaseActivity;

/**
 * 通用Web界面: shows the page at the extra "url" under the extra "title", or under the page's own
 * title when none is given. "thumb" and "summary" are kept for the page.
 */
public class CommonWebViewActivity extends BaseActivity implements ICommonWebView {
    Toolbar mToolbar;
    ProgressBar mPBProgress;
    WebView mWVMain;

    private String mSummary;
    private String mThumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        mToolbar = findViewById(R.id.toolbar);
        mPBProgress = findViewById(R.id.pbProgress);
        mWVMain = findViewById(R.id.wvMain);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setThumb(getIntent().getStringExtra("thumb"));
        setSummary(getIntent().getStringExtra("summary"));
        // Final so the anonymous client below can test it when a page title arrives.
        final String title = getIntent().getStringExtra("title");
        setTitle(title);

        // Set before loadUrl so scripts on the first page run.
        mWVMain.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in a browser.
        mWVMain.setWebViewClient(new WebViewClient());
        mWVMain.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                setWebPageProgress(newProgress);
                // Progress runs from 0 to 100 and the bar shows until it reaches 100; for example
                // 60 shows it and 100 hides it.
                setProgressBarVisible(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // An empty or null title extra counts as none, so the page's own title takes its
                // place.
                if (TextUtils.isEmpty(title)) {
                    setTitle(pageTitle);
                }
            }
        });
        // A missing url extra passes null to loadUrl.
        mWVMain.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void setSummary(String summary) {
        mSummary = summary;
    }

    @Override
    public String getSummary() {
        return mSummary;
    }

    @Override
    public void setThumb(String thumb) {
        mThumb = thumb;
    }

    @Override
    public String getThumb() {
        return mThumb;
    }

    @Override
    public void setTitle(String title) {
        // Sets the toolbar text directly rather than the activity title.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setWebPageProgress(int progress) {
        mPBProgress.setProgress(progress);
    }

    @Override
    public void setProgressBarVisible(int status) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        mPBProgress.setVisibility(status);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
