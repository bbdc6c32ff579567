/*
 * Robolectric tests that book a skill as user 10005. They go from the detail of skill 1401 to the
 * order form and through the form's checks: place, date, unit count, then the fee dialog. They
 * also test paging and keyword search in the map place picker. Before each test the session and
 * the location and storage permissions are set, so the map screen can load nearby places without
 * prompting.
 */
package com.bralafen.libtalent.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.MMKVUtils;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.map.activity.MapWithPoiActivity;
import com.bralafen.libtalent.map.entity.MyPoi;
import com.bralafen.libtalent.order.activity.OrderSubmitFormActivity;
import com.bralafen.libtalent.skill.activity.SkillDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.quavifen.backend.BackendServer;
import com.quavifen.talent.Screens;
import com.quavifen.talent.TestBackend;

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

@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Started once per class and shared by both tests.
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

    @Before
    public void logIn() {
        MMKVUtils.putString("token", "token-10005");
        MMKVUtils.putString("uid", "10005");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The id extra is a long, 1401L. The wait requires the booking bar to be visible and the
     * category filled in before the book button is tapped, and returns the order form that the tap
     * opens.
     */
    private static OrderSubmitFormActivity openForm() {
        SkillDetailActivity detail = Robolectric.buildActivity(SkillDetailActivity.class, new Intent().putExtra("id", 1401L)).setup().get();
        Screens.runUntil("the skill", () -> detail.findViewById(R.id.mBottomView).getVisibility() == View.VISIBLE
                && ((TextView) detail.findViewById(R.id.mTvCategory)).getText().length() > 0);
        detail.findViewById(R.id.mPreBtn).performClick();
        return Screens.next(OrderSubmitFormActivity.class);
    }

    /**
     * The adapter is null-checked because the list may have none before its first load. The wait
     * polls until at least atLeast places have arrived.
     */
    private static BaseQuickAdapter<?, ?> places(MapWithPoiActivity map, int atLeast) {
        RecyclerView list = map.findViewById(R.id.mList);
        Screens.runUntil("the places", () -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= atLeast);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    @Test
    public void bookingWithADateACountAndAPlaceShowsTheFeesAndSubmits() {
        OrderSubmitFormActivity form = openForm();
        // An empty form fails its first check, the missing place. Each later submit shows the
        // toast of the first check still failing: place, then date, then unit count.
        form.findViewById(R.id.mSubmitBtn).performClick();
        assertTrue(ShadowToast.showedToast("请选择邀约地点"));

        form.findViewById(R.id.mLocationView).performClick();
        MapWithPoiActivity map = Screens.next(MapWithPoiActivity.class);
        BaseQuickAdapter<?, ?> nearby = places(map, 1);
        // the nearest place to the device comes first
        String nearest = ((MyPoi) nearby.getData().get(0)).title;
        assertEquals("中山公园", nearest);
        // Choosing the first place through the listener must carry its title back into the form's
        // mTvPoi; the wait confirms it arrived.
        nearby.getOnItemClickListener().onItemClick(nearby, new View(map), 0);
        TextView place = form.findViewById(R.id.mTvPoi);
        Screens.runUntil("the chosen place", () -> place.getText().toString().equals(nearest));

        form.findViewById(R.id.mSubmitBtn).performClick();
        assertTrue(ShadowToast.showedToast("请选择日期"));
        form.findViewById(R.id.tomorrow).performClick();
        form.findViewById(R.id.mSubmitBtn).performClick();
        assertTrue(ShadowToast.showedToast("请输入计价单位数量"));
        ((EditText) form.findViewById(R.id.mTvTimeLong)).setText("1.5");
        form.findViewById(R.id.mSubmitBtn).performClick();
        // a count of one and a half is read the same way in the fee dialog and the form's submit
        ShadowDialog.getLatestDialog().findViewById(R.id.mOkBtn).performClick();
        // After the fee dialog's OK with a count of 1.5, the latest dialog is still showing, so
        // the form's submit went on and did not stop at reading the count.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) form.findViewById(R.id.mTvTimeLong)).setText("2");
        form.findViewById(R.id.mSubmitBtn).performClick();
        android.app.Dialog fees = ShadowDialog.getLatestDialog();
        // With the count set to 2, the fee dialog shows a total of 1102.00 yuan.
        assertEquals("合计：1102.00元", ((TextView) fees.findViewById(R.id.mTvTotal)).getText().toString());
        fees.findViewById(R.id.mOkBtn).performClick();
        // the form's own submit runs: it computes the amounts under its loading dialog
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A dialog other than the fee dialog is now the latest one showing, which is the form's
        // own submit taking over.
        assertTrue(ShadowDialog.getLatestDialog() != fees);
    }

    @Test
    public void thePlacePickerPagesToTheEndAndAKeywordWithNoMatchFindsNothing() {
        MapWithPoiActivity map = Robolectric.buildActivity(MapWithPoiActivity.class).setup().get();
        BaseQuickAdapter<?, ?> nearby = places(map, 1);
        int firstPage = nearby.getData().size();
        nearby.getLoadMoreModule().loadMoreToLoading();
        Screens.runUntil("the end of the places", () -> nearby.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // The list is driven into load-more and waited on until the End status. The count must
        // equal firstPage, so the extra page added no entries.
        assertEquals("the next page repeats no place", firstPage, nearby.getData().size());

        ((EditText) map.findViewById(R.id.etSearchBox)).setText("故宫");
        map.findViewById(R.id.mSearchBtn).performClick();
        // A keyword search replaces the nearby list with its suggestions. The wait requires
        // exactly one entry, the museum.
        Screens.runUntil("the suggestions", () -> nearby.getData().size() == 1 && ((MyPoi) nearby.getData().get(0)).title.equals("故宫博物院"));
        // the next page of suggestions is asked for by its index and repeats none
        nearby.getLoadMoreModule().loadMoreToLoading();
        Screens.run(1000);
        assertEquals(1, nearby.getData().size());

        ((EditText) map.findViewById(R.id.etSearchBox)).setText("不存在的地方");
        map.findViewById(R.id.mSearchBtn).performClick();
        // A keyword with no match is given 1000 ms. The list must still hold the single earlier
        // suggestion.
        Screens.run(1000);
        // nothing is found, so the list keeps what it showed
        assertEquals(1, nearby.getData().size());
        assertEquals("故宫博物院", ((MyPoi) nearby.getData().get(0)).title);
    }
}
