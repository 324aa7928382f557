/*
 * Fills MyCompanyViewHolder's name field from the company row's view by id and clears it on
 * unbind; a missing tvCompanyName makes findRequiredView fail, naming the field.
 */
package com.lansabex.findaccountant.modules.myCompany;

import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class MyCompanyListActivity$Adapter$MyCompanyViewHolder$$ViewBinder<T extends com.lansabex.findaccountant.modules.myCompany.MyCompanyListActivity.Adapter.MyCompanyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'mTVCompanyName'");
    target.mTVCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'mTVCompanyName'");
  }

  @Override
  public void unbind(T target) {
    target.mTVCompanyName = null;
  }
}
