/*
 * Robolectric tests of the skill screens against one backend started per class: the list and its
 * detail, deleting from the list, and the publishing flow from categories through price, photos,
 * times, tags and intro to the saved record. The session is set per test with logIn, because the
 * detail screen shows the booking bar only when the viewer is not user 10010, whose skills fill
 * the list. Bottom-sheet items are tapped through their view holders, and list items through their
 * click listeners.
 */
package com.bralafen.libtalent.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.MMKVUtils;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.order.activity.OrderSubmitFormActivity;
import com.bralafen.libtalent.skill.activity.SkillChoicesActivity;
import com.bralafen.libtalent.skill.activity.SkillContentActivity;
import com.bralafen.libtalent.skill.activity.SkillDescriptionActivity;
import com.bralafen.libtalent.skill.activity.SkillSaveSuccessActivity;
import com.bralafen.libtalent.skill.activity.SkillTagsActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralafen.libtalent.skill.activity.SkillDetailActivity;
import com.bralafen.libtalent.skill.activity.SkillManagerActivity;
import com.bralafen.libtalent.skill.activity.SkillPriceActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.backend.BackendServer;
import com.quavifen.talent.Screens;
import com.quavifen.talent.TestBackend;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SkillTest {
    /**
     * Shared by every test. deletingASkillReloadsTheListAndClosesTheLoading adds and removes store
     * entries on it.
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
     * Writes a token of the form "token-<uid>" and the uid. A test can call this again midway, as
     * the detail test does, to view the same skill as another user.
     */
    private static void logIn(long uid) {
        MMKVUtils.putString("token", "token-" + uid);
        MMKVUtils.putString("uid", String.valueOf(uid));
    }


    /** Taps the item at the position of the latest bottom sheet. */
    private static void sheetItem(int position) {
        QMUIBottomSheet sheet = (QMUIBottomSheet) ShadowDialog.getLatestDialog();
        RecyclerView items = Screens.findList(sheet.getWindow().getDecorView());
        // The sheet's list has no view holders until it is laid out, so
        // findViewHolderForAdapterPosition would otherwise return null.
        Screens.layout(items);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Returns once the list shows at least one skill, so tapFirst always has an item 0 to click.
     */
    private static SkillManagerActivity openList() {
        SkillManagerActivity list = Robolectric.buildActivity(SkillManagerActivity.class).setup().get();
        Screens.runUntil("the skills", () -> ((RecyclerView) list.findViewById(R.id.mList)).getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Clicks item 0 through the adapter's listener with a throwaway View. In these tests this
     * opens a bottom sheet where item 0 leads to the detail and item 1 to deletion.
     */
    private static void tapFirst(SkillManagerActivity list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.mList)).getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, new View(list), 0);
    }

    @Test
    public void theListOpensADetailAndTheBookingShowsOnlyOnAnotherUsersSkill() {
        logIn(10010);
        SkillManagerActivity list = openList();
        tapFirst(list);
        sheetItem(0);
        Intent detailIntent = Screens.nextIntent();
        assertEquals(SkillDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The same intent is built twice, first as user 10010 and then as 10005. Only the second
        // shows mBottomView, and its book button starts the order form.
        SkillDetailActivity own = Robolectric.buildActivity(SkillDetailActivity.class, detailIntent).setup().get();
        Screens.runUntil("the detail", () -> ((TextView) own.findViewById(R.id.mTvCategory)).getText().length() > 0);
        assertEquals("船长", ((TextView) own.findViewById(R.id.mTvCategory)).getText().toString());
        assertEquals(View.GONE, own.findViewById(R.id.mBottomView).getVisibility());

        logIn(10005);
        SkillDetailActivity other = Robolectric.buildActivity(SkillDetailActivity.class, detailIntent).setup().get();
        Screens.runUntil("the detail", () -> ((TextView) other.findViewById(R.id.mTvCategory)).getText().length() > 0);
        assertEquals(View.VISIBLE, other.findViewById(R.id.mBottomView).getVisibility());
        other.findViewById(R.id.mPreBtn).performClick();
        assertEquals(OrderSubmitFormActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void deletingASkillReloadsTheListAndClosesTheLoading() {
        logIn(10010);
        // Inserts a deep copy of skill 1401 as a separate JsonObject, so the list gains one entry
        // and before counts it.
        backend.store.insert("skills", backend.store.byId("skills", 1401).deepCopy());
        SkillManagerActivity list = openList();
        int before = ((RecyclerView) list.findViewById(R.id.mList)).getAdapter().getItemCount();
        tapFirst(list);
        sheetItem(1);
        // The confirm button's id comes from libmain's R, because the confirm dialog uses that
        // module's layout.
        ShadowDialog.getLatestDialog().findViewById(com.bralafen.libmain.R.id.mConfirmBtn).performClick();
        // The delete passes only when the reloaded list has exactly one item fewer. The assertion
        // after it requires the latest dialog, the loading one, to be closed.
        Screens.runUntil("the reloaded list", () -> ((RecyclerView) list.findViewById(R.id.mList)).getAdapter().getItemCount() == before - 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void publishingStartsFromTheCategoriesAndChecksThePrice() {
        logIn(10005);
        SkillManagerActivity list = Robolectric.buildActivity(SkillManagerActivity.class).setup().get();
        list.findViewById(R.id.mAddBtn).performClick();
        SkillChoicesActivity choices = Screens.next(SkillChoicesActivity.class);
        RecyclerView categories = choices.findViewById(R.id.mRecyclerView);
        // Waits for exactly three categories. Tapping the first opens the price screen.
        Screens.runUntil("the categories", () -> categories.getAdapter().getItemCount() == 3);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) categories.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, new View(choices), 0);
        SkillPriceActivity price = Screens.next(SkillPriceActivity.class);
        View next = price.findViewById(R.id.mNavigation).findViewById(R.id.mRightMenuView);
        ((EditText) price.findViewById(R.id.mEtTitle)).setText("海上旅拍");
        next.performClick();
        assertTrue(ShadowToast.showedToast("请输入价格"));
        ((EditText) price.findViewById(R.id.mEtPrice)).setText("2500");
        next.performClick();
        // A price of 2500 is above the 2000 limit and is rejected before the unit check.
        assertTrue(ShadowToast.showedToast("价格不能大于2000元"));
        // a price with decimals passes on to the unit check
        ((EditText) price.findViewById(R.id.mEtPrice)).setText("99.5");
        next.performClick();
        assertTrue(ShadowToast.showedToast("请选择价格单位"));
    }

    @Test
    public void publishingWithPhotosTimesTagsAndIntroUploadsEachPhotoOnceAndSaves() throws Exception {
        logIn(10005);
        // The description screen is built directly, with the category, price and unit it would
        // receive from the price screen. The price "300" comes back from the store as 30000, 100
        // times the entered value.
        SkillDescriptionActivity desc = Robolectric.buildActivity(SkillDescriptionActivity.class, new Intent()
                .putExtra("categoryId", 1).putExtra("categoryName", "摄影").putExtra("price", "300").putExtra("unit", "小时")).setup().get();
        View done = desc.findViewById(R.id.mNavigation).findViewById(R.id.mRightMenuView);
        done.performClick();
        assertTrue(ShadowToast.showedToast("请添加照片展示你的兴趣特长"));

        // two photos from the gallery
        RecyclerView photos = desc.findViewById(R.id.mPhotoList);
        BaseQuickAdapter<?, ?> photoAdapter = (BaseQuickAdapter<?, ?>) photos.getAdapter();
        View add = new View(desc);
        add.setId(R.id.mAddBox);
        // The add cell is the adapter's last position. Its child click is simulated with a View
        // carrying the mAddBox id, because the listener tells cells apart by view id.
        photoAdapter.getOnItemChildClickListener().onItemChildClick(photoAdapter, add, photoAdapter.getData().size() - 1);
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        // the selector ignores a tap within 800 ms of the clock's start
        Screens.run(1000);
        clickFirstMenuItem(menu.getWindow().getDecorView());
        // The selector's onResultCallListener is set only once the gallery has been opened, so
        // this wait marks the point where results can be delivered.
        Screens.runUntil("the gallery", () -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null);
        java.util.ArrayList<LocalMedia> picked = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            java.io.File photo = java.io.File.createTempFile("skill", ".png");
            // The last byte differs between the two files, so the photos have different contents
            // and each should produce its own stored object.
            java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3, (byte) i});
            LocalMedia media = new LocalMedia();
            media.setRealPath(photo.getAbsolutePath());
            media.setPath(photo.getAbsolutePath());
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Drops the activities started by opening the gallery, so the next screen read from the
        // queue is the one the morning button opens.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        desc.findViewById(R.id.mMorningBtn).performClick();
        com.bralafen.libtalent.skill.activity.SkillDateChooseActivity dates = Screens.next(com.bralafen.libtalent.skill.activity.SkillDateChooseActivity.class);
        dates.findViewById(R.id.mMorningBtn).performClick();
        // Picks the morning slot on the date screen and confirms with the navigation bar's right
        // button. The tag and description screens below are completed the same way.
        dates.findViewById(R.id.mNavigation).findViewById(R.id.mRightMenuView).performClick();
        desc.findViewById(R.id.mLabelSection).performClick();
        SkillTagsActivity tags = Screens.next(SkillTagsActivity.class);
        RecyclerView tagList = tags.findViewById(R.id.mRecyclerView);
        Screens.runUntil("the tags", () -> tagList.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> tagAdapter = (BaseQuickAdapter<?, ?>) tagList.getAdapter();
        tagAdapter.getOnItemClickListener().onItemClick(tagAdapter, new View(tags), 0);
        tags.findViewById(R.id.mNavigation).findViewById(R.id.mRightMenuView).performClick();

        desc.findViewById(R.id.mDescriptionSection).performClick();
        SkillContentActivity content = Screens.next(SkillContentActivity.class);
        ((EditText) content.findViewById(R.id.mEtContent)).setText("十年海上摄影经验");
        content.findViewById(R.id.mNavigation).findViewById(R.id.mRightMenuView).performClick();
        // Lets the content screen's result reach the description screen before the final save.
        Screens.run(200);

        done.performClick();
        SkillSaveSuccessActivity success = Screens.next(SkillSaveSuccessActivity.class);
        // Takes the first stored skill whose userId is 10005 as the one just saved.
        JsonObject saved = backend.store.first("skills", k -> k.get("userId").getAsLong() == 10005);
        assertEquals(30000, saved.get("price").getAsInt());
        assertEquals(2, saved.getAsJsonArray("medias").size());
        // the queue uploaded each photo once: two stored files, one per photo
        String first = saved.getAsJsonArray("medias").get(0).getAsJsonObject().get("mediaOriUrl").getAsString();
        String second = saved.getAsJsonArray("medias").get(1).getAsJsonObject().get("mediaOriUrl").getAsString();
        assertFalse(first.equals(second));
        // Different URLs alone do not prove two uploads, so the test also checks that the backend
        // holds an object at each URL's path.
        assertTrue(backend.object(android.net.Uri.parse(first).getPath()) != null && backend.object(android.net.Uri.parse(second).getPath()) != null);
        assertEquals(0, saved.getAsJsonArray("medias").get(0).getAsJsonObject().get("mediaType").getAsInt());
        assertEquals(1, saved.getAsJsonArray("tags").size());
        assertEquals("十年海上摄影经验", saved.get("remark").getAsString());
    }

    /**
     * Depth-first search of the view tree for the TextView reading "从相册选择". It walks up from that
     * text to the enclosing QMUIDialogMenuItemView and clicks that item rather than the text. It
     * returns true as soon as one click is made, which ends the search, and false when no matching
     * text exists under view.
     */
    private static boolean clickFirstMenuItem(View view) {
        if (view instanceof TextView && "从相册选择".contentEquals(((TextView) view).getText())) {
            View item = view;
            while (!(item instanceof com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView)) {
                item = (View) item.getParent();
            }
            item.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirstMenuItem(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
