/*
 * Sets text on a TextView and turns each match of customRegex into a clickable span, drawn in
 * linkColor without an underline. Clicking a span reports its matched text to the listener. The
 * regex must be set before setAutoLinkText, while the listener and colour are read by the spans
 * when clicked or drawn, so later changes still apply.
 */
package com.bralafen.libbase.widget.autolinktextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView whose text parts matching the custom regex are clickable links.
 */
public class AutoLinkTextView extends TextView {
    /**
     * When null, no links are made and the text is set plain.
     */
    private String customRegex;
    private AutoLinkOnClickListener listener;
    private int linkColor = 0xFF1E88E5;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomRegex(String regex) {
        this.customRegex = regex;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    public void setLinkColor(int color) {
        this.linkColor = color;
    }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text);
        if (customRegex != null) {
            // The pattern is compiled on each call, and an invalid regex throws
            // PatternSyntaxException here.
            Matcher matcher = Pattern.compile(customRegex).matcher(text);
            while (matcher.find()) {
                // Captured per match, so each span reports its own text.
                final String matched = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            listener.onAutoLinkTextClick(AutoLinkMode.MODE_CUSTOM, matched);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(linkColor);
                        ds.setUnderlineText(false);
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        // Without LinkMovementMethod the spans would not receive clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
