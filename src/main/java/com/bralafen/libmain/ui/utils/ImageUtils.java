/*
 * Loads images by URL into an ImageView through Glide. Each call builds a fresh light-grey
 * GradientDrawable as the placeholder and uses a cross-fade with crossfading enabled, so the
 * placeholder fades out as the image fades in. displayImageForRadius also applies
 * GlideRoundTransform as a bitmap transformation; BorderImageView calls it with allRadius set to
 * true.
 */
package com.bralafen.libmain.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bralafen.libtalent.support.GlideRoundTransform;

public class ImageUtils {
    /**
     * Glide.with(context) ties the request to that context's lifecycle, and into() replaces any
     * earlier request on the same ImageView.
     */
    public static void displayImageForRadius(Context context,ImageView imageView , String imgUrl, int roundingRadius,boolean allRadius){

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#f5f5f5"));
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(roundingRadius,allRadius);
        glideRoundTransform.setAllRadius(allRadius);
        RequestOptions options= new RequestOptions();
        // bitmapTransform returns a new options object, so the placeholder is chained onto that
        // object.
        options = RequestOptions.bitmapTransform(glideRoundTransform).placeholder(gd);
        DrawableCrossFadeFactory factory =new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(context).load(imgUrl).transition(DrawableTransitionOptions.with(factory)).apply(options).into(imageView);
    }

    public static void displayImage(Context context, ImageView imageView, String imgUrl){

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#f5f5f5"));
        RequestOptions options= new RequestOptions().placeholder(gd);

        DrawableCrossFadeFactory factory =new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(context).load(imgUrl).transition(DrawableTransitionOptions.with(factory)).apply(options).into(imageView);
    }
}
