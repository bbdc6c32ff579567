/*
 * A standalone pull-down header with the same start/stop loading animation as LoadingView, but
 * with its own layout, view_refresh_header. It extends FrameLayout directly, so callers drive
 * start() and stop() themselves. Each constructor inflates the layout and loads the animation
 * before any other call can happen.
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

/**
 * 描述：下拉头部
 */
public class RefreshHeaderView extends FrameLayout {
    private Context mContext;
    private ImageView loadView;
    private Animation animation;
    public RefreshHeaderView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }
    /**
     * The layout must contain an ImageView with id mLoading, because start() and stop() use it
     * directly.
     */
    private void init(){
        View rootView = inflate(mContext, R.layout.view_refresh_header,this); //当前类转xml 根布局
        loadView = rootView.findViewById(R.id.mLoading);  // 经过转换 load 普通布局
        animation= AnimationUtils.loadAnimation(mContext,R.anim.loading_animation); //加载动画
    }

    public void start(){
        // Calling this again while the animation runs restarts the same Animation instance from
        // its beginning.
        loadView.startAnimation(animation);//把动画加载到里面
    }

    public void stop(){
        loadView.clearAnimation();//动画取消
    }
}
