/*
 * A frame that inflates view_loadding_view and plays loading_animation on its mLoading image.
 * Every constructor runs init(), so start() and stop() work right after construction. start()
 * replays the same Animation object, and stop() clears it from the image. The refresh views below
 * use these two calls as their indicator.
 */
package com.bralafen.libbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralafen.libbase.R;

public class LoadingView extends FrameLayout {
    private Context mContext;
    private ImageView loadView;
    private Animation animation;
    public LoadingView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }
    private void init(){
        View rootView = inflate(mContext, R.layout.view_loadding_view,this); //当前类转xml 根布局
        loadView = rootView.findViewById(R.id.mLoading);  // 经过转换 load 普通布局
        // Loaded once here and reused by every start() call.
        animation= AnimationUtils.loadAnimation(mContext,R.anim.loading_animation); //加载动画
    }

    public void start(){
        loadView.startAnimation(animation);//把动画加载到里面
    }

    public void stop(){
        loadView.clearAnimation();//动画取消
    }
}
