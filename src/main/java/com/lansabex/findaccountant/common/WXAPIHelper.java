/*
 * Creates and holds the app-wide WeChat API object.
 */
package com.lansabex.findaccountant.common;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Holds the app's one WeChat API, made from the application context when the app starts.
 */
public class WXAPIHelper {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static IWXAPI sWXAPI;

    public static void init(Context context) {
        // Using the application context keeps the object from holding an activity alive.
        sWXAPI = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID);
    }

    public static IWXAPI getWXAPI() {
        // Null until init has run.
        return sWXAPI;
    }
}
