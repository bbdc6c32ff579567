package com.quavifen.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.MMKVUtils;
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
    }

    private static RecyclerView feed(IndexActivity index) {
        Fragment home = index.getSupportFragmentManager().findFragmentByTag("home");
        return home.getView().findViewById(com.bralafen.libmain.R.id.mList);
    }

    @Test
    public void tabsShowTheirFragmentsAndTheHomeFeedLoads() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView feed = feed(index);
        Screens.runUntil("the home feed", () -> feed.getAdapter().getItemCount() >= 5);

        String[] tags = {"home", "search", "conversation", "mine"};
        int[] tabs = {com.bralafen.libmain.R.id.mIvHome, com.bralafen.libmain.R.id.mIvSearch,
                com.bralafen.libmain.R.id.mIvMsg, com.bralafen.libmain.R.id.mIvMine};
        for (int i = tabs.length - 1; i >= 0; i--) {
            index.findViewById(tabs[i]).performClick();
            Screens.run(100);
            for (int j = 0; j < tags.length; j++) {
                Fragment fragment = index.getSupportFragmentManager().findFragmentByTag(tags[j]);
                if (fragment != null) {
                    assertEquals(tags[j], i == j, !fragment.isHidden());
                }
            }
        }
        // the home feed kept its rows while hidden
        assertTrue(feed.getAdapter().getItemCount() >= 5);
    }
}
