/*
 * Phone and captcha inputs that RegisterPresenter reads when it builds requests.
 */
package com.lansabex.findaccountant.modules.login.view;

public interface IRegisterView {
    String getPhoneNumber();
    String getCaptcha();
}
