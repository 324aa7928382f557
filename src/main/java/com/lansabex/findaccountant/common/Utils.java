/*
 * Reads the device's connection state through the system connectivity service and maps sex codes
 * to display text.
 */
package com.lansabex.findaccountant.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lansabex.findaccountant.R;

public class Utils {
    /**
     * Needed only by the network checks; sexToString takes its own context.
     */
    private Context mContext;

    public Utils(Context context) {
        mContext = context;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        // A null info means no active network, which counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 1 on wifi, 2 on any other connected network, 0 without one.
     */
    public int checkNetWorkState() {
        if (!isNetworkAvailable()) {
            return 0;
        }
        // Looks up the active network a second time; returns 2 for mobile and any other type that
        // is not wifi.
        return getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    /**
     * 0 unknown, 1 male, 2 female; any other value gives an empty text.
     */
    public static String sexToString(Context context, int sex) {
        switch (sex) {
            case 0:
                return context.getString(R.string.sex_unknown);
            case 1:
                return context.getString(R.string.sex_male);
            case 2:
                return context.getString(R.string.sex_female);
            default:
                // Reached for codes other than 0, 1 and 2; for example 3 shows as empty text.
                return "";
        }
    }
}
