/*
 * Stand-in for SuperBottomSheet (not served by the registry): a material BottomSheetDialogFragment
 * with the overridable settings the app's sheets use — height, peek, corner radius, dim, colours
 * and cancel behaviour.
 */
package com.andrefrsousa.superbottomsheet;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SuperBottomSheetFragment extends BottomSheetDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(isSheetCancelable());
        dialog.setCanceledOnTouchOutside(isSheetCancelableOnTouchOutside());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(getDim());
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(getBackgroundColor());
        float radius = getCornerRadius();
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        sheet.setBackground(background);
        if (getExpandedHeight() != 0) {
            ViewGroup.LayoutParams lp = sheet.getLayoutParams();
            lp.height = getExpandedHeight();
            sheet.setLayoutParams(lp);
        }
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        if (getPeekHeight() > 0) {
            behavior.setPeekHeight(getPeekHeight());
        }
        if (isSheetAlwaysExpanded()) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /** The sheet's height in px; ViewGroup.LayoutParams.MATCH_PARENT or 0 for the content's own. */
    public int getExpandedHeight() {
        return 0;
    }

    public int getPeekHeight() {
        return 0;
    }

    public float getCornerRadius() {
        return 0f;
    }

    /**
     * Nothing in this stub reads getStatusBarColor, animateCornerRadius or animateStatusBar, so
     * overriding them changes nothing here, whereas SuperBottomSheet uses them to colour the
     * status bar and to animate the corners as the sheet expands.
     */
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    public int getBackgroundColor() {
        return Color.WHITE;
    }

    public float getDim() {
        return 0.6f;
    }

    public boolean isSheetCancelableOnTouchOutside() {
        return true;
    }

    public boolean isSheetCancelable() {
        return true;
    }

    public boolean isSheetAlwaysExpanded() {
        return false;
    }

    public boolean animateCornerRadius() {
        return false;
    }

    public boolean animateStatusBar() {
        return false;
    }
}
