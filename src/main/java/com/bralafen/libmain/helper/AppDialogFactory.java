/*
 * Builds a standard confirm/cancel AlertDialog from the app_alert_dialog layout. It gets the
 * window from DialogUtil, fills the title, message and two buttons, and sends clicks to an
 * optional listener.
 */
package com.bralafen.libmain.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralafen.libmain.R;

/**
 * 通用的 AlertDialog
 */
public final class AppDialogFactory {

    public interface AlertDialogListener{
        void onConfirm();

        void onCancel();
    }


    /**
     * Returns a dialog that DialogUtil has already shown, which back and outside taps can't close.
     * marginDip is the total width taken from the screen width.
     */
    public static AlertDialog buildAlertDialog(final Context context, String title, String content, String confirmText, String cancelText, int marginDip,
                                               final boolean showConfirm , final boolean showCancel, final AlertDialogListener listener){
        final View view = View.inflate(context, R.layout.app_alert_dialog , null);
        final AlertDialog dialog = DialogUtil.buildCustomLayoutAlertDialog(context, view , false , marginDip);
        TextView mTvTitle = view.findViewById(R.id.mTvTitle);
        TextView mTvContent = view.findViewById(R.id.mTvContent);
        Button mCancelBtn = view.findViewById(R.id.mCancelBtn);
        if(!showCancel){
            // A hidden button still gets its text below; hiding it doesn't skip setup.
            mCancelBtn.setVisibility(View.GONE);
        }
        mCancelBtn.setText(cancelText);

        Button mConfirmBtn = view.findViewById(R.id.mConfirmBtn);
        if(!showConfirm){
            mConfirmBtn.setVisibility(View.GONE);
        }
        mConfirmBtn.setText(confirmText);
        // A null or empty title hides the title view, so the message sits at the top.
        if(!TextUtils.isEmpty(title)){
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }else {
            mTvTitle.setVisibility(View.GONE);
        }
        mTvContent.setText(content);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener can open another
                // dialog without this one on top; a null listener just closes it.
                dialog.dismiss();
                if(listener!=null){
                    listener.onCancel();
                }
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(listener!=null){
                    listener.onConfirm();
                }
            }
        });
        return dialog;
    }
}
