/*
 * Inflates a replay overlay layout into this RelativeLayout and turns a click on its
 * controlAgainBox child into a single onTap callback on whatever OnEventListener was last set.
 */
package com.bralafen.libmain.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bralafen.libmain.R;

public class WaterAgainPlayView extends RelativeLayout {

    private static final String TAG = "WaterAgainPlayView";

    private Context mContext;
    private OnEventListener onEventListener;

    public WaterAgainPlayView(Context context) {
        super(context);
        mContext = context;

        init();
    }

    public WaterAgainPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init();
    }

    public WaterAgainPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }

    public WaterAgainPlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;

        init();
    }

    /**
     * Passing this as the root attaches the inflated layout as a child, so the returned view is
     * this container and findViewById searches the new children.
     */
    private void init() {
        View layout = inflate(mContext, R.layout.view_water_again_play, this);
        layout.findViewById(R.id.controlAgainBox).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before any listener is set, or after it is set to null, is dropped
                // silently.
                if (onEventListener != null) {
                    onEventListener.onTap();
                }
            }
        });
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    public interface OnEventListener {
        void onTap();
    }
}
