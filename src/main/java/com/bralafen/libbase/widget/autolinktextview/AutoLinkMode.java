/*
 * The single mode passed to click listeners for custom-regex matches.
 */
package com.bralafen.libbase.widget.autolinktextview;

public enum AutoLinkMode {
    MODE_CUSTOM
}
