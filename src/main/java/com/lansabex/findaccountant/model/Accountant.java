/*
 * Gson data holder for an accountant profile: identity, contact, sex and experience as ints, and
 * lists of titles, tags and service regions.
 */
package com.lansabex.findaccountant.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Accountant {
    @Expose
    public String id;
    @Expose
    public int workingExperience;
    @Expose
    public String avatar;
    @Expose
    public String name;
    @Expose
    public int sex;
    @Expose
    public String phone;
    @Expose
    public List<String> titles;
    @Expose
    public List<String> tags;
    @Expose
    public List<Region> serviceRegions;
}
