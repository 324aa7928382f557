/*
 * Builds register requests from the register view. getRegisterInfo copies the phone number and
 * captcha. getCaptchaInfo copies the phone number and replaces CaptchaInfo's login usage with
 * register.
 */
package com.lansabex.findaccountant.modules.login.presenter;

import com.lansabex.findaccountant.modules.login.view.IRegisterView;
import com.lansabex.findaccountant.modules.login.viewmodel.CaptchaInfo;
import com.lansabex.findaccountant.modules.login.viewmodel.Registerinfo;

public class RegisterPresenter {
    private IRegisterView iRegisterView;

    public RegisterPresenter(IRegisterView view) {
        iRegisterView = view;
    }

    /**
     * os and version keep Registerinfo's defaults, because this view supplies neither of them.
     */
    public Registerinfo getRegisterInfo() {
        Registerinfo registerinfo = new Registerinfo();
        registerinfo.phoneNumber = iRegisterView.getPhoneNumber();
        registerinfo.captcha = iRegisterView.getCaptcha();
        return registerinfo;
    }

    public CaptchaInfo getCaptchaInfo() {
        CaptchaInfo captchaInfo = new CaptchaInfo();
        captchaInfo.phoneNumber = iRegisterView.getPhoneNumber();
        captchaInfo.usage = "register";
        return captchaInfo;
    }
}
