/*
 * Gson data holder for one purchased service line: price and quantity, an int status, a validity
 * type with start and end as long values, and the company's name and id.
 */
package com.lansabex.findaccountant.model;

import com.google.gson.annotations.Expose;

public class MyService{
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String unit;
    @Expose
    public double price;
    @Expose
    public int quantity;
    @Expose
    public int status;
    @Expose
    public String validityType;
    @Expose
    public long validityStart;
    @Expose
    public long validityEnd;
    @Expose
    public String companyName;
    @Expose
    public String companyId;
}
