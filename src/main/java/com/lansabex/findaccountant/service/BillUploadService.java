/*
 * Keeps a queue of bills and uploads each bill's local picture as a JPEG, one request at a time,
 * inside a bound Android service. onCreate fills the queue from BillManager's local bills, and
 * upload(bill) adds to it and may start sending depending on network state and a preference.
 * startUpload sends the queue head; on success the head is removed and startUpload runs again for
 * the next bill. Progress is saved to the bill and passed to the application's listeners. The
 * mUploading flag stops startUpload from beginning a second request while one is running.
 */
package com.lansabex.findaccountant.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.lansabex.findaccountant.CustomApplication;
import com.lansabex.findaccountant.common.Utils;
import com.lansabex.findaccountant.listener.BillUploadListener;
import com.lansabex.findaccountant.manager.BillManager;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.UploadManager;
import com.lansabex.findaccountant.model.Bill;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class BillUploadService extends Service {
    /**
     * Holds at most 1000 bills: offer in upload returns false and adds nothing when full, while
     * addAll in onCreate throws IllegalStateException.
     */
    private Queue<Bill> mBillsQueue = new ArrayBlockingQueue<>(1000,false);
    /**
     * The head bill being sent, read by the progress callback to update its percentage.
     */
    private Bill  mCurrBill ;
    private SharedPreferences sp;
    private Binder mBinder = new Binder();
    private boolean mUploading = false;


    public boolean isUploading() {
        return mUploading;
    }
    public void setUploading(boolean uploading) {
        mUploading = uploading;
    }

    public BillUploadService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        List<Bill> bills = BillManager.getInstance().getLocalBills();
        if(bills != null && bills.size()>0){
            mBillsQueue.addAll(bills);
        }
        sp = PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public IBinder onBind(Intent intent) {

        return mBinder;
    }
    /**
     * Lets a client bound through onBind call startUpload, stopUpload and upload directly on this
     * instance.
     */
    public class Binder extends android.os.Binder{
        public BillUploadService getService(){
            return BillUploadService.this;
        }
    }
    /**
     * Only clears the flag, so a later startUpload may send the queue head again.
     */
    public  void  stopUpload(){
        Log.e("uploadService","停止上传");
        this.setUploading(false);
    }

    /**
     * 启动上传
     */
    public void startUpload() {
        if(!isUploading()){
            // peek leaves the bill in the queue, so it is removed only after the server accepts it
            // or its file is missing.
            mCurrBill = mBillsQueue.peek();
            if(mCurrBill!=null){
                this.setUploading(true);
                Log.e("BillUpload","上传开始");
                File file = new File(mCurrBill.getBillPicLocal());
                RequestParams param = new RequestParams();
                try {
                    param.put("file",file,"image/jpeg",file.getName());
                    // The request carries the active user's token and usage=bl in the query
                    // string.
                    String url =  "common/upload/?token="
                            + LoginManager.getInstance().getActiveUser().token
                            + "&usage=bl";
                    UploadManager.getInstance().upload(getApplicationContext(), url, param, new UploadManager.ResponseListener() {
                        @Override
                        public void onSuccess(String content) {
                            // The flag must be cleared before the recursive call, or startUpload
                            // would return without sending the next bill.
                            BillUploadService.this.mBillsQueue.poll();
                            setUploading(false);
                            startUpload();
                        }

                        @Override
                        public void onError(String errContent) {
                            // The bill stays at the head; the flag is freed so a later upload
                            // tries it again.
                            Toast.makeText(getApplicationContext(), "票据上传失败" + errContent, Toast.LENGTH_LONG).show();
                            setUploading(false);
                        }

                        @Override
                        public void onProgress(long bytesWritten,long totalSize) {
                            // Example: 512 of 2048 bytes gives 25.0; a totalSize of 0 reports 0
                            // instead of dividing by zero.
                            double progress = 0;
                            if(totalSize > 0){
                                progress = 1.0 * bytesWritten / totalSize * 100;
                            }
                            Log.e("票据上传进度",progress+"");
                            mCurrBill.setUploadPercent(progress);
                            BillManager.getInstance().updateBillProgress(mCurrBill);
                            for (BillUploadListener listener : ((CustomApplication) getApplication()).getBillUploadListeners()) {
                                // The cast truncates, so 33.7 is reported as 33.
                                listener.syncBillStatus(mCurrBill.id, (int)progress);
                            }
                        }
                    }, new UploadManager.FailureListener() {
                        // Handled like onError: the bill stays at the head and the flag is freed.
                        @Override
                        public void onFailure(String failedResp) {
                            Toast.makeText(getApplicationContext(), "票据上传失败" + failedResp, Toast.LENGTH_LONG).show();
                            setUploading(false);
                        }
                    });
                } catch (FileNotFoundException e) {
                    // The picture is gone, so this bill can never be sent: skip it and go on.
                    e.printStackTrace();
                    mBillsQueue.poll();
                    setUploading(false);
                    startUpload();
                }
            }
        }
    }

    /**
     * 添加一张票据
     */
    public void upload(Bill bill) {
        mBillsQueue.offer(bill);
        if(!isUploading()){
            // A result of 1 starts uploading at once; any other result starts only when
            // pref_wifi_only is false, which defaults to true.
            int status = new Utils(this).checkNetWorkState();
            if(status != 1){
                if(!sp.getBoolean("pref_wifi_only",true)){
                    startUpload();
                }
            }else{
                startUpload();
            }

        }
    }

}
