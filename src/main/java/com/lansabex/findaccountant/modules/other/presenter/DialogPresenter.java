/*
 * Stores the dialog view passed to its constructor and defines no other behavior.
 */
package com.lansabex.findaccountant.modules.other.presenter;

import com.lansabex.findaccountant.modules.other.view.IDialogView;

public class DialogPresenter {
    IDialogView dialogView;

    public DialogPresenter(IDialogView dialogView) {
        this.dialogView = dialogView;
    }
}
