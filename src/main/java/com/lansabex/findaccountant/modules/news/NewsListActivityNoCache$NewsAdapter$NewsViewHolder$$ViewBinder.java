/*
 * Fills a news row holder's thumbnail, title and summary views by finding each id in the source
 * and casting it into the matching field, so the adapter can set them on every bind. unbind nulls
 * the same three fields.
 */
package com.lansabex.findaccountant.modules.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

// Generated code from Butter Knife. Do not modify!
public class NewsListActivityNoCache$NewsAdapter$NewsViewHolder$$ViewBinder<T extends com.lansabex.findaccountant.modules.news.NewsListActivityNoCache.NewsAdapter.NewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout lacking any of these ids fails here with a message naming the field, rather
    // than later on a null.
    view = finder.findRequiredView(source, R.id.ivThumbnail, "field 'mIVThumbnail'");
    target.mIVThumbnail = finder.castView(view, R.id.ivThumbnail, "field 'mIVThumbnail'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.tvTitle, "field 'mTVTitle'");
    view = finder.findRequiredView(source, R.id.tvSummary, "field 'mTVSummary'");
    target.mTVSummary = finder.castView(view, R.id.tvSummary, "field 'mTVSummary'");
  }

  @Override public void unbind(T target) {
    target.mIVThumbnail = null;
    target.mTVTitle = null;
    target.mTVSummary = null;
  }
}
