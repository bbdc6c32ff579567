/*
 * Plain stand-in for TUIKit's one-to-one chat screen (TUIKit and the IM service are not served):
 * shows whom the chat is with and what it is about; no messages are sent.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class TUIC2CChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("与 " + getIntent().getLongExtra("uid", 0) + " 聊天\n" + getIntent().getStringExtra("ywType") + " " + getIntent().getStringExtra("ywId"));
        setContentView(text);
    }
}
