/*
 * Fills the thumbnail, title and date fields of a NewsHolder from one inflated row when the holder
 * calls ButterKnife.bind(this, itemView), with that row view as the source; unbind nulls the same
 * three fields.
 */
package com.lansabex.findaccountant.modules.news;

import android.view.View;

import com.lansabex.findaccountant.R;

public class NewsListActivity$NewsAdapter$NewsHolder$$ViewBinder<T extends com.lansabex.findaccountant.modules.news.NewsListActivity.NewsAdapter.NewsHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view must exist in the row layout with the stated type; otherwise binding fails and
    // names the field.
    view = finder.findRequiredView(source, R.id.ivThumbnail, "field 'mIVThumbnail'");
    target.mIVThumbnail = finder.castView(view, R.id.ivThumbnail, "field 'mIVThumbnail'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.tvTitle, "field 'mTVTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTVDate'");
    target.mTVDate = finder.castView(view, R.id.tv_date, "field 'mTVDate'");
  }

  @Override public void unbind(T target) {
    target.mIVThumbnail = null;
    target.mTVTitle = null;
    target.mTVDate = null;
  }
}
