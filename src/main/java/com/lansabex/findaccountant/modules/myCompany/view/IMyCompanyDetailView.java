/*
 * Contract for a company chart detail view: setters and matching getters for the month and year
 * range, the chart title and the company id, plus a setter for the empty view's visibility and a
 * getter for the chart type.
 */
package com.lansabex.findaccountant.modules.myCompany.view;

import com.lansabex.findaccountant.modules.myCompany.viewmodel.MyCompanyChartFilter;

public interface IMyCompanyDetailView {
    void setYearFrom(int yearFrom);

    void setYearTo(int yearTo);

    void setMonthFrom(int monthFrom);

    void setMonthTo(int monthTo);

    void setChartTitle(String chartTitle);

    void setCompanyId(String companyId);

    void setEmptyViewVisibility(int visibility);

    int getMonthTo();

    int getYearTo();

    int getYearFrom();

    int getMonthFrom();

    String getChartTitle();

    String getCompanyId();

    MyCompanyChartFilter.ChartType getType();
}
