/*
 * Shows a titled message in a one-button dialog.
 */
package com.lansabex.findaccountant.common;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper {
    /**
     * A plain message with one button that closes it.
     */
    public static void showAlertDialog(Context context, String title, String message) {
        // The context must be able to show a window, such as an activity; a null button listener
        // just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
