/*
 * Gson data holder for a named task with a status and its list of subtasks.
 */
package com.lansabex.findaccountant.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Task {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public int status;
    /**
     * Task has an implicit no-arg constructor that Gson calls, so a reply without subTasks leaves
     * this empty list in place.
     */
    @Expose
    public List<SubTask> subTasks = new ArrayList<>();
}
