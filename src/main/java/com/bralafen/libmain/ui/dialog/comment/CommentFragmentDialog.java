/*
 * Shows a full-height bottom sheet of comments for one publishId, loaded page by page through
 * MaterialCommentViewModel. onViewCreated wires the footer to a text input dialog, registers the
 * ViewModel observers, builds the adapter and requests the first page. loadData advances pageIndex
 * and sends a request, fillData turns the top-level results into FirstCommentData rows, and the
 * error observer rolls pageIndex back. A like or help tap stores the row, item and interaction
 * type in fields that the interactionResult observer later reads to update that row. isSubmitData
 * allows only one interaction request at a time.
 */
package com.bralafen.libmain.ui.dialog.comment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.helper.AdapterHelper;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.ScreenUtils;
import com.bralafen.libbase.utils.StatusBar;
import com.bralafen.libbase.utils.ThreadUtil;
import com.bralafen.libbase.views.CustomLoadMoreView;
import com.bralafen.libbase.views.LoadingView;
import com.bralafen.libconfig.EventBus;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.MaterialCommentList;
import com.bralafen.libmain.ui.utils.ViewUtils;
import com.bralafen.libmain.vm.impl.MaterialCommentViewModel;
import com.bralafen.libmain.vm.request.RequestInteractionComment;
import com.bralafen.libmain.vm.request.RequestMaterialCommentList;
import com.bralafen.libmain.vm.request.RequestPostComment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentFragmentDialog extends SuperBottomSheetFragment {
    private static final String TAG = "CommentFragmentDialog";

    private MaterialCommentViewModel viewModel;

    private ViewGroup mLoadBox;
    private LoadingView mLoadingView;

    private RecyclerView mList;

    private CommentListAdapter mAdapter;
    private ViewGroup emptyView;



    //请求参数
    private Integer pageIndex = 0;
    /**
     * Page size sent with every list request; the page number comes from pageIndex.
     */
    private Integer pageSize = 15;
    /**
     * Sent unchanged with every list request.
     */
    private Integer childCount = 2;
    /**
     * Default used until setPublishId is called; it must be set before the view is created,
     * because onViewCreated loads at once.
     */
    private Long publishId = 1518844647569457154L;
    private Long firstId = 0L;
    /**
     * replayId takes firstId's value at construction, so both start at 0, and nothing in this
     * class changes either one.
     */
    private Long replayId = firstId;

    /**
     * Rebuilt on every footer tap; see initInputTextMsgDialog.
     */
    private InputTextMessageDialog inputTextMsgDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_comment, container, false);

        return view;
    }

    public void setPublishId(Long publishId) {
        this.publishId = publishId;
    }

    @Override
    public int getExpandedHeight() {
        // The expanded height is the real screen height minus the status bar and one more pixel,
        // for example 2400 - 80 - 1 = 2319.
        int height = ScreenUtils.getRealHeight(getContext());
        return height - StatusBar.getStatusBarHeight(getContext()) - 1;
    }

    @Override
    public int getPeekHeight() {
        // A 500dp peek height is converted to pixels for the current density.
        return QMUIDisplayHelper.dp2px(getContext(), 500);
    }

    @Override
    public float getDim() {
        return 1f;
    }

    @Override
    public float getCornerRadius() {
        return QMUIDisplayHelper.dp2px(getContext(), 40);
    }

    @Override
    public boolean animateStatusBar() {
        return true;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    @Override
    public boolean animateCornerRadius() {
        return true;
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.mFooter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint shown in the input box comes from a string resource on each tap.
                String string = getContext().getResources().getString(R.string.comment_input_text);
                initInputTextMsgDialog(string);
            }
        });


        mLoadBox = view.findViewById(R.id.mLoadBox);
        mLoadingView = view.findViewById(R.id.mLoadingView);
        // The order matters: loadData uses viewModel and mLoadBox, and its results reach fillData,
        // which needs mAdapter, so the ViewModel and adapter must exist before the first request.
        initVM();
        setupAdapter(view);
        loadData();
    }

    /**
     * These fields link a tap to its later interactionResult callback and stay set until the next
     * accepted tap.
     */
    private Integer currentPosition;
    private Integer currentInteractionType;
    private BaseCommentData currentData;
    private Boolean isSubmitData = false;
    private Boolean currentHasHelp = false;
    private void setupAdapter(View view) {
        mAdapter = new CommentListAdapter();
        // Only taps on these two child views reach the listener below.
        mAdapter.addChildClickViewIds(R.id.mHeartBox, R.id.mHelpView);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // While a like/help request runs, the row it answers stays the saved one.
                if (isSubmitData) {
                    return;
                }
                BaseCommentData data = (BaseCommentData) adapter.getData().get(position);
                // The position and item are kept so the observer can update this exact row when
                // the response arrives.
                currentPosition = position;
                currentData = data;
                if (view.getId() == R.id.mHeartBox) {
                    LogUtils.w(TAG, "点赞=>" + adapter.getData().get(position));
                    doThumb(data.getId(),data.getMyHasThumb());
                } else if (view.getId() == R.id.mHelpView) {
                    LogUtils.w(TAG, "帮助=>" + adapter.getData().get(position));
                    doHelp(data.getId(),data.getMyHasHelp());
                }
            }
        });
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.w(TAG, "onLoadMore=>" + pageIndex);
                // pageIndex 0 means no page has been requested yet, so load-more is ignored until
                // the first loadData has run.
                if (pageIndex < 1) {
                    return;
                }
                loadData();
            }
        });
        mList = view.findViewById(R.id.mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mList.setLayoutManager(layoutManager);
        mList.setAdapter(mAdapter);
    }

    private void initVM() {
        viewModel = new ViewModelProvider(this).get(MaterialCommentViewModel.class);
        viewModel.getError().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object error) {
                // Any error clears the submit flag, so like and help taps are accepted again.
                isSubmitData = false;
                LogUtils.e(TAG, error.toString());
                // A failed list request hides its loading state and is asked for again next time.
                if (mLoadBox.getVisibility() == View.VISIBLE || mAdapter.getLoadMoreModule().isLoading()) {
                    // For example, if page 3 fails, pageIndex drops from 3 to 2, and the next
                    // loadData raises it back to 3.
                    pageIndex = pageIndex - 1;
                    mLoadBox.setVisibility(View.GONE);
                    mLoadingView.stop();
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
        viewModel.getListResult().observe(this, new Observer<MaterialCommentList>() {
            @Override
            public void onChanged(MaterialCommentList materialCommentList) {
                fillData(materialCommentList);
            }
        });
        viewModel.postResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // After a successful post, listeners are told through LiveEventBus, and pageIndex
                // is reset so loadData shows the loading box and fetches page 1 again.
                LiveEventBus.get("发布评论").post(new EventBus.PostComment());
                pageIndex = 0;
                loadData();
            }
        });
        viewModel.interactionResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                isSubmitData = false;
                Map<String, Object> payloadMap = new HashMap<>();
                // Types 1 and 2 add a like or help and 3 and 4 remove one, matching the codes
                // chosen in doThumb and doHelp; when adding, a null count is treated as 0, so null
                // becomes 1.
                if(currentInteractionType == 1) {
                    currentData.setMyHasThumb(true);
                    currentData.setLikeCount((currentData.getLikeCount() != null ? currentData.getLikeCount() : 0) + 1);
                    payloadMap.put("tag", "thumb");
                    payloadMap.put("number", currentData.getLikeCount());
                    payloadMap.put("type", 1);
                }else if(currentInteractionType == 2) {
                    currentData.setMyHasHelp(true);
                    currentData.setHelpCount((currentData.getHelpCount() != null ? currentData.getHelpCount() : 0) + 1);
                    payloadMap.put("tag", "help");
                    payloadMap.put("number", currentData.getHelpCount());
                    payloadMap.put("type", 2);
                }else if(currentInteractionType == 3) {
                    currentData.setMyHasThumb(false);
                    currentData.setLikeCount(currentData.getLikeCount() - 1);
                    payloadMap.put("tag", "thumb");
                    payloadMap.put("number", currentData.getLikeCount());
                    payloadMap.put("type", 3);
                }else if(currentInteractionType == 4) {
                    currentData.setMyHasHelp(false);
                    // When removing help, a null count is stored as 0 instead of being
                    // decremented.
                    currentData.setHelpCount(currentData.getHelpCount() != null ? currentData.getHelpCount() - 1 : 0);
                    payloadMap.put("tag", "help");
                    payloadMap.put("number", currentData.getHelpCount());
                    payloadMap.put("type", 4);
                }
                // Top-level rows are replaced with a fresh FirstCommentData copy of the updated
                // item, and the map is passed as the change payload so the adapter receives the
                // tag, new count and type.
                if(currentData.getFirstId() == 0){
                    mAdapter.getData().set(currentPosition, coverFirstData(currentData));
                }
                mAdapter.notifyItemChanged(currentPosition, payloadMap);
            }
        });
    }


    private void loadData() {
        // Only the first page shows the full loading box; later pages use the adapter's load-more
        // footer.
        if (pageIndex == 0) {
            mLoadBox.setVisibility(View.VISIBLE);
            mLoadingView.start();
        } else {
            mLoadBox.setVisibility(View.GONE);
            mLoadingView.stop();
        }
        // pageIndex counts pages requested so far, so the first request sends 1 and each later one
        // the next number.
        pageIndex = pageIndex + 1;
        RequestMaterialCommentList requestMaterialCommentList = new RequestMaterialCommentList(publishId, pageIndex, pageSize, childCount, firstId, replayId);
        viewModel.getList(requestMaterialCommentList);
    }

    private void fillData(MaterialCommentList materialCommentList) {

        // The empty-state header is added only when page 1 returns a null list; any other result,
        // including an empty page 1, removes all headers.
        if (pageIndex == 1 && materialCommentList.getList() == null) {
            setupEmpty();
        } else {
            removeHeader();
        }
        if (materialCommentList.getList() != null && !materialCommentList.getList().isEmpty() ) {
            List<MultiItemEntity> list = new ArrayList<>();
            for (BaseCommentData data : materialCommentList.getList()) {
                // Only items with firstId 0 become rows; other items reach the adapter only
                // through a top-level item's child list.
                if(data.getFirstId() == 0) {
                    list.add(coverFirstData(data));
                }
            }
            AdapterHelper.setAdapter(mAdapter, pageIndex, list, materialCommentList.getHasMore(),null);
        } else {
            // A null or empty list marks load-more as finished, with no further pages.
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The loading box is hidden 100 ms after the data is handed to the adapter, not
        // immediately.
        ThreadUtil.postDelay(100, new Runnable() {
            @Override
            public void run() {
                mLoadBox.setVisibility(View.GONE);
                mLoadingView.stop();
            }
        });
    }


    /**
     * The copy is field by field, so any field of BaseCommentData not listed here is missing from
     * the row shown in the list.
     */
    public MultiItemEntity coverFirstData(BaseCommentData data) {
        FirstCommentData firstData = new FirstCommentData();
        firstData.setId(data.getId());
        firstData.setPoster(data.getPoster());
        firstData.setPublishId(data.getPublishId());
        firstData.setFirstId(data.getFirstId());
        firstData.setReplayId(data.getReplayId());
        firstData.setContent(data.getContent());
        firstData.setCreateTime(data.getCreateTime());
        firstData.setUpdateTime(data.getUpdateTime());
        firstData.setLikeCount(data.getLikeCount());
        firstData.setHelpCount(data.getHelpCount());
        firstData.setState(data.getState());
        firstData.setRead(data.getRead());
        firstData.setOutPosterName(data.getOutPosterName());
        firstData.setOutPosterThumb(data.getOutPosterThumb());
        firstData.setChildCount(data.getChildCount());
        firstData.setChildList(data.getChildList());
        firstData.setMyHasHelp(data.getMyHasHelp());
        firstData.setMyHasThumb(data.getMyHasThumb());


        return firstData;
    }

    private void doThumb(Long commentId,Boolean myHasThumb){
        // A null or false like state sends type 1 (add), and true sends type 3 (remove).
        if(myHasThumb != null && myHasThumb){
            currentInteractionType = 3;
        }else{
            currentInteractionType = 1;
        }

        if(isSubmitData){
            return;
        }
        isSubmitData = true;
        viewModel.interaction(new RequestInteractionComment(commentId, currentInteractionType));
    }

    private void doHelp(Long commentId,Boolean myHasHelp){
        LogUtils.w(TAG,"doHelp=>" + myHasHelp + ",currentInteractionType:" + currentInteractionType);

        // A null or false help state sends type 2 (add), and true sends type 4 (remove).
        if(myHasHelp != null){
            if(myHasHelp) {
                currentInteractionType = 4;
            }else{
                currentInteractionType = 2;
            }
        }else{
            currentInteractionType = 2;
        }
        if(isSubmitData){
            return;
        }
        isSubmitData = true;
        viewModel.interaction(new RequestInteractionComment(commentId, currentInteractionType));
    }


    private void setupEmpty() {
        TextView emptyTV = new TextView(getContext());
        // The empty state is a grey 19sp label centred in a full-width RelativeLayout that is 90dp
        // tall and added as a list header.
        emptyTV.setText("分享反馈\ufe51提出问题或给予鼓励");
        emptyTV.setTextColor(Color.parseColor("#999999"));
        emptyTV.setTextSize(19);
        emptyView = new RelativeLayout(getContext());
        ViewUtils.addSubViewByCenter(emptyTV, emptyView);
        mAdapter.addHeaderView(emptyView);
        ViewUtils.setViewLayoutParams(emptyView, ScreenUtils.getWidth(getContext()), QMUIDisplayHelper.dp2px(getContext(), 90));
    }

    private void removeHeader() {
        mAdapter.removeAllHeaderView();
    }

    private void postData(String content) {
        // The comment is sent with this sheet's publishId and its firstId and replayId, which are
        // both 0 here.
        viewModel.post(new RequestPostComment(content, publishId, firstId, replayId));
    }

    private void initInputTextMsgDialog(String hitText) {
        // Any earlier input dialog is dismissed, cancelled and dropped, so the null check below
        // always holds and a new dialog with the current hint is built on each tap.
        dismissInputDialog();
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMessageDialog(getContext(), R.style.inputDialog);
            inputTextMsgDialog.setHint(hitText);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMessageDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    LogUtils.w(TAG, "发送评论内容：" + msg);
                    postData(msg);
                }

                // Closing the input dialog needs no action here.
                @Override
                public void dismiss() {

                }
            });
        }
        showInputTextMsgDialog();
    }

    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }
}
