package com.lansabex.findaccountant.modules.myCompany.viewmodel;

/**
 * A stockholder entered in the second step of company registration.
 */
public class Stockholder {
}
