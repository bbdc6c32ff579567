/*
 * Shows a bottom sheet that pages through material book lists, lets the user pick one (reported by
 * its book id) and offers a footer to create a new one. initViews wires the close button, footer
 * and list. It then runs initVM before loadData, so the view model exists and its result observer
 * is attached before the first request goes out. Each request raises pageIndex, and the reply
 * lands in fillData, which hands the page to AdapterHelper and stores hasMore. The load-more
 * listener reads both fields to decide whether to fetch again, and a create-success event from
 * LiveEventBus closes the sheet.
 */
package com.bralafen.libmain.ui.dialog.pins;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.helper.AdapterHelper;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.ScreenUtils;
import com.bralafen.libbase.utils.StatusBar;
import com.bralafen.libbase.utils.ThreadUtil;
import com.bralafen.libbase.views.CustomLoadMoreView;
import com.bralafen.libbase.views.LoadingView;
import com.bralafen.libconfig.EventBus;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.MaterialBookList;
import com.bralafen.libmain.data.MaterialBookListReq;
import com.bralafen.libmain.data.MaterialBookListResult;
import com.bralafen.libmain.ui.utils.ViewUtils;
import com.bralafen.libmain.vm.impl.MaterialBookViewModel;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class PinMaterialListFragmentDialog extends SuperBottomSheetFragment {
    private final static String TAG = "PinMaterialListFragmentDialog";

    private RecyclerView mList;
    private PinMaterialListAdapter mAdapter;

    /**
     * Holds the number of the last requested page. 0 means nothing has been requested yet, and
     * loadData raises it before each request, so the first request asks for page 1.
     */
    private Integer pageIndex = 0;
    private Integer pageSize = 15;
    /**
     * Refreshed from every reply; once it is false, load-more requests stop.
     */
    private Boolean hasMore = true;  // 是否还有数据

    private ViewGroup mLoadBox;
    private LoadingView mLoadingView;
    private MaterialBookViewModel viewModel;

    private PinMaterialListFragmentDialogListener listener; // 回调

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_pin_material, container, false);
    }

    @Override
    public int getExpandedHeight() {
        // The real screen height minus the status bar and one more pixel, e.g. 2400 - 80 - 1 =
        // 2319 px on a 2400 px screen with an 80 px bar.
        return ScreenUtils.getRealHeight(getContext()) - StatusBar.getStatusBarHeight(getContext()) - 1;
    }

    @Override
    public int getPeekHeight() {
        return QMUIDisplayHelper.dp2px(getContext(), 500); // 初始高度
    }

    @Override
    public float getCornerRadius() {
        return QMUIDisplayHelper.dp2px(getContext(), 40);
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    public int getBackgroundColor() {
        return super.getBackgroundColor();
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    private void initViews(View view) {
        // 关闭
        view.findViewById(R.id.controlCloseView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        QMUIRelativeLayout mFooter = view.findViewById(R.id.mFooter);
        mFooter.setRadiusAndShadow(0, DensityUtils.dip2px(getContext(), 15), 1f);
        mFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCratePin();
                }
            }
        });

        mList = view.findViewById(R.id.mList);
        // The adapter must exist before initVM and loadData run, because replies are written into
        // it.
        initAdapter(); // 初始化适配器

        mLoadBox = view.findViewById(R.id.mLoadBox);
        mLoadingView = view.findViewById(R.id.mLoadingView);

        // The order matters: loadData calls the view model, which is only created in initVM, and
        // the observer must be in place to receive the first page.
        initVM();
        loadData();
    }

    private void initAdapter() {
        mList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        mAdapter = new PinMaterialListAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // The sheet closes before the callback runs, and only when a listener is set.
                    // The value passed is the id of the chosen entry's book.
                    dismiss(); // 保存后离开
                    listener.onSaveToPin(mAdapter.getData().get(position).getBook().getId());
                }
            }
        });

        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() { // 加载更多
                Log.w(TAG, "onLoadMore=>" + pageIndex);
                // Both guards block paging: nothing is fetched once the last reply said there is
                // no more, or before the first request has raised pageIndex above 0.
                if (!hasMore) {
                    return;
                }
                if (pageIndex < 1) {
                    return;
                }
                loadData();
            }
        });
        mList.setAdapter(mAdapter);
    }

    private void loadData() {
        // Only the first request covers the list with the loading mask. With pageIndex 0 the mask
        // shows and page 1 is requested; with pageIndex 1 the mask is hidden and page 2 is
        // requested.
        if (pageIndex == 0) { // 第一页时，现显示加载
            mLoadBox.setVisibility(View.VISIBLE);
            mLoadingView.start();
        } else { // 隐藏加载遮罩
            mLoadBox.setVisibility(View.GONE);
            mLoadingView.stop();
        }

        pageIndex++; // 页码++
        MaterialBookListReq req = new MaterialBookListReq(
                pageIndex, // 页码
                pageSize, // 分页尺寸
                4,
                0
        );
        viewModel.getBookList(req);
    }

    private void initVM() {
        viewModel = new ViewModelProvider(this).get(MaterialBookViewModel.class);
        // The fragment is the lifecycle owner here, so replies stop being delivered once it is
        // destroyed.
        viewModel.getBookListResult().observe(this, new Observer<MaterialBookListResult>() {
            @Override
            public void onChanged(MaterialBookListResult materialBookListResult) {
                fillData(materialBookListResult);
            }
        });
        // 监听事件
        LiveEventBus
                .get("创建船板", EventBus.CreatePinSuccess.class)
                .observe(this, new Observer<EventBus.CreatePinSuccess>() {
                    @Override
                    public void onChanged(EventBus.CreatePinSuccess event) {
                        LogUtils.w(TAG, "监听到创建结果：" + event.getId());
                        dismiss(); // 关闭这个
                    }
                });
    }

    private void fillData(MaterialBookListResult result) {
        // By now pageIndex already names the page this reply answers. An empty first page shows
        // the empty-state header, and every other reply removes all headers, which clears that
        // header once data arrives. The reply's list must not be null.
        if (pageIndex == 1 && result.getList().size() == 0) { // 空
            setupEmpty();
        } else {
            removeHeader();
        }

        LogUtils.w(TAG, "结果：" + result.getList());
        // 填充数据
        AdapterHelper.setAdapter(mAdapter, pageIndex, result.getList(), Boolean.TRUE.equals(result.getHasMore()), null);
        hasMore = Boolean.TRUE.equals(result.getHasMore());
        // The mask is hidden after a short delay for every reply, including later pages where
        // loadData has already hidden it.
        ThreadUtil.postDelay(100, new Runnable() { // 延迟100毫秒，关闭加载状态
            @Override
            public void run() {
                mLoadBox.setVisibility(View.GONE);
                mLoadingView.stop();
            }
        });
    }

    private void onLoadMore() {
        pageIndex++;
        loadData();
    }

    private ViewGroup emptyView;

    /**
     * Centres a grey message in a RelativeLayout, adds it as the list header, then sizes it to the
     * full screen width and 90 dp tall.
     */
    private void setupEmpty() {
        TextView textView = new TextView(getContext());
        textView.setText("创建船板，添加你的兴趣");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(19);
        emptyView = new RelativeLayout(getContext());
        ViewUtils.addSubViewByCenter(textView, emptyView);
        mAdapter.addHeaderView(emptyView);
        ViewUtils.setViewLayoutParams(emptyView,
                ScreenUtils.getWidth(getContext()),
                QMUIDisplayHelper.dp2px(getContext(), 90)
        );
    }

    private void removeHeader() {
        mAdapter.removeAllHeaderView();
    }


    /**
     * The sheet always opens fully expanded, with the background fully dimmed.
     */
    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    @Override
    public float getDim() {
        return 1f;
    }

    @Override
    public boolean animateStatusBar() {
        return true;
    }

    @Override
    public boolean animateCornerRadius() {
        return true;
    }

    /**
     * Without a listener, taps on the footer and on rows are ignored, and row taps do not close
     * the sheet.
     */
    public void setListener(PinMaterialListFragmentDialogListener p) {
        listener = p;
    }

    public interface PinMaterialListFragmentDialogListener {
        void onSaveToPin(Long pinId);

        void onCratePin();
    }

}
