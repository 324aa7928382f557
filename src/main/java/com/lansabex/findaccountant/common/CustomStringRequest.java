/*
 * Sends a JSON text body through Volley and hands the raw answer text to one listener. The body
 * must be set before the queue sends the request.
 */
package com.lansabex.findaccountant.common;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/**
 * A Volley request whose body is the JSON text given to setRequestBody and whose answer is read as
 * UTF-8 text.
 */
public class CustomStringRequest extends Request<String> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Response.Listener<String> mListener;
    private String mRequestBody;

    public CustomStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        // Requests to one address differ only by their body, so no answer may be reused.
        setShouldCache(false);
    }

    public void setRequestBody(String requestBody) {
        mRequestBody = requestBody;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // With no body set, Volley sends none, which suits GET requests.
        return mRequestBody == null ? null : mRequestBody.getBytes(UTF_8);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The answer is decoded as UTF-8 whatever charset the server names; cache headers are
        // attached, but they go unused because caching is off.
        return Response.success(new String(response.data, UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Runs on the thread Volley delivers on, which is the main thread by default.
        mListener.onResponse(response);
    }
}
