/*
 * Holds the registration view passed in at construction and defines no methods that use it.
 */
package com.lansabex.findaccountant.modules.myCompany.presenter;

import com.lansabex.findaccountant.modules.myCompany.view.IRegisterView;

public class RegisterPresenter {
    IRegisterView iRegisterView;

    public RegisterPresenter(IRegisterView iRegisterView){
        this.iRegisterView = iRegisterView;
    }
}
