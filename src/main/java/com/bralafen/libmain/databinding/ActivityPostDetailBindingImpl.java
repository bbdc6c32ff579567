/*
 * Builds the concrete binding for activity_post_detail: mapBindings fills a six-slot array from
 * the root, and the private constructor distributes the slots. Slot 0, the root FrameLayout, goes
 * to mActivityView and slots 2 to 5 go to the id-listed views. Slot 1, an inner LinearLayout, is
 * kept privately as contentLayout. Rebinding depends only on mDirtyFlags, which construction and
 * invalidateAll set and executeBindings clears, as no data is bound.
 */
package com.bralafen.libmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.R;

public class ActivityPostDetailBindingImpl extends ActivityPostDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Numbering starts at 2 because slots 0 and 1 belong to views without ids, which
        // mapBindings finds by their binding tags instead.
        sViewsWithIds.put(R.id.mScrollView, 2);
        sViewsWithIds.put(R.id.mBackBtn, 3);
        sViewsWithIds.put(R.id.mLoadBox, 4);
        sViewsWithIds.put(R.id.mLoadingView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the two tag-found slots 0 and 1 plus the ids numbered 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.bralafen.libbase.views.LoadingView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        // Both tag-found views have their binding tags cleared after lookup; setRootTag then
        // retags root with this binding.
        this.mActivityView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
