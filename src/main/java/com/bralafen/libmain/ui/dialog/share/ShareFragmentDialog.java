/*
 * Shows a bottom sheet that offers a horizontal row of share targets above a vertical friends list
 * with per-row buttons. After the views are created, the share-target list is filled at once. The
 * friends list first shows a centred loading header and is filled two seconds later by
 * fillFriends, which removes that header. Friend rows are then updated in place when their send
 * button is tapped. The page counter, the load-more state and both adapters are fields shared
 * between the initial fill and later load-more callbacks.
 */
package com.bralafen.libmain.ui.dialog.share;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.ScreenUtils;
import com.bralafen.libbase.utils.ThreadUtil;
import com.bralafen.libbase.views.CustomLoadMoreView;
import com.bralafen.libbase.views.LoadingView;
import com.bralafen.libmain.R;
import com.bralafen.libmain.ui.utils.ViewUtils;
import com.bralafen.libmain.vm.impl.MaterialViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareFragmentDialog extends SuperBottomSheetFragment {

    private static final String TAG = "ShareFragmentDialog";

    //ShareResources
    private RecyclerView mShareResourcesList;
    private ShareResourcesAdapter mShareResourcesAdapter;
    //ShareFriends
    private Integer pageIndex = 0;
    private Integer pageSize = 15;
    private boolean hasMore = false;
    private ViewGroup adapterHeader;
    private RecyclerView mShareFriendsList;
    private ShareFriendsAdapter mShareFriendsAdapter;
    private Long publishId;

    /**
     * Reads the corner radius from a dimension resource, so the context must already be attached
     * when the sheet asks for it.
     */
    @Override
    public float getCornerRadius() {
        return getContext().getResources().getDimension(R.dimen.dialog_radius);
    }

    /**
     * Peeks at 80% of the screen height; a 2000 px tall screen gives (int)(2000 * .8) = 1600 px.
     */
    @Override
    public int getPeekHeight() {
        return (int) (ScreenUtils.getHeight(getContext()) * .8);
    }

    @Override
    public boolean animateCornerRadius() {
        return true;
    }

    @Override
    public boolean isSheetCancelableOnTouchOutside() {
        return super.isSheetCancelableOnTouchOutside();
    }

    @Override
    public boolean isCancelable() {
        return super.isCancelable();
    }

    @Override
    public boolean isSheetCancelable() {
        return super.isSheetCancelable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_share, container, false);
    }

    /**
     * Sets up the view model first, then all list views, which need the inflated layout passed in
     * here.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initVM();
        this.initViews(view);
    }

    private void initVM() {
        MaterialViewModel viewModel = new ViewModelProvider(this).get(MaterialViewModel.class);
    }

    /**
     * Order matters: each fill needs its adapter created, and the loading header must be added
     * before fillFriends removes it. The delayed first fill also raises pageIndex from 0 to 1,
     * which the load-more guard depends on.
     */
    private void initViews(View view) {
        this.setupShareResourcesAdapter(view);
        this.fillShareResources();
        this.initFriendsAdapter(view);
        this.setupFriendsLoading();
        ThreadUtil.postDelay(2000L, new Runnable() {
            @Override
            public void run() {
                fillFriends();
            }
        });
    }

    private void setupShareResourcesAdapter(View view) {
        mShareResourcesAdapter = new ShareResourcesAdapter();
        // Looks up the tag of the tapped entry; only the "wx" entry reacts (it logs the item),
        // while "link" and any other tag do nothing here.
        mShareResourcesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String tag = mShareResourcesAdapter.getData().get(position).getTag();
                if (tag.equals("wx")) {
                    LogUtils.w(TAG, "分享微信=>" + adapter.getData().get(position));
                }
            }
        });
        mShareResourcesList = view.findViewById(R.id.mShareResourcesList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mShareResourcesList.setLayoutManager(layoutManager);
        mShareResourcesList.setAdapter(mShareResourcesAdapter);
    }

    private void fillShareResources() {
        List<ShareResourcesData> resourcesData = new ArrayList<>();
        resourcesData.add(new ShareResourcesData("wx", "微信", R.mipmap.icon_share_wx));
        resourcesData.add(new ShareResourcesData("link", "复制链接", R.mipmap.icon_share_link));
        // setList replaces whatever the adapter held, so calling this twice still leaves exactly
        // these two entries.
        mShareResourcesAdapter.setList(resourcesData);
    }

    private void initFriendsAdapter(View view) {
        mShareFriendsAdapter = new ShareFriendsAdapter();
        // Only these two child ids are routed to the child-click listener below; taps elsewhere in
        // a friend row are not reported there.
        mShareFriendsAdapter.addChildClickViewIds(R.id.mGoChat, R.id.mSendBtn);
        mShareFriendsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.mSendBtn) {
                    send(position);
                } else if (view.getId() == R.id.mGoChat) {
                    LogUtils.w(TAG, "查看聊天=>" + adapter.getData().get(position));
                }
            }
        });
        mShareFriendsAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // pageIndex is 0 until the delayed first fill runs, so any load-more callback fired before
        // then returns without loading; from 1 onward each callback fills again.
        mShareFriendsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.w(TAG,"onLoadMore=>"+String.valueOf(pageIndex));
                if(pageIndex<1){return;}
                fillFriends();
            }
        });
        mShareFriendsList = view.findViewById(R.id.mShareFriendsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mShareFriendsList.setLayoutManager(layoutManager);
        mShareFriendsList.setAdapter(mShareFriendsAdapter);
    }

    /**
     * Wraps a started LoadingView in a RelativeLayout and adds it as the list header, 70 dp tall
     * and as wide as the screen. It stays until fillFriends calls removeAllHeaderView.
     */
    private void setupFriendsLoading() {
        LoadingView loadingView = new LoadingView(getContext());
        adapterHeader = new RelativeLayout(getContext());
        ViewUtils.addSubViewByCenter(loadingView, adapterHeader);
        loadingView.start();
        mShareFriendsAdapter.addHeaderView(adapterHeader);
        ViewUtils.setViewLayoutParams(adapterHeader, ScreenUtils.getWidth(getContext()), QMUIDisplayHelper.dp2px(getContext(), 70));
    }

    private void fillFriends() {
        // Counts pages before filling, so the first call turns 0 into 1 and so unlocks later
        // load-more requests.
        pageIndex = pageIndex + 1;
        List<ShareFriendData> shareFriendData = new ArrayList<>();
        shareFriendData.add(new ShareFriendData(1L, "Gemes Of Knits | Supper Man And Work", "G", null, false));
        shareFriendData.add(new ShareFriendData(1L, "范巴斯滕梅西", "G", "https://img.example/portrait/sample.jpg", false));
        // setList replaces the current rows instead of appending them, so each call leaves the
        // same two rows.
        mShareFriendsAdapter.setList(shareFriendData);
        mShareFriendsAdapter.removeAllHeaderView();
        // Marks the pending load as finished. Because hasMore is never set to true in this class,
        // loadMoreEnd(false) also runs on every call and the footer shows the end state.
        mShareFriendsAdapter.getLoadMoreModule().loadMoreComplete();
        if (!hasMore) {
            mShareFriendsAdapter.getLoadMoreModule().loadMoreEnd(hasMore);
        }
    }

    /**
     * Flags the friend at position as shared and writes it back. It then notifies that single row
     * with the "share" payload, so the adapter can rebind just that item instead of the whole row.
     */
    private void send(int position) {
        LogUtils.w("ShareFragmentDialog", "点击位置："+position);
        ShareFriendData data = mShareFriendsAdapter.getData().get(position);
        data.setShared(true);
        mShareFriendsAdapter.getData().set(position, data);
        mShareFriendsAdapter.notifyItemChanged(position, "share");
    }

    /**
     * Only stores the id; nothing in this class reads it back, so callers should set it before
     * showing the sheet if other code relies on it.
     */
    public void setPublishId(Long publishId) {
        this.publishId = publishId;
    }

}
