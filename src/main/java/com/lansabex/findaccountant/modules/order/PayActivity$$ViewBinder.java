/*
 * Binds PayActivity's toolbar, gateway list, pay button and due-amount text to its fields, and
 * attaches a click handler to the pay button that calls pay. unbind nulls the four fields but
 * leaves the click listener on the button view.
 */
package com.lansabex.findaccountant.modules.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.ListViewForScroll;

public class PayActivity$$ViewBinder<T extends com.lansabex.findaccountant.modules.order.PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lvPayGateway, "field 'mLVPayGateways'");
    target.mLVPayGateways = finder.castView(view, R.id.lvPayGateway, "field 'mLVPayGateways'");
    // This single lookup serves both the field and the click method, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.btnPay, "field 'mBTNPay' and method 'pay'");
    target.mBTNPay = finder.castView(view, R.id.btnPay, "field 'mBTNPay'");
    // The debouncing listener ignores a second click that arrives before the main thread runs its
    // posted reset, so a very fast double tap calls pay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pay();
      }
    });
    view = finder.findRequiredView(source, R.id.tvDue, "field 'mTVDue'");
    target.mTVDue = finder.castView(view, R.id.tvDue, "field 'mTVDue'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mLVPayGateways = null;
    target.mBTNPay = null;
    target.mTVDue = null;
  }
}
