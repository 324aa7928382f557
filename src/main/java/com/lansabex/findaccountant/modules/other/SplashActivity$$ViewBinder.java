/*
 * Connects the splash activity to its layout. bind looks up the splash image and welcome text
 * views by id, casts them and stores them in the target's fields; unbind clears both fields again.
 */
package com.lansabex.findaccountant.modules.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with that id, so a
    // renamed id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'mIvSplash'");
    target.mIvSplash = finder.castView(view, R.id.iv_splash, "field 'mIvSplash'");
    view = finder.findRequiredView(source, R.id.tv_welcome, "field 'mTvWelcome'");
    target.mTvWelcome = finder.castView(view, R.id.tv_welcome, "field 'mTvWelcome'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding on to views after it is unbound.
    target.mIvSplash = null;
    target.mTvWelcome = null;
  }
}
