/*
 * A panel of one large and two small images, inflated from view_puzzle_panel and filled by URL
 * through Glide. setHeight must run before either data setter: it captures mIvSmall1's layout
 * params into layoutParams, and fillImage reads that object's width and height to size every Glide
 * request, the large image's included. setHeight also gives both small images the same params
 * object, so the two share one size.
 */
package com.bralafen.libmain.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libmain.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class PuzzlePanelView extends RelativeLayout {

    private static final String TAG = "PuzzlePanelView";
    private Context mContext;
    private ImageView mIvBig;
    private ImageView mIvSmall1;
    private ImageView mIvSmall2;
    private int rootHeight;

    /**
     * Null until setHeight runs; after that it is the same object held by mIvSmall1 and mIvSmall2.
     */
    private ViewGroup.LayoutParams layoutParams;

    public PuzzlePanelView(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public PuzzlePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public PuzzlePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }

    public PuzzlePanelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        init();
    }

    public void setDataSources(String imageUrl) {
        LogUtils.w(TAG, "imageUrl:" + imageUrl);
        fillImage(mIvBig, imageUrl,1);
        fillImage(mIvSmall1, "",1);
        fillImage(mIvSmall2, "",1);
    }

    /**
     * The list must hold at least one entry, because index 0 is read unconditionally. Entries 1
     * and 2 load only when present and non-null, so a two-item list leaves mIvSmall2 showing
     * whatever it had before.
     */
    public void setDataSourceList(List<String> imageUrlList){

        fillImage(mIvBig, imageUrlList.get(0),1);
        LogUtils.w(TAG, "imageUrl:" + imageUrlList.size()+", 引用："+this);
        if(imageUrlList.size() > 1 && imageUrlList.get(1)!=null){
            fillImage(mIvSmall1, imageUrlList.get(1),1);
        }
        if(imageUrlList.size() > 2 && imageUrlList.get(2)!=null){
            fillImage(mIvSmall2, imageUrlList.get(2),1);
        }
    }

    private void init() {
        View inflate = inflate(mContext, R.layout.view_puzzle_panel, this);
        mIvBig = inflate.findViewById(R.id.mIvBig);
        mIvSmall1 = inflate.findViewById(R.id.mIvSmall1);
        mIvSmall2 = inflate.findViewById(R.id.mIvSmall2);
    }

    public void setHeight(int height){
        rootHeight=height;
        int halfHeight=rootHeight/2;
        // For example, a height of 400 with a 1 dp line of 3 px gives 200 − 1 = 199 px per small
        // image, because 3/2 truncates to 1; this leaves room for the dividing line.
        int lineHalfWidth=QMUIDisplayHelper.dp2px(mContext,1)/2;
        layoutParams = mIvSmall1.getLayoutParams();
        int finalHeight=halfHeight-lineHalfWidth;
        layoutParams.height = finalHeight;
        mIvSmall1.setLayoutParams(layoutParams);
        // Both views now hold one shared params object, so a later size change through either
        // affects both.
        mIvSmall2.setLayoutParams(layoutParams);
    }

    private void fillImage(ImageView imageView,String imageUrl,int whichOne) {
        LogUtils.w(TAG, "url:" + imageUrl);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#f5f5f5"));
        RequestOptions options= new RequestOptions().placeholder(gd);
        DrawableCrossFadeFactory factory =new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // override() sizes the decoded image to the small images' params, even when loading into
        // mIvBig.
        Glide.with(getContext()).load(imageUrl).transition(DrawableTransitionOptions.with(factory)).override(layoutParams.width,layoutParams.height).apply(options).into(imageView);
    }
}
