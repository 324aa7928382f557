/*
 * Holds one carousel entry as Gson reads it from the server. Only the three exposed fields are
 * mapped, and each has a plain getter and setter.
 */
package com.lansabex.findaccountant.modules.main.viewmodel;

import com.google.gson.annotations.Expose;

/**
 * One page of the home carousel: the picture at bannerUrl opens url with the given title.
 */
public class Banner {
    @Expose
    private String url;
    @Expose
    private String title;
    @Expose
    private String bannerUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read by NetworkImageHolderView to load the page image.
     */
    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
