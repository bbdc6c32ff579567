package com.bralafen.libbase.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableUtils {
    /**
     * 放大缩小图片
     *
     * @param context
     * @param resId
     * @param w
     * @param h
     * @return
     */
    public static Drawable zoomImage(Context context, int resId, int w, int h) {
        Resources res = context.getResources();
        // resId must name a decodable bitmap, and w and h must be positive. The full-size bitmap
        // is decoded before it is scaled.
        Bitmap bm = BitmapFactory.decodeResource(res, resId);
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, w, h, true);
        // make a Drawable from Bitmap to allow to set the Bitmap
        // to the ImageView, ImageButton or what ever
        return new BitmapDrawable(res, resizedBitmap);
    }
}
