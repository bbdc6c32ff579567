/*
 * Static helpers that build dialogs: an alert dialog that shows a caller-supplied view at nearly
 * full screen width, and a bottom sheet that can be dismissed with the back key or by touching
 * outside it.
 */
package com.bralafen.libtalent.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.ScreenUtils;
import com.bralafen.libtalent.R;

public class DialogUtil {


    /**
     * constructs a alert dialog with custom layout
     *
     * @param marginDp                 left and right margins
     */
    public static AlertDialog buildCustomLayoutAlertDialog(Context context, View customView, boolean isCanceledOnTouchOutside, float marginDp) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window is set up, so it is already on screen when
        // returned and callers need not call show() again.
        dialog.show();
        // setCancelable governs the back key as well as outside touches, so passing false blocks
        // both.
        dialog.setCancelable(isCanceledOnTouchOutside);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        Window window = dialog.getWindow();
        window.setContentView(customView);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.alert_dialog_style);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width minus marginDp converted to pixels, so marginDp is the total
        // for both sides: on a 1080px screen, a margin that converts to 48px gives a width of
        // 1032px.
        params.width = ScreenUtils.getWidth(context) - DensityUtils.dip2px(context, marginDp);
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    public static BottomSheetDialog buildBottomSheetDialog(Context context) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

}
