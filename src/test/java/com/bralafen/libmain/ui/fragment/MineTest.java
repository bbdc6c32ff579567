/*
 * Robolectric tests that drive the profile tab of IndexActivity, and the screens reached from its
 * settings list, against one backend started per class. Before each test, user 10010 is logged in
 * by writing a session into MMKV. Each test then opens the index screen, taps the mine icon and
 * waits until the "mine" fragment shows a nickname. Helpers reach into that fragment's child pages
 * and the settings list, so assertions compare what the screens show with what the backend store
 * holds. Changes made through the UI are also checked back in the store.
 */
package com.bralafen.libmain.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.MMKVUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.ui.activity.login.LoginActivity;
import com.bralafen.libmain.ui.activity.material.MaterialDetailActivity;
import com.bralafen.libmain.ui.activity.setting.AboutUsActivity;
import com.bralafen.libmain.ui.activity.setting.AgreeActivity;
import com.bralafen.libmain.ui.activity.setting.AvatarCropActivity;
import com.bralafen.libmain.ui.activity.setting.NicknameActivity;
import com.bralafen.libmain.ui.activity.setting.SettingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.backend.BackendServer;
import com.quavifen.talent.IndexActivity;
import com.quavifen.talent.Screens;
import com.quavifen.talent.TestBackend;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Static and started once in startBackend, so every test in the class talks to the same server
     * and store. Nothing here resets the store between tests, so an edit made by one test can be
     * seen by the next.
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
     * Runs before each test so that every screen opened afterwards finds a session for user 10010,
     * the same id the assertions look up in backend.store.
     */
    @Before
    public void logIn() {
        MMKVUtils.putString("token", "token-10010");
        MMKVUtils.putString("uid", "10010");
        MMKVUtils.putString("versionSocial", "1");
    }

    /**
     * setup() takes the activity through create, start and resume before the click. The wait ends
     * only when the fragment tagged "mine" exists, has a view and shows a non-empty nickname.
     * Callers must not read the fragment before this returns.
     */
    private static IndexActivity openMine() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.mIvMine).performClick();
        Screens.runUntil("the profile", () -> {
            Fragment mine = index.getSupportFragmentManager().findFragmentByTag("mine");
            return mine != null && mine.getView() != null
                    && ((TextView) mine.getView().findViewById(R.id.controlTvNickname)).getText().length() > 0;
        });
        return index;
    }

    private static View mine(IndexActivity index) {
        return index.getSupportFragmentManager().findFragmentByTag("mine").getView();
    }

    /**
     * Relies on the order of the mine fragment's child fragments matching the pager pages: the
     * tests use 0 for the user's posts and 1 for collections. The page must have been created
     * before this is called.
     */
    private static BaseQuickAdapter<?, ?> tab(IndexActivity index, int position) {
        Fragment mine = index.getSupportFragmentManager().findFragmentByTag("mine");
        Fragment page = mine.getChildFragmentManager().getFragments().get(position);
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.controlList)).getAdapter();
    }

    private static SettingActivity openSettings(IndexActivity index) {
        mine(index).findViewById(R.id.controlHeadMoreView).performClick();
        return Screens.next(SettingActivity.class);
    }

    /**
     * Calls the adapter's item click listener directly with a throwaway View, so no layout pass is
     * needed. The tests use position 0 for nickname, 1 for avatar, 2 and 3 for agreements, 4 for
     * about and 5 for logout.
     */
    private static void row(SettingActivity settings, int position) {
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) settings.findViewById(R.id.mList)).getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, new View(settings), position);
    }

    @Test
    public void profileAndItsOwnPostsAndCollections() {
        IndexActivity index = openMine();
        // The expected nickname is read from the store, not written as a literal, so the check
        // still holds after another test has renamed the user.
        assertEquals(backend.store.byId("users", 10010).get("nickname").getAsString(), ((TextView) mine(index).findViewById(R.id.controlTvNickname)).getText().toString());
        assertEquals("1 关注", ((TextView) mine(index).findViewById(R.id.controlTvFollow)).getText().toString());
        BaseQuickAdapter<?, ?> posts = tab(index, 0);
        Screens.runUntil("the user's posts", () -> posts.getData().size() == 2);
        ((androidx.viewpager.widget.ViewPager) mine(index).findViewById(R.id.controlViewPager)).setCurrentItem(1);
        Screens.runUntil("the user's collections", () -> tab(index, 1).getData().size() > 0);
        // the summary row, bound again, keeps one set of covers
        Fragment mineFragment = index.getSupportFragmentManager().findFragmentByTag("mine");
        RecyclerView books = mineFragment.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.controlList);
        // View holders exist only after a layout pass, so without this
        // findViewHolderForAdapterPosition(0) would return null.
        Screens.layout(books);
        RecyclerView.ViewHolder summary = books.findViewHolderForAdapterPosition(0);
        android.view.ViewGroup covers = summary.itemView.findViewById(R.id.mPuzzlePanelViewBox);
        int shown = covers.getChildCount();
        assertTrue(shown > 0);
        books.getAdapter().bindViewHolder(summary, 0);
        assertEquals(shown, covers.getChildCount());

        // Changes the store behind the app's back. Only the pull-to-refresh below can bring the
        // new name onto the screen, which proves the refresh reloads the profile.
        backend.store.byId("users", 10010).addProperty("nickname", "蓝湾游艇俱乐部");
        ((me.dkzwm.widget.srl.SmoothRefreshLayout) mine(index).findViewById(R.id.controlPullLayout)).autoRefresh();
        Screens.runUntil("the refreshed profile", () -> ((TextView) mine(index).findViewById(R.id.controlTvNickname)).getText().toString().equals("蓝湾游艇俱乐部"));

        // The first post is clicked through its listener, and the test checks only the intent it
        // starts, not the detail screen.
        posts.getOnItemClickListener().onItemClick(posts, new View(index), 0);
        assertEquals(MaterialDetailActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingActivity settings = openSettings(openMine());
        // One expected screen per settings row, in row order. Rows 2 and 3 both open
        // AgreeActivity.
        Class<?>[] screens = {NicknameActivity.class, AvatarCropActivity.class, AgreeActivity.class, AgreeActivity.class, AboutUsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(settings, i);
            assertEquals(screens[i].getName(), Screens.nextIntent().getComponent().getClassName());
        }
        // Built directly rather than from the row's intent, then checked for the version label and
        // for the copy button putting an http link on the clipboard.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("当前版本 1.0.10", ((TextView) about.findViewById(R.id.tvBanben)).getText().toString());
        about.findViewById(R.id.copyUrlTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http"));
    }

    @Test
    public void changingTheNameAndItsLengthRule() {
        IndexActivity index = openMine();
        row(openSettings(index), 0);
        NicknameActivity name = Screens.next(NicknameActivity.class);
        EditText input = name.findViewById(R.id.inputMessage);
        View save = name.findViewById(R.id.mRightMenuView);
        input.setText("蓝");
        save.performClick();
        assertTrue(ShadowToast.showedToast("名称最短2个字符"));
        input.setText("一二三四五六七八九十一");
        save.performClick();
        assertTrue(ShadowToast.showedToast("名称最长10个字符"));
        input.setText("深蓝码头");
        save.performClick();
        Screens.runUntil("the new name on the mine tab",
                () -> ((TextView) mine(index).findViewById(R.id.controlTvNickname)).getText().toString().equals("深蓝码头"));
        assertEquals("深蓝码头", backend.store.byId("users", 10010).get("nickname").getAsString());
    }

    @Test
    public void changingTheAvatarFromTheGalleryAndACancelledPick() throws Exception {
        IndexActivity index = openMine();
        row(openSettings(index), 1);
        AvatarCropActivity avatar = Screens.next(AvatarCropActivity.class);
        // Grants the camera and storage permissions up front, so the avatar screen goes straight
        // to picking instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 50 by 30 PNG, deliberately not square, so the equal width and height checked at the
        // end can only come from the crop.
        android.graphics.Bitmap.createBitmap(50, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Serves the PNG bytes for the content URI, so the screen can read the picked image
        // through its ContentResolver.
        shadowOf(avatar.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

        // a cancelled pick uploads nothing
        pickFromGallery(avatar);
        // The pick is answered with RESULT_CANCELED and no data. After 500 ms the stored avatar
        // must still be the seeded URL.
        Intent request = shadowOf(avatar).getNextStartedActivityForResult().intent;
        shadowOf(avatar).receiveResult(request, Activity.RESULT_CANCELED, null);
        Screens.run(500);
        assertEquals("https://img.example/avatar/10010.png", backend.store.byId("users", 10010).get("avatar").getAsString());

        pickFromGallery(avatar);
        request = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(avatar).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload is complete once the stored avatar URL contains "talent-media". Its path is
        // then used to fetch the uploaded bytes from the backend.
        Screens.runUntil("the new avatar", () -> backend.store.byId("users", 10010).get("avatar").getAsString().contains("talent-media"));
        String url = backend.store.byId("users", 10010).get("avatar").getAsString();
        byte[] uploaded = backend.object(Uri.parse(url).getPath());
        // the avatar is cropped square
        android.graphics.Bitmap avatarBitmap = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(avatarBitmap.getWidth(), avatarBitmap.getHeight());
    }

    /**
     * Opens the chooser sheet and taps its item at position 1. The callers then check that this
     * tap starts an ACTION_PICK request. The 100 ms runs let the sheet appear and handle the
     * click, and the layout call creates the view holders that findViewHolderForAdapterPosition
     * needs.
     */
    private static void pickFromGallery(AvatarCropActivity avatar) {
        avatar.findViewById(R.id.chooseImageButton).performClick();
        QMUIBottomSheet sheet = (QMUIBottomSheet) ShadowDialog.getLatestDialog();
        Screens.run(100);
        RecyclerView items = Screens.findList(sheet.getWindow().getDecorView());
        Screens.layout(items);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.run(100);
    }


    @Test
    public void logoutClearsTheTokenAndReturnsToLogin() {
        IndexActivity index = openMine();
        // Row 5 shows a confirm dialog. Its finish button must clear the token at once, while
        // finishing IndexActivity and starting LoginActivity need the 200 ms run.
        row(openSettings(index), 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.controlFinishBtn).performClick();
        assertNull(MMKVUtils.getString("token"));
        Screens.run(200);
        assertTrue(index.isFinishing());
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
