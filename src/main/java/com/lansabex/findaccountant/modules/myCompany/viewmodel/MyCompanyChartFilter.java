/*
 * Holds a company chart's year and month range, chart type and company id, each marked @Expose for
 * Gson.
 */
package com.lansabex.findaccountant.modules.myCompany.viewmodel;

import android.content.Context;
import android.support.annotation.StringRes;

import com.google.gson.annotations.Expose;

public class MyCompanyChartFilter {
    @Expose
    public int yearFrom;
    @Expose
    public int yearTo;
    @Expose
    public int monthFrom;
    @Expose
    public int monthTo;
    @Expose
    public ChartType type;
    @Expose
    public int company_id;


    /**
     * Pairs a Context with a string resource id so that toString yields the localized chart title.
     * The one-argument constructor leaves title_id unset, so it must be assigned before toString
     * is called.
     */
    public static class ChartType {
        @StringRes public int title_id;
        private Context mContext;

        public ChartType(Context context) {
            mContext = context;
        }

        public ChartType(Context context, @StringRes int id) {
            mContext = context;
            title_id = id;
        }

        @Override
        public String toString() {
            return mContext.getString(title_id);
        }
    }
}
