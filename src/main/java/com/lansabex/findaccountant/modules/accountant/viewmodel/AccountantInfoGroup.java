/*
 * Collects profile rows under one heading, keeping them in the order they were added.
 */
package com.lansabex.findaccountant.modules.accountant.viewmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of rows on the accountant profile, shown as a header followed by its items.
 */
public class AccountantInfoGroup {
    public String name;
    /**
     * Starts empty, so a group with no rows still has a list that is not null.
     */
    public List<AccountantInfoItem> accountantInfoItems = new ArrayList<>();

    public void addAccountantInfoItem(AccountantInfoItem item) {
        accountantInfoItems.add(item);
    }
}
