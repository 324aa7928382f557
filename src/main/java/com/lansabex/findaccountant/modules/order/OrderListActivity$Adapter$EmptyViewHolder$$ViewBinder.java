/*
 * Fills the placeholder holder's text view from the inflated row and clears it again on unbind.
 * The lookup fails if the inflated empty layout has no tvEmptyText id.
 */
package com.lansabex.findaccountant.modules.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class OrderListActivity$Adapter$EmptyViewHolder$$ViewBinder<T extends com.lansabex.findaccountant.modules.order.OrderListActivity.Adapter.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEmptyText, "field 'mTVEmptyText'");
    target.mTVEmptyText = finder.castView(view, R.id.tvEmptyText, "field 'mTVEmptyText'");
  }

  @Override public void unbind(T target) {
    target.mTVEmptyText = null;
  }
}
