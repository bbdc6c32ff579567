/*
 * A title bar that inflates view_custom_navgation into itself and pads its root below the status
 * bar. It offers setters for the title, background, back or close icon, divider line and an
 * optional right-hand text menu. Clicks on the back area go to an ItemClickListener unless the
 * back icon is hidden, and clicks on the right menu go to a RightItemClickListener. Both listeners
 * are read at click time, so they can be set before or after the views are configured.
 */
package com.bralafen.libbase.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralafen.libbase.R;
import com.bralafen.libbase.utils.AppViewUtil;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.StatusBar;

/**
 * 描述：自定义navgation
 */
public class CustomNavigationView extends FrameLayout {
    private Context mContext;
    private LinearLayout root_nav;
    private ImageView mIvBack;
    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView rightTextView;
    private ItemClickListener listener;
    private View lineView,mBackView,mRightMenuView;
    private RightItemClickListener rightItemClickListener;
    /**
     * Besides visibility, this flag also blocks the back() callback.
     */
    private boolean isHideBackIcon = false;
    private boolean isShowRightMenu = false;
    /**
     * Skips init() and initListener(), so no layout is inflated and the view fields stay null.
     */
    public CustomNavigationView(Context context) {
        super(context);
    }
    public CustomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // init() must run first so that rl_back exists when initListener() attaches its handler.
        init();
        initListener();
    }

    private void initListener() {
        if (rl_back != null) rl_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so hideBackIcon(true) silences back() even while a
                // listener is set.
                if (!isHideBackIcon && listener != null) {
                    listener.back();
                }
            }
        });
    }

    private void init(){
        View view = inflate(mContext, R.layout.view_custom_navgation,this);
        root_nav = view.findViewById(R.id.root_nav);
        mIvBack = view.findViewById(R.id.mIvBack);
        rl_back = view.findViewById(R.id.rl_back);
        tv_title = view.findViewById(R.id.tv_title);
        lineView = view.findViewById(R.id.lineView); // dividerLine
        mBackView = view.findViewById(R.id.mBackView); // back
        mRightMenuView = view.findViewById(R.id.mRightMenuView); // right menu
        rightTextView = view.findViewById(R.id.rightTextView); // right TextView
        // Top padding equal to the status bar height keeps the content below that bar;
        // clearPadding() removes it.
        root_nav.setPadding(0,StatusBar.getStatusBarHeight(mContext),0,0);
    }

    /**
     * @param title 标题
     */
    public void setTitle(String title){
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }


    /**
     * 把返回按钮的图标换成关闭图标
     */
    public void setCloseIcon(){
        // Swaps the image and resizes it to 28 dp square, converted to pixels for the screen
        // density.
        mIvBack.setImageResource(R.mipmap.icon_close);
        int img_size = DensityUtils.dip2px(mContext, 28);
        AppViewUtil.setViewLayoutParams(mIvBack, img_size, img_size);
    }

    /**
     * @param bgColor 背景颜色
     */
    public void setBgColor(int bgColor){
        // bgColor is a color resource id resolved here, whereas setRightTextColor takes a color
        // value directly.
        root_nav.setBackgroundColor(mContext.getResources()
                .getColor(bgColor));
    }

    public void showLineView(){
        if (lineView != null) {
            lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏返回按钮
     * @param isHide 是否隐藏
     */
    public void hideBackIcon(boolean isHide){
        this.isHideBackIcon = isHide;
        if(isHide){
            // GONE rather than INVISIBLE, so the back area gives up its space in the layout.
            mBackView.setVisibility(View.GONE);
        }else{
            mBackView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示右上角菜单
     * @param right ，右上角显示的文字
     */
    public void setRightView(String right){
        if( mRightMenuView != null ){
            mRightMenuView.setVisibility(View.VISIBLE);
            // Each call replaces the earlier handler. The handler forwards to whichever right
            // listener is set at click time.
            mRightMenuView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(rightItemClickListener != null){
                        rightItemClickListener.onClick(v);
                    }
                }
            });
            rightTextView.setText(right);
        }
    }

    public void clearPadding(){
        root_nav.setPadding(0,0,0,0);
    }

    public void setRightTextColor(int color){
        rightTextView.setTextColor(color);
    }

    public void setRightTextBold(){
        // Keeps the current typeface family and adds bold.
        rightTextView.setTypeface(rightTextView.getTypeface(), Typeface.BOLD);
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }

    public void setRightListener(RightItemClickListener rightItemClickListener){
        this.rightItemClickListener = rightItemClickListener;
    }

    public interface ItemClickListener {
        void back();
    }

    public interface RightItemClickListener{
        void onClick(View view);
    }
}
