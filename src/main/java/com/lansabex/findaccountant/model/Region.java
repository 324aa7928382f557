/*
 * Holds a three-part place that Gson reads and writes and that prints as one string.
 */
package com.lansabex.findaccountant.model;

import com.google.gson.annotations.Expose;

/**
 * A place as province, city and region; part of the Gson models.
 */
public class Region {
    @Expose
    public String province;
    @Expose
    public String city;
    @Expose
    public String region;

    public Region(String province, String city, String region) {
        this.province = province;
        this.city = city;
        this.region = region;
    }

    /**
     * The three joined with no separator, e.g. 山东济南高新区.
     */
    @Override
    public String toString() {
        // A null part prints as "null", as Java string concatenation does.
        return province + city + region;
    }
}
