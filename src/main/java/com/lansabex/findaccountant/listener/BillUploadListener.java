/*
 * Callback contract carrying an upload picture string and an integer progress value.
 */
package com.lansabex.findaccountant.listener;

public interface BillUploadListener {
    void syncBillStatus(String uploadPic, int progress);
}
