/*
 * Watches layout passes on an activity's decor view and takes the keyboard height as the part of
 * that view below the visible window frame. The listener hears only changes, so repeated layouts
 * with the same height stay silent. destroy detaches the layout listener and drops the callback.
 */
package com.bralafen.libbase.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示、隐藏监听：比较窗口可见区域与根视图高度
 */
public class KeyBoardListenerHelper {
    private final View rootView;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private OnKeyBoardChangeListener listener;
    /**
     * Starts at 0, so a first layout with no keyboard sends nothing.
     */
    private int lastKeyboardHeight = 0;

    /**
     * includeNavigationBar: whether the navigation bar's height counts as keyboard height.
     */
    public KeyBoardListenerHelper(Activity activity, final boolean includeNavigationBar) {
        rootView = activity.getWindow().getDecorView();
        layoutListener = () -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            // Example: a decor height of 2000 with a visible bottom of 1200 gives 800. With
            // includeNavigationBar false, 800 is above 2000/5 = 400 and is kept, while a 120-pixel
            // bar becomes 0.
            int keyboardHeight = rootView.getHeight() - rect.bottom;
            // A difference below a fifth of the screen is a system bar, not a keyboard.
            if (!includeNavigationBar && keyboardHeight < rootView.getHeight() / 5) {
                keyboardHeight = 0;
            }
            if (keyboardHeight != lastKeyboardHeight) {
                lastKeyboardHeight = keyboardHeight;
                if (listener != null) {
                    listener.onKeyBoardChange(keyboardHeight > 0, keyboardHeight);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setOnKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener = null;
    }

    public interface OnKeyBoardChangeListener {
        void onKeyBoardChange(boolean isShow, int keyboardHeight);
    }
}
