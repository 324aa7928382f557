/*
 * Fills EmptyViewHolder's text field from the placeholder row's view by id and clears it on
 * unbind; a missing tvEmptyText makes findRequiredView fail, naming the field.
 */
package com.lansabex.findaccountant.modules.myCompany;

import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class MyCompanyListActivity$Adapter$EmptyViewHolder$$ViewBinder<T extends com.lansabex.findaccountant.modules.myCompany.MyCompanyListActivity.Adapter.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEmptyText, "field 'mTVEmptyText'");
    target.mTVEmptyText = finder.castView(view, R.id.tvEmptyText, "field 'mTVEmptyText'");
  }

  @Override
  public void unbind(T target) {
    target.mTVEmptyText = null;
  }
}
