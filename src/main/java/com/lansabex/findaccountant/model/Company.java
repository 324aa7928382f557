/*
 * Serializable data holder for a company as the server describes it, mapped by Gson through
 * @Expose, with a getter and setter per field and no further logic. id, name and user_id are
 * public as well as wrapped; every other field is private. toString returns the name, so anything
 * that renders the object as text shows the company name. The service status and the start and
 * expiry times sit beside the flat accountant id and name, instead of in a nested object.
 */
package com.lansabex.findaccountant.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable lets instances pass through Java serialization; every field type here, String and
 * Calendar, is Serializable as well.
 */
public class Company implements Serializable {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String user_id;
    /**
     * trcNumber and blNumber are kept as String, so leading zeros and letters survive as given.
     */
    @Expose
    private String trcNumber;
    @Expose
    private String blNumber;
    /**
     * Each image field pairs a full-size URL with a thumbnail URL; the occ image has no number
     * field beside it.
     */
    @Expose
    private String blImageUrl;
    @Expose
    private String blImageThumbUrl;
    @Expose
    private String occImageUrl;
    @Expose
    private String occImageThumbUrl;
    @Expose
    private String trcImageUrl;
    @Expose
    private String trcImageThumbUrl;
    /**
     * The accountant comes as a flat id and name rather than as an Accountant object.
     */
    @Expose
    private String accountant_id;
    @Expose
    private String accountant_name;
    /**
     * A String status, unlike the int status used by the other models.
     */
    @Expose
    private String service_status;
    /**
     * Start and expiry are Calendar values, both null until set or filled by Gson.
     */
    @Expose
    private Calendar service_startTime;
    @Expose
    private Calendar service_expiredTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTrcNumber() {
        return trcNumber;
    }

    public void setTrcNumber(String trcNumber) {
        this.trcNumber = trcNumber;
    }

    public String getBlNumber() {
        return blNumber;
    }

    public void setBlNumber(String blNumber) {
        this.blNumber = blNumber;
    }

    public String getBlImageUrl() {
        return blImageUrl;
    }

    public void setBlImageUrl(String blImageUrl) {
        this.blImageUrl = blImageUrl;
    }

    public String getBlImageThumbUrl() {
        return blImageThumbUrl;
    }

    public void setBlImageThumbUrl(String blImageThumbUrl) {
        this.blImageThumbUrl = blImageThumbUrl;
    }

    public String getOccImageUrl() {
        return occImageUrl;
    }

    public void setOccImageUrl(String occImageUrl) {
        this.occImageUrl = occImageUrl;
    }

    public String getOccImageThumbUrl() {
        return occImageThumbUrl;
    }

    public void setOccImageThumbUrl(String occImageThumbUrl) {
        this.occImageThumbUrl = occImageThumbUrl;
    }

    public String getTrcImageUrl() {
        return trcImageUrl;
    }

    public void setTrcImageUrl(String trcImageUrl) {
        this.trcImageUrl = trcImageUrl;
    }

    public String getTrcImageThumbUrl() {
        return trcImageThumbUrl;
    }

    public void setTrcImageThumbUrl(String trcImageThumbUrl) {
        this.trcImageThumbUrl = trcImageThumbUrl;
    }

    public String getAccountant_id() {
        return accountant_id;
    }

    public void setAccountant_id(String accountant_id) {
        this.accountant_id = accountant_id;
    }

    public String getAccountant_name() {
        return accountant_name;
    }

    public void setAccountant_name(String accountant_name) {
        this.accountant_name = accountant_name;
    }

    public String getService_status() {
        return service_status;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public Calendar getService_startTime() {
        return service_startTime;
    }

    public void setService_startTime(Calendar service_startTime) {
        this.service_startTime = service_startTime;
    }

    public Calendar getService_expiredTime() {
        return service_expiredTime;
    }

    public void setService_expiredTime(Calendar service_expiredTime) {
        this.service_expiredTime = service_expiredTime;
    }

    @Override
    public String toString() {
        // Returns null while name is unset.
        return name;
    }
}
