/*
 * Binds OrderListActivity's swipe-refresh layout, recycler view and toolbar to its fields through
 * ButterKnife. bind looks up each id in the source and casts it to the field's type, failing when
 * a required view is missing. unbind clears the same three fields so the activity no longer holds
 * the views.
 */
package com.lansabex.findaccountant.modules.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class OrderListActivity$$ViewBinder<T extends com.lansabex.findaccountant.modules.order.OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srlMain, "field 'mSRLMain'");
    target.mSRLMain = finder.castView(view, R.id.srlMain, "field 'mSRLMain'");
    view = finder.findRequiredView(source, R.id.rvMain, "field 'mRVMain'");
    target.mRVMain = finder.castView(view, R.id.rvMain, "field 'mRVMain'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mSRLMain = null;
    target.mRVMain = null;
    target.mToolbar = null;
  }
}
