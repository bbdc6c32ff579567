/*
 * Covers the message tab, the IM sign-in and its kick-off handling, the route into a one-to-one
 * chat, and several TUIKit views built on their own, against a backend started once for the class.
 * Each test logs in as 10005 with a token, uid and imsign.
 */
package com.bralafen.libmain.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralafen.libbase.utils.MMKVUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.helper.Router;
import com.bralafen.libmain.ui.activity.login.LoginActivity;
import com.quavifen.backend.BackendServer;
import com.quavifen.talent.IndexActivity;
import com.quavifen.talent.Screens;
import com.quavifen.talent.TestBackend;
import com.tencent.qcloud.tuicore.AppDialogFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.ChatCustomHeader;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageEmptyHolder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void logIn() {
        MMKVUtils.putString("token", "token-10005");
        MMKVUtils.putString("uid", "10005");
        // The IM signature is stored with the login before every test.
        MMKVUtils.putString("imsign", "sig-10005");
    }

    @Test
    public void theMessageTabSwitchesBetweenMessagesAndNotices() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.mIvMsg).performClick();
        // A short fixed run gives the tab switch time before the fragment tagged "conversation" is
        // looked up.
        Screens.run(200);
        Fragment message = index.getSupportFragmentManager().findFragmentByTag("conversation");
        ViewPager pager = message.getView().findViewById(R.id.mViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("消息", pager.getAdapter().getPageTitle(0));
        // Moving to page 1 checks that the second child fragment is a NoticeFragment.
        pager.setCurrentItem(1);
        Screens.run(200);
        assertEquals(NoticeFragment.class, message.getChildFragmentManager().getFragments().get(1).getClass());
    }

    @Test
    public void theAppSignsInToImAndAKickOffLogsOut() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The IM user is the stored uid.
        assertEquals("10005", TUILogin.getLoginUser());
        // The SDK listener is called directly, with no real IM server involved.
        TUILogin.getSdkListener().onKickedOffline();
        Screens.run(200);
        assertTrue(ShadowToast.showedToast("已被踢"));
        // After a kick-off the token is cleared, the index screen finishes and the login screen is
        // started.
        assertNull(MMKVUtils.getString("token"));
        assertTrue(index.isFinishing());
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void chatEntryOpensTheChatScreen() {
        // Only set up so the app and IM are ready; the activity itself is not used.
        Robolectric.buildActivity(IndexActivity.class).setup();
        new Router().navigationC2CChat(10010L, "20001", "order");
        Intent chat = Screens.nextIntent();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        // The router passes the uid as a long and "order" as ywType.
        assertEquals(10010L, chat.getLongExtra("uid", 0));
        assertEquals("order", chat.getStringExtra("ywType"));
    }

    @Test
    public void theTuikitPiecesShowTheirViews() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AlertDialog dialog = AppDialogFactory.buildAlertDialog(index, "提示", "确认要删除吗？", "确定", "取消", 30, true, true,
                new AppDialogFactory.AlertDialogListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        assertTrue(dialog.isShowing());
        assertEquals("确认要删除吗？", ((TextView) dialog.getWindow().getDecorView().findViewById(R.id.mTvContent)).getText().toString());

        ChatCustomHeader header = new ChatCustomHeader(index);
        // The price "99" and unit "次" are joined as "99元/次".
        header.setData("游艇订单", "", "99", "次");
        assertEquals("99元/次", ((TextView) header.findViewById(R.id.mTvPrice)).getText().toString());

        View row = View.inflate(index, R.layout.chat_message_item, null);
        // An anonymous holder with layout 0 and no views of its own is enough, because only the
        // time header is checked.
        MessageEmptyHolder holder = new MessageEmptyHolder(row) {
            @Override
            public int getVariableLayout() {
                return 0;
            }

            @Override
            public void initVariableViews() {
            }
        };
        MessageInfo first = new MessageInfo(), close = new MessageInfo(), later = new MessageInfo();
        first.setMsgTime(1765000000L);
        close.setMsgTime(1765000060L);
        later.setMsgTime(1765001000L);
        // The list puts first at positions 0 and 1, so close at 2 follows first by 60 and later at
        // 3 follows close by 940.
        holder.mAdapter = new MessageBaseHolder.MessageAdapter(Arrays.asList(first, first, close, later));
        holder.layoutViews(close, 2);
        // Only 60 after the message before it, close shows no time.
        assertEquals(View.GONE, holder.chatTimeText.getVisibility());
        holder.layoutViews(later, 3);
        // 940 after close, later shows its time.
        assertEquals(View.VISIBLE, holder.chatTimeText.getVisibility());
    }
}
