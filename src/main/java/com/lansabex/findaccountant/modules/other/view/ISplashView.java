/*
 * Declares a splash screen that can show an image from a URL and supply the active user's token.
 */
package com.lansabex.findaccountant.modules.other.view;

/**
 * 闪屏界面
 */
public interface ISplashView {
    public void setImageUrl(String url);
    public String getToken();
}
