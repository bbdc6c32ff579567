/*
 * Gives a view a rounded-rectangle outline matching its current width and height, with the corner
 * radius fixed at construction; clipping to it also needs setClipToOutline(true) on the view.
 */
package com.bralafen.libmain.ui.support;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆角视频
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public TextureVideoViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
