package com.lansabex.findaccountant.modules.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

/**
 * ButterKnife binder for a coupon row. bind finds the five TextViews of one inflated item by id
 * and stores them in the holder's fields, which onBindViewHolder later fills. unbind clears all
 * five.
 */
public class WalletActivity$CouponAdapter$CouponHolder$$ViewBinder<T extends WalletActivity.CouponAdapter.CouponHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source here is the row's item view, not the activity, because CouponHolder binds against
    // itemView.
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'mTVName'");
    target.mTVName = finder.castView(view, R.id.tv_coupon_name, "field 'mTVName'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTVDescription'");
    target.mTVDescription = finder.castView(view, R.id.tv_description, "field 'mTVDescription'");
    view = finder.findRequiredView(source, R.id.tv_vali_period, "field 'mTVVailPeriod'");
    target.mTVVailPeriod = finder.castView(view, R.id.tv_vali_period, "field 'mTVVailPeriod'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'mTVDisCount'");
    target.mTVDisCount = finder.castView(view, R.id.tv_discount, "field 'mTVDisCount'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTVType'");
    target.mTVType = finder.castView(view, R.id.tv_type, "field 'mTVType'");
  }

  @Override
  public void unbind(T target) {
    // This list must match the five fields set in bind.
    target.mTVName = null;
    target.mTVDescription = null;
    target.mTVVailPeriod = null;
    target.mTVDisCount = null;
    target.mTVType = null;
  }
}
