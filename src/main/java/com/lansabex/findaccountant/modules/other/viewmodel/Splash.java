/*
 * Gson model of the splash response, whose exposed url field is read and written through
 * getSplashUrl and setSplashUrl.
 */
package com.lansabex.findaccountant.modules.other.viewmodel;

import com.google.gson.annotations.Expose;

/**
 * 闪屏界面
 */
public class Splash {
    @Expose String url;

    public String getSplashUrl() {
        return url;
    }
    public void setSplashUrl(String splashUrl) {
        this.url = splashUrl;
    }
}
