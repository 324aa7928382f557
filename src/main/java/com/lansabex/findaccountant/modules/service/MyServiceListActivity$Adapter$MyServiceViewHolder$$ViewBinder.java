/*
 * Fills the five text fields of a service row holder from its item view's children and clears them
 * on unbind. The five fields are name, company, status, validity start and validity end. The
 * holder's constructor runs bind, so every field is set before the adapter's onBindViewHolder
 * writes text into them. Each id must match both the row layout and the field's @Bind annotation.
 */
package com.lansabex.findaccountant.modules.service;

import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class MyServiceListActivity$Adapter$MyServiceViewHolder$$ViewBinder<T extends MyServiceListActivity.Adapter.MyServiceViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once with the field name if the row layout lacks that id. Renaming an id
   * in the layout therefore needs the same change here and on the field's annotation.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvServiceName, "field 'mTVServiceName'");
    target.mTVServiceName = finder.castView(view, R.id.tvServiceName, "field 'mTVServiceName'");
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'mTVCompanyName'");
    target.mTVCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'mTVCompanyName'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'mTVStatus'");
    target.mTVStatus = finder.castView(view, R.id.tvStatus, "field 'mTVStatus'");
    view = finder.findRequiredView(source, R.id.tvValidityStart, "field 'mTVValidityStart'");
    target.mTVValidityStart = finder.castView(view, R.id.tvValidityStart, "field 'mTVValidityStart'");
    view = finder.findRequiredView(source, R.id.tvValidityTo, "field 'mTVValidityTo'");
    target.mTVValidityTo = finder.castView(view, R.id.tvValidityTo, "field 'mTVValidityTo'");
  }

  /**
   * Clearing drops the holder's references to its row views, so any later use of these fields
   * would find null.
   */
  @Override public void unbind(T target) {
    target.mTVServiceName = null;
    target.mTVCompanyName = null;
    target.mTVStatus = null;
    target.mTVValidityStart = null;
    target.mTVValidityTo = null;
  }
}
