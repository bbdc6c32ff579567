/*
 * Binds an order detail's pay info to four text views: remark, payable, real pay and finish date.
 * setResult marks the whole object dirty, and property changes set one bit per field.
 * executeBindings then rewrites only the text views whose bits are set. Slot 0 watches the order
 * detail and slot 1 watches its pay info, which is re-registered on every pass that has any bit
 * set. All reads and writes of mDirtyFlags happen under synchronized(this).
 */
package com.bralafen.libmain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.BR;
import com.bralafen.libmain.R;

public class ViewOrderPayInfoBindingImpl extends ViewOrderPayInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view here has a binding expression, so none are looked up by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bits: 0x1 result, 0x2 payInfo, 0x4 remark, 0x8 payable, 0x10 realPay, 0x20 finishDate, 0x40
     * full refresh. -1L leaves bindings pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewOrderPayInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewOrderPayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for result and 1 for its pay info.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to the root view, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask of executeBindings, so the next pass rewrites all
                // four texts.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for any variable other than BR.result; a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.bralafen.libmain.data.OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the listener to the new object before storing it; bit 0x1 reaches all four sections.
     */
    public void setResult(@Nullable com.bralafen.libmain.data.OrderDetail Result) {
        updateRegistration(0, Result);
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResult((com.bralafen.libmain.data.OrderDetail) object, fieldId);
            case 1 :
                return onChangeResultPayInfo((com.bralafen.libmain.data.OrderPayInfo) object, fieldId);
        }
        return false;
    }
    /**
     * _all maps to 0x1 and payInfo to 0x2; any other property of the order detail is ignored.
     */
    private boolean onChangeResult(com.bralafen.libmain.data.OrderDetail Result, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.payInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each pay-info field has its own bit, so a change to one field rewrites a single view.
     * Example: a payable change sets 0x8, which matches only masks 0x7f and 0x4b, so only
     * mboundView2 gets a new priceFormat string.
     */
    private boolean onChangeResultPayInfo(com.bralafen.libmain.data.OrderPayInfo ResultPayInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.remark) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.payable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.realPay) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.finishDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during the pass
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralafen.libmain.data.OrderDetail result = mResult;
        java.lang.String payInfoRemark = null;
        java.lang.String mboundView3ResourcesGetStringRResStringPriceFormatRealPay = null;
        java.lang.String payInfoFinishDate = null;
        java.lang.String mboundView2ResourcesGetStringRResStringPriceFormatPayable = null;
        double payInfoRealPay = 0.0;
        com.bralafen.libmain.data.OrderPayInfo resultPayInfo = null;
        double payInfoPayable = 0.0;

        // 0x7f is the union of all bits. Each inner mask adds one field's bit to result, payInfo
        // and full refresh (0x43).
        if ((dirtyFlags & 0x7fL) != 0) {


            if (result != null) {
                // read result.payInfo
                resultPayInfo = result.getPayInfo();
            }
            // Unlike the main order binding, this runs whenever any bit is set. It keeps slot 1 on
            // the current pay info, and unregisters when that is null.
            updateRegistration(1, resultPayInfo);


            if ((dirtyFlags & 0x47L) != 0) {
                // Without pay info, remark stays null and mboundView1 is cleared.
                if (resultPayInfo != null) {
                    // read result.payInfo.remark
                    payInfoRemark = resultPayInfo.getRemark();
                }
            }
            if ((dirtyFlags & 0x53L) != 0) {

                    // Without pay info, realPay stays 0.0 and is formatted as a price anyway.
                    if (resultPayInfo != null) {
                        // read result.payInfo.realPay
                        payInfoRealPay = resultPayInfo.getRealPay();
                    }


                    // read mboundView3.getResources().getString(R.string.priceFormat, result.payInfo.realPay)
                    mboundView3ResourcesGetStringRResStringPriceFormatRealPay = mboundView3.getResources().getString(R.string.priceFormat, payInfoRealPay);
            }
            if ((dirtyFlags & 0x63L) != 0) {
                // Without pay info, finishDate stays null and mboundView4 is cleared.
                if (resultPayInfo != null) {
                    // read result.payInfo.finishDate
                    payInfoFinishDate = resultPayInfo.getFinishDate();
                }
            }
            if ((dirtyFlags & 0x4bL) != 0) {

                    // Without pay info, payable stays 0.0 and is formatted as a price anyway.
                    if (resultPayInfo != null) {
                        // read result.payInfo.payable
                        payInfoPayable = resultPayInfo.getPayable();
                    }


                    // read mboundView2.getResources().getString(R.string.priceFormat, result.payInfo.payable)
                    mboundView2ResourcesGetStringRResStringPriceFormatPayable = mboundView2.getResources().getString(R.string.priceFormat, payInfoPayable);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x47L) != 0) {

            // Each write block uses the same mask as its compute block, so a view receives only a
            // freshly computed value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, payInfoRemark);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2ResourcesGetStringRResStringPriceFormatPayable);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3ResourcesGetStringRResStringPriceFormatRealPay);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, payInfoFinishDate);
        }
    }
}
