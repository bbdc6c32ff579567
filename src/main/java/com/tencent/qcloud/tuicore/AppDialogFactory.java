/*
 * Builds a two-button alert from the app_alert_dialog layout. It inflates the view, then passes it
 * to DialogUtil.buildCustomLayoutAlertDialog, which returns a shown, cancelable, width-adjusted
 * dialog. It then fills in the title, message and button labels. Each button closes the dialog
 * first and then notifies the optional AlertDialogListener.
 */
package com.tencent.qcloud.tuicore;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class AppDialogFactory {

    /**
     * marginDp is passed on unchanged as the total horizontal space taken from the screen width.
     * The returned dialog is already showing, so callers need not call show().
     */
    public static AlertDialog buildAlertDialog(Context context, final String title, final String content, final String confirmText,
                                               final String cancelText, int marginDp, boolean showConfirm,
                                               boolean showCancel, final AlertDialogListener listener) {
        View view = View.inflate(context, R.layout.app_alert_dialog, null);
        final AlertDialog dialog = DialogUtil.buildCustomLayoutAlertDialog(context, view, true, marginDp);
        TextView mTvTitle = view.findViewById(R.id.mTvTitle);
        TextView mTvContent = view.findViewById(R.id.mTvContent);
        Button mCancelBtn = view.findViewById(R.id.mCancelBtn);
        // A hidden button still gets its text set, because hiding only changes its visibility.
        if (!showCancel) {
            mCancelBtn.setVisibility(View.GONE);
        }
        mCancelBtn.setText(cancelText);

        Button mConfirmBtn = view.findViewById(R.id.mConfirmBtn);
        if (!showConfirm) {
            mConfirmBtn.setVisibility(View.GONE);
        }
        mConfirmBtn.setText(confirmText);


        // A null or empty title removes the title view with GONE instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        mTvContent.setText(content);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the callback, so the listener runs with the dialog already
                // closed. With a null listener the button only closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        return dialog;
    }

    public interface AlertDialogListener {
        void onConfirm();

        void onCancel();
    }
}
