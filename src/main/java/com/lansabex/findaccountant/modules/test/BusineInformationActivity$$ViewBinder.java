/*
 * ButterKnife binder for BusineInformationActivity. bind looks up each annotated view by resource
 * id in the given source, casts it and stores it in the matching field of the target. It also
 * routes clicks on the submit button to onSubmit. unbind nulls the same five fields so the
 * activity drops its view references.
 */
package com.lansabex.findaccountant.modules.test;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansabex.findaccountant.R;

public class BusineInformationActivity$$ViewBinder<T extends BusineInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout. The description string only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.etKeywords, "field 'mETKeywords'");
    target.mETKeywords = finder.castView(view, R.id.etKeywords, "field 'mETKeywords'");
    view = finder.findRequiredView(source, R.id.ivCaptcha, "field 'mIVCaptcha'");
    target.mIVCaptcha = finder.castView(view, R.id.ivCaptcha, "field 'mIVCaptcha'");
    view = finder.findRequiredView(source, R.id.etCaptcha, "field 'mETCaptcha'");
    target.mETCaptcha = finder.castView(view, R.id.etCaptcha, "field 'mETCaptcha'");
    view = finder.findRequiredView(source, R.id.etResult, "field 'mETResult'");
    target.mETResult = finder.castView(view, R.id.etResult, "field 'mETResult'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBTNSubmit' and method 'onSubmit'");
    target.mBTNSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBTNSubmit'");
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap triggers
    // a single onSubmit and a single post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, and this list must stay in step with bind.
    target.mETKeywords = null;
    target.mIVCaptcha = null;
    target.mETCaptcha = null;
    target.mETResult = null;
    target.mBTNSubmit = null;
  }
}
