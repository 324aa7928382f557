/*
 * Gson data holder for a demand: company name, description, a Region, a numeric time and status,
 * and the accountants attached to it.
 */
package com.lansabex.findaccountant.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Demand {
    @Expose
    public String id;
    @Expose
    public String companyName;
    @Expose
    public String description;
    @Expose
    public Region region;
    @Expose
    public long time;
    @Expose
    public int status;
    @Expose
    public List<Accountant> accountants;

}
