/*
 * Holds only a company name, marked @Expose for Gson, with no behavior.
 */
package com.lansabex.findaccountant.modules.myCompany.viewmodel;

import com.google.gson.annotations.Expose;

public class EnterPrise {
    @Expose
    public String name;
}
