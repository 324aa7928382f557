/*
 * Connects MyServiceListActivity's list, swipe-refresh container and toolbar fields to the views
 * with matching ids, and clears them again on unbind. The activity calls ButterKnife.bind(this)
 * after setContentView, so bind must run before any of these three fields is read.
 */
package com.lansabex.findaccountant.modules.service;

import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class MyServiceListActivity$$ViewBinder<T extends MyServiceListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if source lacks the id and puts the quoted field name in its message.
   * castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvMain, "field 'mRVMain'");
    target.mRVMain = finder.castView(view, R.id.rvMain, "field 'mRVMain'");
    view = finder.findRequiredView(source, R.id.srlMain, "field 'mSRLMain'");
    target.mSRLMain = finder.castView(view, R.id.srlMain, "field 'mSRLMain'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Nulls each view field so the activity no longer holds the layout's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRVMain = null;
    target.mSRLMain = null;
    target.mToolbar = null;
  }
}
