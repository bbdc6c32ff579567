/*
 * Stand-in for TUIKit's message row holder (TUIKit is not served): the row view, the chat's
 * display properties and the adapter holding the messages.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.util.List;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public Properties properties = new Properties();
    public MessageAdapter mAdapter;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public abstract void layoutViews(MessageInfo msg, int position);

    /**
     * With no setters here, getChatTimeBubble gives null and the colour and font size give 0,
     * while the real properties can be set from the chat's style.
     */
    public static class Properties {
        private Drawable chatTimeBubble;
        private int chatTimeFontColor;
        private int chatTimeFontSize;

        public Drawable getChatTimeBubble() {
            return chatTimeBubble;
        }

        public int getChatTimeFontColor() {
            return chatTimeFontColor;
        }

        public int getChatTimeFontSize() {
            return chatTimeFontSize;
        }
    }

    public static class MessageAdapter {
        private final List<MessageInfo> messages;

        public MessageAdapter(List<MessageInfo> messages) {
            this.messages = messages;
        }

        public MessageInfo getItem(int position) {
            return position >= 0 && position < messages.size() ? messages.get(position) : null;
        }
    }
}
