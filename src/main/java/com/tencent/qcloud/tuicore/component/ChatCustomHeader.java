/*
 * Renders a chat header from chat_custom_header_layout that shows a title and a price line. Each
 * constructor keeps the context and calls init, which inflates the layout into this view and
 * caches its child views. The IChatCustomHeader methods then act on those cached views. setData
 * stores its four strings in fields but writes only the title and price to the screen.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.interfaces.IChatCustomHeader;

public class ChatCustomHeader extends RelativeLayout implements IChatCustomHeader {

    private TextView mTvTitle;
    private TextView mTvPrice;
    private TextView mTvBtn;
    private View mLineView;
    private Context mContext;

    /**
     * 设置头数据
     */
    private String imageUrl;
    private String title;
    private String content;
    private String price;
    private String priceUnit;

    private View mRootView;

    public ChatCustomHeader(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ChatCustomHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ChatCustomHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Inflating with this as the parent attaches the layout's views directly to the header, so the
     * findViewById calls below search inside it.
     */
    private void init() {
        inflate(getContext(), R.layout.chat_custom_header_layout, this);
        mLineView = findViewById(R.id.mLineView);
        mRootView = findViewById(R.id.mRootView);
        mTvTitle = findViewById(R.id.mTvTitle);
        mTvPrice = findViewById(R.id.mTvPrice);
        mTvBtn = findViewById(R.id.mTvBtn);
    }

    @Override
    public void setHeaderBackgroundColor(String color) {
        // Color.parseColor accepts strings such as "#FF3366" and throws IllegalArgumentException
        // for text it cannot parse.
        mRootView.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    public void setOnConfirmClickListener(OnClickListener listener) {
        // The listener is attached to the whole header, so a tap anywhere on it fires, not only on
        // the button view.
        setOnClickListener(listener);

    }

    /**
     * 是否显示分割线
     */
    @Override
    public void showLine(boolean isShow) {
        if (isShow) {
            mLineView.setVisibility(View.VISIBLE);
        } else {
            mLineView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置头数据
     */
    @Override
    public void setData(String title, String content, String price, String priceUnit) {
        this.title = title;
        this.content = content;
        this.price = price;
        this.priceUnit = priceUnit;
        mTvTitle.setText(title);
        // Price and unit are joined around the fixed text 元/, so "99" and "月" give "99元/月". A null
        // part shows as "null".
        mTvPrice.setText(price + "元/" + priceUnit);
    }
}
