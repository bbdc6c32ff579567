/*
 * Robolectric tests for the post detail screen against a shared local test backend. Before each
 * test, the user is logged in as 10005 by writing a token, a uid and a social version flag into
 * MMKV. open starts the screen for a post id and waits until the title has loaded. The tests cover
 * the media boxes, likes, follows, comments on the page and in the bottom sheet, and the yacht
 * trip list. They check both the views and the backend's stored records. The comment sheet test
 * restores the comment list in a finally block.
 */
package com.bralafen.libmain.ui.activity.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.MMKVUtils;
import com.bralafen.libbase.views.WindowHeadToast;
import com.bralafen.libmain.R;
import com.bralafen.libmain.ui.activity.order.CreateYachtOrderActivity;
import com.bralafen.libmain.ui.dialog.comment.BaseCommentData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaterialDetailTest {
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
     * Runs before each test, so a test that switches the token, as the follow-yourself test does,
     * does not carry over to the next.
     */
    @Before
    public void logIn() {
        MMKVUtils.putString("token", "token-10005");
        MMKVUtils.putString("uid", "10005");
        MMKVUtils.putString("versionSocial", "1");
    }

    /**
     * Waits until the title is non-empty, which shows that the detail has been loaded and bound.
     */
    private static MaterialDetailActivity open(long id) {
        MaterialDetailActivity detail = Robolectric.buildActivity(MaterialDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView title = detail.findViewById(R.id.controlTvTitle);
        Screens.runUntil("the detail", () -> title.getText().length() > 0);
        return detail;
    }

    private static String text(MaterialDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void aPictureAndAVideoPostOpenWithTheirMedia() {
        MaterialDetailActivity pictures = open(1001);
        assertEquals("深圳湾的日落航行", text(pictures, R.id.controlTvTitle));
        // Post 1001 has three pictures, so the pager starts at 1/3 and the video box is hidden.
        assertEquals("1/3", text(pictures, R.id.controlMu5PagerNumber));
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.mImagesBox).getVisibility());
        assertEquals(View.GONE, pictures.findViewById(R.id.mVideoBox).getVisibility());

        // Post 1002 is a video post, so the two boxes swap visibility.
        MaterialDetailActivity video = open(1002);
        assertEquals(View.VISIBLE, video.findViewById(R.id.mVideoBox).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.mImagesBox).getVisibility());
    }

    @Test
    public void likeAndFollowToggleBack() {
        MaterialDetailActivity detail = open(1002);
        // This is the backend's stored record itself, so its likeCount reflects each request as it
        // lands.
        JsonObject post = backend.store.byId("materials", 1002);
        // a like that fails leaves the heart to try the like again
        backend.store.all("materials").remove(post);
        detail.findViewById(R.id.controlHeartView).performClick();
        Screens.runUntil("the failed like", () -> ShadowToast.showedToast("内容不存在"));
        backend.store.all("materials").add(post);
        detail.findViewById(R.id.controlHeartView).performClick();
        Screens.runUntil("the like", () -> text(detail, R.id.controlTvLike).startsWith("你和其他"));
        // The like raises the stored count from 30 to 31. Unliking returns it to 30, and the text
        // then reads " 30 位用户" with a leading space.
        assertEquals(31, post.get("likeCount").getAsInt());
        detail.findViewById(R.id.controlHeartView).performClick();
        Screens.runUntil("the unlike", () -> text(detail, R.id.controlTvLike).equals(" 30 位用户"));
        assertEquals(30, post.get("likeCount").getAsInt());

        Button follow = detail.findViewById(R.id.controlBtFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Screens.runUntil("the follow", () -> follow.getText().toString().equals("已关注"));
        // The follow tip is added as an extra child of the content view: 2 children shortly after
        // the follow, and 1 again after five more seconds.
        android.view.ViewGroup content = detail.findViewById(android.R.id.content);
        Screens.run(300);
        assertEquals("the follow tip shows", 2, content.getChildCount());
        Screens.run(5000);
        assertEquals("the follow tip goes by itself", 1, content.getChildCount());
        // The stored follow links user 10005 to author 10010, the author of post 1002.
        assertNotNull(backend.store.first("follows", f -> f.get("userId").getAsLong() == 10005 && f.get("authorId").getAsLong() == 10010));
        follow.performClick();
        Screens.runUntil("the unfollow", () -> follow.getText().toString().equals("关注"));
    }

    @Test
    public void followingYourselfFailsAndTheNextTapTriesTheFollowAgain() {
        // Logged in as 10010, the author of post 1002, so a follow is refused.
        MMKVUtils.putString("token", "token-10010");
        MaterialDetailActivity detail = open(1002);
        Button follow = detail.findViewById(R.id.controlBtFollow);
        follow.performClick();
        Screens.runUntil("the refusal", () -> ShadowToast.showedToast("不能关注自己"));
        // The loading dialog must be closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Toasts are reset, so the second wait needs a new toast.
        ShadowToast.reset();
        follow.performClick();
        Screens.runUntil("the second refusal", () -> ShadowToast.showedToast("不能关注自己"));
        // After two refusals the button still reads 关注.
        assertEquals("关注", follow.getText().toString());
    }

    @Test
    public void commentsShowPostAndInteract() {
        MaterialDetailActivity detail = open(1001);
        Screens.runUntil("the comment count", () -> text(detail, R.id.mCommentsBtn).equals("查看 1 条评论"));
        detail.findViewById(R.id.addCommentView).performClick();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_input_message);
        input.setText("   ");
        ShadowDialog.getLatestDialog().findViewById(R.id.mPostBtn).performClick();
        Screens.run(500);
        // A blank comment is not sent, so post 1001 still has 2 stored comments.
        assertEquals("an empty comment is not posted", 2, backend.store.where("comments", c -> c.get("publishId").getAsLong() == 1001).size());
        // the keyboard's send action posts the comment
        input.setText("一起去！");
        // The keyboard's send action is triggered directly on the input.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        Screens.runUntil("the new comment", () -> text(detail, R.id.mCommentsBtn).equals("查看 2 条评论"));
        assertNotNull(backend.store.first("comments", c -> c.get("content").getAsString().equals("一起去！")));

        RecyclerView list = detail.findViewById(R.id.mCommentList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        JsonObject newest = backend.store.first("comments", c -> c.get("content").getAsString().equals("一起去！"));
        // Views carrying the heart and help ids are passed to the child-click listener, which
        // tells the two actions apart by view id.
        View heart = new View(detail), help = new View(detail);
        heart.setId(R.id.mHeartBox);
        help.setId(R.id.mHelpView);
        BaseCommentData row = (BaseCommentData) adapter.getData().get(0);
        // Row 0 is the new comment, whose stored counts are checked below.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, heart, 0);
        // a second tap while the request runs sends nothing
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, help, 0);
        Screens.runUntil("the thumb", () -> Integer.valueOf(1).equals(((BaseCommentData) adapter.getData().get(0)).getLikeCount()));
        // One like and no help stored shows the help tap made during the thumb request sent
        // nothing.
        assertEquals(1, newest.get("likeCount").getAsInt());
        assertEquals(0, newest.get("helpCount").getAsInt());
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, help, 0);
        Screens.runUntil("the help", () -> Integer.valueOf(1).equals(((BaseCommentData) adapter.getData().get(0)).getHelpCount()));
        // A second heart tap takes the like back and leaves the help in place.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, heart, 0);
        Screens.runUntil("the thumb taken back", () -> Integer.valueOf(0).equals(((BaseCommentData) adapter.getData().get(0)).getLikeCount()));
        assertEquals(0, newest.get("likeCount").getAsInt());
        assertEquals(1, newest.get("helpCount").getAsInt());
    }

    @Test
    public void theCommentSheetKeepsATapOnItsRowAndEndsOnAnEmptyPage() {
        // Keeps a copy of the seeded comments, which the finally block puts back for later tests.
        List<JsonObject> seeded = new ArrayList<>(backend.store.all("comments"));
        try {
            // Sixteen copies of comment 903, each with its own createTime, give post 1002 more
            // comments than fit on the first page.
            for (int i = 0; i < 16; i++) {
                JsonObject copy = backend.store.byId("comments", 903).deepCopy();
                copy.addProperty("createTime", 1765000300000L + i);
                backend.store.insert("comments", copy);
            }
            MaterialDetailActivity detail = open(1002);
            detail.findViewById(R.id.mCommentsBtn).performClick();
            Fragment[] sheet = new Fragment[1];
            Screens.runUntil("the comment sheet", () -> (sheet[0] = detail.getSupportFragmentManager()
                    .findFragmentByTag("showCommentFragmentDialog")) != null && sheet[0].getView() != null);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) sheet[0].getView().findViewById(R.id.mList)).getAdapter();
            // The first page holds 15 rows.
            Screens.runUntil("the first page", () -> adapter.getData().size() == 15);

            // a help tap on another row while the thumb runs leaves that row as it was
            View heart = new View(detail), help = new View(detail);
            heart.setId(R.id.mHeartBox);
            help.setId(R.id.mHelpView);
            adapter.getOnItemChildClickListener().onItemChildClick(adapter, heart, 0);
            adapter.getOnItemChildClickListener().onItemChildClick(adapter, help, 1);
            // The thumb raises row 0's like count to 2, while row 1's help count stays at 0.
            Screens.runUntil("the thumb on its row", () -> Integer.valueOf(2).equals(((BaseCommentData) adapter.getData().get(0)).getLikeCount()));
            assertEquals(Integer.valueOf(0), ((BaseCommentData) adapter.getData().get(1)).getHelpCount());

            // a later page that comes back empty ends the list
            backend.store.all("comments").removeIf(c -> c.get("publishId").getAsLong() == 1002);
            // With all of post 1002's comments removed, loadMoreToLoading asks for the next page,
            // which comes back empty.
            adapter.getLoadMoreModule().loadMoreToLoading();
            Screens.runUntil("the end of the list", () -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        } finally {
            // clear followed by addAll restores the seeded list even when the test fails.
            backend.store.all("comments").clear();
            backend.store.all("comments").addAll(seeded);
        }
    }

    @Test
    public void yachtTripsListAndOpenTheOrderForm() {
        MaterialDetailActivity detail = open(1001);
        RecyclerView trips = detail.findViewById(R.id.controlProductList);
        // Post 1001 lists two trips.
        Screens.runUntil("the trips", () -> trips.getAdapter() != null && trips.getAdapter().getItemCount() == 2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) trips.getAdapter();
        // each row shows the price of its kind: the shared boat its per-person price
        Screens.layout(trips);
        // Row 1 is the shared boat, shown at 400.0.
        assertEquals("400.0", ((TextView) trips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.controlTvPrice)).getText().toString());
        adapter.getOnItemClickListener().onItemClick(adapter, trips, 0);
        Intent order = Screens.nextIntent();
        assertEquals(CreateYachtOrderActivity.class.getName(), order.getComponent().getClassName());
        // Tapping row 0 opens the order form, and its extras must contain 601 somewhere in their
        // text.
        assertTrue(order.getExtras().toString().contains("601"));
    }
}
