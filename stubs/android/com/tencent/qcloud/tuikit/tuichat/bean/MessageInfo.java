/* Stand-in for TUIKit's chat message (TUIKit and the IM service are not served). */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class MessageInfo {
    private long msgTime;

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }
}
