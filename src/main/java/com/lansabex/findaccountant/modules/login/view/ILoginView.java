/*
 * Inputs that LoginPresenter reads, plus setters that let the screen be prefilled.
 */
package com.lansabex.findaccountant.modules.login.view;

public interface ILoginView {
    String getPhoneNumber();

    String getCaptcha();

    int getVersionCode();

    void setPhoneNumber(String phoneNumber);

    void setCaptcha(String captcha);
}
