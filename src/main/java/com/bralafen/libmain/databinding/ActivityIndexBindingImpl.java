/*
 * Fills the activity_index binding from one scan of the inflated tree and keeps a one-bit dirty
 * state. Unlike layouts with a separate root field, here the root itself is the public
 * mActivityView. Rebinds only clear the flag, because there are no variables or observed fields.
 */
package com.bralafen.libmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.R;

public class ActivityIndexBindingImpl extends ActivityIndexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The map gives the two inner views slots 1 and 2. Slot 0 holds the root, which makes the
        // 3 entries passed to mapBindings.
        sViewsWithIds.put(R.id.mRootView, 1);
        sViewsWithIds.put(R.id.mTabBar, 2);
    }

    public ActivityIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.bralafen.libmain.ui.view.IndexTabBar) bindings[2]
            );
        // The root's layout tag is dropped once mapping is done, and setRootTag links the root
        // view back to this binding.
        this.mActivityView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass runs. That pass only resets the flag.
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
