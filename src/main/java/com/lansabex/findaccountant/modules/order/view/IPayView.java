/*
 * Declares getting and setting the amount due, as a double, on a payment view.
 */
package com.lansabex.findaccountant.modules.order.view;

public interface IPayView {
    public double getDue();
    public void setDue(double due);
}
