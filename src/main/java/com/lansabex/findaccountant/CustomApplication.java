/*
 * Prepares the app's shared services once per process, before any screen runs, and keeps the
 * bill-upload listeners that any component reaching the Application can add to or read.
 */
package com.lansabex.findaccountant;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.lansabex.findaccountant.common.WXAPIHelper;
import com.lansabex.findaccountant.listener.BillUploadListener;
import com.lansabex.findaccountant.manager.NetManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the app going: local storage, the request queue, the image loader and the WeChat API. It
 * also holds the listeners that BillUploadService reports upload progress to.
 */
public class CustomApplication extends Application {

    /**
     * Handed out as the live list, not a copy, so callers add and remove listeners on it directly;
     * the list is not synchronized.
     */
    private List<BillUploadListener> mBillUploadListeners = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
        NetManager.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        WXAPIHelper.init(this);
    }

    public List<BillUploadListener> getBillUploadListeners() {
        return mBillUploadListeners;
    }
}
