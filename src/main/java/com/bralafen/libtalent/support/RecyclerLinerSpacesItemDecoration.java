/*
 * Adds horizontal gaps between RecyclerView items: each item gets the interval gap on its right,
 * while the first item's left edge and the last item's right edge get the larger end gap. Both
 * sizes are given in dp and converted to pixels once, in the constructor.
 */
package com.bralafen.libtalent.support;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.DensityUtils;

public class RecyclerLinerSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    private int firstToEndSpaceDp;

    public RecyclerLinerSpacesItemDecoration( Context context,int intervalSpace, int firstToEndSpace) {
        this.space = DensityUtils.dip2px(context, intervalSpace);
        this.firstToEndSpaceDp = DensityUtils.dip2px(context,firstToEndSpace);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = firstToEndSpaceDp;
        }

        int totalCount = state.getItemCount();
        // For make the first and last item have larger offset
        if (parent.getChildLayoutPosition(view) == totalCount - 1) {
            // With a single item, position 0 is also the last, so it gets the end gap on both
            // sides.
            outRect.right = firstToEndSpaceDp;
        }
    }
}
