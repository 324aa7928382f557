/*
 * Reports a failed Volley request to the user and ends the matching refresh spinner.
 */
package com.lansabex.findaccountant.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Tells of a failed request and stops the pull-to-refresh spinner that waited for it. The stop is
 * posted, as the screens post it, so it comes after a start posted before the request.
 */
public class RefreshErrorListener implements Response.ErrorListener {
    private final SwipeRefreshLayout mRefreshLayout;

    public RefreshErrorListener(SwipeRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The toast text ends with the error's own string form, so its class and message show.
        Toast.makeText(mRefreshLayout.getContext(), "操作失败,请检查网络" + error, Toast.LENGTH_SHORT).show();
        // Posting puts the stop on the layout's message queue behind any start posted earlier.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        });
    }
}
