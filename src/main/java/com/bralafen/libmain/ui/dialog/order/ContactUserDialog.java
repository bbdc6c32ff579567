/*
 * Bottom sheet that offers two ways to contact the user: a message button that calls onMessage and
 * a phone button that calls onTel. It shows a title and optional tip text given at construction.
 * The sheet stays open after either callback; only the close button dismisses it here.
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
 * 联系用户 电话或者留言
 */
public class ContactUserDialog extends QMUIBottomSheet {
    private static final String TAG = ContactUserDialog.class.getSimpleName();
    private Context mContext;
    private ListenerCallBack listenerCallBack;
    private String title = "";
    private String tips = null;
    private String okText = "";

    /**
     * Leaves title and tips at their defaults and adds no content, because init is not called.
     */
    public ContactUserDialog(@NonNull Context context) {
        super(context);
    }

    public ContactUserDialog(@NonNull Context context, int theme, String title, String tips, ListenerCallBack listener) {
        super(context, theme);
        this.mContext = context;
        this.title = title;
        this.tips = tips;
        this.listenerCallBack = listener;
        // title and tips are stored before init, which reads them to fill the views.
        init();
    }

    private void init() {
        View contentView = View.inflate(mContext, R.layout.dialog_contact_user, null);

        contentView.findViewById(R.id.mCloseBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.controlFinishBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the message and phone buttons do nothing.
                if (listenerCallBack != null) {
                    listenerCallBack.onMessage();
                }
            }
        });
        contentView.findViewById(R.id.controlTelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenerCallBack != null) {
                    listenerCallBack.onTel();
                }
            }
        });

        TextView titleTextView = contentView.findViewById(R.id.controlTvTitle);
        titleTextView.setText(title);

        TextView tipsTextView = contentView.findViewById(R.id.controlTvTips);
        // A null tip hides the line entirely, while an empty string keeps it visible with no text.
        if (tips == null) {
            tipsTextView.setVisibility(View.GONE);
        } else {
            tipsTextView.setVisibility(View.VISIBLE);
            tipsTextView.setText(tips);
        }

        addContentView(contentView);
        setRadius(QMUIDisplayHelper.dp2px(mContext, 30));
    }

    /**
     * Neither callback receives arguments, so the dialog passes no contact data back.
     */
    public interface ListenerCallBack {
        void onTel();

        void onMessage();
    }

}
