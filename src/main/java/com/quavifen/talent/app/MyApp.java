/*
 * Sets up app-wide services when the process starts. attachBaseContext installs MultiDex, then
 * onCreate stores the instance and initializes crash reporting, lifecycle callbacks, the event
 * bus, key-value storage, HTTP, Glide, OSS and the IM SDK, in that order. The IM listener answers
 * a kick-off or an expired signature with a toast and a global logout.
 */
package com.quavifen.talent.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.MMKVUtils;
import com.bralafen.libbase.utils.OssUtil;
import com.tencent.bugly.Bugly;
import com.bralafen.libconfig.AppConfig;
import com.bralafen.libconfig.EventBus;
import com.bralafen.libbase.utils.TokenUtils;
import com.bralafen.libmain.helper.Router;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.quavifen.libnetwork.HttpHelper;
import com.quavifen.talent.BuildConfig;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class MyApp extends Application {
    private static final String TAG = MyApp.class.getSimpleName();
    private static MyApp instance;
    private static final String buglyAppId = "YOUR_BUGLY_APP_ID";


    /**
     * Returns null until onCreate has assigned instance.
     */
    public static MyApp getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance is non-null for everything that runs after it in
        // onCreate.
        instance = this;
        Bugly.init(getApplicationContext(), buglyAppId, BuildConfig.DEBUG);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallback());
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true);
        MMKVUtils.init(this);
        // Runs before the Glide registry line below, which takes its interceptor from HttpHelper.
        HttpHelper.init(this);
        // Glide's pictures go to the server the setting names, as HttpHelper's requests do.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new OkHttpClient.Builder().addInterceptor(HttpHelper.serverInterceptor()).build()));
        OssUtil.init(this);
        // loginStatusListener is an instance field, so it is built with the object and is already
        // set when onCreate passes it here.
        TUILogin.init(this, AppConfig.IM_APP_ID, null, loginStatusListener);

    }

    /**
     * 分包处理
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Installs the extra dex files before super.attachBaseContext, so classes in them can load
        // from then on.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    private final V2TIMSDKListener loginStatusListener = new V2TIMSDKListener() {
        @Override
        public void onConnectSuccess() {
            LogUtils.w(TAG, "连接IM成功~");
        }

        @Override
        public void onConnectFailed(int code, String error) {
            LogUtils.e(TAG, "连接IM失败~：code:" + code + "error:" + error);
        }

        @Override
        public void onKickedOffline() {
            // 收到被踢的回调后，弹窗提示用户
            ToastUtil.toastLongMessage("已被踢");
            // A kick from another login ends the local session as well.
            logout();
        }

        @Override
        public void onUserSigExpired() {
            ToastUtil.toastLongMessage("签名错误");
            // An expired signature takes the same logout path as a kick.
            logout();
        }
    };

    public void logout() { // 全局的登出
        // As the settings screen's logout: clear the login, close the main screen, open login.
        new TokenUtils().clear();
        // Observers must listen on this exact "EXIT_SUCCESS" key to close their screens.
        LiveEventBus.get("EXIT_SUCCESS").post(new EventBus.ExitSuccess());
        new Router().navigationLogin();
    }
}
