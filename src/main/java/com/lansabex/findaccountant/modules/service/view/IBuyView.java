/*
 * Contract between a purchase screen and BuyPresenter. The setters let the presenter push service
 * details and the computed total onto the screen. The getters let it read back the product,
 * quantity and selected company when the order map is built.
 */
package com.lansabex.findaccountant.modules.service.view;

import com.lansabex.findaccountant.model.Company;

import java.util.List;

public interface IBuyView {

    void setUnit(String unit);

    void setName(String name);

    void setDescription(String description);

    void setPrice(double price);

    void setAmountPrice(double amountPrcie);

    void setCount(int count);

    void setProductId(String productId);

    void setCompanies(List<Company> companies);

    void setProtocolUrl(String protocolUrl);

    String getName();

    String getDescription();

    double getPrice();

    double getAmountPrice();

    int getCount();

    String getProductId();

    String getProtocolUrl();

    Company  getCompany();

    String getUnit();

}
