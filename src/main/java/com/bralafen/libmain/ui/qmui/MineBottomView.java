/*
 * Builds the bottom half of a continuous nested-scroll layout: a fixed header view and a ViewPager
 * of exactly two RecyclerView pages. The pages hold the publish list and the collection list.
 * MyViewPager satisfies the bottom-view contract by forwarding every scroll query and command to
 * whichever page the pager last made primary. Pages ask the EventListener for their data when they
 * are created, and the host then pushes results back through setPublishDataSource and
 * setBookDataSource. The adapters must exist, by page hydration, before those setters are called.
 */
package com.bralafen.libmain.ui.qmui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libmain.data.MaterialList;
import com.bralafen.libmain.data.UserBookListResult;
import com.bralafen.libmain.ui.adapter.UserCollectionAdapter;
import com.bralafen.libmain.ui.adapter.UserPublishAdapter;
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedBottomView;
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomDelegateLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MineBottomView extends QMUIContinuousNestedBottomDelegateLayout {

    private static final  String TAG = "MineBottomView";
    private MyViewPager mViewPager;
    /**
     * Page the pager last marked primary; all scroll forwarding in MyViewPager targets it, and it
     * is null until the first setPrimaryItem call.
     */
    private QMUIContinuousNestedBottomRecyclerView mCurrentItemView;
    /**
     * Kept so a notifier injected before any page is primary can still be handed to pages that
     * become primary later.
     */
    private IQMUIContinuousNestedScrollCommon.OnScrollNotifier mOnScrollNotifier;
    /**
     * Starts at -1 (no page yet) and is written by setPrimaryItem.
     */
    private int mCurrentPosition = -1;
    private EventListener listener;
    private UserPublishAdapter userPublishAdapter;
    private UserCollectionAdapter collectionAdapter;
    /**
     * Counts hydrated pages. The first hydration gets the publish adapter and every later one gets
     * the collection adapter, so the choice follows this count rather than the page position.
     */
    private int initIndex = 0;//初始化索引
    private UserBookListResult userBookListResults;
    private Boolean isRequest = false;//是否请求数据
    private MaterialList userPublishListResults;

    public MineBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The only constructor that sets the listener; the pager calls listener.onLoadData on every
     * page creation, so the other constructors leave that call with a null listener.
     */
    public MineBottomView(Context context, EventListener listener){
        super(context);
        this.listener = listener;
        LogUtils.w(TAG, "MineBottomView--");
    }

    @Override
    protected View onCreateHeaderView() {
        TextView view = new TextView(getContext());
        view.setTextSize(16);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        view.setText("This is normal view with ViewPager below");
        LogUtils.w(TAG, "MineBottomView => onCreateHeaderView--");
        return view;
    }

    /**
     * The header is 200 dp tall, of which 50 dp stays pinned (see getHeaderStickyHeight) once the
     * layout scrolls.
     */
    @Override
    protected int getHeaderHeightLayoutParam() {
        return QMUIDisplayHelper.dp2px(getContext(), 200);
    }

    @Override
    protected int getHeaderStickyHeight() {
        return QMUIDisplayHelper.dp2px(getContext(), 50);
    }

    @Override
    protected View onCreateContentView() {
        LogUtils.w(TAG, "MineBottomView => onCreateContentView--");
        // Creates each page lazily in hydrate. Each page is a nested-scroll RecyclerView whose
        // default item params fill both width and height.
        mViewPager = new MyViewPager(getContext());
        mViewPager.setAdapter(new QMUIPagerAdapter() {
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                QMUIContinuousNestedBottomRecyclerView recyclerView = new QMUIContinuousNestedBottomRecyclerView(getContext());
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.MATCH_PARENT);
                    }
                });
                //初始化适配器
                if(initIndex == 0){
                    LogUtils.w(TAG, "初始化作品适配器");
                    recyclerView.setAdapter(setupUserPublishAdapter());
                }else{
                    LogUtils.w(TAG, "初始化收藏适配器");
                    recyclerView.setAdapter(setupCollectionAdapter());
                }
                initIndex++;
                listener.onLoadData(position);//请求初始化数据
                LogUtils.w(TAG, "MineBottomView => QMUIPagerAdapter-- hydrate:" + mCurrentPosition);
                return recyclerView;
            }

            @Override
            protected void populate(ViewGroup container, Object item, int position) {
                container.addView((View) item);
                LogUtils.w(TAG, "MineBottomView => QMUIPagerAdapter-- populate");
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object item) {
                container.removeView((View) item);
                LogUtils.w(TAG, "MineBottomView => QMUIPagerAdapter-- destroy");
            }

            @Override
            public int getCount() {
                LogUtils.w(TAG, "MineBottomView => QMUIPagerAdapter-- getCount");
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                LogUtils.w(TAG, "MineBottomView => QMUIPagerAdapter-- isViewFromObject");
                return view == o;
            }

            // Whenever the pager changes its main page, records that page and its position. It
            // also passes the saved scroll notifier on, so the outer nested-scroll layout keeps
            // getting scroll events from the visible list.
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                mCurrentItemView = (QMUIContinuousNestedBottomRecyclerView) object;
                mCurrentPosition = position;
                if (mOnScrollNotifier != null) {
                    mCurrentItemView.injectScrollNotifier(mOnScrollNotifier);
                }
                LogUtils.w(TAG, "MineBottomView => QMUIPagerAdapter-- setPrimaryItem:" + position);
            }
        });
        // At creation mCurrentPosition is still -1; ViewPager clamps a negative index to the first
        // page.
        mViewPager.setCurrentItem(mCurrentPosition);
        return mViewPager;
    }

    //作品
    private UserPublishAdapter setupUserPublishAdapter(){
        if (userPublishAdapter == null){
            userPublishAdapter = new UserPublishAdapter();
            userPublishAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                }
            });
        }
        return userPublishAdapter;
    }

    //收藏列表
    private UserCollectionAdapter setupCollectionAdapter(){
        if (collectionAdapter == null){
            collectionAdapter = new UserCollectionAdapter();
            collectionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                }
            });
        }
        return collectionAdapter;
    }


    /**
     * Host callback: onLoadData is invoked with the page position on each hydration, while
     * onLoadMore is not called by this class.
     */
    public interface EventListener{
        void onLoadMore(int position);
        void onLoadData(int position);
    }

    /**
     * Only the first result is shown: later calls store the new result but leave the adapter list
     * unchanged. collectionAdapter must already exist, i.e. the second page must have been
     * hydrated.
     */
    public void setBookDataSource(UserBookListResult result){
        LogUtils.w(TAG, "设置收藏数据源:"+result);
        if(userBookListResults == null){
            collectionAdapter.setList(result.getList().getList());
        }
        this.userBookListResults = result;
        isRequest = false;
    }

    /**
     * Mirrors setBookDataSource for the publish list: only the first result reaches the adapter,
     * and userPublishAdapter must already have been created by the first hydration.
     */
    public void setPublishDataSource(MaterialList publishListResult){
        LogUtils.w(TAG, "设置作品数据源:"+publishListResult);
        if(userPublishListResults == null){
            userPublishAdapter.setList(publishListResult.getList());
        }
        this.userPublishListResults = publishListResult;
        isRequest = false;
    }

    /**
     * Lets the pager act as the nested-scroll bottom view by delegating to the current page. When
     * no page is primary yet, it reports 0 content height and scroll, and its own height as the
     * scroll range.
     */
    class MyViewPager extends QMUIViewPager implements IQMUIContinuousNestedBottomView {
        /**
         * Bundle key under which the primary page position is saved alongside that page's own
         * scroll state.
         */
        static final String KEY_CURRENT_POSITION = "demo_bottom_current_position";

        public MyViewPager(Context context) {
            super(context);
        }

        @Override
        public void consumeScroll(int dy) {
            if (mCurrentItemView != null) {
                mCurrentItemView.consumeScroll(dy);
            }
        }

        @Override
        public void smoothScrollYBy(int dy, int duration) {
            if (mCurrentItemView != null) {
                mCurrentItemView.smoothScrollYBy(dy, duration);
            }
        }

        @Override
        public void stopScroll() {
            if (mCurrentItemView != null) {
                mCurrentItemView.stopScroll();
            }
        }

        @Override
        public int getContentHeight() {
            return mCurrentItemView != null ? mCurrentItemView.getContentHeight() : 0;
        }

        @Override
        public int getCurrentScroll() {
            return mCurrentItemView != null ? mCurrentItemView.getCurrentScroll() : 0;
        }

        @Override
        public int getScrollOffsetRange() {
            return mCurrentItemView != null ? mCurrentItemView.getScrollOffsetRange() : getHeight();
        }

        /**
         * Stores the notifier for future primary pages as well as injecting it into the current
         * one.
         */
        @Override
        public void injectScrollNotifier(IQMUIContinuousNestedScrollCommon.OnScrollNotifier onScrollNotifier) {
            mOnScrollNotifier = onScrollNotifier;
            if (mCurrentItemView != null) {
                mCurrentItemView.injectScrollNotifier(onScrollNotifier);
            }
        }

        @Override
        public void saveScrollInfo(Bundle bundle) {
            bundle.putInt(KEY_CURRENT_POSITION, mCurrentPosition);
            if (mCurrentItemView != null) {
                mCurrentItemView.saveScrollInfo(bundle);
            }
        }

        /**
         * Restores scroll state only when the saved position matches the current page, so one
         * list's offset is never applied to the other list.
         */
        @Override
        public void restoreScrollInfo(Bundle bundle) {
            if (mCurrentItemView != null
                    && bundle.getInt(KEY_CURRENT_POSITION, -1) == mCurrentPosition) {
                mCurrentItemView.restoreScrollInfo(bundle);
            }
        }
    }
}
