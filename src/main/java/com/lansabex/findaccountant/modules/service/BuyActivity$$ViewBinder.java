/*
 * Connects the buy screen to its layout. bind finds each required view by id, casts it to the
 * target field's type and stores it there. Four of these views also get click listeners that call
 * the target's handler methods: minus, add, open the service protocol, and make an order. unbind
 * sets every bound field back to null. Each lookup fails at bind time, naming the field in its
 * message, if the layout lacks the id, so an id change in the layout must be matched here.
 */
package com.lansabex.findaccountant.modules.service;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansabex.findaccountant.R;

public class BuyActivity$$ViewBinder<T extends BuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTVName'");
    target.mTVName = finder.castView(view, R.id.tvName, "field 'mTVName'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'mTVDescription'");
    target.mTVDescription = finder.castView(view, R.id.tvDescription, "field 'mTVDescription'");
    view = finder.findRequiredView(source, R.id.spCompany, "field 'mSPCompany'");
    target.mSPCompany = finder.castView(view, R.id.spCompany, "field 'mSPCompany'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTVPrice'");
    target.mTVPrice = finder.castView(view, R.id.tvPrice, "field 'mTVPrice'");
    view = finder.findRequiredView(source, R.id.tvMinus, "field 'mTVMinus' and method 'minusCount'");
    target.mTVMinus = finder.castView(view, R.id.tvMinus, "field 'mTVMinus'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap changes the count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.minusCount();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCount, "field 'mTVCount'");
    target.mTVCount = finder.castView(view, R.id.tvCount, "field 'mTVCount'");
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'mTVAdd' and method 'addCount'");
    target.mTVAdd = finder.castView(view, R.id.tvAdd, "field 'mTVAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addCount();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGotoServiceProtocol, "field 'mTVGotoServiceProtocol' and method 'gotoServiceProtocol'");
    target.mTVGotoServiceProtocol = finder.castView(view, R.id.tvGotoServiceProtocol, "field 'mTVGotoServiceProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoServiceProtocol();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMakeOrder, "field 'mBTNMakeOrder' and method 'makeOrder'");
    target.mBTNMakeOrder = finder.castView(view, R.id.btnMakeOrder, "field 'mBTNMakeOrder'");
    // The same debouncing keeps a double tap from sending two create-order requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.makeOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.tvUnit, "field 'mTVUnit'");
    target.mTVUnit = finder.castView(view, R.id.tvUnit, "field 'mTVUnit'");
    view = finder.findRequiredView(source, R.id.tvAmountPrice, "field 'mTVAmountPrice'");
    target.mTVAmountPrice = finder.castView(view, R.id.tvAmountPrice, "field 'mTVAmountPrice'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all twelve fields lets the views be released once the activity no longer uses them.
    target.mToolbar = null;
    target.mTVName = null;
    target.mTVDescription = null;
    target.mSPCompany = null;
    target.mTVPrice = null;
    target.mTVMinus = null;
    target.mTVCount = null;
    target.mTVAdd = null;
    target.mTVGotoServiceProtocol = null;
    target.mBTNMakeOrder = null;
    target.mTVUnit = null;
    target.mTVAmountPrice = null;
  }
}
