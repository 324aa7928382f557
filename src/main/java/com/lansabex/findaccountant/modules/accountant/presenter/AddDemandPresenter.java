/*
 * Pairs one presenter with one demand form view, given at construction and never replaced.
 */
package com.lansabex.findaccountant.modules.accountant.presenter;

import com.lansabex.findaccountant.modules.accountant.view.IAddDemandView;

/**
 * Only keeps the demand form it was made with.
 */
public class AddDemandPresenter {
    private IAddDemandView mView;

    public AddDemandPresenter(IAddDemandView view) {
        mView = view;
    }
}
