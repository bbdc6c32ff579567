/*
 * Robolectric tests that drive the login and sign-up screens end to end against a local test
 * backend, started once for the class. Helpers open the login screen past the privacy dialog, send
 * a code, type it and pick themes. The verification code is read back from the backend's store
 * rather than from the app. Each test follows the screens through Screens.next or
 * Screens.nextIntent, then checks both what the app saved in MMKV and what the backend stored. All
 * tests share one backend, so each test uses its own numbers for new accounts.
 */
package com.bralafen.libmain.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.MMKVUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralafen.libmain.R;
import com.bralafen.libmain.ui.activity.setting.AgreeActivity;
import com.google.gson.JsonObject;
import com.quavifen.backend.BackendServer;
import com.quavifen.talent.Screens;
import com.quavifen.talent.TestBackend;
import com.quavifen.talent.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Started before the first test and stopped after the last, so records one test creates are
     * still there for the next.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Reads the code the backend stored for this number, so the test never has to see a text
     * message.
     */
    private String smsCode(String number) {
        JsonObject issued = backend.store.first("smsCodes", c -> c.get("number").getAsString().equals(number));
        return issued.get("code").getAsString();
    }

    private LoginActivity openLogin() {
        // setup() takes the activity through create, start and resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first-run privacy dialog shows until it is agreed to once.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.agreeView).performClick();
        }
        return login;
    }

    /** From the login screen: agreement, phone number, send code; returns the code screen. */
    private PhoneCodeActivity sendCode(LoginActivity login, String number) {
        ((CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        EditText phone = login.findViewById(R.id.controlEtPhoneCode);
        phone.setText(number);
        // The field groups digits as 3-4-4, so typing 13800000005 must read back as 138 0000 0005.
        assertEquals(number.substring(0, 3) + " " + number.substring(3, 7) + " " + number.substring(7), phone.getText().toString());
        login.findViewById(R.id.controlGoBtn).performClick();
        return Screens.next(PhoneCodeActivity.class);
    }

    private void enterCode(PhoneCodeActivity codeScreen, String code) {
        ((EditText) codeScreen.findViewById(R.id.controlEtCode)).setText(code);
        codeScreen.findViewById(R.id.controlNextBtn).performClick();
    }

    private void chooseThemes(ChooseThemeActivity themes, int count) {
        RecyclerView list = themes.findViewById(R.id.controlList);
        // The list fills after the screen opens. Clicking before it holds count themes would index
        // past its end.
        Screens.runUntil("the themes", () -> list.getAdapter().getItemCount() >= count);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Clicks positions 0 to count-1 through the adapter's item listener directly, without
        // laying out any rows.
        for (int i = 0; i < count; i++) {
            adapter.getOnItemClickListener().onItemClick(adapter, list, i);
        }
        themes.findViewById(R.id.controlNextBtn).performClick();
    }

    @Test
    public void phoneLoginOfAKnownUser() {
        // 13800000005 belongs to an existing account, whose answer carries token-10005 and uid
        // 10005.
        PhoneCodeActivity codeScreen = sendCode(openLogin(), "13800000005");
        enterCode(codeScreen, smsCode("13800000005"));
        Intent index = Screens.nextIntent();
        assertEquals("com.quavifen.talent.IndexActivity", index.getComponent().getClassName());
        assertEquals("token-10005", MMKVUtils.getString("token"));
        assertEquals("10005", MMKVUtils.getString("uid"));
        // Logging in finishes the code screen, so back does not return to it.
        assertTrue(codeScreen.isFinishing());
        // the main screen signs the user in to IM with the signature the login answer carried
        Robolectric.buildActivity(com.quavifen.talent.IndexActivity.class, index).setup();
        assertEquals("10005", com.tencent.qcloud.tuicore.TUILogin.getLoginUser());
    }

    @Test
    public void phoneRegistrationOfANewNumber() {
        // A number with no account leads to the name, age and theme steps instead of the main
        // screen.
        PhoneCodeActivity codeScreen = sendCode(openLogin(), "13900000001");
        enterCode(codeScreen, smsCode("13900000001"));
        RegNameActivity name = Screens.next(RegNameActivity.class);
        ((EditText) name.findViewById(R.id.controlEtName)).setText("小明");
        name.findViewById(R.id.controlNextBtn).performClick();
        RegAgeActivity age = Screens.next(RegAgeActivity.class);
        ((EditText) age.findViewById(R.id.controlAgeCode)).setText("25");
        age.findViewById(R.id.controlNextBtn).performClick();
        // Five themes are chosen, so the stored user must list exactly five theme ids.
        chooseThemes(Screens.next(ChooseThemeActivity.class), 5);
        // GenerateWaterFall comes between the theme step and the main screen.
        Screens.next(GenerateWaterFall.class);
        assertEquals("com.quavifen.talent.IndexActivity", Screens.nextIntent().getComponent().getClassName());
        JsonObject user = backend.store.first("users", u -> u.get("phoneNumber").getAsString().equals("13900000001"));
        assertEquals("小明", user.get("nickname").getAsString());
        assertEquals("25", user.get("age").getAsString());
        assertEquals(5, user.getAsJsonArray("themeIds").size());
        // The app keeps the token the backend issued to the new user.
        assertEquals(user.get("token").getAsString(), MMKVUtils.getString("token"));
    }

    @Test
    public void companyRegistration() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.controlCompanyReg).performClick();
        PhoneInputActivity input = Screens.next(PhoneInputActivity.class);
        ((EditText) input.findViewById(R.id.controlEtPhoneCode)).setText("137000");
        input.findViewById(R.id.controlNextBtn).performClick();
        Screens.runUntil("the short-number error", () -> ShadowToast.showedToast("手机号格式错误"));
        assertFalse("the failed send closes its loading dialog", ShadowDialog.getLatestDialog().isShowing());
        ((EditText) input.findViewById(R.id.controlEtPhoneCode)).setText("13700000002");
        input.findViewById(R.id.controlNextBtn).performClick();
        PhoneCodeActivity codeScreen = Screens.next(PhoneCodeActivity.class);
        enterCode(codeScreen, smsCode("13700000002"));
        RegNameActivity name = Screens.next(RegNameActivity.class);
        ((EditText) name.findViewById(R.id.controlEtName)).setText("蓝海俱乐部");
        name.findViewById(R.id.controlNextBtn).performClick();
        // A company sign-up goes from the name straight to the theme step, with no age step.
        Screens.next(ChooseThemeActivity.class);
        JsonObject user = backend.store.first("users", u -> u.get("phoneNumber").getAsString().equals("13700000002"));
        // The backend records the company sign-up with accountType 1.
        assertEquals(1, user.get("accountType").getAsInt());

        // back on the login screen, a sign-up by phone is a personal one
        assertEquals(0, sendCode(login, "13700000003").getIntent().getIntExtra("accountType", -1));
    }

    @Test
    public void wechatLoginOfAKnownAndANewUser() {
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        login.findViewById(R.id.controlWechat).performClick();
        // The WeChat answer is simulated by building the entry activity and passing a
        // SendAuth.Resp to onResp. Code 10005 maps to the known user, token-10005.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "10005";
        entry.onResp(resp);
        assertEquals("com.quavifen.talent.IndexActivity", Screens.nextIntent().getComponent().getClassName());
        assertEquals("token-10005", MMKVUtils.getString("token"));

        // The same Resp object is reused with a new code for each case.
        resp.code = "new-user";
        Screens.run(1000);
        // Started activities recorded so far are cleared, so the next intent checked belongs to
        // this second sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        openLogin();
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        Intent regName = Screens.nextIntent();
        assertEquals(RegNameActivity.class.getName(), regName.getComponent().getClassName());
        // For an unknown code, the name screen receives an openId built from that code, here
        // wx-open-new-user.
        assertEquals("wx-open-new-user", regName.getStringExtra("openId"));

        // a refused authorisation closes the sign-in dialog
        resp.code = "";
        // Dialogs shown so far are counted, so the wait below passes only once a new dialog has
        // appeared.
        int shownBefore = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        Screens.runUntil("the sign-in dialog", () -> ShadowDialog.getShownDialogs().size() > shownBefore);
        // Then every dialog shown, not just the newest, must be closed.
        Screens.runUntil("every sign-in dialog to close",
                () -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    @Test
    public void agreementAndPrivacyTexts() {
        LoginActivity login = openLogin();
        // This link opens the agreement screen with the privacy text.
        login.findViewById(R.id.ysTextView).performClick();
        AgreeActivity agree = Screens.next(AgreeActivity.class);
        TextView content = agree.findViewById(R.id.controlTvContent);
        // The text is filled in later, so the test waits until it contains the privacy policy
        // title.
        Screens.runUntil("the privacy text", () -> content.getText().toString().contains("用户隐私政策"));
    }

    @Test
    public void mistakesTheCodeChecks() {
        LoginActivity login = openLogin();
        // With the box unticked, the go button only shows the agreement toast.
        login.findViewById(R.id.controlGoBtn).performClick();
        assertTrue(ShadowToast.showedToast("请勾选并同意《用户协议》《隐私政策》"));

        ((CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        ((EditText) login.findViewById(R.id.controlEtPhoneCode)).setText("138000");
        login.findViewById(R.id.controlGoBtn).performClick();
        // A one-element array lets the lambda hand back the view it found.
        TextView[] error = new TextView[1];
        // The error view can be found only after the short number has been rejected, so the test
        // polls for it.
        Screens.runUntil("the short-number error", () -> (error[0] = login.findViewById(R.id.controlError)) != null);
        assertEquals("手机号格式错误", error[0].getText().toString());

        PhoneCodeActivity codeScreen = sendCode(login, "13900000003");
        String code = smsCode("13900000003");
        // Enters any code other than the issued one: 000000, or 111111 if 000000 happens to be the
        // real code.
        enterCode(codeScreen, code.equals("000000") ? "111111" : "000000");
        Screens.runUntil("the wrong-code toast", () -> ShadowToast.showedToast("验证码错误"));
        // A wrong code must leave no token saved.
        assertNull(MMKVUtils.getString("token"));

        enterCode(codeScreen, code);
        RegNameActivity name = Screens.next(RegNameActivity.class);
        // Tapping next with an empty name shows a toast and starts no activity.
        name.findViewById(R.id.controlNextBtn).performClick();
        assertTrue(ShadowToast.showedToast("输入你的名字"));
        assertNull(shadowOf(name).getNextStartedActivity());
    }
}
