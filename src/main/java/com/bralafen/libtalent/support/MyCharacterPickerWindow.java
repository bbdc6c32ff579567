/*
 * Subclasses the pickerview CharacterPickerWindow unchanged, passing the context straight to its
 * constructor.
 */
package com.bralafen.libtalent.support;

import android.content.Context;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

public class MyCharacterPickerWindow extends CharacterPickerWindow {
    public MyCharacterPickerWindow(Context context) {
        super(context);
    }
}
