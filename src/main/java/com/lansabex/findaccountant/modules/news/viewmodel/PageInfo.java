/*
 * Holds the paging values that Gson sends for a news page request; both are 0 until set.
 */
package com.lansabex.findaccountant.modules.news.viewmodel;

import com.google.gson.annotations.Expose;

/**
 * A page request: pageSize items after the news with id lastNewsId.
 */
public class PageInfo {
    @Expose
    private int pageSize;
    @Expose
    private int lastNewsId;

    /**
     * Not checked, so zero or negative values pass through.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLastNewsId(int lastNewsId) {
        this.lastNewsId = lastNewsId;
    }
}
