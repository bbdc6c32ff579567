/*
 * Robolectric tests of the main screen, IndexActivity, run against an in-process BackendServer
 * that is started once for the class. Before each test a token and uid go into MMKV so the app
 * opens logged in. Each test builds a fresh activity and reaches the home feed through the
 * fragment tagged "home". It then waits on that feed with the Screens helpers, which advance the
 * main looper alongside real time. Every test shares the backend's store, so the paging test
 * restores the materials list when it ends.
 */
package com.quavifen.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.MMKVUtils;
import com.bralafen.libmain.ui.activity.material.MaterialDetailActivity;
import com.bralafen.libmain.ui.widget.waterfall.guide.WaterfallGuideView;
import com.bralafen.libmain.ui.widget.waterfall.views.PlanetView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quavifen.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    /**
     * Shared by every test in the class; feedPagesToTheEndAndShowsAnEmptyList changes its
     * "materials" list and puts it back in a finally block.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // TestBackend.start binds a free port and sets HttpHelper's server property to its URL.
        // This must happen before any activity is built, or the app's first requests go elsewhere.
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void logIn() {
        // Written before each test so every activity built afterwards starts as logged-in user
        // 10005.
        MMKVUtils.putString("token", "token-10005");
        MMKVUtils.putString("uid", "10005");
    }

    public static RecyclerView feed(IndexActivity index) {
        // Needs an activity that has been set up. If the "home" fragment is absent or its view is
        // not yet created, this throws a NullPointerException instead of returning null.
        Fragment home = index.getSupportFragmentManager().findFragmentByTag("home");
        return home.getView().findViewById(com.bralafen.libmain.R.id.mList);
    }

    @Test
    public void tabsShowTheirFragmentsAndTheHomeFeedLoads() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView feed = feed(index);
        // runUntil polls for up to 10 s and fails with "timed out waiting for the home feed" if
        // fewer than five rows arrive.
        Screens.runUntil("the home feed", () -> feed.getAdapter().getItemCount() >= 5);
        // a card's cover is fetched from the server the setting names, replacing its colour placeholder
        Screens.runUntil("the first cover", () -> {
            // findViewByPosition gives null until row 0 is laid out, hence the null check before
            // reading the cover.
            View card = feed.getLayoutManager().findViewByPosition(0);
            return card != null && ((android.widget.ImageView) card.findViewById(com.bralafen.libmain.R.id.mIvCover)).getDrawable() != null
                    && !(((android.widget.ImageView) card.findViewById(com.bralafen.libmain.R.id.mIvCover)).getDrawable() instanceof android.graphics.drawable.GradientDrawable);
        });

        String[] tags = {"home", "search", "conversation", "mine"};
        int[] tabs = {com.bralafen.libmain.R.id.mIvHome, com.bralafen.libmain.R.id.mIvSearch,
                com.bralafen.libmain.R.id.mIvMsg, com.bralafen.libmain.R.id.mIvMine};
        // Clicks the tabs from last to first (mine, msg, search, home), so the loop ends back on
        // home. After each click, every tab fragment created so far must be shown only if its
        // index matches the clicked tab. Fragments not created yet are null and skipped; for
        // example, at i = 2, "search" does not exist yet.
        for (int i = tabs.length - 1; i >= 0; i--) {
            index.findViewById(tabs[i]).performClick();
            // Gives the fragment transaction 100 ms of looper time to commit before visibility is
            // checked.
            Screens.run(100);
            for (int j = 0; j < tags.length; j++) {
                Fragment fragment = index.getSupportFragmentManager().findFragmentByTag(tags[j]);
                if (fragment != null) {
                    // The tag is the assertion message, so a failure names the tab that was
                    // wrongly shown or hidden.
                    assertEquals(tags[j], i == j, !fragment.isHidden());
                }
            }
        }
        // the home feed kept its rows while hidden
        assertTrue(feed.getAdapter().getItemCount() >= 5);
    }

    /**
     * Counts only direct children of the overlay that are instances of type, not deeper
     * descendants.
     */
    private static int count(FrameLayout parent, Class<?> type) {
        int n = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            n += type.isInstance(parent.getChildAt(i)) ? 1 : 0;
        }
        return n;
    }

    /** A real long press on the feed's first card. */
    public static void longPressFirstCard(RecyclerView feed) {
        View card = feed.getLayoutManager().findViewByPosition(0);
        // getLeft and getTop are relative to the feed, so this is the card's centre in the
        // coordinates feed.dispatchTouchEvent expects. A card at left 0 and 540 px wide gives x =
        // 270.
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        feed.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds the finger down for 800 ms of looper and real time, longer than Android's
        // long-press timeout, so the long press fires.
        Screens.run(800);
        // Ends the gesture with ACTION_CANCEL rather than ACTION_UP, so no tap is delivered to the
        // card after the long press.
        feed.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
    }

    @Test
    public void longPressShowsTheMaskAndMenuOnceAndItsItemsOpenTheSheets() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView feed = feed(index);
        Screens.runUntil("the first card", () -> feed.getLayoutManager().findViewByPosition(0) != null);
        // The mask and menu are expected as direct children of this FrameLayout, which is what
        // count inspects.
        FrameLayout overlay = index.findViewById(com.bralafen.libmain.R.id.mActivityView);
        String[] items = {"fav", "share", "comment"};
        String[] sheets = {"createPinMaterialListFragmentDialog", "showShareFragmentDialog", "showCommentFragmentDialog"};
        for (int i = 0; i < items.length; i++) {
            // Two presses in a row check that a second long press while the menu is up does not
            // stack a second mask or menu.
            longPressFirstCard(feed);
            longPressFirstCard(feed);
            assertEquals("one mask, not stacked", 1, count(overlay, WaterfallGuideView.class));
            assertEquals("one menu, not stacked", 1, count(overlay, PlanetView.class));
            // Items are found by tag on the overlay. Item i must remove both mask and menu and
            // open the dialog fragment whose tag is sheets[i], e.g. "share" opens
            // "showShareFragmentDialog".
            overlay.findViewWithTag(items[i]).performClick();
            Screens.run(200);
            assertEquals(0, count(overlay, WaterfallGuideView.class) + count(overlay, PlanetView.class));
            assertTrue(items[i], index.getSupportFragmentManager().findFragmentByTag(sheets[i]) != null);
        }
    }

    @Test
    public void aRecreatedMainScreenKeepsOneFragmentPerTab() {
        org.robolectric.android.controller.ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(com.bralafen.libmain.R.id.mIvMine).performClick();
        Screens.run(200);
        // Recreation restores the fragment manager's fragments. The activity must not add fresh
        // tab fragments on top of them: home exists from start and mine from the click, so two
        // tabs are expected, with only mine shown.
        controller.recreate();
        Screens.run(200);
        int tabs = 0, shown = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (java.util.Arrays.asList("home", "search", "conversation", "mine").contains(fragment.getTag())) {
                tabs++;
                shown += fragment.isHidden() ? 0 : 1;
            }
        }
        assertEquals(2, tabs);
        assertEquals(1, shown);
    }

    @Test
    public void tappingACardOpensItsDetail() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView feed = feed(index);
        Screens.runUntil("the feed", () -> feed.getAdapter().getItemCount() >= 5);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        // Calls the adapter's item-click listener directly instead of touching the card.
        // nextIntent then returns the started intent without building that activity.
        adapter.getOnItemClickListener().onItemClick(adapter, feed, 0);
        android.content.Intent detail = Screens.nextIntent();
        assertEquals(MaterialDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first card in the seeded data carries id 1005, which the detail intent must pass
        // under "id".
        assertEquals(1005L, detail.getLongExtra("id", 0));
    }

    @Test
    public void feedPagesToTheEndAndShowsAnEmptyList() {
        // A copy is taken so the finally block can restore the seeded list even when an assertion
        // fails midway, since other tests read the same store.
        java.util.List<JsonObject> seeded = new java.util.ArrayList<>(backend.store.all("materials"));
        try {
            pageAndEmpty();
        } finally {
            backend.store.all("materials").clear();
            backend.store.all("materials").addAll(seeded);
        }
    }

    private void pageAndEmpty() {
        for (int i = 0; i < 20; i++) {
            // deepCopy keeps each inserted row separate from the stored 1003. The test expects 25
            // rows in all, five seeded plus these twenty.
            JsonObject extra = backend.store.byId("materials", 1003).deepCopy();
            backend.store.insert("materials", extra);
        }
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView feed = feed(index);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        // The first request yields 20 rows. Load-more then fetches the remaining 5, reaching 25,
        // and the module must report End because nothing is left.
        Screens.runUntil("the first page", () -> adapter.getData().size() == 20);
        assertTrue(adapter.getLoadMoreModule().isEnableLoadMore());
        adapter.getLoadMoreModule().loadMoreToLoading();
        Screens.runUntil("the last page", () -> adapter.getData().size() == 25);
        assertEquals(com.chad.library.adapter.base.loadmore.LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        backend.store.all("materials").clear();
        // A new activity is needed because the first one has already shown rows. With the store
        // emptied, its feed must show no rows and the adapter's empty view.
        IndexActivity empty = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // There is no condition to poll for an empty result, so a fixed second of looper time is
        // given instead.
        Screens.run(1000);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) feed(empty).getAdapter()).getData().size());
        assertTrue(((BaseQuickAdapter<?, ?>) feed(empty).getAdapter()).hasEmptyView());
    }

    @Test
    public void aVideoCardPlaysWhenTheFeedComesToRest() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView feed = feed(index);
        BaseQuickAdapter<?, ?> cards = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        Screens.runUntil("the cards", () -> feed.getLayoutManager().findViewByPosition(0) != null);
        // the feed comes to rest: its scroll listeners hear the idle state
        try {
            // RecyclerView keeps its scroll listeners in a private field. Reading it lets the test
            // announce SCROLL_STATE_IDLE without a real fling. If the field cannot be read, the
            // test fails with an AssertionError.
            java.lang.reflect.Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
            listeners.setAccessible(true);
            // Iterates over a copy, so a listener that removes itself during the callback does not
            // break the loop.
            for (Object listener : new java.util.ArrayList<>((java.util.List<?>) listeners.get(feed))) {
                ((RecyclerView.OnScrollListener) listener).onScrollStateChanged(feed, RecyclerView.SCROLL_STATE_IDLE);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Screens.runUntil("a playing video card", () -> {
            for (Object card : cards.getData()) {
                com.bralafen.libmain.data.Material material = (com.bralafen.libmain.data.Material) card;
                // Checks only the first card whose playStart is TRUE: that card must be tagged
                // "video". Until some card starts playing, the condition stays false and runUntil
                // keeps waiting.
                if (Boolean.TRUE.equals(material.getPlayStart())) {
                    return material.getTag().equals("video");
                }
            }
            return false;
        });
    }
}
