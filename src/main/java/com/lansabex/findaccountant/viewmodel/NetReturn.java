/*
 * Server reply with a status string and untyped content, exposed to Gson.
 */
package com.lansabex.findaccountant.viewmodel;

import com.google.gson.annotations.Expose;

public class NetReturn {
    @Expose
    public Object content;
    @Expose
    public String status;
}
