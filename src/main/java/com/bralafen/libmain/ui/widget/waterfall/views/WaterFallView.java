/*
 * Wraps a RecyclerView laid out as a waterfall grid. Paged MaterialList results are loaded into it
 * through the adapter's load-more module. init inflates the layout and creates the adapter before
 * binding it to the list. It also attaches an item-touch listener for clicks. Callers pass each
 * page to setDataSource, and setListener sends the adapter's load-more trigger to a
 * WaterFallViewListener, which is expected to fetch the next page.
 */
package com.bralafen.libmain.ui.widget.waterfall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.MaterialList;
import com.bralafen.libmain.ui.support.ListBuilderHelper;
import com.bralafen.libmain.ui.widget.waterfall.adapter.WaterfallAdapter;
import com.bralafen.libmain.ui.widget.waterfall.support.OnRecyclerItemClickListener;

public final class WaterFallView extends RelativeLayout {

    private static final String TAG = WaterFallView.class.getSimpleName();

    public interface WaterFallViewListener {
        void onLoadMore();
    }

    private Context mContext;
    private RecyclerView mList;
    private int pageIndex = 0;
    private int pageSize = 20;
    private int totalCount = 0;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private WaterfallAdapter mAdapter;
    private StaggeredGridLayoutManager layoutManager;
    private WaterFallViewListener listener;


    public WaterFallView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public WaterFallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public WaterFallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public WaterFallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    private void init() {
        // Each of the four constructors runs this same setup, so inflation and adapter binding
        // happen once per instance.
        View view = inflate(mContext, R.layout.view_water_fall, this);
        mList = view.findViewById(R.id.mList);
        // The adapter must exist before setAdapter below, and before setListener or setDataSource
        // reach its load-more module.
        initAdapter();
        layoutManager = ListBuilderHelper.createWaterfall(getContext(), mList, 2, 8);
        mList.setAdapter(mAdapter);
        mOnRecyclerItemClickListener = new OnRecyclerItemClickListener(mList);
        mList.addOnItemTouchListener(mOnRecyclerItemClickListener);

        LogUtils.w(TAG, "初始化完成");

    }

    private void initAdapter() {
        mAdapter = new WaterfallAdapter();
    }

    /**
     * dataList must be non-null, because getList and getHasMore are called on it without a check.
     * A pageIndex of 1 replaces the adapter's data and any other value appends. For example, page
     * 1 followed by page 2, each with 20 items, leaves 40 items. A null or empty list leaves the
     * data unchanged, but the load-more state is still updated below.
     */
    public void setDataSource(final int pageIndex, final MaterialList dataList) {

        if (dataList.getList() != null && dataList.getList().size() > 0) {
            LogUtils.w(TAG, "瀑布流添加数据:" + pageIndex + ", " + dataList.getList());

            if (pageIndex == 1) {
                mAdapter.setList(dataList.getList());
            } else {
                mAdapter.addData(dataList.getList());
            }
        }
        // This runs on every call, even when the page was empty, so the loading state is cleared.
        mAdapter.getLoadMoreModule().loadMoreComplete();
        if (!dataList.getHasMore()) {
            // Inside this branch getHasMore() is false, so the argument passed is always false.
            mAdapter.getLoadMoreModule().loadMoreEnd(dataList.getHasMore());
        }
    }

    public void setListener(WaterFallViewListener listener) {
        this.listener = listener;
        // The method reference is bound to listener now, so passing null throws a
        // NullPointerException here rather than when more data is requested.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(listener::onLoadMore);
    }
}
