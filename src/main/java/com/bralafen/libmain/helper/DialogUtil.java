/*
 * Creates dialogs in two styles. One is a shown AlertDialog whose window holds a caller's view at
 * a width set from the screen. The other is a bottom sheet that a tap outside can close.
 */
package com.bralafen.libmain.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.ScreenUtils;
import com.bralafen.libmain.R;

/**
 * @desc: 创建AlertDialog
 */
public class DialogUtil {

    public static AlertDialog buildCustomLayoutAlertDialog(Context context, View view, boolean cancelable, float marginDip){
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() comes first, because AlertDialog installs its own layout when first shown, which
        // would replace any earlier setContentView.
        dialog.show();
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        Window window = dialog.getWindow();
        window.setContentView(view);
        // An empty BitmapDrawable draws nothing, so only the custom view's own background shows
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.alert_dialog_style);
        WindowManager.LayoutParams params = window.getAttributes();
        // The margin counts once in total; for example, a 1080-pixel screen and a dip2px result of
        // 120 give a 960-pixel window.
        float realWidth = ScreenUtils.getWidth(context) - DensityUtils.dip2px(context, marginDip);
        params.width = (int) realWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    public static BottomSheetDialog buildBottomSheetDialog(Context context){
        // Returned unshown; the caller sets content and calls show().
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }
}
