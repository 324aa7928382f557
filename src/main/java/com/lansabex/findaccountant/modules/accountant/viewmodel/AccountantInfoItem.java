/*
 * Holds the data for one row of the accountant profile as plain public fields, with no logic.
 */
package com.lansabex.findaccountant.modules.accountant.viewmodel;

/**
 * One row on the accountant profile: an icon and the text shown, with the value the row stands
 * for.
 */
public class AccountantInfoItem {
    public enum AccountantInfoItemType {
        TEXT, PHONE
    }

    public AccountantInfoItemType type;
    public int icon;
    public String text;
    public String value;

    /**
     * Sets all four fields at once; none of them is checked for null.
     */
    public AccountantInfoItem(AccountantInfoItemType type, int icon, String text, String value) {
        this.type = type;
        this.icon = icon;
        this.text = text;
        this.value = value;
    }
}
