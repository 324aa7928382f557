/*
 * Holds one wallet coupon as Gson reads it, with read-only getters and no setters.
 */
package com.lansabex.findaccountant.modules.wallet.viewmodel;

import com.google.gson.annotations.Expose;

/**
 * A coupon in the wallet. disType 1 takes an amount off (元), 2 gives a discount (折).
 */
public class Coupon {
    @Expose
    private String description;
    /**
     * Read together with disType: an amount when disType is 1, a discount rate when it is 2.
     */
    @Expose
    private double disCount;
    /**
     * Kept as text, not parsed as a date.
     */
    @Expose
    private String validPeriod;
    @Expose
    private int disType;
    @Expose
    private int status;

    public String getDescription() {
        return description;
    }

    public double getDisCount() {
        return disCount;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public int getDisType() {
        return disType;
    }

    public int getStatus() {
        return status;
    }
}
