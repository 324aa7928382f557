package com.lansabex.findaccountant.common;

/**
 * Addresses the app talks to. Both point at the replacement server in stubs/, which listens on
 * this machine.
 */
public class Constant {
    /**
     * Every backend path is appended to this, so it ends with "/".
     */
    public static final String SERVER_PATH = "http://localhost:8089/";

    /**
     * The business-information site that BusineInformationActivity searches.
     */
    public static final String BUSINE_INFORMATION_SITE = "http://localhost:8089";
}
