/*
 * Seven Gson-exposed prepay fields: the app, partner and prepay ids, a nonce string, a timestamp
 * stored as a long, a package value and a sign.
 */
package com.lansabex.findaccountant.modules.login.viewmodel;

import com.google.gson.annotations.Expose;

public class WechatPrepayInfo {
    @Expose
    public String appId;
    @Expose
    public String partnerId;
    @Expose
    public String prepayId;
    @Expose
    public String nonceStr;
    @Expose
    public long timeStamp;
    @Expose
    public String packageValue;
    @Expose
    public String sign;
}
