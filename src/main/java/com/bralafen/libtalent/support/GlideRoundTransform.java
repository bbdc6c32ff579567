/*
 * Glide bitmap transformation that center-crops an image to the requested size and then paints it
 * into a rounded rectangle. The corner radius is given in dp and turned into pixels from the
 * system display density at construction. With allRadius false, the default, the lower part of the
 * image is painted again as a plain rectangle, so the bottom corners stay square.
 */
package com.bralafen.libtalent.support;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Each instance keeps its own radius and flag.
     */
    private float radius = 0f;

    private boolean allRadius;

    public void setAllRadius(boolean allRadius) {
        this.allRadius = allRadius;
    }

    public GlideRoundTransform()
    {
        this(4);
    }

    public GlideRoundTransform(int dp)
    {
        // Example: 5 dp on a density-3 screen gives a 15 px radius; the no-argument constructor
        // uses 4 dp.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public GlideRoundTransform(int dp, boolean allRadius)
    {
        this(dp);
        setAllRadius(allRadius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight)
    {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source)
    {
        if (source == null) return null;


        // A pooled ARGB_8888 bitmap of the cropped size is reused when Glide has one; otherwise a
        // new bitmap is allocated.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null)
        {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        if(!allRadius){
            // This rectangle starts 100 px from the top. On a 300 px tall image, rows 100 to 300
            // are repainted without rounding and only the two top corners stay curved.
            RectF rect  = new RectF(0f, 100f, source.getWidth(), source.getHeight());
            canvas.drawRect(rect,paint);
        }

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest)
    {

    }
}
