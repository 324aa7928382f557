/*
 * Passes a list of News items straight to the INewsView given at construction. It also builds
 * PageInfo paging requests from a page size and the id of the last news item already shown.
 */
package com.lansabex.findaccountant.modules.news.presenter;

import com.lansabex.findaccountant.modules.news.view.INewsView;
import com.lansabex.findaccountant.modules.news.viewmodel.News;
import com.lansabex.findaccountant.modules.news.viewmodel.PageInfo;

import java.util.List;

public class NewsPresenter {

    private INewsView mNewsView;

    public NewsPresenter(INewsView newsView) {
        mNewsView = newsView;
    }

    public void setNews(List<News> newses) {
        mNewsView.loadNews(newses);
    }

    public PageInfo getPageInfo(int pageSize, int lastNewsId) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageSize(pageSize);
        pageInfo.setLastNewsId(lastNewsId);

        return pageInfo;
    }
}
