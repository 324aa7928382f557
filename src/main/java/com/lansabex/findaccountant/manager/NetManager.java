/*
 * Singleton around a Volley request queue that sends every call as a POST to Constant.SERVER_PATH
 * plus the given path, with the post data serialized to JSON as the body. init must run before
 * getInstance, which throws NullPointerException otherwise; calling init again replaces the
 * instance and its queue. request parses each reply into NetReturn before handing it to the
 * caller, while requestWithoutGsonResponse passes the raw text through. Both log the address, the
 * body and the reply.
 */
package com.lansabex.findaccountant.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonParseException;
import com.lansabex.findaccountant.common.Constant;
import com.lansabex.findaccountant.common.CustomStringRequest;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.viewmodel.NetReturn;

public class NetManager {

    private static NetManager ourInstance = null;

    /**
     * Kept for the singleton's lifetime; the default error listener uses it to show a Toast.
     */
    private Context mContext;

    public static NetManager getInstance() {
        if(ourInstance != null){
            return ourInstance;
        } else{
            throw new NullPointerException();
        }
    }

    public static void init(Context context){
        ourInstance = new NetManager(context);
    }


    private RequestQueue mRequestQueue;

    private NetManager(Context context) {
        mContext = context;
        mRequestQueue = Volley.newRequestQueue(context);
    }

    public void request(@NonNull String path, Object postData, final Response.Listener<NetReturn> listener, Response.ErrorListener errorListener){
        Log.e("地址：", Constant.SERVER_PATH+path);
        Log.e("发送信息：", GsonHelper.getGson().toJson(postData));
        // With no caller error listener, any Volley failure shows a short Toast containing the
        // error text.
        if(errorListener == null){
            errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(mContext, "操作失败,请检查网络"+error.toString(), Toast.LENGTH_SHORT).show();
                    // networkResponse is null when no response was received at all
                    if (error.networkResponse != null) {
                        Log.e("通信异常：", error.networkResponse.statusCode + ", " + error.networkResponse );
                    }
                }
            };
        }
        // A final copy so the anonymous success listener can send parse failures to the same
        // handler Volley uses for network errors.
        final Response.ErrorListener onError = errorListener;
        CustomStringRequest request = new CustomStringRequest(Request.Method.POST, Constant.SERVER_PATH+path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("返回信息RAW：", response);
                // A body that is not JSON goes to the error listener as a ParseError.
                NetReturn netReturn;
                try {
                    netReturn = GsonHelper.getGson().fromJson(response, NetReturn.class);
                } catch (JsonParseException e) {
                    onError.onErrorResponse(new ParseError(e));
                    return;
                }
                Log.e("返回信息：", GsonHelper.getGson().toJson(netReturn));
                listener.onResponse(netReturn);
            }
        }, errorListener);
        // A null postData serializes to the JSON text null; logout, for example, sends that body
        // and carries its token in the query string instead.
        request.setRequestBody(GsonHelper.getGson().toJson(postData));
        mRequestQueue.add(request);
    }
    /**
     * Convenience overload that falls back to the Toast error handler.
     */
    public void request(@NonNull String path, Object postData, final Response.Listener<NetReturn> listener){
        request(path, postData, listener, null);
    }
    public void requestWithoutGsonResponse(@NonNull String path, Object postData, final Response.Listener<String> listener, Response.ErrorListener errorListener){
        Log.e("地址：", Constant.SERVER_PATH+path);
        Log.e("发送信息：", GsonHelper.getGson().toJson(postData));
        // A caller wanting to know about failures here must pass its own listener.
        if(errorListener == null){
            // errors are silently ignored when no listener is given
            errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            };
        }
        // No parsing step, so any body, JSON or not, reaches the listener as plain text.
        CustomStringRequest request = new CustomStringRequest(Request.Method.POST, Constant.SERVER_PATH+path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("返回信息RAW：", response);
                listener.onResponse(response);
            }
        }, errorListener);
        request.setRequestBody(GsonHelper.getGson().toJson(postData));
        mRequestQueue.add(request);
    }
}
