/*
 * Builds the concrete binding for activity_phone_code: mapBindings collects seven views from the
 * root into an array. The root FrameLayout goes in slot 0 and the six id-listed views in slots 1
 * to 6. The private constructor then casts each slot to the field type the superclass expects.
 * Change tracking is one bit in mDirtyFlags: construction and invalidateAll set it and request a
 * rebind, and executeBindings clears it without touching any view, because the layout declares no
 * data expressions.
 */
package com.bralafen.libmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.R;

public class ActivityPhoneCodeBindingImpl extends ActivityPhoneCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.controlNavigation, 1);
        // Slots are not in field order. controlEtCode takes slot 2 but is the first superclass
        // argument, so the constructor reads bindings[2] first.
        sViewsWithIds.put(R.id.controlEtCode, 2);
        sViewsWithIds.put(R.id.mTvResetCode, 3);
        sViewsWithIds.put(R.id.controlTvNumber, 4);
        sViewsWithIds.put(R.id.controlProgressBar, 5);
        sViewsWithIds.put(R.id.controlNextBtn, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityPhoneCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus the six ids numbered 1 to 6 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.bralafen.libbase.views.CustomNavigationView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after the fields and the root tag are set, so the rebind it schedules runs
        // against a fully initialized object.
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
