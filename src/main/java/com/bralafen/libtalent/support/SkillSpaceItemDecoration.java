/*
 * Gives every RecyclerView item the same left and top offset, using the pixel value exactly as
 * passed in, with no dp conversion.
 */
package com.bralafen.libtalent.support;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SkillSpaceItemDecoration extends RecyclerView.ItemDecoration {
   private int space;
   private int count;

   public SkillSpaceItemDecoration(int space, int count) {
      this.space = space;
      this.count = count;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.left = space;
      outRect.top = space;
   }
}
