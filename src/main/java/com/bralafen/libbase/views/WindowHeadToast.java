/*
 * Wraps a caller's view in a rounded, coloured frame and shows it as an in-page banner by adding
 * it to the activity's content view. showCustomToast adds the frame and schedules dismiss after
 * durationMillis. dismiss, whether timed or called early, removes the frame, drops pending timers
 * and tells the listener once.
 */
package com.bralafen.libbase.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bralafen.libbase.utils.DensityUtils;

/**
 * 页面内的提示条：加在Activity的内容层上，显示durationMillis毫秒后自动消失
 */
public class WindowHeadToast {
    private final Activity activity;
    private final FrameLayout container;
    private final Listener listener;
    private final int durationMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guards dismiss, so a second call, or the timer after an early dismiss, does nothing.
     */
    private boolean showing;

    public WindowHeadToast(Activity activity, int gravity, int marginDp, String bgColor, int durationMillis, View content, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.durationMillis = durationMillis;
        container = new FrameLayout(activity);
        GradientDrawable background = new GradientDrawable();
        // parseColor accepts forms like #RRGGBB and throws IllegalArgumentException for a colour
        // it does not know.
        background.setColor(Color.parseColor(bgColor));
        background.setCornerRadius(DensityUtils.dip2px(activity, 10));
        container.setBackground(background);
        container.addView(content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        int margin = DensityUtils.dip2px(activity, 15);
        // The side and bottom margins are 15 dp; only the top margin takes marginDp.
        lp.setMargins(margin, DensityUtils.dip2px(activity, marginDp), margin, margin);
        container.setLayoutParams(lp);
    }

    public void showCustomToast() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        showing = true;
        handler.postDelayed(this::dismiss, durationMillis);
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        // Null clears every pending post on this handler, including the auto-dismiss.
        handler.removeCallbacksAndMessages(null);
        ((ViewGroup) container.getParent()).removeView(container);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface Listener {
        void onDismiss();
    }
}
