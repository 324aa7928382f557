/*
 * Pushes an accountant's avatar address and name to the profile view.
 */
package com.lansabex.findaccountant.modules.accountant.presenter;

import com.lansabex.findaccountant.model.Accountant;
import com.lansabex.findaccountant.modules.accountant.view.IAccountantInfoView;

public class AccountantInfoPresenter {
    private IAccountantInfoView mView;

    public AccountantInfoPresenter(IAccountantInfoView view) {
        mView = view;
    }

    /**
     * The accountant must not be null; only its avatar and name are read.
     */
    public void setAccountant(Accountant accountant) {
        mView.setAvatar(accountant.avatar);
        mView.setName(accountant.name);
    }
}
