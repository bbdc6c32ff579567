/*
 * Wraps the library's pull-to-refresh layout, keeping each constructor's context in a field, while
 * createRefreshView still returns the library's default refresh view unchanged.
 */
package com.bralafen.libmain.ui.qmui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class MyQMUIPullRefreshLayout extends QMUIPullRefreshLayout {

    /**
     * Holds the context given to whichever constructor ran; nothing in this class reads it.
     */
    private Context mContext;
    public MyQMUIPullRefreshLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyQMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MyQMUIPullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected View createRefreshView() {
        return super.createRefreshView();
    }

}
