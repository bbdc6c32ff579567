/*
 * Creates dialogs with shared settings. One is a custom-view AlertDialog sized to the screen width
 * minus a margin. The other is a bottom sheet that closes on back press or an outside tap.
 */
package com.tencent.qcloud.tuicore;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

public class DialogUtil {

    public static AlertDialog buildCustomLayoutAlertDialog(Context context, View view, boolean isCancelable, float leftAndRightMargin) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() runs first because the content view, background and size are applied to the
        // window of the live dialog. The caller therefore receives it already on screen.
        dialog.show();
        dialog.setCancelable(isCancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        Window window = dialog.getWindow();
        window.setContentView(view);
        // An empty BitmapDrawable replaces the default window background, so only the inflated
        // view's own background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.alert_dialog_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width minus ScreenUtil.dip2px(leftAndRightMargin); for example, 1080
        // and 120 give 960. Height follows the content.
        lp.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(leftAndRightMargin);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    public static BottomSheetDialog buildBottomSheetDialog(Context context) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        // Both flags are set so the sheet closes on an outside tap as well as on back press.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        return bottomSheetDialog;
    }

}
