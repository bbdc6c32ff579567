/*
 * Drives the yacht-order screens under Robolectric against a backend started once for the class,
 * checking both what the screens show and the JSON records in backend.store. Before each test the
 * user 10005 is logged in through MMKV. openForm and choosePeople are shared steps: open the order
 * form for a product id and wait for its pre-order data, then pick the first saved person on the
 * people screen and wait for the form to count them. The tests also read and edit store records
 * directly, for example setting an order's state to play the business side, which has no endpoint
 * in the app.
 */
package com.bralafen.libmain.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.MMKVUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.ui.activity.user.UserPersonalActivity;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Shared by every test in the class, started before the first and stopped after the last;
     * nothing here clears its store between tests, so records one test writes are still there for
     * the next.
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
        // Rewritten before every test so each starts logged in as 10005 whatever a previous test
        // did.
        MMKVUtils.putString("token", "token-10005");
        MMKVUtils.putString("uid", "10005");
    }

    /**
     * The id picks the product (602 is the shared boat, 601 the whole boat in these tests); the
     * (Long) cast makes Java choose the putExtra(String, Serializable) overload for businessId.
     */
    private static CreateYachtOrderActivity openForm(int route) {
        CreateYachtOrderActivity form = Robolectric.buildActivity(CreateYachtOrderActivity.class,
                new Intent().putExtra("id", route).putExtra("businessId", (Long) 10010L)).setup().get();
        TextView title = form.findViewById(R.id.controlTvTitle);
        // A non-empty title is the sign that the pre-order data has arrived and been bound, so
        // callers can read prices and types at once.
        Screens.runUntil("the pre-order", () -> title.getText().length() > 0);
        return form;
    }

    private static void choosePeople(CreateYachtOrderActivity form) {
        form.findViewById(R.id.controlAddPerson).performClick();
        // The click starts the people screen, which Screens.next hands back as a live activity so
        // it can be driven directly.
        UserPersonalActivity people = Screens.next(UserPersonalActivity.class);
        RecyclerView list = people.findViewById(R.id.controlList);
        Screens.runUntil("the saved people", () -> list.getAdapter().getItemCount() > 0);
        // Without a layout pass the RecyclerView has bound no rows, and
        // findViewHolderForAdapterPosition would return null.
        Screens.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.controlIvSelect).performClick();
        people.findViewById(R.id.controlFinishBtn).performClick();
        // The form's count text is the only proof the picker returned its choice, so later submits
        // can rely on one boarding person.
        Screens.runUntil("the chosen people", () -> ((TextView) form.findViewById(R.id.controlTvPersonalCount)).getText().toString().equals("已添加1位登船人员"));
    }

    @Test
    public void bookingASharedBoatWithItsPeopleLeavesAnUnpaidOrder() {
        CreateYachtOrderActivity form = openForm(602);
        assertEquals("拼船", ((TextView) form.findViewById(R.id.controlTvType)).getText().toString());
        // the shared boat is priced per person with its own price
        assertEquals("400.0", ((TextView) form.findViewById(R.id.controlTvTotal)).getText().toString());

        // With no contact filled in, the submit only toasts and sends nothing.
        form.findViewById(R.id.controlSubmitBtn).performClick();
        assertTrue(ShadowToast.showedToast("请输入订单联系人"));
        ((EditText) form.findViewById(R.id.controlEtName)).setText("张三");
        ((EditText) form.findViewById(R.id.controlEtPhoneCode)).setText("13800000005");
        form.findViewById(R.id.controlSubmitBtn).performClick();
        // The latest dialog is the confirm step; its finish button is what sends the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.controlFinishBtn).performClick();
        Screens.runUntil("the no-people error", () -> ShadowToast.showedToast("请添加登船人员"));
        // The loading dialog opened by the send must be gone after the server refuses an order
        // without people.
        assertFalse("the failed submit closes its loading dialog", ShadowDialog.getLatestDialog().isShowing());
        // The refused submit wrote no order for product 602.
        assertNull(backend.store.first("orders", o -> o.get("productId").getAsInt() == 602));

        choosePeople(form);
        form.findViewById(R.id.controlSubmitBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.controlFinishBtn).performClick();
        // The pay dialog is recognised by its amount view, which appears only after the order is
        // created.
        Screens.runUntil("the pay dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.controlTvPayAmount) != null);
        JsonObject order = backend.store.first("orders", o -> o.get("productId").getAsInt() == 602);
        // The test pins the state and mode numbers the backend stores for a shared-boat booking.
        assertEquals(1, order.get("state").getAsInt());
        assertEquals(2, order.get("mode").getAsInt());
        // The boarding person's code is the one saved for user 10005, proving the picked person
        // travels with the order.
        assertEquals("110101199001011234", order.getAsJsonArray("mdUsers").get(0).getAsJsonObject().get("userCode").getAsString());
        // The pay record's realPay matches the 400.0 shown on the form; 0.001 is the tolerance for
        // a double comparison.
        assertEquals(400.0, backend.store.first("payInfos", p -> p.get("orderId").getAsLong() == order.get("id").getAsLong()).get("realPay").getAsDouble(), 0.001);

        // not paying now opens the order's detail, unpaid
        ShadowDialog.getLatestDialog().findViewById(R.id.mCloseBtn).performClick();
        YachtOrderDetailActivity detail = Screens.next(YachtOrderDetailActivity.class);
        Screens.runUntil("the unpaid detail", () -> detail.findViewById(R.id.controlPayBtn).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.controlPayBtn).performClick();
        // Runs a fixed 1000 ms, since there is no visible change to wait for, then checks the pay
        // tap left the pay record at state 0.
        Screens.run(1000);
        assertEquals(0, backend.store.first("payInfos", p -> p.get("orderId").getAsLong() == order.get("id").getAsLong()).get("state").getAsInt());
    }

    @Test
    public void theWholeBoatIsPricedWithItsOwnPrice() {
        CreateYachtOrderActivity form = openForm(601);
        assertEquals("包船", ((TextView) form.findViewById(R.id.controlTvType)).getText().toString());
        // The whole boat shows its own 2800.0, not a per-person total.
        assertEquals("2800.0", ((TextView) form.findViewById(R.id.controlTvTotal)).getText().toString());
    }

    @Test
    public void aFinishedOrderIsConfirmedThenRatedAndListed() {
        // Product 601 is booked, moved by hand to finished, then confirmed and rated from the
        // detail screen, and finally shown in the buyer list.
        CreateYachtOrderActivity form = openForm(601);
        choosePeople(form);
        // a sport added and taken off again leaves the order
        RecyclerView sports = form.findViewById(R.id.controlSportList);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> sportAdapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) sports.getAdapter();
        // A bare View carrying the plus id is enough, because the adapter's child-click listener
        // picks the action by view id; calling it directly needs no laid-out row.
        View plus = new View(form);
        plus.setId(R.id.controlPlusView);
        sportAdapter.getOnItemChildClickListener().onItemChildClick(sportAdapter, plus, 0);
        View reduce = new View(form);
        reduce.setId(R.id.controlReduceView);
        // Reduce on the same row 0 undoes the plus, so the sport list sent with the order must be
        // empty.
        sportAdapter.getOnItemChildClickListener().onItemChildClick(sportAdapter, reduce, 0);
        ((EditText) form.findViewById(R.id.controlEtName)).setText("张三");
        ((EditText) form.findViewById(R.id.controlEtPhoneCode)).setText("13800000005");
        form.findViewById(R.id.controlSubmitBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.controlFinishBtn).performClick();
        // Submitting is asynchronous, so the test waits until the order exists in the store.
        Screens.runUntil("the order", () -> backend.store.first("orders", o -> o.get("productId").getAsInt() == 601) != null);
        JsonObject order = backend.store.first("orders", o -> o.get("productId").getAsInt() == 601);
        assertEquals(0, order.getAsJsonArray("sportList").size());
        // the trip took place: the business side (no endpoint in the app) marks it finished
        order.addProperty("state", 4);

        // toB is passed as the string "false", not a boolean.
        YachtOrderDetailActivity detail = Robolectric.buildActivity(YachtOrderDetailActivity.class,
                new Intent().putExtra("id", order.get("id").getAsString()).putExtra("toB", "false")).setup().get();
        Screens.runUntil("the finished detail", () -> detail.findViewById(R.id.controlFinishBtn).getVisibility() == View.VISIBLE);
        // A finished order offers confirm, not pay.
        assertEquals(View.GONE, detail.findViewById(R.id.controlPayBtn).getVisibility());
        detail.findViewById(R.id.controlFinishBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.controlFinishBtn).performClick();
        Screens.runUntil("the confirmed detail", () -> detail.findViewById(R.id.controlCommentBtn).getVisibility() == View.VISIBLE);
        assertEquals(5, order.get("state").getAsInt());

        detail.findViewById(R.id.controlCommentBtn).performClick();
        // The latest dialog is the rating sheet; its finish button sends the rating.
        ShadowDialog.getLatestDialog().findViewById(R.id.controlFinishBtn).performClick();
        Screens.runUntil("the rated detail", () -> detail.findViewById(R.id.controlAgainBtn).getVisibility() == View.VISIBLE);
        assertEquals(6, order.get("state").getAsInt());
        // the texts follow the order's state: no pay remark once it is rated
        java.util.ArrayList<View> payRemark = new java.util.ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects every view whose text contains the
        // string, ignoring case, across the whole window.
        detail.getWindow().getDecorView().findViewsWithText(payRemark, "30分钟未支付", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(payRemark.isEmpty());

        BuyerOrderListActivity list = Robolectric.buildActivity(BuyerOrderListActivity.class, new Intent().putExtra("tag", "buyer")).setup().get();
        // A one-element array lets the lambda store the list it finds, since locals captured by a
        // lambda must be effectively final.
        RecyclerView[] rows = new RecyclerView[1];
        Screens.runUntil("the order rows", () -> {
            // Looked up on each poll because the list view may not exist until the page is
            // attached.
            rows[0] = list.findViewById(R.id.controlList);
            return rows[0] != null && rows[0].getAdapter().getItemCount() > 0;
        });
        Screens.layout(rows[0]);
        // Row 0 is taken to be the order just rated; its status text is the label for a rated
        // order.
        assertEquals("已评价", ((TextView) rows[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.controlTvStatus)).getText().toString());
        // a row's pay button opens the pay screen for its order
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows[0].getAdapter();
        // The same bare-view trick as the sport list: the listener reacts to the pay id alone.
        View pay = new View(list);
        pay.setId(R.id.controlPayBtn);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, pay, 0);
        Intent payScreen = Screens.nextIntent();
        assertEquals(OrderPayActivity.class.getName(), payScreen.getComponent().getClassName());
        // The pay screen gets the order id as a long extra; 0 is only the default if it is
        // missing.
        assertEquals(order.get("id").getAsLong(), payScreen.getLongExtra("orderId", 0));
    }

    @Test
    public void boardingPeopleAreAddedWithoutIdSpacesAndDeletedOnTheServer() {
        // Opens the people screen alone, adds a person through its dialog, then removes that
        // person with a swipe.
        UserPersonalActivity people = Robolectric.buildActivity(UserPersonalActivity.class).setup().get();
        RecyclerView list = people.findViewById(R.id.controlList);
        Screens.runUntil("the saved people", () -> list.getAdapter().getItemCount() > 0);
        int before = list.getAdapter().getItemCount();
        // The add dialog opens from the right menu of the screen's navigation bar.
        people.findViewById(R.id.controlNavigation).findViewById(R.id.mRightMenuView).performClick();
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.controlIvName)).setText("李四");
        EditText code = add.findViewById(R.id.controlIvCode);
        // the length counts the digits, not the spaces the field adds
        code.setText("4403051985031244");
        add.findViewById(R.id.controlFinishBtn).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的身份证"));
        code.setText("11010119900202123X");
        // The field groups the eighteen characters 6, 8 and 4 with spaces as they are typed.
        assertEquals("110101 19900202 123X", code.getText().toString());
        add.findViewById(R.id.controlFinishBtn).performClick();
        // The new person's row is counted against the count before the add.
        Screens.runUntil("the new person", () -> list.getAdapter().getItemCount() == before + 1);
        JsonObject added = backend.store.first("contacts", c -> c.get("name").getAsString().equals("李四"));
        // The stored code has no spaces, so the grouping is only in the field.
        assertEquals("11010119900202123X", added.get("code").getAsString());

        // a swipe removes the row and tells the server
        com.bralafen.libmain.ui.adapter.PersonalAdapter adapter = (com.bralafen.libmain.ui.adapter.PersonalAdapter) list.getAdapter();
        // The new person is taken to be the last row, so the swipe hits the one just added.
        int last = adapter.getItemCount() - 1;
        Screens.layout(list);
        swipe(people, list, last);
        // The test waits for the contact to leave the store, proving the swipe reached the server.
        Screens.runUntil("the server delete", () -> backend.store.first("contacts", c -> c.get("name").getAsString().equals("李四")) == null);
    }

    /** The swipe action's own callback, as QMUI calls it at the end of a swipe. */
    private static void swipe(UserPersonalActivity people, RecyclerView list, int position) {
        // The swipe action is installed on the list as an item decoration, so it is found by
        // scanning them.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction) {
                try {
                    // mCallback is read by reflection to call onSwiped as at the end of a real
                    // swipe, without faking touch events.
                    java.lang.reflect.Field callback = com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction.class.getDeclaredField("mCallback");
                    // Lifts Java access checks so a field outside the public API can be read.
                    callback.setAccessible(true);
                    ((com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction.Callback) callback.get(list.getItemDecorationAt(i)))
                            .onSwiped(list.findViewHolderForAdapterPosition(position), 0);
                    return;
                } catch (ReflectiveOperationException e) {
                    // A reflection failure fails the test instead of being ignored.
                    throw new AssertionError(e);
                }
            }
        }
        // Reached only when no decoration on the list is a QMUIRVItemSwipeAction.
        throw new AssertionError("no swipe action on the list");
    }
}
