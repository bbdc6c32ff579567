/*
 * Builds the concrete binding for activity_skill_manager. mapBindings walks the root hierarchy and
 * places each view in the array slot given by the static id table, and the constructor casts those
 * slots and hands them to the parent. No variables exist, so the dirty flag is only set on
 * invalidation and cleared when bindings run.
 */
package com.bralafen.libtalent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libtalent.R;

public class ActivitySkillManagerBindingImpl extends ActivitySkillManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 4 and slot 0 is the root LinearLayout. For example, R.id.mAddBtn
        // maps to 3, and bindings[3] becomes the parent's first argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNavigation, 1);
        sViewsWithIds.put(R.id.mList, 2);
        sViewsWithIds.put(R.id.mAddBtn, 3);
        sViewsWithIds.put(R.id.mWhatView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySkillManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 equals the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySkillManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are ordered to match the parent's parameters, not the table, and 0 observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.bralafen.libbase.views.CustomNavigationView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so view-based lookups return this instance.
        setRootTag(root);
        // Schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the flag stays consistent with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no expressions, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
