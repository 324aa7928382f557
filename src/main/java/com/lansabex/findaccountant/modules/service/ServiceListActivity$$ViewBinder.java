/*
 * Connects ServiceListActivity's swipe-refresh container, list and toolbar fields to the views
 * with matching ids, and clears them on unbind. The activity binds right after setContentView,
 * before it reads any of these fields.
 */
package com.lansabex.findaccountant.modules.service;

import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class ServiceListActivity$$ViewBinder<T extends ServiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srlMain, "field 'mSRLMain'");
    target.mSRLMain = finder.castView(view, R.id.srlMain, "field 'mSRLMain'");
    view = finder.findRequiredView(source, R.id.rvMain, "field 'mRVMain'");
    target.mRVMain = finder.castView(view, R.id.rvMain, "field 'mRVMain'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Releases the three view references so the activity stops holding its layout's views.
   */
  @Override public void unbind(T target) {
    target.mSRLMain = null;
    target.mRVMain = null;
    target.mToolbar = null;
  }
}
