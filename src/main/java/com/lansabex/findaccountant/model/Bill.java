/*
 * ActiveAndroid row in the bills table for a captured bill picture, also mapped by Gson, with
 * plain getters and setters. BillManager saves rows, lists them all, rewrites uploadPercent and
 * deletes by bill_id, the column holding the String id field declared here rather than
 * ActiveAndroid's own row id. Only id, captureTime and company_id carry @Expose.
 */
package com.lansabex.findaccountant.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

import java.util.Calendar;

@Table(name = "bills")
public class Bill extends Model {


    /**
     * This String id is what BillManager matches on when updating progress or deleting a bill.
     */
    @Column(name = "bill_id")
    @Expose
    public String id;
    @Column(name = "captureTime")
    @Expose
    public Calendar captureTime;
    @Column(name = "companyId")
    @Expose
    public String company_id;
    @Column(name = "billPicLocal")
    public String billPicLocal;
    public String billPicURL;
    public String billPicThumbURL;
    /**
     * BillManager.updateBillProgress writes only this column, looked up by bill_id.
     */
    @Column(name = "uploadPercent")
    public double uploadPercent;
    @Column(name = "billFileName")
    public String fileName;

    public Calendar getCaptureTime() {
        return captureTime;
    }

    public void setCaptureTime(Calendar captureTime) {
        this.captureTime = captureTime;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getBillPicLocal() {
        return billPicLocal;
    }

    public void setBillPicLocal(String billPicLocal) {
        this.billPicLocal = billPicLocal;
    }

    public String getBillPicURL() {
        return billPicURL;
    }

    public void setBillPicURL(String billPicURL) {
        this.billPicURL = billPicURL;
    }

    public String getBillPicThumbURL() {
        return billPicThumbURL;
    }

    public void setBillPicThumbURL(String billPicThumbURL) {
        this.billPicThumbURL = billPicThumbURL;
    }

    public double getUploadPercent() {
        return uploadPercent;
    }

    public void setUploadPercent(double uploadPercent) {
        this.uploadPercent = uploadPercent;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


}
