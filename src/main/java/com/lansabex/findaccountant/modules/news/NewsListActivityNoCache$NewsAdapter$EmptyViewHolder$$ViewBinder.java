/*
 * Finds tvEmptyText in the source, casts it and stores it in the placeholder holder's single
 * field, failing with a message naming mTVEmptyText if it is absent; unbind sets that field back
 * to null.
 */
package com.lansabex.findaccountant.modules.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

// Generated code from Butter Knife. Do not modify!
public class NewsListActivityNoCache$NewsAdapter$EmptyViewHolder$$ViewBinder<T extends com.lansabex.findaccountant.modules.news.NewsListActivityNoCache.NewsAdapter.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEmptyText, "field 'mTVEmptyText'");
    target.mTVEmptyText = finder.castView(view, R.id.tvEmptyText, "field 'mTVEmptyText'");
  }

  @Override public void unbind(T target) {
    target.mTVEmptyText = null;
  }
}
