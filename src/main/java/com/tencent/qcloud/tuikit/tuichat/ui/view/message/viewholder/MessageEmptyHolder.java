/*
 * Base view holder for chat message rows. It looks up the views shared by every message layout and
 * inflates a subclass-supplied content layout into the content frame. It also decides, per row,
 * whether to show a time stamp. The constructor calls the subclass hooks getVariableLayout and
 * initVariableViews. layoutViews styles the time label from properties, then applies the
 * five-minute folding rule against the previous adapter item.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.util.Date;

public abstract class MessageEmptyHolder extends MessageBaseHolder {

    public TextView chatTimeText;
    // 消息内容区
    public QMUIFrameLayout msgContentFrame;
    // 消息多选
    public CheckBox mMutiSelectCheckBox;
    // 多选区域
    public RelativeLayout rightGroupLayout;
    // 消息内容 RelativeLayout
    public RelativeLayout mContentLayout;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        chatTimeText = rootView.findViewById(R.id.chat_time_tv);
        msgContentFrame = rootView.findViewById(R.id.msg_content_fl);
        mMutiSelectCheckBox = rootView.findViewById(R.id.select_checkbox);
        rightGroupLayout = rootView.findViewById(R.id.right_group_layout);
        mContentLayout = rootView.findViewById(R.id.messsage_content_layout);
        // Runs the subclass hooks from this constructor, before subclass field initializers have
        // run. getVariableLayout and initVariableViews must not rely on fields set in subclass
        // declarations or constructors.
        initVariableLayout();
    }

    /**
     * 设置子类的布局
     */
    private void setVariableLayout(int layoutId){
        // Inflating only into an empty frame keeps the content layout from being added twice.
        // initVariableViews runs either way.
        if(msgContentFrame.getChildCount() == 0){
            View.inflate(rootView.getContext(), layoutId, msgContentFrame);
        }
        initVariableViews();
    }

    private void initVariableLayout() {
        // A layout id of 0 means no content layout is added and initVariableViews is not called.
        if (getVariableLayout() != 0) {
            setVariableLayout(getVariableLayout());
        }
    }

    @Override
    public void layoutViews(MessageInfo msg, final int position) {
        if (properties.getChatTimeBubble() != null) {
            chatTimeText.setBackground(properties.getChatTimeBubble());
        }

        // A color or size of zero means unset, so the layout's own values stay.
        if (properties.getChatTimeFontColor() != 0) {
            chatTimeText.setTextColor(properties.getChatTimeFontColor());
        }

        if (properties.getChatTimeFontSize() != 0) {
            chatTimeText.setTextSize(properties.getChatTimeFontSize());
        }

        // Rows at positions 0 and 1 always show the time; later rows compare with the previous
        // item.
        if (position > 1) {
            MessageInfo prevMessage = mAdapter.getItem(position - 1);
            // With no previous item the method returns without changing the time label's
            // visibility or text.
            if(prevMessage == null)
                return;
            //两条消息间隔小于五分钟，时间进行折叠处理
            if( msg.getMsgTime() - prevMessage.getMsgTime() >= 5 * 60L ){
                chatTimeText.setVisibility(View.VISIBLE);
                chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000L)));
            }else{
                chatTimeText.setVisibility(View.GONE);
            }
        } else {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000L)));
        }
    }

    /**
     * 获取子类布局的id
     *
     * @return 子类身上的布局id
     */
    public abstract int getVariableLayout();

    /**
     * 初始化子布局，一般放一些findViewById的操作。
     */
    public abstract void initVariableViews();
}
