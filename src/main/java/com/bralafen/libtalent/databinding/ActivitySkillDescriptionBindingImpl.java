/*
 * Builds the concrete binding for activity_skill_description by locating each needed view once and
 * handing it to the abstract parent. A static table gives each view id a slot in an array, and
 * mapBindings fills that array while walking the root hierarchy. The private constructor then
 * casts each slot to its view type. The layout declares no variables or expressions, so the
 * dirty-flag cycle does no view work: invalidateAll sets a flag and requests a rebind, and
 * executeBindings clears the flag.
 */
package com.bralafen.libtalent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libtalent.R;

public class ActivitySkillDescriptionBindingImpl extends ActivitySkillDescriptionBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 19, and slot 0 is reserved for the root view, which is found without
        // an id. For example, R.id.mAfternoonBtn maps to 9, so bindings[9] becomes the Button
        // passed first to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNavigation, 1);
        sViewsWithIds.put(R.id.mPhotoList, 2);
        sViewsWithIds.put(R.id.mTimeSection, 3);
        sViewsWithIds.put(R.id.mChooseText, 4);
        sViewsWithIds.put(R.id.mTimeRightBtn, 5);
        sViewsWithIds.put(R.id.mTvDateTip, 6);
        sViewsWithIds.put(R.id.mDates, 7);
        sViewsWithIds.put(R.id.mMorningBtn, 8);
        sViewsWithIds.put(R.id.mAfternoonBtn, 9);
        sViewsWithIds.put(R.id.mNightBtn, 10);
        sViewsWithIds.put(R.id.mLabelSection, 11);
        sViewsWithIds.put(R.id.mChooseTagText, 12);
        sViewsWithIds.put(R.id.mTagRightBtn, 13);
        sViewsWithIds.put(R.id.mTvTag, 14);
        sViewsWithIds.put(R.id.mRecyclerView, 15);
        sViewsWithIds.put(R.id.mDescriptionSection, 16);
        sViewsWithIds.put(R.id.mInputDescText, 17);
        sViewsWithIds.put(R.id.mInputRightBtn, 18);
        sViewsWithIds.put(R.id.mTvContent, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array size of 20 must equal the highest slot in sViewsWithIds plus one. An id added at
     * slot 20 would need the size raised to 21.
     */
    public ActivitySkillDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySkillDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are watched, which matches
        // onFieldChange returning false. Slots are read in the parent's parameter order, which is
        // why the indexes appear out of sequence.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[8]
            , (com.bralafen.libbase.views.CustomNavigationView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried in the layout, so the view's tag is empty once mapping
        // is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later bind or getBinding calls for that view
        // return this instance.
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The long flag is written under the binding's own monitor. hasPendingBindings and
        // executeBindings lock the same monitor, so neither sees a half-written value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means executeBindings has not
            // yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because the layout declares no variables, and every id is reported as
        // accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears every flag; after
            // that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
