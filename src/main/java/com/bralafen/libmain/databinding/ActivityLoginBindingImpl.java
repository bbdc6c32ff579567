/*
 * Builds the activity_login binding from a single scan of the inflated tree. Thirteen ids map to
 * slots 1 to 13, slot 0 holds the root FrameLayout, and each slot is cast to its field's view type
 * before the base constructor stores it. After tagging the root, the binding marks itself dirty.
 * The pass that follows only clears the flag, because there are no variables or observed fields.
 */
package com.bralafen.libmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controlHeader, 1);
        sViewsWithIds.put(R.id.controlMask, 2);
        sViewsWithIds.put(R.id.controlFooter, 3);
        sViewsWithIds.put(R.id.controls, 4);
        sViewsWithIds.put(R.id.controlEtPhoneCode, 5);
        sViewsWithIds.put(R.id.inputContainer, 6);
        sViewsWithIds.put(R.id.controlGoBtn, 7);
        sViewsWithIds.put(R.id.controlLoading, 8);
        sViewsWithIds.put(R.id.mCheckBox, 9);
        sViewsWithIds.put(R.id.xyTextView, 10);
        sViewsWithIds.put(R.id.ysTextView, 11);
        sViewsWithIds.put(R.id.controlWechat, 12);
        // Slot numbers here must match the bindings indexes in the constructor. For example,
        // controlCompanyReg maps to 13 and is read as bindings[13], the first constructor
        // argument.
        sViewsWithIds.put(R.id.controlCompanyReg, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is one slot for the root plus the thirteen mapped ids. It must be greater
        // than the highest slot number, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIFrameLayout) bindings[1]
            , (com.bralafen.libbase.views.LoadingView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Dropping the root's layout tag and then calling setRootTag lets the root view be mapped
        // back to this binding.
        this.mboundView0.setTag(null);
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing a value, because this binding has no variable fields.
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
