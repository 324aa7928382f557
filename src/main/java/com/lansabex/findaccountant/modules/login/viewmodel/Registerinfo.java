/*
 * Registration request body. RegisterPresenter fills the phone number and captcha and leaves the
 * os and version defaults unchanged.
 */
package com.lansabex.findaccountant.modules.login.viewmodel;

import com.google.gson.annotations.Expose;

public class Registerinfo {
    @Expose
    public String phoneNumber;
    @Expose
    public String captcha;
    @Expose
    public String os = "Android";
    @Expose
    public int version = 2000;
}
