// Stand-in for the WeChat SDK, old package com.tencent.mm.sdk (a billing service, not served by any registry).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * sendReq takes only a PayReq here; the SDK's sendReq takes any BaseReq.
 */
public interface IWXAPI {
    /**
     * True when WeChat took the request.
     */
    boolean sendReq(PayReq req);
}
