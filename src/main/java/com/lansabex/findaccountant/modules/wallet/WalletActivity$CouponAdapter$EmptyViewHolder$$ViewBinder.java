package com.lansabex.findaccountant.modules.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

/**
 * ButterKnife binder for the placeholder row. It stores the row's single TextView in mTVEmptyText
 * on bind and nulls it on unbind.
 */
public class WalletActivity$CouponAdapter$EmptyViewHolder$$ViewBinder<T extends WalletActivity.CouponAdapter.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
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
