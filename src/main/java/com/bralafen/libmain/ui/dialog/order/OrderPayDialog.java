/*
 * Bottom sheet that confirms a payment. It shows an amount and tip text given at construction and
 * reports the user's choice through a ListenerCallBack. Closing calls onNot and then dismisses.
 * The finish button calls onOk and leaves the sheet open, so the host decides when to close it.
 */
package com.bralafen.libmain.ui.dialog.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralafen.libmain.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/***
 * 提交并付款  支付显示
 */
public class OrderPayDialog extends QMUIBottomSheet {
    private static final String TAG = OrderPayDialog.class.getSimpleName();
    private Context mContext;
    private ListenerCallBack listenerCallBack;
    /**
     * Shown exactly as given; no formatting is applied here.
     */
    private String payAmount = "";
    private String payTips = "";


    /**
     * Adds no content and sets no callback, because init is not called.
     */
    public OrderPayDialog(@NonNull Context context) {
        super(context);
    }

    public OrderPayDialog(@NonNull Context context, int theme, String amount, String tips, ListenerCallBack listener) {
        super(context, theme);
        this.mContext = context;
        this.payAmount = amount;
        this.payTips = tips;
        this.listenerCallBack = listener;
        init();
    }

    private void init() {
        View contentView = View.inflate(mContext, R.layout.dialog_order_pay, null);

        contentView.findViewById(R.id.mCloseBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the host hears about the unpaid close while
                // the sheet is still showing.
                if (listenerCallBack != null) {
                    listenerCallBack.onNot();
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.controlFinishBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenerCallBack != null) {
                    // The sheet is not dismissed here, so it stays up while payment starts.
                    listenerCallBack.onOk();
                }
            }
        });

        TextView amountTextView = contentView.findViewById(R.id.controlTvPayAmount);
        amountTextView.setText(payAmount);

        TextView tipsTextView = contentView.findViewById(R.id.controlTvPayTips);
        tipsTextView.setText(payTips);

        addContentView(contentView);
        setRadius(QMUIDisplayHelper.dp2px(mContext, 30));
    }

    public interface ListenerCallBack {
        void onNot();    //未支付

        void onOk(); //调起支付
    }

}
