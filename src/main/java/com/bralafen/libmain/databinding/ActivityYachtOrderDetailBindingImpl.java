/*
 * Connects the order-detail layout and hands its one variable, an OrderDetail, to four included
 * order views. The public constructor maps a 9-slot array: slot 0 is the root, slot 1 the
 * container, slots 2 to 5 the included bindings, and slots 6 to 8 the id views. Each include is
 * registered as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass on to all four includes. setResult marks bit 0x1 and schedules a
 * rebind, and executeBindings then gives the result to three of the includes and runs all four.
 */
package com.bralafen.libmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bralafen.libmain.BR;
import com.bralafen.libmain.R;

/**
 * Bits in mDirtyFlags: 0x1 result, 0x2 full rebind.
 */
public class ActivityYachtOrderDetailBindingImpl extends ActivityYachtOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The tagged container at slot 1 holds the four included order views, slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The three arrays line up by position: include name i, slot 2+i and layout id i belong
        // together. For example, view_order_info_main goes in slot 3 with
        // R.layout.view_order_info_main.
        sIncludes.setIncludes(1,
            new String[] {"view_order_product_info", "view_order_info_main", "view_order_info", "view_order_pay_info"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.view_order_product_info, R.layout.view_order_info_main, R.layout.view_order_info, R.layout.view_order_pay_info});
        // Id views take slots 6 to 8, after the include slots, so the size 9 covers slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controlNavigation, 6);
        sViewsWithIds.put(R.id.controlSportListBox, 7);
        sViewsWithIds.put(R.id.controlSportList, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.bralafen.libmain.databinding.ViewOrderProductInfoBinding mboundView11;
    @Nullable
    private final com.bralafen.libmain.databinding.ViewOrderInfoMainBinding mboundView12;
    @Nullable
    private final com.bralafen.libmain.databinding.ViewOrderInfoBinding mboundView13;
    @Nullable
    private final com.bralafen.libmain.databinding.ViewOrderPayInfoBinding mboundView14;

    public ActivityYachtOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityYachtOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes four local fields to the base class, although onFieldChange below reports no
        // change for any field.
        super(bindingComponent, root, 4
            , (com.bralafen.libbase.views.CustomNavigationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.bralafen.libmain.databinding.ViewOrderProductInfoBinding) bindings[2];
        // setContainedBinding ties the include to this binding, so its rebinds are driven through
        // this one; executeBindings below runs it directly.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.bralafen.libmain.databinding.ViewOrderInfoMainBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.bralafen.libmain.databinding.ViewOrderInfoBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.bralafen.libmain.databinding.ViewOrderPayInfoBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        setRootTag(root);
        // This must come after the includes are assigned, because invalidateAll calls into all
        // four of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 bit is overwritten. 0x2 on its own
                // still passes the 0x3 test in executeBindings, so the result is pushed anyway.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated too, so a full rebind also refreshes whatever they bind
        // from their own state.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This object's flags are checked under its lock; each include is then asked
            // separately.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView11.hasPendingBindings() || mboundView12.hasPendingBindings()
            || mboundView13.hasPendingBindings() || mboundView14.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.result is accepted, and any other id returns false. A value that is not an
        // OrderDetail throws ClassCastException at the cast.
        if (BR.result == variableId) {
            setResult((com.bralafen.libmain.data.OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set under the lock, so a pass that sees the bit also
     * reads the new value. notifyPropertyChanged informs listeners on the bindable property, and
     * requestRebind schedules the pass.
     */
    public void setResult(@Nullable com.bralafen.libmain.data.OrderDetail Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include receives the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setResult that arrives during this
        // pass sets a fresh bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralafen.libmain.data.OrderDetail result = mResult;
        // Trace: after construction the flags are 0x2, and setResult makes them 0x3; 0x3 & 0x3 is
        // non-zero, so the result is pushed. A pass with flags 0 skips this block but still runs
        // the includes.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView11.setResult(result);
            this.mboundView12.setResult(result);
            this.mboundView14.setResult(result);
        }
        // Runs each include's pending bindings now, inside this pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
