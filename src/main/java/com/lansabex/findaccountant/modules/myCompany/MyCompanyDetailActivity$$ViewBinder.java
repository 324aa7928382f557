/*
 * Connects MyCompanyDetailActivity to its layout. bind looks up fourteen views in source by
 * resource id, casts each one to the type of its matching field on target, stores it, and attaches
 * click handlers to three of them. unbind later clears those same fields.
 */
package com.lansabex.findaccountant.modules.myCompany;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansabex.findaccountant.R;

// Generated code from Butter Knife. Do not modify!
public class MyCompanyDetailActivity$$ViewBinder<T extends com.lansabex.findaccountant.modules.myCompany.MyCompanyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error quoting the description string when an id is absent, so
   * every view listed here must exist in the layout the activity sets. The description names the
   * field and, for clickable views, the method as well.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is a scratch variable reused for each lookup; it must still hold the freshly found view
    // when setOnClickListener is called on it below.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_empty_data, "field 'mTVEmptyData'");
    target.mTVEmptyData = finder.castView(view, R.id.tv_empty_data, "field 'mTVEmptyData'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.tvChartTitle, "field 'mTVChartTitle'");
    target.mTVChartTitle = finder.castView(view, R.id.tvChartTitle, "field 'mTVChartTitle'");
    view = finder.findRequiredView(source, R.id.spType, "field 'mSPType'");
    target.mSPType = finder.castView(view, R.id.spType, "field 'mSPType'");
    view = finder.findRequiredView(source, R.id.tvYearFrom, "field 'mTVYearFrom'");
    target.mTVYearFrom = finder.castView(view, R.id.tvYearFrom, "field 'mTVYearFrom'");
    view = finder.findRequiredView(source, R.id.tvMonthFrom, "field 'mTVMonthFrom'");
    target.mTVMonthFrom = finder.castView(view, R.id.tvMonthFrom, "field 'mTVMonthFrom'");
    view = finder.findRequiredView(source, R.id.tvYearTo, "field 'mTVYearTo'");
    target.mTVYearTo = finder.castView(view, R.id.tvYearTo, "field 'mTVYearTo'");
    view = finder.findRequiredView(source, R.id.tvMonthTo, "field 'mTVMonthTo'");
    target.mTVMonthTo = finder.castView(view, R.id.tvMonthTo, "field 'mTVMonthTo'");
    view = finder.findRequiredView(source, R.id.llFrom, "field 'mLLFrom' and method 'callFromPicker'");
    target.mLLFrom = finder.castView(view, R.id.llFrom, "field 'mLLFrom'");
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the first one, so a quick double tap on the From row opens only one picker. The
    // clicked view argument is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.callFromPicker();
      }
    });
    view = finder.findRequiredView(source, R.id.llTo, "field 'mLLTo' and method 'callToPicker'");
    target.mLLTo = finder.castView(view, R.id.llTo, "field 'mLLTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.callToPicker();
      }
    });
    // The OK button handler runs btnOKClick, which closes the filter drawer and draws the selected
    // chart.
    view = finder.findRequiredView(source, R.id.btnOK, "field 'mBTNOK' and method 'btnOKClick'");
    target.mBTNOK = finder.castView(view, R.id.btnOK, "field 'mBTNOK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnOKClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lineChart, "field 'mLineChart'");
    target.mLineChart = finder.castView(view, R.id.lineChart, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.radarChart, "field 'mRadarChart'");
    target.mRadarChart = finder.castView(view, R.id.radarChart, "field 'mRadarChart'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding the views. The click
   * listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTVEmptyData = null;
    target.mDrawerLayout = null;
    target.mTVChartTitle = null;
    target.mSPType = null;
    target.mTVYearFrom = null;
    target.mTVMonthFrom = null;
    target.mTVYearTo = null;
    target.mTVMonthTo = null;
    target.mLLFrom = null;
    target.mLLTo = null;
    target.mBTNOK = null;
    target.mLineChart = null;
    target.mRadarChart = null;
  }
}
