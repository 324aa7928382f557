// Stand-in for the WeChat SDK, old package com.tencent.mm.sdk (a billing service, not served by any registry).
package com.tencent.mm.sdk.modelpay;

/**
 * A payment request, as the server's prepay answer fills it.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
