/*
 * Holds one payment gateway's code, display name and a selected flag, all marked for Gson
 * exposure; toString returns only the name, so anything that renders items by toString, such as a
 * spinner adapter, shows the name.
 */
package com.lansabex.findaccountant.modules.order.viewmodel;

import com.google.gson.annotations.Expose;

public class PayGateway {
    @Expose
    public String gateway;
    @Expose
    public String name;
    @Expose
    public boolean selected = false;

    public PayGateway(String gateway, String name) {
        this.gateway = gateway;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
