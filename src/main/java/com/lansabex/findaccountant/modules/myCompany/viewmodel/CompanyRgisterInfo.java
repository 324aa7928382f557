/*
 * Carries a company's registration data as plain strings: capital, juridical person id, name and
 * phone, register place and head. Each of the six fields is public and marked @Expose, so a Gson
 * instance that honors that annotation reads and writes all of them. The getters and setters only
 * pass values through, so code that uses the public fields directly reaches the same values.
 */
package com.lansabex.findaccountant.modules.myCompany.viewmodel;

import com.google.gson.annotations.Expose;

public class CompanyRgisterInfo {
    @Expose
    public String juridicalPersonCapital;
    @Expose
    public String juridicalPersonID;
    @Expose
    public String juridicalPersonName;
    @Expose
    public String juridicalPersonPhone;
    @Expose
    public String registerPlace;

    public String getRegisterPlace() {
        return registerPlace;
    }

    public void setRegisterPlace(String registerPlace) {
        this.registerPlace = registerPlace;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    @Expose
    public String head;

    public String getJuridicalPersonName() {
        return juridicalPersonName;
    }

    public void setJuridicalPersonName(String juridicalPersonName) {
        this.juridicalPersonName = juridicalPersonName;
    }




    public String getJuridicalPersonPhone() {
        return juridicalPersonPhone;
    }

    public void setJuridicalPersonPhone(String juridicalPersonPhone) {
        this.juridicalPersonPhone = juridicalPersonPhone;
    }

    public String getJuridicalPersonID() {
        return juridicalPersonID;
    }

    public void setJuridicalPersonID(String juridicalPersonID) {
        this.juridicalPersonID = juridicalPersonID;
    }



    public String getJuridicalPersonCapital() {
        return juridicalPersonCapital;
    }

    public void setJuridicalPersonCapital(String juridicalPersonCapital) {
        this.juridicalPersonCapital = juridicalPersonCapital;
    }
}
