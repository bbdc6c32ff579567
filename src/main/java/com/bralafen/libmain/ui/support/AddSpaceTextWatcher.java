/*
 * Reformats an EditText after every change by removing all spaces and reinserting them at
 * positions chosen by the current SpaceType. The constructor caps the length and registers the
 * watcher, so nothing else needs wiring; setSpaceType affects only the next edit, not the text
 * already shown.
 */
package com.bralafen.libmain.ui.support;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时自动加空格：手机号 3-4-4，身份证号 6-8-4，其余每4位
 */
public class AddSpaceTextWatcher implements TextWatcher {
    private final EditText editText;
    private SpaceType spaceType = SpaceType.defaultType;
    private boolean formatting;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        // Replaces any filters already on the view, and the cap counts the inserted spaces, so a
        // spaced 11-digit phone number needs 13.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace below fires afterTextChanged again synchronously; this flag makes that nested
        // call return so the rewrite does not recurse.
        if (formatting) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (isSpaceBefore(i)) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }

    private boolean isSpaceBefore(int index) {
        switch (spaceType) {
            case mobilePhoneNumberType:
                // A space goes before the digit at that index: 12345678901 becomes 123 4567 8901;
                // by default 12345678 becomes 1234 5678.
                return index == 3 || index == 7;
            case IDCardNumberType:
                return index == 6 || index == 14;
            default:
                return index > 0 && index % 4 == 0;
        }
    }

    public enum SpaceType {
        /** 每4位一个空格 */
        defaultType,
        /** 手机号 3-4-4 */
        mobilePhoneNumberType,
        /** 身份证号 6-8-4 */
        IDCardNumberType
    }
}
