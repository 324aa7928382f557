/*
 * Connects the five view fields of NewsListActivity to views in its layout when ButterKnife.bind
 * runs, and clears them again on unbind. Every lookup is required, so a missing id or a view of
 * the wrong type fails with the quoted field name in the error.
 */
package com.lansabex.findaccountant.modules.news;

import android.view.View;

import com.lansabex.findaccountant.R;

public class NewsListActivity$$ViewBinder<T extends com.lansabex.findaccountant.modules.news.NewsListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvNews, "field 'mRecNews'");
    target.mRecNews = finder.castView(view, R.id.rvNews, "field 'mRecNews'");
    view = finder.findRequiredView(source, R.id.srl_news, "field 'mSrlNews'");
    target.mSrlNews = finder.castView(view, R.id.srl_news, "field 'mSrlNews'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.empty_data, "field 'mRvEmpty'");
    target.mRvEmpty = finder.castView(view, R.id.empty_data, "field 'mRvEmpty'");
  }

  /**
   * Nulls every bound field so the activity holds no references to its old views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRecNews = null;
    target.mSrlNews = null;
    target.mTvLoading = null;
    target.mToolbar = null;
    target.mRvEmpty = null;
  }
}
