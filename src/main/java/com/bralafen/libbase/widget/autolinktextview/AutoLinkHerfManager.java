package com.bralafen.libbase.widget.autolinktextview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bralafen.libbase.R;

public class AutoLinkHerfManager {

    /**
     * Shows content with its custom-regex matches as links in the link colour.
     */
    public static void setContent(Context context, String content, AutoLinkTextView textView) {
        textView.setLinkColor(ContextCompat.getColor(context, R.color.link_color));
        textView.setAutoLinkText(content);
    }
}
