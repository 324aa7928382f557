/*
 * Forwards a splash image URL to the splash view it was built with, which loads and shows it.
 */
package com.lansabex.findaccountant.modules.other.presenter;

import com.lansabex.findaccountant.modules.other.view.ISplashView;

/**
 * 闪屏界面
 */
public class SplashPresenter {
    private ISplashView mSplashView;

    public SplashPresenter(ISplashView mSplashView) {
        this.mSplashView = mSplashView;
    }

    public void setSplash(String url) {
        mSplashView.setImageUrl(url);
    }
}
