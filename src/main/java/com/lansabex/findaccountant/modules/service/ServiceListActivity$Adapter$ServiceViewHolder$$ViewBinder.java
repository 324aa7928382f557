/*
 * Binds the service row holder's single name field to tvServiceName in the row layout and clears
 * it on unbind. The holder constructor triggers bind.
 */
package com.lansabex.findaccountant.modules.service;

import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class ServiceListActivity$Adapter$ServiceViewHolder$$ViewBinder<T extends ServiceListActivity.Adapter.ServiceViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails with the field name if activity_service_list_item has no tvServiceName view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvServiceName, "field 'mTVServiceName'");
    target.mTVServiceName = finder.castView(view, R.id.tvServiceName, "field 'mTVServiceName'");
  }

  @Override public void unbind(T target) {
    target.mTVServiceName = null;
  }
}
