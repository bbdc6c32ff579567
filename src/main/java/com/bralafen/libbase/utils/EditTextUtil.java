/*
 * Input helpers for EditText. One replaces the field's filters with a filter that rejects a typed
 * space, a typed newline and any text matching an emoji pattern. The other focuses the field and
 * asks the input method to show the keyboard.
 */
package com.bralafen.libbase.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ClassName EditTextUtil
 * @Description 输入框对于键盘的抒发
 **/
public class EditTextUtil {

    /**
     * // 设置空格选不可用
     * @param view
     */
    public static void setEditTextInputSpace(EditText view) {
        // 过滤空格、换行和表情符号

        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        //禁止空格、换行
        view.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // 禁止空格
                        Matcher emojiMatcher = emoji.matcher(source);
                        // The whole inserted chunk is compared, so only a lone space or a lone
                        // newline is blocked, while a paste such as "a b" passes. Returning ""
                        // discards the insertion; returning null keeps it unchanged.
                        if (!source.toString().equals(" ") && !source.toString().contentEquals("\n")) {
                            // find searches anywhere in the chunk, so a paste containing even one
                            // matching character is rejected as a whole.
                            if (emojiMatcher.find()) {
                                return "";
                            }
                            return null;
                        } else {
                            return "";
                        }
                    }
                }
        });
    }

    /**
     * 设置editView获取焦点并且拉起键盘
     * @param mActivity
     * @param editView
     */
    public static void showSoftInputFromWindow(Activity mActivity, EditText editView) {
        // Both focus flags are set first because requestFocus fails on a view that cannot take
        // focus.
        editView.setFocusable(true);
        editView.setFocusableInTouchMode(true);
        editView.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editView, 0);
    }



}
