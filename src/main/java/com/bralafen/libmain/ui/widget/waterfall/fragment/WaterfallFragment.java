/*
 * Shows a paged, staggered-grid list of materials. onFragmentLoad or a pull-down resets pageIndex
 * to 0; loadData then increments it and asks MaterialViewModel for that page. The observer passes
 * each MaterialList to fillData, which replaces the adapter's rows for page 1 and appends them for
 * later pages, while load-more reuses loadData once a first page has been requested. A long click
 * posts a HollowInfo on the WATERFALL_MASK bus channel, and bus events for mask open/close,
 * pinning and video start/end update the row found by material id. A scroll listener built after
 * the first layout drives video autoplay and replay.
 */
package com.bralafen.libmain.ui.widget.waterfall.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.fragment.AppBaseFragment;
import com.bralafen.libbase.helper.AdapterHelper;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.views.CustomLoadMoreView;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.Material;
import com.bralafen.libmain.data.MaterialList;
import com.bralafen.libmain.databinding.FragmentWaterfallBinding;
import com.bralafen.libmain.helper.Router;
import com.bralafen.libmain.ui.support.ListBuilderHelper;
import com.bralafen.libmain.ui.widget.waterfall.adapter.WaterfallAdapter;
import com.bralafen.libmain.ui.widget.waterfall.guide.HollowInfo;
import com.bralafen.libmain.ui.widget.waterfall.support.MkVideoScrollListener;
import com.bralafen.libmain.ui.widget.waterfall.support.OnRecyclerItemClickListener;
import com.bralafen.libmain.vm.impl.MaterialViewModel;
import com.bralafen.libmain.vm.request.RequestMaterialList;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import java.util.List;

/**
 * 瀑布流fragment
 * */
public class WaterfallFragment extends AppBaseFragment<FragmentWaterfallBinding> {

    private static final String TAG = "WaterfallFragment";

    private FrameLayout mRootView; //根布局
    private RecyclerView mList; //瀑布流
    private QMUIPullLayout mPullLayout; //下拉刷新

    private WaterfallAdapter mAdapter;

    private MaterialViewModel viewModel;

    /**
     * Page number last requested; 0 means none yet, so loadData, which increments first, asks for
     * page 1 and fillData treats that result as a replacement.
     */
    private int pageIndex = 0; //页码
    /**
     * Sent as the page size with every request.
     */
    private int pageSize = 20;  //条数
    /**
     * Set from each response, and 0 when the response carries none.
     */
    private int totalCount = 0;  //总数
    /**
     * Set by fillData from each response; a missing flag counts as false.
     */
    private boolean hasMore = true; //是否还有下一页，最后一页默认为false

    /**点击事件*/
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    private StaggeredGridLayoutManager layoutManager; //瀑布流管理器
    /**
     * Created in the posted runnable after layout, so it stays null until that runs; onReplay
     * checks for this.
     */
    private MkVideoScrollListener scrollListener; //视频滚动监听事件 （播放停止暂停用的）

    /**
     * Last pull action given to the refresh listener; fillData uses it to end the refresh
     * indicator.
     */
    private QMUIPullLayout.PullAction mPullAction;
    /**
     * Arguments are set only when a bundle is given.
     */
    public static WaterfallFragment newInstance(Bundle bundle) {
        final WaterfallFragment fragment = new WaterfallFragment();
        if(bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waterfall;
    }

    @Override
    protected void initViews(FragmentWaterfallBinding binding) {
        getArguments();
        mRootView = binding.mRootView;
        mPullLayout = binding.mPullLayout;
        mList = binding.mList;

        // Posted rather than run at once so the list has been laid out and getHeight is real; it
        // also runs after initAdapter below, so layoutManager is already assigned when read.
        mList.postDelayed(new Runnable() {
            @Override
            public void run() {
                //视频自动播放的检测范围：列表中心上下各270dp
                int height = mList.getHeight() / 2;
                // For a 1920 px list on a density-3 screen, 270dp is 810 px, so the band runs from
                // 960 − 810 = 150 to 960 + 810 = 1770 px.
                int startPosition = height - DensityUtils.dip2px(getContext(), 270f);
                int endPosition = height + DensityUtils.dip2px(getContext(), 270f);
                //添加滑动监听，监听播放视频的行。判断当前行是否有视频，如果有就自动播放
                scrollListener = new MkVideoScrollListener(getActivity(), startPosition, endPosition, layoutManager);
                mList.addOnScrollListener(scrollListener);
            }
        }, 0);

        // Order matters: initListener and the observers use mAdapter and the layout manager that
        // initAdapter creates.
        initAdapter();
        initListener();
        initSubscribe();
    }

    /**下拉刷新监听*/
    private void initListener() {
        mPullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
                Log.w(TAG, "onActionTriggered");
                mPullAction = pullAction;
                // The action is stored for every edge, but only edge 2 reloads.
                if(pullAction.getPullEdge() == 2) {
                    //下拉刷新触发
                    pageIndex = 0;
                    loadData();
                }
            }
        });
    }

    /**初始化适配器*/
    private void initAdapter(){
        mAdapter = new WaterfallAdapter();

        //监听收藏的点击事件
        mAdapter.addChildClickViewIds(R.id.mPinBox);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.mPinBox) {
                    LogUtils.w(TAG, "进入收藏夹：" + view + "， position：" + position);
                }
            }
        });

        //整个item的点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LogUtils.w(TAG, "点击弹出：" + view + "， position：" + position);

                // position indexes the adapter data, so the tapped material's id opens its detail
                // page.
                Material material = mAdapter.getData().get(position);
                new Router().navigationMaterialDetail(material.getId());
            }
        });

        //长按事件
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w(TAG, "长按弹出：getPivotX=>" + view.getPivotX() + "， getPivotY=>：" + view.getPivotY());

                Material material = mAdapter.getData().get(position);

                // The material is stored as the view's tag so the PIN_WATERFALL_POSITION observer
                // can later check that the row at this position still holds the same item.
                HollowInfo hollowInfo = new HollowInfo();
                hollowInfo.targetView = view;
                hollowInfo.targetView.setTag(material);
                hollowInfo.position = position;
                hollowInfo.id = material.getId();

                //发起快捷操作面板
                LiveEventBus.get("WATERFALL_MASK").post(hollowInfo);
                // Returning true consumes the long click, so its release opens no detail page.
                return true;
            }
        });

        //当前视频再次播放事件
        mAdapter.setItemEventListener(new WaterfallAdapter.OnItemEventListener() {
            @Override
            public void onReplay(Material material) {

                // Looked up by id because the row's index may have changed since binding; a
                // material no longer in the list is ignored.
                Integer position = findPosition (material);
                if(position == null) {
                    return;
                }
                // May be null when the row has no bound view, in which case no replay happens.
                View view = mAdapter.getViewByPosition(position, R.id.mPlayerContainer);

                if(scrollListener != null && view != null) {
                    //移除再来一次
                    View tempView = mAdapter.getViewByPosition(position, R.id.mWaterAgainPlayView);
                    tempView.setVisibility(View.GONE);

                    //手动触发自动播放监听器，存入本地最新数据状态
                    scrollListener.replay((ViewGroup) view, mAdapter.getData().get(position));
                }
            }
        });


        //加载更多
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.w(TAG, "onLoadMore=>" + pageIndex);
                // Ignored while no page has been requested (pageIndex 0), leaving the first fetch
                // to onFragmentLoad or a pull.
                if(pageIndex < 1) {
                    return;
                }
                loadData();  //请求数据
            }
        });


        // The returned manager is kept for the scroll listener built in the posted runnable.
        layoutManager = ListBuilderHelper.createWaterfall(getContext(), mList, 2, 8);
        mList.setAdapter(mAdapter);

        //焦点布局设置
        mOnRecyclerItemClickListener = new OnRecyclerItemClickListener(mList);
        mList.addOnItemTouchListener(mOnRecyclerItemClickListener);
    }


    /**列表为空时加载数据*/
    @Override
    public void onFragmentLoad() {
        // The null check covers calls before initViews; a list that already has rows is not
        // reloaded on later calls.
        if(mAdapter != null && mAdapter.getData().size() == 0) {
            Log.w(TAG, "onFragmentLoad=>" + mAdapter.getData().size());
            mAdapter.setEmptyView(AdapterHelper.getFullScreenEmptyView(getActivity()));
            // An empty list asks for page 1 again.
            pageIndex = 0;
            loadData();
        }
    }

    @Override
    public void onFragmentLoadStop() {
        /**当前fragment不被选中*/
        Log.w(TAG, "onFragmentLoadStop");
    }

    /**订阅对象*/
    private void initSubscribe() {
        // Scoped to this fragment; it is set before loadData can run, since loadData is reached
        // only from listeners and onFragmentLoad after initViews.
        viewModel = new ViewModelProvider(this).get(MaterialViewModel.class);

        //获取素材列表
        viewModel.getMaterialListResult().observe(this, new Observer<MaterialList>() {
            @Override
            public void onChanged(MaterialList materialList) {
                Log.w(TAG, "getMaterialListResult=>" + pageIndex);
                fillData(materialList);
            }
        });

        //监听 单个素材内打开蒙版，切换滑动事件的屏蔽状态
        LiveEventBus.get("WATERFALL_MASK", HollowInfo.class)
                .observe(this, new Observer<HollowInfo>() {
                    @Override
                    public void onChanged(HollowInfo hollowInfo) {
                        // Flips rather than sets the flag, so each open must be matched by one
                        // close for scrolling to return to its prior state.
                        mOnRecyclerItemClickListener.setNotEnableScroll(!mOnRecyclerItemClickListener.getNotEnableScroll());
                    }
                });

        //监听 关闭遮罩，切换滑动事件的屏蔽状态
        LiveEventBus.get("CLOSE_WATERFALL_MASK", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean close) {
                        mOnRecyclerItemClickListener.setNotEnableScroll(!mOnRecyclerItemClickListener.getNotEnableScroll());
                    }
                });


        //监听单个素材内 - 收藏，更新列表数据
        LiveEventBus.get("PIN_WATERFALL_POSITION", HollowInfo.class)
                .observe(this, new Observer<HollowInfo>() {
                    @Override
                    public void onChanged(HollowInfo hollowInfo) {
                        // Drops events whose position is past the end of the current list, e.g.
                        // position 5 with only 5 rows.
                        if(mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() <= hollowInfo.position) {
                            return;
                        }

                        Material material = mAdapter.getData().get(hollowInfo.position);
                        Material targetMaterial = (Material) hollowInfo.targetView.getTag();
                        // Compared against the material tagged at long-click time so a list
                        // refreshed meanwhile does not pin a different item at the same index.
                        if(material.getId() == targetMaterial.getId()) {
                            material.setPinId(1);
                            material.setPinName("Boats");
                            mAdapter.getData().set(hollowInfo.position, material);
                            // Passing a payload lets the adapter rebind only part of that row.
                            mAdapter.notifyItemChanged(hollowInfo.position, "fav");
                        }

                    }
                });

        //自动播放视频，开始播放事件
        LiveEventBus.get("WATER_PLAYER_START", Material.class)
                .observe(this, new Observer<Material>() {
                    @Override
                    public void onChanged(Material material) {
                        //视频开始播放
                        LogUtils.w(TAG, "监听到adapter开始播放的视频：" + material);
                        Integer position = findPosition(material);
                        if(position != null) {
                            // The event's object, with its flag set, replaces the list entry at
                            // the matched index.
                            material.setPlayStart(true);
                            mAdapter.getData().set( position, material );
                            mAdapter.notifyItemChanged(position, "playerStart");

                        }
                    }
                });

        //自动播放视频，结束播放事件
        LiveEventBus.get("WATER_PLAYER_END", Material.class)
                .observe(this, new Observer<Material>() {
                    @Override
                    public void onChanged(Material material) {
                        //视频结束播放
                        LogUtils.w(TAG, "监听到adapter结束播放的视频：" + material);
                        Integer position = findPosition(material);
                        if(position != null) {
                            // Marked as played and refreshed with its own payload, mirroring the
                            // start event.
                            material.setPlayed(true);
                            mAdapter.getData().set( position, material );
                            mAdapter.notifyItemChanged(position, "playerEnd");
                        }
                    }
                });
    }

    /**从当前列表中，查找给定材料，得到postion，找不到时返回null*/
    private Integer findPosition (Material material){
        // Linear scan by id; the first matching index wins, and null covers a null material, an
        // empty list or no match.
        List<Material> rows = mAdapter.getData();
        if(material == null || rows == null || rows.size() <= 0) {
            return null;
        }

        int position = 0;
        for (Material t : rows) {
            if(t.getId() == material.getId()) {
                return position;
            }
            position++;
        }
        return null;
    }

    /**加载数据 - 素材列表*/
    private void loadData(){
        // Incremented before the request, so pageIndex names the page in flight: from 0 this asks
        // for page 1, from 1 for page 2.
        pageIndex ++;
        Log.w(TAG, "loadData=>" + pageIndex);

        RequestMaterialList form = new RequestMaterialList();
        form.setPageNum(pageIndex);
        form.setPageSize(pageSize);

        // The result arrives later through the observer set up in initSubscribe.
        viewModel.getMaterialList(form);
    }

    /**填入数据*/
    private void fillData(MaterialList data){
        // A null flag counts as false, so a response without it ends paging.
        hasMore = Boolean.TRUE.equals(data.getHasMore());
        totalCount = data.getTotalCount() == null ? 0 : data.getTotalCount();

        //覆盖或追加
        if(data.getList() != null && data.getList().size() > 0) {
            if(pageIndex == 1) {
                mAdapter.setList(data.getList());
            }else {
                mAdapter.addData(data.getList());
            }
        }

        // Reset after every response so the next scroll to the end can trigger onLoadMore again.
        mAdapter.getLoadMoreModule().loadMoreComplete();

        //是否没有下一页
        if(!hasMore) {
            // Reached only when hasMore is false, so false is what is passed.
            mAdapter.getLoadMoreModule().loadMoreEnd(hasMore);
        }

        // The pull indicator is closed 500 ms after the data is filled.
        if(mPullAction != null) {
            mPullLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullLayout.finishActionRun(mPullAction, true);
                }
            }, 500);
        }
    }
}
