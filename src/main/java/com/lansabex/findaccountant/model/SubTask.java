/*
 * Gson data holder for one step of a Task: id, name, type, a numeric time and status.
 */
package com.lansabex.findaccountant.model;

import com.google.gson.annotations.Expose;

public class SubTask {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public int type;
    @Expose
    public long time;
    @Expose
    public int status;

}
