/*
 * Builds the views shown around BaseQuickAdapter lists and merges one page of results into an
 * adapter. Both loading views start their LoadingView animation before they are returned. The
 * not-more view is only inflated.
 */
package com.bralafen.libbase.helper;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralafen.libbase.R;
import com.bralafen.libbase.views.LoadingView;

import java.util.List;

public class AdapterHelper {
    public static View getFullScreenEmptyView(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.adapter_empty_view, null, false);
        LoadingView loadingView = view.findViewById(R.id.mLoadingView);
        loadingView.start();
        return view;
    }

    public static View getHeaderLoadingView(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.adapter_header_load_view, null, false);
        LoadingView loadingView = view.findViewById(R.id.mLoadingView);
        loadingView.start();
        return view;
    }

    public static View getNotMoreView(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.adapter_not_more_view, null, false);
        return view;
    }

    /**
     * Page 1 clears the held data first, so a refresh replaces the list. Later pages are appended,
     * or set as the list if nothing is held yet. Load-more is marked complete each time and ended
     * when hasMore is false. An empty first page shows the given view, if any.
     */
    public static <T> void setAdapter(BaseQuickAdapter adapter, Integer pageNum, List<T> list, Boolean hasMore, View view) {
        // pageNum is unboxed here and hasMore below, so null in either throws.
        if (pageNum == 1) {
            adapter.getData().clear();
        }
        if (adapter.getData().size() > 0) {
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setList(list);
        }
        adapter.getLoadMoreModule().loadMoreComplete();
        if (!hasMore)
            adapter.getLoadMoreModule().loadMoreEnd(hasMore);
        if (list.size() == 0 && pageNum == 1 && view != null) {
            adapter.setEmptyView(view);
        }
    }
}
