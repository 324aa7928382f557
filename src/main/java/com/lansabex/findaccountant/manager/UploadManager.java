/*
 * Singleton that posts RequestParams to Constant.SERVER_PATH plus a path, through a new
 * AsyncHttpClient built on each call with a 60-second timeout. A successful HTTP reply is read as
 * JSON: status OK sends content to ResponseListener.onSuccess and any other status sends content
 * to onError, while byte progress goes to onProgress. Transport or HTTP failures go to the
 * FailureListener, or, without one, to an alert dialog showing the status code. With no
 * ResponseListener the JSON is only logged.
 */
package com.lansabex.findaccountant.manager;

import android.content.Context;
import android.util.Log;

import com.lansabex.findaccountant.common.Constant;
import com.lansabex.findaccountant.common.DialogHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {

    private static UploadManager instance = null;
    /**
     * Replaced on every upload, so getClient returns the client of the latest upload only, or null
     * before the first.
     */
    private AsyncHttpClient client;
    /**
     * Gets server-level outcomes: content on status OK, content or a JSON parse message as an
     * error, and bytes sent so far.
     */
    public interface ResponseListener {
        public void onSuccess(String content);

        public void onError(String message);
        public void onProgress(long progress, long total);
    }
    /**
     * Gets only transport or HTTP failures, as the throwable's text.
     */
    public interface FailureListener {
        public void onFailure(String failedResp);
    }



    public static UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * Without listeners, results are only logged and failures open an alert dialog.
     */
    public void upload(final Context context, String url, RequestParams params) {
        upload(context, url, params, null, null);
    }
    public void upload(Context context, String url, RequestParams params, final ResponseListener responseListener) {
        upload(context, url, params, responseListener, null);
    }

    public void upload(final Context context, String url, RequestParams params, final ResponseListener responseListener, final FailureListener failureListener) {

        // Computed once so the callbacks below test the captured listeners' presence the same way
        // on every event.
        final boolean hasResponseListener = responseListener != null;
        final boolean hasFailureListener = failureListener != null;
        client = new AsyncHttpClient();
        client.setTimeout(60000);
        client.post(context, Constant.SERVER_PATH+url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // A body that is not JSON, or that lacks status or content, ends in the catch,
                    // which tells the response listener as an error.
                    JSONObject respJson = new JSONObject(new String(responseBody));
                    if (hasResponseListener) {
                        // For example {"status":"OK","content":"x"} gives onSuccess("x"), while
                        // {"status":"FAIL","content":"bad"} gives onError("bad").
                        if ("OK".equals(respJson.getString("status"))) {
                            responseListener.onSuccess(respJson.getString("content"));
                        } else {
                            responseListener.onError(respJson.getString("content"));
                        }
                    } else {
                        Log.e("uploadManagerErr", respJson.toString());
                    }
                    Log.e("成功", respJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (hasResponseListener) {
                        responseListener.onError(e.getMessage());
                    }
                }

            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                if (hasResponseListener) {
                    responseListener.onProgress(bytesWritten, totalSize);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("异常", error.toString());
                if (hasFailureListener) {
                    failureListener.onFailure(error.toString());
                } else {
                    // The dialog title carries the HTTP status code, e.g. 500, and the body
                    // carries the error text.
                    DialogHelper.showAlertDialog(context, "服务器异常:" + statusCode, error.toString());
                }
            }
        });
    }


    public AsyncHttpClient getClient() {
        return client;
    }
}
