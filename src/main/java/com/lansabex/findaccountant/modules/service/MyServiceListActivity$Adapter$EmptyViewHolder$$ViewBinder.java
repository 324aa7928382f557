/*
 * Attaches the placeholder holder's text field to the tvEmptyText view of its item layout, and
 * detaches it on unbind. The holder's constructor starts this through ButterKnife.bind(this,
 * itemView).
 */
package com.lansabex.findaccountant.modules.service;

import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class MyServiceListActivity$Adapter$EmptyViewHolder$$ViewBinder<T extends MyServiceListActivity.Adapter.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Source is the holder's item view, so the id must exist in the inflated empty layout.
    view = finder.findRequiredView(source, R.id.tvEmptyText, "field 'mTVEmptyText'");
    target.mTVEmptyText = finder.castView(view, R.id.tvEmptyText, "field 'mTVEmptyText'");
  }

  @Override public void unbind(T target) {
    target.mTVEmptyText = null;
  }
}
