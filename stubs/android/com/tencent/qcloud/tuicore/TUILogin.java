/*
 * Plain stand-in for TUIKit's login (TUIKit and the IM service are not served): keeps the
 * context and the SDK listener, and signs a user in when the SDK was initialised.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public class TUILogin {
    private static Context appContext;
    private static V2TIMSDKListener sdkListener;
    private static String loginUser;

    public static boolean init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        appContext = context.getApplicationContext();
        sdkListener = listener;
        return true;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        if (appContext == null || userSig == null || userSig.isEmpty()) {
            callback.onError(6013, "sdk not init or empty userSig");
            return;
        }
        loginUser = userId;
        if (sdkListener != null) {
            sdkListener.onConnectSuccess();
        }
        callback.onSuccess();
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static V2TIMSDKListener getSdkListener() {
        return sdkListener;
    }
}
