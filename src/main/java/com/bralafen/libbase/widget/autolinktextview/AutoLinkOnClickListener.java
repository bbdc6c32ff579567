/*
 * Callback that gets the mode and the exact text of a clicked link.
 */
package com.bralafen.libbase.widget.autolinktextview;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
