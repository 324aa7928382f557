/*
 * Fills a task row holder's status dot, task name and upper and lower connector lines from views
 * found by id in the row, and nulls all four on unbind. The dot and name are cast to their widget
 * types; the lines stay plain views.
 */
package com.lansabex.findaccountant.modules.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class MyServiceDetailActivity$Adapter$TaskViewHolder$$ViewBinder<T extends MyServiceDetailActivity.Adapter.TaskViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivStatusDot, "field 'mIVStatusDot'");
    target.mIVStatusDot = finder.castView(view, R.id.ivStatusDot, "field 'mIVStatusDot'");
    view = finder.findRequiredView(source, R.id.tvTaskName, "field 'mTVTaskName'");
    target.mTVTaskName = finder.castView(view, R.id.tvTaskName, "field 'mTVTaskName'");
    view = finder.findRequiredView(source, R.id.vTaskLineUp, "field 'mVTaskLineUp'");
    // No cast is needed here because the target field is a plain View.
    target.mVTaskLineUp = view;
    view = finder.findRequiredView(source, R.id.vTaskLineDown, "field 'mVTaskLineDown'");
    target.mVTaskLineDown = view;
  }

  @Override public void unbind(T target) {
    target.mIVStatusDot = null;
    target.mTVTaskName = null;
    target.mVTaskLineUp = null;
    target.mVTaskLineDown = null;
  }
}
