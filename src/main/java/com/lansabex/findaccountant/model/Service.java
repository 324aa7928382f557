/*
 * Serializable service offering with id, name, description, unit, price and protocol URL, carrying
 * Gson @Expose marks and ActiveAndroid names for the services table, where id maps to the sid
 * column.
 */
package com.lansabex.findaccountant.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Table(name = "services")
public class Service implements Serializable {
    @Column(name="sid")
    @Expose
    public String id;
    @Column(name="name")
    @Expose
    public String name;
    @Column(name="description")
    @Expose
    public String description;
    @Column(name="unit")
    @Expose
    public String unit;
    @Column(name="price")
    @Expose
    public double price;
    @Column(name="protocolUrl")
    @Expose
    public String protocolUrl;

}
