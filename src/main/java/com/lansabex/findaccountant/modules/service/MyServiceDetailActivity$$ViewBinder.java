/*
 * Fills the activity's list, swipe-refresh container and toolbar fields from views found by id in
 * the source, and clears them again on unbind. Each field is looked up with the required-view
 * call, so a missing id fails with the quoted field name instead of leaving the field null.
 */
package com.lansabex.findaccountant.modules.service;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class MyServiceDetailActivity$$ViewBinder<T extends MyServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvMain, "field 'mRVMain'");
    // castView converts the found view to the field's declared type, and the description string
    // names the field in any error.
    target.mRVMain = finder.castView(view, R.id.rvMain, "field 'mRVMain'");
    view = finder.findRequiredView(source, R.id.srlMain, "field 'mSRLMain'");
    target.mSRLMain = finder.castView(view, R.id.srlMain, "field 'mSRLMain'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Nulling the fields lets the activity stop referring to views from a layout that is being torn
   * down.
   */
  @Override public void unbind(T target) {
    target.mRVMain = null;
    target.mSRLMain = null;
    target.mToolbar = null;
  }
}
