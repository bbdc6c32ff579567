/*
 * Fills the abstract binding for activity_order_submit_form: the id table tells mapBindings which
 * slot each view lands in, and the constructor hands those slots to the parent's fields. With no
 * variables or observable fields, its binding pass only clears the dirty flag.
 */
package com.bralafen.libtalent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libtalent.R;

public class ActivityOrderSubmitFormBindingImpl extends ActivityOrderSubmitFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slots 1 to 13 are the id'd views, 14 in all,
        // matching the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNavigation, 1);
        sViewsWithIds.put(R.id.mLocationView, 2);
        sViewsWithIds.put(R.id.mTvCityName, 3);
        sViewsWithIds.put(R.id.mTvPoi, 4);
        sViewsWithIds.put(R.id.today, 5);
        sViewsWithIds.put(R.id.tomorrow, 6);
        sViewsWithIds.put(R.id.afterTomorrow, 7);
        sViewsWithIds.put(R.id.controlBtnOtherDate, 8);
        sViewsWithIds.put(R.id.mTvTimeLong, 9);
        sViewsWithIds.put(R.id.controlTvUnit, 10);
        sViewsWithIds.put(R.id.mRvTime, 11);
        sViewsWithIds.put(R.id.mTimeValue, 12);
        sViewsWithIds.put(R.id.mSubmitBtn, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderSubmitFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSubmitFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order: afterTomorrow sits in slot 7 yet is
        // the first argument; a wrong pairing would fail on the cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.bralafen.libbase.views.CustomNavigationView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string used to find the root, then setRootTag stores this binding
        // on it so later bind lookups return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending rebind; requestRebind schedules executeBindings, and
                // hasPendingBindings reports true until it runs.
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
        // Stores nothing and reports true for any id.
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
            // With nothing to bind, clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
