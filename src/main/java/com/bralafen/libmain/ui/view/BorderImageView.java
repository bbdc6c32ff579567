/*
 * A rounded image frame. It inflates view_border_image into itself, rounds the inner mImagesBox by
 * radius converted from dp to pixels, optionally gives that inner box the caller's layout params,
 * and loads url with center-crop scaling through ImageUtils.displayImageForRadius. All of this
 * happens once, in init, which every constructor calls; there are no setters, so the image and
 * radius are fixed at construction.
 */
package com.bralafen.libmain.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.ui.utils.ImageUtils;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class BorderImageView extends com.qmuiteam.qmui.layout.QMUIFrameLayout {

    private static final String TAG = "BorderImageView";

    private Context mContext;
    private ViewGroup.LayoutParams layoutParams;

    private ImageView mImageView;

    private String url;

    private int radius;

    /**
     * The fields are assigned before init because init reads radius, url and layoutParams.
     */
    public BorderImageView(Context context, ViewGroup.LayoutParams layoutParams,int radius, String url) {
        super(context);
        mContext=context;
        this.radius=radius;
        this.url = url;
        this.layoutParams=layoutParams;
        init();
    }

    /**
     * When inflated from XML, init runs with radius at 0 and with url and layoutParams null.
     */
    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }

    private void init(){
        View inflate = inflate(mContext, R.layout.view_border_image, this);
        QMUIFrameLayout mImagesBox = inflate.findViewById(R.id.mImagesBox);
        mImagesBox.setRadius(DensityUtils.dip2px(mContext, radius), 0);
        // XML 构造时没有传入 layoutParams
        if (layoutParams != null) {
            // The params go to the inner box, not to this view, so they size the rounded frame
            // inside whatever params the parent gives BorderImageView.
            mImagesBox.setLayoutParams(layoutParams);
        }
        mImageView = inflate.findViewById(R.id.mImageView);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.displayImageForRadius(mContext,mImageView, url, radius, true);
    }

    /**
     * Uses the same placeholder and cross-fade as ImageUtils.displayImage but logs the URL first
     * and applies no rounding.
     */
    private void fillImage(ImageView imageView, String imageUrl) {
        LogUtils.w(TAG, "url:" + imageUrl);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#f5f5f5"));
        RequestOptions options= new RequestOptions().placeholder(gd);
        DrawableCrossFadeFactory factory =new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(getContext()).load(imageUrl).transition(DrawableTransitionOptions.with(factory)).apply(options).into(imageView);
    }

}
