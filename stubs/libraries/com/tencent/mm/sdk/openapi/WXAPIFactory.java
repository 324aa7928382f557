// Stand-in for the WeChat SDK, old package com.tencent.mm.sdk (a billing service, not served by any registry).
// WeChat is not on this machine: the API it makes takes no request, so nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                Log.w("WXAPI", "WeChat is not installed; order left unpaid, prepayId " + req.prepayId + " of app " + appId);
                return false;
            }
        };
    }
}
