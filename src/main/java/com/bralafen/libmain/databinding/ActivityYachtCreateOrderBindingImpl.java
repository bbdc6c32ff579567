/*
 * Connects the create-order screen's layout to typed view fields. This binding has no data
 * variables. The public constructor has mapBindings walk the view tree into a 23-slot array, with
 * the root LinearLayout in slot 0 and each id-bearing view in the slot sViewsWithIds gives it. The
 * private constructor then casts those slots and passes them to the superclass in that
 * constructor's parameter order. With no variables or observed fields, the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets, tests and clears a single bit.
 */
package com.bralafen.libmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.R;

public class ActivityYachtCreateOrderBindingImpl extends ActivityYachtCreateOrderBinding  {

    /**
     * There are no included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // ids take slots 1 to 22, and the size 23 passed to mapBindings must be greater than the
        // highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controlNavigation, 1);
        sViewsWithIds.put(R.id.controlTvTitle, 2);
        sViewsWithIds.put(R.id.controlTvTime, 3);
        sViewsWithIds.put(R.id.controlDateList, 4);
        sViewsWithIds.put(R.id.controlTvType, 5);
        sViewsWithIds.put(R.id.controlNumberBox, 6);
        sViewsWithIds.put(R.id.controlReduceView, 7);
        sViewsWithIds.put(R.id.controlSelectNumber, 8);
        sViewsWithIds.put(R.id.controlPlusView, 9);
        sViewsWithIds.put(R.id.controlTvSportTitle, 10);
        sViewsWithIds.put(R.id.controlSportList, 11);
        sViewsWithIds.put(R.id.controlInsuranceList, 12);
        sViewsWithIds.put(R.id.controlAddPerson, 13);
        sViewsWithIds.put(R.id.controlPersonal, 14);
        sViewsWithIds.put(R.id.controlTvPersonalCount, 15);
        sViewsWithIds.put(R.id.controlIvClear, 16);
        sViewsWithIds.put(R.id.controlEtName, 17);
        sViewsWithIds.put(R.id.controlEtPhoneCode, 18);
        sViewsWithIds.put(R.id.controlEtRemark, 19);
        sViewsWithIds.put(R.id.controlFooter, 20);
        sViewsWithIds.put(R.id.controlTvTotal, 21);
        sViewsWithIds.put(R.id.controlSubmitBtn, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityYachtCreateOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityYachtCreateOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. The slots are picked in the
        // superclass's parameter order, not slot order: the first argument is slot 13
        // (controlAddPerson) and the second is slot 4 (controlDateList).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (com.bralafen.libbase.views.CustomNavigationView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            );
        // The root's tag was only needed while mapBindings located views, so it is cleared here.
        // setRootTag then stores this binding on the root so it can be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit. This call narrows the flags to
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this object's lock, which hasPendingBindings and
        // executeBindings also take, so a rebind that is running cannot half-see the write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after each
            // invalidateAll.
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
