/*
 * Wires the six views of one order row into OrderViewHolder, finding each by id in the inflated
 * row and casting it to the field's declared type. unbind sets all six back to null.
 */
package com.lansabex.findaccountant.modules.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.ListViewForScroll;

public class OrderListActivity$Adapter$OrderViewHolder$$ViewBinder<T extends com.lansabex.findaccountant.modules.order.OrderListActivity.Adapter.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The services list must be a ListViewForScroll in the row layout, since the cast targets that
    // field type; any other view type under this id fails at bind time.
    view = finder.findRequiredView(source, R.id.lvMyServices, "field 'mLVMyServices'");
    target.mLVMyServices = finder.castView(view, R.id.lvMyServices, "field 'mLVMyServices'");
    view = finder.findRequiredView(source, R.id.tvAmountPrice, "field 'mTVAmountPrice'");
    target.mTVAmountPrice = finder.castView(view, R.id.tvAmountPrice, "field 'mTVAmountPrice'");
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'mTVCompanyName'");
    target.mTVCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'mTVCompanyName'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'mTVStatus'");
    target.mTVStatus = finder.castView(view, R.id.tvStatus, "field 'mTVStatus'");
    view = finder.findRequiredView(source, R.id.tvSerialNumber, "field 'mTVSerialNumber'");
    target.mTVSerialNumber = finder.castView(view, R.id.tvSerialNumber, "field 'mTVSerialNumber'");
    view = finder.findRequiredView(source, R.id.btnPay, "field 'mBTNPay'");
    // No click handler is attached here; OrderListActivity's onBindViewHolder sets one per order
    // on each bind.
    target.mBTNPay = finder.castView(view, R.id.btnPay, "field 'mBTNPay'");
  }

  @Override public void unbind(T target) {
    target.mLVMyServices = null;
    target.mTVAmountPrice = null;
    target.mTVCompanyName = null;
    target.mTVStatus = null;
    target.mTVSerialNumber = null;
    target.mBTNPay = null;
  }
}
