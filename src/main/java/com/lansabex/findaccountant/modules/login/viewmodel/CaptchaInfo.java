/*
 * Captcha request body whose defaults ask for a login captcha of enterprise type.
 */
package com.lansabex.findaccountant.modules.login.viewmodel;

import com.google.gson.annotations.Expose;

public class CaptchaInfo {
    @Expose
    public String phoneNumber = "";
    @Expose
    public String usage = "login";
    @Expose
    public String type = "enterprise";
}
