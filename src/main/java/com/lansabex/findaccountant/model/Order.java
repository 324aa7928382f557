/*
 * Gson data holder for an order: its MyService items, amount, serial number, order time, paid
 * state as an int, and company name and id.
 */
package com.lansabex.findaccountant.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Order {
    @Expose
    public List<MyService> items;
    @Expose
    public double amount;
    @Expose
    public long serialNumber;
    @Expose
    public long orderTime;
    @Expose
    public String id;
    @Expose
    public String companyName;
    @Expose
    public String conpanyId;
    @Expose
    public int isPaid;
}
