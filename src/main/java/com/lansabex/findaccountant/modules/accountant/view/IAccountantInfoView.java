/*
 * Receives the accountant's avatar address and name to display.
 */
package com.lansabex.findaccountant.modules.accountant.view;

/**
 * The accountant profile screen as AccountantInfoPresenter drives it.
 */
public interface IAccountantInfoView {
    void setAvatar(String url);

    void setName(String name);
}
