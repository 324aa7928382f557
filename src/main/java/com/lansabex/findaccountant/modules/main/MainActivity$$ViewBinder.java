/*
 * Binds MainActivity's toolbar, domain grid and banner fields to their views in the layout, and
 * clears those fields again on unbind.
 */
package com.lansabex.findaccountant.modules.main;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.modules.main.view.GridViewNoConflict;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, and castView casts the view to
   * the field's type. The quoted field name only labels any error message, so a missing view stops
   * the binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.grid_domain, "field 'mGridDomain'");
    target.mGridDomain = finder.castView(view, R.id.grid_domain, "field 'mGridDomain'");
    view = finder.findRequiredView(source, R.id.cb_domain, "field 'banner'");
    target.banner = finder.castView(view, R.id.cb_domain, "field 'banner'");
  }

  /**
   * Setting the three fields to null drops the activity's references to the views once they are
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mGridDomain = null;
    target.banner = null;
  }
}
