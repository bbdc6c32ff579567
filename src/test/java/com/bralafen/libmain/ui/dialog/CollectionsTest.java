/*
 * Tests saving posts into pins through the pin-list sheet, creating a private pin, an empty pin
 * list with paging, and saving and sharing from the feed's long-press menu, all against a backend
 * started once for the class. Each test logs in as 10005 and sets versionSocial first. openDetail
 * waits until a post's title is shown, sheet waits for a tagged fragment to have a view, pins
 * waits for that sheet's list to hold enough rows, and book looks a pin up in the store by name.
 * anEmptyPinListAndASecondPage switches the token and rewrites the store's books, restoring them
 * at the end.
 */
package com.bralafen.libmain.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.MMKVUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.MaterialBookList;
import com.bralafen.libmain.ui.activity.material.MaterialDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quavifen.backend.BackendServer;
import com.bralafen.libmain.data.Material;
import com.bralafen.libmain.ui.dialog.share.ShareFriendData;
import com.quavifen.talent.IndexActivity;
import com.quavifen.talent.IndexTest;
import com.quavifen.talent.Screens;
import com.quavifen.talent.TestBackend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    /**
     * Shared by all tests; the store is not reset between them, so one test's books and saves stay
     * visible to the rest.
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
        // Set with the login before every test.
        MMKVUtils.putString("versionSocial", "1");
    }

    private static MaterialDetailActivity openDetail(long id) {
        // The post id is put as a long extra.
        MaterialDetailActivity detail = Robolectric.buildActivity(MaterialDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView title = detail.findViewById(R.id.controlTvTitle);
        Screens.runUntil("the detail", () -> title.getText().length() > 0);
        return detail;
    }

    private static Fragment sheet(FragmentActivity activity, String tag) {
        Fragment[] found = new Fragment[1];
        // The assignment inside the check keeps the found fragment; both the tag match and a
        // created view are needed before its views can be searched.
        Screens.runUntil(tag, () -> (found[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null && found[0].getView() != null);
        return found[0];
    }

    /**
     * atLeast lets a caller wait until the list holds a given number of pins before reading rows.
     */
    private static BaseQuickAdapter<?, ?> pins(Fragment sheet, int atLeast) {
        RecyclerView list = sheet.getView().findViewById(R.id.mList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Screens.runUntil("the pins", () -> adapter.getData().size() >= atLeast);
        return adapter;
    }

    private static JsonObject book(String name) {
        // Returns the first book with that exact name, or null when there is none.
        return backend.store.first("books", b -> b.get("name").getAsString().equals(name));
    }

    @Test
    public void savingAPostToAPinFromItsDetail() {
        MaterialDetailActivity detail = openDetail(1001);
        detail.findViewById(R.id.controlFavBtn).performClick();
        BaseQuickAdapter<?, ?> adapter = pins(sheet(detail, "createPinMaterialListFragmentDialog"), 1);
        // The first pin in the list is the seeded "海钓".
        assertEquals("海钓", ((MaterialBookList) adapter.getData().get(0)).getBook().getName());
        // a save that fails closes its loading dialog
        JsonObject post = backend.store.byId("materials", 1001);
        // Removing the post from the store makes the next save fail with the backend's not-found
        // message.
        backend.store.all("materials").remove(post);
        // The item click is fed straight to the adapter's listener with a throwaway View, picking
        // pin 0.
        adapter.getOnItemClickListener().onItemClick(adapter, new View(detail), 0);
        Screens.runUntil("the failed save", () -> org.robolectric.shadows.ShadowToast.showedToast("船板或作品不存在"));
        // The loading dialog opened for the save is closed after the failure.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // With the post back, the same click saves it.
        backend.store.all("materials").add(post);
        adapter.getOnItemClickListener().onItemClick(adapter, new View(detail), 0);
        TextView fav = detail.findViewById(R.id.controlTvFav);
        Screens.runUntil("the saved mark", () -> fav.getText().toString().equals("已收藏！"));
        // Matching the JSON text of publishIds checks that post 1001 went into the pin.
        assertTrue(book("海钓").getAsJsonArray("publishIds").toString().contains("1001"));
    }

    @Test
    public void creatingAPrivatePinHoldingThePost() {
        MaterialDetailActivity detail = openDetail(1003);
        detail.findViewById(R.id.controlFavBtn).performClick();
        Fragment first = sheet(detail, "createPinMaterialListFragmentDialog");
        // The footer of the list sheet opens the create sheet.
        first.getView().findViewById(R.id.mFooter).performClick();
        View create = sheet(detail, "createPinDialog").getView();
        create.findViewById(R.id.mCreateBtn).performClick();
        // Runs a fixed 500 ms because a refused create changes nothing to wait on.
        Screens.run(500);
        assertNull("an empty name creates nothing", book(""));
        ((EditText) create.findViewById(R.id.mEditText)).setText("私密航线");
        // One tap on the switch marks the new pin private, which the store records as isPrivate 1.
        create.findViewById(R.id.mShSwitchView).performClick();
        create.findViewById(R.id.mCreateBtn).performClick();
        Screens.runUntil("the new pin", () -> book("私密航线") != null);
        assertEquals(1, book("私密航线").get("isPrivate").getAsInt());
        assertTrue(book("私密航线").getAsJsonArray("publishIds").toString().contains("1003"));

        // Waits for the list sheet to be leaving, so the search below does not find the old one.
        Screens.runUntil("the list sheet to close", () -> first.isRemoving() || !first.isAdded());
        detail.findViewById(R.id.controlFavBtn).performClick();
        Fragment[] shown = new Fragment[1];
        // The shown[0] != first check waits for a new sheet, not the one that was closing.
        Screens.runUntil("the list sheet again", () -> (shown[0] = detail.getSupportFragmentManager()
                .findFragmentByTag("createPinMaterialListFragmentDialog")) != null && shown[0] != first && shown[0].getView() != null);
        Fragment again = shown[0];
        BaseQuickAdapter<?, ?> adapter = pins(again, 2);
        RecyclerView list = again.getView().findViewById(R.id.mList);
        Screens.layout(list);
        // The new pin comes first, and its row shows the lock icon for a private pin.
        assertEquals("私密航线", ((MaterialBookList) adapter.getData().get(0)).getBook().getName());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mIvLock).getVisibility());
    }

    @Test
    public void anEmptyPinListAndASecondPage() {
        // Token 10010 makes the pin list that of user 10010.
        MMKVUtils.putString("token", "token-10010");
        // A copy of the seeded books, since the store's own list is edited below and put back in
        // finally.
        List<JsonObject> seeded = new java.util.ArrayList<>(backend.store.all("books"));
        try {
            // Drops every book of user 10010 so the list sheet starts empty.
            backend.store.all("books").removeIf(b -> b.get("userId").getAsLong() == 10010);
            MaterialDetailActivity empty = openDetail(1001);
            empty.findViewById(R.id.controlFavBtn).performClick();
            Fragment sheet = sheet(empty, "createPinMaterialListFragmentDialog");
            // A fixed wait is used because waiting for zero rows would pass before any load.
            Screens.run(1000);
            assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) sheet.getView().findViewById(R.id.mList)).getAdapter()).getData().size());

            for (int i = 0; i < 17; i++) {
                // Each of the 17 books is a deep copy of the first seeded book, so editing userId
                // and name leaves the seed untouched; names run 船板0 to 船板16.
                JsonObject b = seeded.get(0).deepCopy();
                b.addProperty("userId", 10010);
                b.addProperty("name", "船板" + i);
                backend.store.insert("books", b);
            }
            MaterialDetailActivity detail = openDetail(1001);
            detail.findViewById(R.id.controlFavBtn).performClick();
            BaseQuickAdapter<?, ?> adapter = pins(sheet(detail, "createPinMaterialListFragmentDialog"), 1);
            // The first page holds 15 of the 17 books.
            Screens.runUntil("the first page", () -> adapter.getData().size() == 15);
            adapter.getLoadMoreModule().loadMoreToLoading();
            // Loading more brings the last 2, 15 + 2 = 17.
            Screens.runUntil("the second page", () -> adapter.getData().size() == 17);
        } finally {
            // The seeded books are put back even if an assertion failed, so later tests see the
            // original pins.
            backend.store.all("books").clear();
            backend.store.all("books").addAll(seeded);
        }
    }

    @Test
    public void savingFromTheFeedMenuMarksTheCardAndTheShareSheetSends() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView feed = IndexTest.feed(index);
        Screens.runUntil("the first card", () -> feed.getLayoutManager().findViewByPosition(0) != null);
        BaseQuickAdapter<?, ?> cards = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        // A long press on the first card opens the menu whose buttons are found by tag.
        IndexTest.longPressFirstCard(feed);
        index.findViewById(com.bralafen.libmain.R.id.mActivityView).findViewWithTag("fav").performClick();
        BaseQuickAdapter<?, ?> adapter = pins(sheet(index, "createPinMaterialListFragmentDialog"), 1);
        // The pin's name is kept to find its store record afterwards.
        String pin = ((MaterialBookList) adapter.getData().get(0)).getBook().getName();
        adapter.getOnItemClickListener().onItemClick(adapter, new View(index), 0);
        // The card's pinId is set once the save succeeds.
        Screens.runUntil("the marked card", () -> ((Material) cards.getData().get(0)).getPinId() != null);
        // Post 1005 is the one behind the first feed card in this data.
        assertTrue(book(pin).getAsJsonArray("publishIds").toString().contains("1005"));

        IndexTest.longPressFirstCard(feed);
        index.findViewById(com.bralafen.libmain.R.id.mActivityView).findViewWithTag("share").performClick();
        Fragment share = sheet(index, "showShareFragmentDialog");
        // The share sheet offers two share resources.
        assertEquals(2, ((RecyclerView) share.getView().findViewById(R.id.mShareResourcesList)).getAdapter().getItemCount());
        RecyclerView friends = share.getView().findViewById(R.id.mShareFriendsList);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) friends.getAdapter();
        Screens.runUntil("the friend rows", () -> rows.getData().size() > 0);
        // A bare View with the send id drives the row's child-click listener for row 0.
        View send = new View(index);
        send.setId(R.id.mSendBtn);
        rows.getOnItemChildClickListener().onItemChildClick(rows, send, 0);
        // The row records the send as shared TRUE.
        assertEquals(Boolean.TRUE, ((ShareFriendData) rows.getData().get(0)).getShared());
    }
}
