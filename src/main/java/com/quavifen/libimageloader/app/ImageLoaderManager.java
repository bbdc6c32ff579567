/*
 * Single shared instance that loads an image address into an ImageView with Glide, either as is or
 * cropped to a circle.
 */
package com.quavifen.libimageloader.app;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageLoaderManager {
    /**
     * Created when the class loads. The class has no other state.
     */
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayImageForCircle(ImageView imageView, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    public void displayImageForView(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
