/*
 * Declares what a general web page screen exposes: summary and thumbnail text in both directions,
 * plus the title, page load progress and progress bar visibility.
 */
package com.lansabex.findaccountant.modules.other.view;

/**
 * 通用Web界面
 */
public interface ICommonWebView {
    public void setSummary(String summary);
    public String getSummary();
    public void setThumb(String thumb);
    public String getThumb();
    public void setTitle(String title);
    public void setWebPageProgress(int progress);
    public void setProgressBarVisible(int status);
}
