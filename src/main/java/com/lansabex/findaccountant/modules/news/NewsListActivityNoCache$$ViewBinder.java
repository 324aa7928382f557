/*
 * Looks up each of the activity's four views by id in the given source, casts it to its field's
 * type and assigns it to the matching field. unbind sets those fields back to null. A layout
 * missing any id makes findRequiredView fail with a message that names the field.
 */
package com.lansabex.findaccountant.modules.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

// Generated code from Butter Knife. Do not modify!
public class NewsListActivityNoCache$$ViewBinder<T extends com.lansabex.findaccountant.modules.news.NewsListActivityNoCache> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found before it is cast, in field order. The quoted string serves only to label
    // errors.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rvNews, "field 'mRVNews'");
    target.mRVNews = finder.castView(view, R.id.rvNews, "field 'mRVNews'");
    view = finder.findRequiredView(source, R.id.srl_news, "field 'mSRLNews'");
    target.mSRLNews = finder.castView(view, R.id.srl_news, "field 'mSRLNews'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTVLoading'");
    target.mTVLoading = finder.castView(view, R.id.tv_loading, "field 'mTVLoading'");
  }

  /**
   * Nulls the same four fields that bind filled, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRVNews = null;
    target.mSRLNews = null;
    target.mTVLoading = null;
  }
}
