/*
 * Moves chart filter values between a detail view and a MyCompanyChartFilter through the view's
 * getters and setters, keeping no state but the view reference.
 */
package com.lansabex.findaccountant.modules.myCompany.presenter;

import com.lansabex.findaccountant.modules.myCompany.view.IMyCompanyDetailView;
import com.lansabex.findaccountant.modules.myCompany.viewmodel.MyCompanyChartFilter;

public class MyCompanyDetailPresenter {
    IMyCompanyDetailView mView;

    public MyCompanyDetailPresenter(IMyCompanyDetailView view) {
        this.mView = view;
    }

    public MyCompanyChartFilter getFilter() {
        // Builds a fresh filter on each call from the view's current type and date range.
        MyCompanyChartFilter filter = new MyCompanyChartFilter();
        filter.type = mView.getType();
        filter.yearFrom = mView.getYearFrom();
        filter.monthFrom = mView.getMonthFrom();
        filter.yearTo = mView.getYearTo();
        filter.monthTo = mView.getMonthTo();
        return filter;
    }

    /**
     * Writes back only the two year/month pairs; the filter's type is not pushed to the view.
     */
    public void setFilter(MyCompanyChartFilter filter) {
        mView.setYearFrom(filter.yearFrom);
        mView.setMonthFrom(filter.monthFrom);
        mView.setYearTo(filter.yearTo);
        mView.setMonthTo(filter.monthTo);
    }

    public void setEmptyViewVisibility(int visibility) {
        mView.setEmptyViewVisibility(visibility);
    }
}
