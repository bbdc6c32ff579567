/*
 * Builds a bottom-sheet confirmation prompt from the dialog_confim layout, showing a title, an
 * optional tip line and an OK label that are all fixed at construction. The close button dismisses
 * the sheet. The OK button only calls the caller's ListenerCallBack. Only the six-argument
 * constructor runs init; the single-argument one leaves mContext, the content and mCloseBtn unset.
 */
package com.bralafen.libmain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralafen.libmain.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class ConfirmDialog extends QMUIBottomSheet {

    private final static String TAG = "ConfirmDialog";

    private Context mContext;

    private String title = "";
    /**
     * A null tips hides the tip line entirely, while an empty string still leaves an empty but
     * visible tip line.
     */
    private String tips = null;
    private String okText = "";
    private ListenerCallBack listenerCallBack;
    private View mCloseBtn = null;
    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, int theme,String title,String tips,String okTxt,ListenerCallBack listenerCallBack) {
        super(context, theme);
        mContext = context;
        this.title = title;
        this.tips = tips;
        this.okText = okTxt;
        this.listenerCallBack = listenerCallBack;
        init();
    }

    private void init(){
        View bottomSheetView = View.inflate(mContext, R.layout.dialog_confim, null);
        mCloseBtn = bottomSheetView.findViewById(R.id.mCloseBtn);
        bottomSheetView.findViewById(R.id.mCloseBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        bottomSheetView.findViewById(R.id.controlFinishBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK tap does not dismiss the sheet, so the callback must close it if that is
                // wanted.
                if (listenerCallBack!= null){
                    listenerCallBack.onOk();
                }
            }
        });

        ((TextView)bottomSheetView.findViewById(R.id.controlTvTitle)).setText(title);
        TextView tvTips = bottomSheetView.findViewById(R.id.controlTvTips);
        if (tips == null){
            tvTips.setVisibility(View.GONE);
        }else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(tips);
        }
        ((TextView)bottomSheetView.findViewById(R.id.controlTvOk)).setText(okText);

        addContentView(bottomSheetView);

        // 30dp is converted to pixels for the current screen density before it is used as the
        // corner radius.
        setRadius(QMUIDisplayHelper.dp2px(mContext, 30));
    }

    /**
     * Works only after init has run, because mCloseBtn is looked up there.
     */
    public void hideCloseBtn(){
        mCloseBtn.setVisibility(View.GONE);
    }

    public interface ListenerCallBack{
        void onOk();
    }
}
