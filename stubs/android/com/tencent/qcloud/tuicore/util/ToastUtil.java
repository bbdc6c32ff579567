/* Stand-in for TUIKit's toast utility (TUIKit is not served): shows a long toast on the main thread. */
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

public class ToastUtil {

    public static void toastLongMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(TUILogin.getAppContext(), message, Toast.LENGTH_LONG).show());
    }
}
