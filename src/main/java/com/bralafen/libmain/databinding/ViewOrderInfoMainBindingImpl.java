/*
 * Binds one order-detail object to a layout of text views and to four action containers whose
 * visibility depends on the order state. setResult stores the object and sets a dirty bit.
 * Property changes on the object, or on its pay info, set narrower bits. executeBindings later
 * reads the getters and writes text or visibility only to the views whose bits are set.
 * mDirtyFlags is the state all these methods share, and every read or write of it happens under
 * synchronized(this).
 */
package com.bralafen.libmain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.BR;
import com.bralafen.libmain.R;

public class ViewOrderInfoMainBindingImpl extends ViewOrderInfoMainBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two views have an id but no binding expression; mapBindings finds them by id and stores
        // them in slots 12 and 13, after the tagged views in slots 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controlMdView, 12);
        sViewsWithIds.put(R.id.controlGetBusiness, 13);
    }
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
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Bit meanings: 0x1 result, 0x2 payInfo, 0x4 order, 0x8 mdUsers, 0x10 realPay, 0x20 full
     * refresh. Starting at -1L sets every bit, so hasPendingBindings is true before the first
     * pass; the constructor's invalidateAll then replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ViewOrderInfoMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 14-slot array (indices 0 to 13), which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewOrderInfoMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 holds result and 1 holds its pay info. The
        // six containers go to the parent by slot index, in the order of its constructor
        // parameters.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Tags are cleared once the views are located; the two id-only containers are not touched
        // here.
        this.controlAgainBtn.setTag(null);
        this.controlCommentBtn.setTag(null);
        this.controlFinishBtn.setTag(null);
        this.controlPayBtn.setTag(null);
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag links this binding to the root view so it can be looked up again from that
        // view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 instead of OR-ing. Every mask in executeBindings includes
     * 0x20, so the next pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only BR.result is accepted; any other id returns false so the caller knows this layout has
     * no such variable. A value of the wrong type throws ClassCastException at the cast.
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
     * updateRegistration(0, ...) moves the change listener from the old object to the new one, or
     * drops it when the new value is null, before the field is replaced. Bit 0x1 then reaches
     * every section of executeBindings, and requestRebind schedules that pass.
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
        // Routes a property change by observable slot. A true return marks the change as relevant
        // so a rebind follows; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeResult((com.bralafen.libmain.data.OrderDetail) object, fieldId);
            case 1 :
                return onChangeResultPayInfo((com.bralafen.libmain.data.OrderPayInfo) object, fieldId);
        }
        return false;
    }
    /**
     * _all maps to 0x1, which refreshes everything read from result. order maps to 0x4, payInfo to
     * 0x2 and mdUsers to 0x8. Any other property is ignored and returns false.
     */
    private boolean onChangeResult(com.bralafen.libmain.data.OrderDetail Result, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.order) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.payInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mdUsers) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * _all on the pay info sets 0x2 and realPay sets 0x10; both reach the price text through mask
     * 0x33.
     */
    private boolean onChangeResultPayInfo(com.bralafen.libmain.data.OrderPayInfo ResultPayInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.realPay) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, 0 or false. A missing result, order, yacht, pay info or user
        // list therefore gives null text, a zero count and hidden containers, with no exception.
        com.bralafen.libmain.data.OrderDetail result = mResult;
        com.bralafen.libmain.data.Order resultOrder = null;
        java.lang.Integer resultOrderState = null;
        java.lang.String resultOrderPreDate = null;
        java.lang.String resultOrderStateRemark = null;
        java.lang.Integer resultOrderMaxPin = null;
        java.lang.String resultOrderOrderStateTip = null;
        com.bralafen.libmain.data.Yacht resultOrderYacht = null;
        java.lang.String resultOrderYachtAddress = null;
        int resultOrderStateToInt = 0;
        boolean resultOrderStateInt4 = false;
        boolean resultOrderStateInt6 = false;
        boolean resultOrderStateInt1 = false;
        boolean resultOrderStateInt5 = false;
        int resultOrderStateInt4View = 0;
        int resultOrderStateInt6View = 0;
        int resultOrderStateInt1View = 0;
        int resultOrderStateInt5View = 0;
        java.lang.String mboundView4ResourcesGetStringRResStringOrderCountResultOrderMaxPin = null;
        com.bralafen.libmain.data.OrderPayInfo resultPayInfo = null;
        double resultPayInfoRealPay = 0.0;
        java.lang.String mboundView5ResourcesGetStringRResStringPriceFormatResultPayInfoRealPay = null;
        java.util.List<com.bralafen.libmain.data.OrderUserMd> resultMdUsers = null;
        int resultMdUsersSize = 0;
        java.lang.String mboundView7ResourcesGetStringRResStringOrderPersonalCountResultMdUsersSize = null;

        // 0x3f is the union of all six bits. Each inner mask joins one section's own bits with
        // result (0x1) and full refresh (0x20).
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 means result, order or full refresh: the order texts, pin count and
            // state-driven visibilities are recomputed.
            if ((dirtyFlags & 0x25L) != 0) {

                if (result != null) {
                    // read result.order
                    resultOrder = result.getOrder();
                }


                // If order is null, every order field stays null. safeUnbox then turns the null
                // state into 0, which matches none of 1, 4, 5 or 6, so all four containers end up
                // GONE.
                if (resultOrder != null) {
                    // read result.order.state
                    resultOrderState = resultOrder.getState();
                    // read result.order.preDate
                    resultOrderPreDate = resultOrder.getPreDate();
                    // read result.order.stateRemark
                    resultOrderStateRemark = resultOrder.getStateRemark();
                    // read result.order.maxPin
                    resultOrderMaxPin = resultOrder.getOrderMaxPin();
                    // read result.order.orderStateTip
                    resultOrderOrderStateTip = resultOrder.getOrderStateTip();
                    // read result.order.yacht
                    resultOrderYacht = resultOrder.getYacht();
                }


                // read ViewDataBinding.safeUnbox(result.order.state)
                resultOrderStateToInt = androidx.databinding.ViewDataBinding.safeUnbox(resultOrderState);
                // read mboundView4.getResources().getString(R.string.orderCount, result.order.maxPin)
                mboundView4ResourcesGetStringRResStringOrderCountResultOrderMaxPin = mboundView4.getResources().getString(R.string.orderCount, resultOrderMaxPin);

                // With no yacht, the address stays null and mboundView6 is cleared.
                if (resultOrderYacht != null) {
                    // read result.order.yacht.address
                    resultOrderYachtAddress = resultOrderYacht.getAddress();
                }

                // Each flag compares the state with one value, and the state holds only one value,
                // so at most one container becomes visible. For example, state 5 sets only
                // resultOrderStateInt5, and only controlCommentBtn is shown.
                resultOrderStateInt4 = resultOrderStateToInt == 4;
                resultOrderStateInt6 = resultOrderStateToInt == 6;
                resultOrderStateInt1 = resultOrderStateToInt == 1;
                resultOrderStateInt5 = resultOrderStateToInt == 5;
                if((dirtyFlags & 0x25L) != 0) {
                    if(resultOrderStateInt4) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(resultOrderStateInt6) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(resultOrderStateInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(resultOrderStateInt5) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read result.order.state == 4 ? View.VISIBLE : View.GONE
                resultOrderStateInt4View = resultOrderStateInt4 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read result.order.state == 6 ? View.VISIBLE : View.GONE
                resultOrderStateInt6View = resultOrderStateInt6 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read result.order.state == 1 ? View.VISIBLE : View.GONE
                resultOrderStateInt1View = resultOrderStateInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read result.order.state == 5 ? View.VISIBLE : View.GONE
                resultOrderStateInt5View = resultOrderStateInt5 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x33 means result, payInfo, realPay or full refresh. Example: a realPay change sets
            // 0x10, which passes 0x3f and 0x33 but not 0x25 or 0x29, so only mboundView5 is
            // rewritten.
            if ((dirtyFlags & 0x33L) != 0) {

                if (result != null) {
                    // read result.payInfo
                    resultPayInfo = result.getPayInfo();
                }
                // Re-points slot 1 at the current pay info every time this branch runs, so changes
                // on a replaced pay-info object are still heard; passing null unregisters.
                updateRegistration(1, resultPayInfo);


                // With no pay info, realPay stays 0.0 and is still formatted through priceFormat.
                if (resultPayInfo != null) {
                    // read result.payInfo.realPay
                    resultPayInfoRealPay = resultPayInfo.getRealPay();
                }


                // read mboundView5.getResources().getString(R.string.priceFormat, result.payInfo.realPay)
                mboundView5ResourcesGetStringRResStringPriceFormatResultPayInfoRealPay = mboundView5.getResources().getString(R.string.priceFormat, resultPayInfoRealPay);
            }
            // 0x29 means result, mdUsers or full refresh. A null list counts as size 0 in
            // orderPersonalCount.
            if ((dirtyFlags & 0x29L) != 0) {

                if (result != null) {
                    // read result.mdUsers
                    resultMdUsers = result.getMdUsers();
                }


                if (resultMdUsers != null) {
                    // read result.mdUsers.size()
                    resultMdUsersSize = resultMdUsers.size();
                }

                // read mboundView7.getResources().getString(R.string.orderPersonalCount, result.mdUsers.size())
                mboundView7ResourcesGetStringRResStringOrderPersonalCountResultMdUsersSize = mboundView7.getResources().getString(R.string.orderPersonalCount, resultMdUsersSize);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // Writes happen only after every value has been computed. Each write block tests the
            // same mask as its compute block, so a view never receives a default left by a section
            // that was skipped.
            this.controlAgainBtn.setVisibility(resultOrderStateInt6View);
            this.controlCommentBtn.setVisibility(resultOrderStateInt5View);
            this.controlFinishBtn.setVisibility(resultOrderStateInt4View);
            this.controlPayBtn.setVisibility(resultOrderStateInt1View);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resultOrderStateRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resultOrderOrderStateTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, resultOrderPreDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4ResourcesGetStringRResStringOrderCountResultOrderMaxPin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, resultOrderYachtAddress);
        }
        // Same 0x33 mask as the pay-info computation above.
        if ((dirtyFlags & 0x33L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5ResourcesGetStringRResStringPriceFormatResultPayInfoRealPay);
        }
        // Same 0x29 mask as the user-count computation above.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7ResourcesGetStringRResStringOrderPersonalCountResultMdUsersSize);
        }
    }
}
