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
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void logIn(long uid) {
        MMKVUtils.putString("token", "token-" + uid);
        MMKVUtils.putString("uid", String.valueOf(uid));
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item at the position of the latest bottom sheet. */
    private static void sheetItem(int position) {
        QMUIBottomSheet sheet = (QMUIBottomSheet) ShadowDialog.getLatestDialog();
        RecyclerView items = findList(sheet.getWindow().getDecorView());
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 1080, 2000);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static SkillManagerActivity openList() {
        SkillManagerActivity list = Robolectric.buildActivity(SkillManagerActivity.class).setup().get();
        Screens.runUntil("the skills", () -> ((RecyclerView) list.findViewById(R.id.mList)).getAdapter().getItemCount() > 0);
        return list;
    }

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
        backend.store.insert("skills", backend.store.byId("skills", 1401).deepCopy());
        SkillManagerActivity list = openList();
        int before = ((RecyclerView) list.findViewById(R.id.mList)).getAdapter().getItemCount();
        tapFirst(list);
        sheetItem(1);
        ShadowDialog.getLatestDialog().findViewById(com.bralafen.libmain.R.id.mConfirmBtn).performClick();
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
        assertTrue(ShadowToast.showedToast("价格不能大于2000元"));
    }
}
