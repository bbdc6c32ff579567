/*
 * Receives WeChat SDK callbacks, hands each one to the base activity first, then logs it. For an
 * authorization response it reads the returned code and posts it on the "WX_AUTH_LOGIN" event key,
 * so the login code waiting for it gets it without a direct reference to this activity.
 */
package com.quavifen.talent.wxapi;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libconfig.EventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
    private static final String TAG = WXEntryActivity.class.getSimpleName();
    @Override
    public void onReq(BaseReq baseReq) {
        // The base class handles the request before it is logged.
        super.onReq(baseReq);
        LogUtils.w(TAG, "onReq=>" + baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Calling super first leaves the base handling unchanged before the login code is posted.
        super.onResp(baseResp);
        LogUtils.w(TAG, "onResp=>" + "，getType:=>"
                + baseResp.getType() + "，openId:=>"
                + baseResp.openId + "，errStr:=>"
                + baseResp.errStr + "，transaction:=>"
                + baseResp.transaction + "，errCode:=>"
                + baseResp.errCode);

        // A SendAuth response makes the cast valid. Its code is posted on the
        // WX_AUTH_LOGIN key for observers.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) { // 微信授权登录
            String code = ((SendAuth.Resp) baseResp).code;

            LiveEventBus.get("WX_AUTH_LOGIN").post(new EventBus.WxAuth(code));
        }
    }
}
