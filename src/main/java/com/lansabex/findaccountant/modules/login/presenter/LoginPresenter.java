/*
 * Turns the login view's inputs into request objects. getCaptchaInfo copies only the phone number,
 * and getLoginInfo adds the captcha, the version code taken from the view and a fixed OS string.
 */
package com.lansabex.findaccountant.modules.login.presenter;

import com.lansabex.findaccountant.modules.login.view.ILoginView;
import com.lansabex.findaccountant.modules.login.viewmodel.CaptchaInfo;
import com.lansabex.findaccountant.modules.login.viewmodel.LoginInfo;

public class LoginPresenter {
    private ILoginView mLoginView;

    public LoginPresenter(ILoginView loginView) {
        mLoginView = loginView;
    }

    /**
     * Usage and type keep CaptchaInfo's defaults, so this asks for a login captcha of enterprise
     * type.
     */
    public CaptchaInfo getCaptchaInfo() {
        CaptchaInfo captchaInfo = new CaptchaInfo();
        captchaInfo.phoneNumber = mLoginView.getPhoneNumber();
        return captchaInfo;
    }

    public LoginInfo getLoginInfo() {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.phoneNumber = mLoginView.getPhoneNumber();
        loginInfo.captcha = mLoginView.getCaptcha();
        // The view's version code replaces LoginInfo's default of 20000.
        loginInfo.version = mLoginView.getVersionCode();
        loginInfo.os = "Android";
        return loginInfo;
    }
}
