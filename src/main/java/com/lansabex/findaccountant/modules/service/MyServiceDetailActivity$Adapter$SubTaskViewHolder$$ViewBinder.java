/*
 * Fills a sub-task row holder's status dot and its upper and lower connector lines from views
 * found by id in the row, and nulls the same three fields on unbind.
 */
package com.lansabex.findaccountant.modules.service;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class MyServiceDetailActivity$Adapter$SubTaskViewHolder$$ViewBinder<T extends MyServiceDetailActivity.Adapter.SubTaskViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivStatusDot, "field 'mIVStatusDot'");
    target.mIVStatusDot = finder.castView(view, R.id.ivStatusDot, "field 'mIVStatusDot'");
    view = finder.findRequiredView(source, R.id.vTaskLineUp, "field 'mVTaskLineUp'");
    // The connector lines are declared as plain View, so the found view is assigned directly
    // without a cast.
    target.mVTaskLineUp = view;
    view = finder.findRequiredView(source, R.id.vTaskLineDown, "field 'mVTaskLineDown'");
    target.mVTaskLineDown = view;
  }

  @Override public void unbind(T target) {
    target.mIVStatusDot = null;
    target.mVTaskLineUp = null;
    target.mVTaskLineDown = null;
  }
}
