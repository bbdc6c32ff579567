/*
 * Creates the concrete binding for activity_skill_detail. It resolves every needed view in one
 * walk of the hierarchy, then passes each one to the abstract parent. mapBindings places each view
 * in the array slot that the static id table assigns to it, and the private constructor casts
 * those slots to their types. No variables or expressions exist, so invalidation and
 * executeBindings only set and clear a dirty flag.
 */
package com.bralafen.libtalent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libtalent.R;

public class ActivitySkillDetailBindingImpl extends ActivitySkillDetailBinding  {

    /**
     * No included layouts exist in this layout, so none are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 17 in the array that mapBindings fills, and slot 0 is the
        // root FrameLayout, found without an id. For example, R.id.bannerTvIndex maps to slot 5,
        // which becomes the first view argument to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mScroll, 1);
        sViewsWithIds.put(R.id.mTopSection, 2);
        sViewsWithIds.put(R.id.mBannerView, 3);
        sViewsWithIds.put(R.id.mList, 4);
        sViewsWithIds.put(R.id.bannerTvIndex, 5);
        sViewsWithIds.put(R.id.mTvTtitle, 6);
        sViewsWithIds.put(R.id.mTvCategory, 7);
        sViewsWithIds.put(R.id.mTvPrice, 8);
        sViewsWithIds.put(R.id.mTagList, 9);
        sViewsWithIds.put(R.id.mTimesList, 10);
        sViewsWithIds.put(R.id.controlTvContent, 11);
        sViewsWithIds.put(R.id.mBackBtnBox, 12);
        sViewsWithIds.put(R.id.mBackBtn, 13);
        sViewsWithIds.put(R.id.mBottomView, 14);
        sViewsWithIds.put(R.id.mSendMsg, 15);
        sViewsWithIds.put(R.id.mSendGift, 16);
        sViewsWithIds.put(R.id.mPreBtn, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The array size of 18 is the highest slot, 17, plus one. Adding an id needs both a new slot
     * in the table and a larger size here.
     */
    public ActivitySkillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySkillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order, hence the jumbled indexes.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[16]
            , (com.google.android.flexbox.FlexboxLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Empties the tag the root carried in the layout after mapping has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that DataBindingUtil lookups on that view find this
        // instance.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same monitor as hasPendingBindings and executeBindings, so the three
        // never interleave on the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the flag starts as
            // all ones and invalidateAll then sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, because there is nothing to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
