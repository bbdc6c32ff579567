/*
 * Bottom sheet where the user rates an order with a clickable star bar and submits the rating. The
 * rating listener stores each new rating in score. The finish button packs orderId, the latest
 * score and remark into an OrderFeedback and passes it to onOk without closing the sheet.
 */
package com.bralafen.libmain.ui.dialog.order;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.OrderFeedback;
import com.bralafen.libmain.ui.view.RatingBarView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/***
 * 订单反馈 界面
 */
public class OrderFeedbackDialog extends QMUIBottomSheet {
    private static final String TAG = OrderFeedbackDialog.class.getSimpleName();
    private Context mContext;
    private Long orderId;
    /**
     * Starts at 0, so submitting without touching the stars sends a score of 0.
     */
    private Integer score = 0;
    private String remark = "";
    private ListenerCallBack listenerCallBack;

    /**
     * Adds no content and leaves orderId null, because init is not called.
     */
    public OrderFeedbackDialog(@NonNull Context context) {
        super(context);
    }

    public OrderFeedbackDialog(@NonNull Context context, int theme, Long orderId, ListenerCallBack listener) {
        super(context, theme);
        this.mContext = context;
        this.orderId = orderId;
        this.listenerCallBack = listener;
        init();
    }

    private void init() {
        View contentView = View.inflate(mContext, R.layout.dialog_order_feedback, null);

        contentView.findViewById(R.id.mCloseBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.controlFinishBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the finish button does nothing.
                if (listenerCallBack != null) {
                    // Reads the fields at click time, so the most recent rating is sent. For
                    // example, tapping 4 stars and then 3 stars sends 3.
                    OrderFeedback feedback = new OrderFeedback(OrderFeedbackDialog.this.orderId,
                            OrderFeedbackDialog.this.score, OrderFeedbackDialog.this.remark);
                    listenerCallBack.onOk(feedback);
                }
            }
        });

        RatingBarView ratingBarView = contentView.findViewById(R.id.starView);
        // Lets the user set and change the rating by tapping.
        ratingBarView.setmClickable(true);
        ratingBarView.setBindObject(0);
        ratingBarView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object obj, int rating) {
                LogUtils.w(TAG, "评分：" + rating);
                OrderFeedbackDialog.this.score = rating;
            }
        });


        addContentView(contentView);
        setRadius(QMUIDisplayHelper.dp2px(mContext, 30));
    }

    public interface ListenerCallBack {
        void onOk(OrderFeedback orderFeedback);
    }

}
