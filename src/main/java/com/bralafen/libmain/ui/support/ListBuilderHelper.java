/*
 * Spaces a staggered grid evenly by giving every item half the gap on each side and the list the
 * same half as padding.
 */
package com.bralafen.libmain.ui.support;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bralafen.libbase.utils.DensityUtils;

/**
 * 列表布局
 */
public class ListBuilderHelper {

    /**
     * Sets a vertical staggered grid of spanCount columns, spaceDp apart, on the list.
     */
    public static StaggeredGridLayoutManager createWaterfall(Context context, RecyclerView list, int spanCount, int spaceDp) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // Half per item side sums to one full gap between neighbours, and the equal padding
        // completes the edge gaps: if dip2px gives 30, each side gets 15 and every gap is 30; an
        // odd count drops one pixel.
        final int half = DensityUtils.dip2px(context, spaceDp) / 2;
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(half, half, half, half);
            }
        });
        list.setPadding(half, half, half, half);
        return layoutManager;
    }
}
