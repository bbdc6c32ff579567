/*
 * A RelativeLayout that inflates view_form_error into itself and shows an error message in its
 * controlError text view. Every constructor runs init, so controlError is ready whenever setErrTxt
 * is called; setErrTxt both stores the message and puts it on screen.
 */
package com.bralafen.libmain.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralafen.libmain.R;

public class ErrorInputView extends RelativeLayout {

    private static final String TAG = "ErrorInputView";

    private Context mContext;
    /**
     * Holds the last message passed to setErrTxt; nothing else assigns it.
     */
    private String errTxt;

    private TextView controlError;

    public ErrorInputView(Context context) {
        super(context);
        mContext=context;
        init();
    }


    public ErrorInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public ErrorInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }

    public ErrorInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        init();
    }

    public void setErrTxt(String errTxt){
        this.errTxt=errTxt;
        controlError.setText(errTxt);
    }

    private void init(){
        View inflate = inflate(mContext, R.layout.view_form_error, this);
        controlError = inflate.findViewById(R.id.controlError);
        if(errTxt!=null)controlError.setText(errTxt);
    }
}
