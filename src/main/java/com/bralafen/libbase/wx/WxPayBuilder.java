/*
 * Wraps one WeChat OpenSDK API registered with the given app id. pay copies the server's prepay
 * fields into a PayReq and sends it, and authLogin sends an authorization request for the
 * user-info scope. Outcomes come back through the SDK's callbacks, not from these methods.
 */
package com.bralafen.libbase.wx;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付、微信登录
 */
public class WxPayBuilder {
    private final IWXAPI api;

    public WxPayBuilder(Activity activity, String wxAppId) {
        api = WXAPIFactory.createWXAPI(activity, wxAppId, true);
        api.registerApp(wxAppId);
    }

    /**
     * @return true when WeChat was started with the payment
     */
    public boolean pay(WxPrePayData data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        return api.sendReq(req);
    }

    public void authLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The SDK returns this state with the auth response.
        req.state = "login";
        api.sendReq(req);
    }
}
