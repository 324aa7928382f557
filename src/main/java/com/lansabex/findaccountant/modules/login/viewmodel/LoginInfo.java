/*
 * Login request body. LoginPresenter overwrites both defaults, os and version, when it fills one.
 */
package com.lansabex.findaccountant.modules.login.viewmodel;

import com.google.gson.annotations.Expose;

public class LoginInfo {
    @Expose
    public String phoneNumber;
    @Expose
    public String captcha;
    @Expose
    public String os = "Android";
    @Expose
    public int version = 20000;
}
