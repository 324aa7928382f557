/*
 * Exposes each form field as a setter and getter pair, so a presenter can fill the form and later
 * read back what the user typed.
 */
package com.lansabex.findaccountant.modules.accountant.view;

/**
 * The demand form: company name, where it is, and what is wanted.
 */
public interface IAddDemandView {
    void setCompanyName(String name);

    String getCompanyName();

    void setProvince(String province);

    String getProvince();

    void setCity(String city);

    String getCity();

    void setRegion(String region);

    String getRegion();

    void setDescription(String description);

    String getDescription();
}
