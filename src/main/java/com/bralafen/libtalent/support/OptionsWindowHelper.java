/*
 * Builds a single-level picker window from a list of strings and forwards the chosen indexes to a
 * callback.
 */
package com.bralafen.libtalent.support;

import android.app.Activity;

import java.util.List;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

/**
 * 单级选项弹窗
 */
public class OptionsWindowHelper {

    /**
     * This method does not show the window; the caller must show it. A null callBack is allowed
     * and turns a selection into a no-op.
     */
    public static CharacterPickerWindow buildFirstItems(Activity activity, List<String> items, final OptionsSelectCallBack callBack) {
        MyCharacterPickerWindow window = new MyCharacterPickerWindow(activity);
        window.setPicker(items);
        // All three indexes are passed on as received, though only one level of items is set.
        window.setOnoptionsSelectListener((options1, option2, options3) -> {
            if (callBack != null) {
                callBack.onOptionsSelect(options1, option2, options3);
            }
        });
        return window;
    }

    public interface OptionsSelectCallBack {
        void onOptionsSelect(int optionsFirstVal, int secondsVal, int thirdVal);
    }
}
