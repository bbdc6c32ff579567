/*
 * Builds the activity_user_personal binding. One walk of the hierarchy fills a nine-slot array,
 * with the root LinearLayout in slot 0 and the eight views with ids in slots 1 to 8. The
 * constructor then passes those eight views to ActivityUserPersonalBinding in that class's
 * alphabetical parameter order. With no variables or observed fields, the dirty flag only tracks
 * whether the first pass is still due.
 */
package com.bralafen.libmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.R;

public class ActivityUserPersonalBindingImpl extends ActivityUserPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers run in the order listed, not alphabetically, which is why the
        // constructor below reads the slots out of sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controlNavigation, 1);
        sViewsWithIds.put(R.id.controlPullLayout, 2);
        sViewsWithIds.put(R.id.controlList, 3);
        sViewsWithIds.put(R.id.controlFooter, 4);
        sViewsWithIds.put(R.id.controlSelectAll, 5);
        sViewsWithIds.put(R.id.controlIvAllSelect, 6);
        sViewsWithIds.put(R.id.controlFinishBtn, 7);
        sViewsWithIds.put(R.id.controlFinishBtnText, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus eight views with ids. sIncludes is null because no layout is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first parameter, controlFinishBtn, reads slot 7, and the last, controlSelectAll,
        // reads slot 5. Every cast must match the type of the view in its slot, or construction
        // throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.bralafen.libbase.views.CustomNavigationView) bindings[1]
            , (com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
