// Stand-in for the Umeng update service (a service that cannot be had here, not served by any registry).
// The check answers "no update" (status 1) unless a test's own call to setResponse has given a
// newer version, which is answered with status 0. The update dialog's buttons report 5 (update
// now), 6 (not now) and 7 (ignore) to the dialog listener.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static boolean sUpdateAutoPopup = true;
    private static UmengUpdateListener sUpdateListener;
    private static UmengDialogButtonListener sDialogListener;
    private static UpdateResponse sResponse;

    public static void setUpdateAutoPopup(boolean updateAutoPopup) {
        sUpdateAutoPopup = updateAutoPopup;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        sUpdateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        sDialogListener = listener;
    }

    /**
     * For tests only: the answer of the next checks; null is "no update".
     */
    public static void setResponse(UpdateResponse response) {
        sResponse = response;
    }

    public static void update(final Context context) {
        final UpdateResponse response = sResponse;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only 0 or 1 comes back here; Umeng's agent can also answer 2 (no Wi-Fi) or 3
                // (timeout).
                int status = response == null ? 1 : 0;
                if (sUpdateListener != null) {
                    sUpdateListener.onUpdateReturned(status, response);
                }
                if (status == 0 && sUpdateAutoPopup) {
                    showUpdateDialog(context, response);
                }
            }
        });
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        DialogInterface.OnClickListener report = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sDialogListener != null) {
                    // Choosing ignore only reports 7 here, and the version is not remembered, so
                    // later checks offer it again, unlike Umeng.
                    sDialogListener.onClick(which == DialogInterface.BUTTON_POSITIVE ? 5
                            : which == DialogInterface.BUTTON_NEGATIVE ? 6 : 7);
                }
            }
        };
        new AlertDialog.Builder(context)
                .setTitle(response.version)
                .setMessage(response.updateLog)
                .setPositiveButton("立即更新", report)
                .setNegativeButton("以后再说", report)
                .setNeutralButton("忽略此版本", report)
                .show();
    }
}
