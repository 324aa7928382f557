/*
 * Declares hooks for attaching click listeners to a dialog's confirm and cancel actions.
 */
package com.lansabex.findaccountant.modules.other.view;

import android.view.View;

public interface IDialogView {
    public void setPositiveListener(View.OnClickListener onClickListener);//确定
    public void setNegativeListener(View.OnClickListener onClickListener);//取消
}
