/*
 * Connects MyCompanyListActivity's layout to its fields: bind finds the swipe container, list and
 * toolbar by id and casts each into its field, and unbind clears them.
 */
package com.lansabex.findaccountant.modules.myCompany;

import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class MyCompanyListActivity$$ViewBinder<T extends com.lansabex.findaccountant.modules.myCompany.MyCompanyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released once the activity unbinds.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
  }
}
