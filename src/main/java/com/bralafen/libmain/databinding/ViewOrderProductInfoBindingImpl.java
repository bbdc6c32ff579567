/*
 * Binds an order detail to a product-info row showing the route title, the duration, a pack-or-pin
 * label and a price. setResult stores the model, watches it for changes and marks it dirty. Change
 * callbacks set further dirty bits, and executeBindings reads those bits, walks result → order →
 * yachtRoute with null checks and writes the four text views. Every dirty-flag access is
 * synchronized on this, because change notifications and binding can run on different threads.
 */
package com.bralafen.libmain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.BR;
import com.bralafen.libmain.R;

public class ViewOrderProductInfoBindingImpl extends ViewOrderProductInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the cover image is looked up by id, at slot 5 of the six-slot array mapBindings
        // fills; slots 0–4 are the tagged root and text views.
        sViewsWithIds.put(R.id.controlIvCover, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public ViewOrderProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewOrderProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setResult fills at index 0 through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding markers once the views are captured, so the tags
        // don't stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for "rebind everything"; it lies inside the 0x7 mask that
                // executeBindings tests, so all four texts are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means a bind is still owed, including the all-ones start
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the result variable is accepted; any other id returns false. A value that isn't an
        // OrderDetail throws ClassCastException at the cast.
        if (BR.result == variableId) {
            setResult((com.bralafen.libmain.data.OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.bralafen.libmain.data.OrderDetail Result) {
        // Stops watching the previous result and starts watching this one, so its property changes
        // reach onFieldChange through slot 0.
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
                // Slot 0 is the only observed object; other slots report no change, so no rebind
                // is scheduled.
                return onChangeResult((com.bralafen.libmain.data.OrderDetail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResult(com.bralafen.libmain.data.OrderDetail Result, int fieldId) {
        // BR._all means the whole object changed (bit 0x1). A change to order sets 0x2. Other
        // properties return false and trigger no rebind, because none of them are read here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.order) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during binding sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralafen.libmain.data.OrderDetail Result = mResult;
        java.lang.String productTitle = null;
        java.lang.String ResultOrderYachtRouteMTvDurationAndroidStringDuration = null;
        java.lang.String ResultOrderYachtRouteMTvTag2AndroidStringPackType = null;
        java.lang.String ResultOrderYachtRouteMTvTag2AndroidStringPinType = null;
        double durationValue = 0;
        boolean ResultOrderYachtRouteIsPack1 = false;
        com.bralafen.libmain.data.Order order = null;
        com.bralafen.libmain.data.YachtRoute orderYachtRoute = null;
        java.lang.Double orderYachtRouteDuration = null;
        java.lang.String durationAndroidStringDurationUnit = null;
        java.lang.Double orderYachtRoutePackPrice = null;
        java.lang.String durationString = null;
        java.lang.Double orderYachtRoutePinPrice = null;
        int orderYachtRouteIsPack = 0;
        java.lang.String orderYachtRoutePackPriceMTvContentAndroidStringPriceFormat = null;
        java.lang.String orderYachtRoutePinPriceMTvContentAndroidStringPriceFormat = null;

        // Bits 0x1, 0x2 and 0x4 all lead to the same full reread of the chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Result != null) {
                    // read Result.order
                    order = Result.getOrder();
                }


                if (order != null) {
                    // read Result.order.yachtRoute
                    orderYachtRoute = order.getYachtRoute();
                }


                // If any link is null, the route fields keep their defaults: title null, duration
                // null and isPack 0.
                if (orderYachtRoute != null) {
                    // read Result.order.yachtRoute.duration
                    orderYachtRouteDuration = orderYachtRoute.getDuration();
                    // read Result.order.yachtRoute.productTitle
                    productTitle = orderYachtRoute.getProductTitle();
                    // read Result.order.yachtRoute.isPack
                    orderYachtRouteIsPack = orderYachtRoute.getIsPack();
                }


                // read safeUnbox(Result.order.yachtRoute.duration)
                durationValue = androidx.databinding.ViewDataBinding.safeUnbox(orderYachtRouteDuration);
                // read (Result.order.yachtRoute.isPack) == (1)
                ResultOrderYachtRouteIsPack1 = (orderYachtRouteIsPack) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                // Only isPack == 1 takes the pack branch; 0, 2 or a missing route use pin. The
                // added bits are local to this pass: 0x40 asks for the pack price and 0x20 for the
                // pin price.
                if(ResultOrderYachtRouteIsPack1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read String.valueOf(durationValue)
                durationString = java.lang.String.valueOf(durationValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(ResultOrderYachtRouteIsPack1) {
                        // read @string/packType
                        ResultOrderYachtRouteMTvTag2AndroidStringPackType = mboundView3.getResources().getString(R.string.packType);
                }
                else {
                        // read @string/pinType
                        ResultOrderYachtRouteMTvTag2AndroidStringPinType = mboundView3.getResources().getString(R.string.pinType);
                }
            }


                // read @string/duration
                ResultOrderYachtRouteMTvDurationAndroidStringDuration = mboundView2.getResources().getString(R.string.duration);
                // read (@string/duration) + (Result.order.yachtRoute.duration)
                durationAndroidStringDurationUnit = (ResultOrderYachtRouteMTvDurationAndroidStringDuration) + (durationString);
                // read ((@string/duration) + (Result.order.yachtRoute.duration)) + (@string/durationUnit)
                durationAndroidStringDurationUnit = (durationAndroidStringDurationUnit) + (mboundView2.getResources().getString(R.string.durationUnit));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
                // Only the branch's price is read, and only when the route exists; otherwise a
                // null Double is passed to priceFormat.
                if (orderYachtRoute != null) {
                    // read Result.order.yachtRoute.packPrice
                    orderYachtRoutePackPrice = orderYachtRoute.getPackPrice();
                }
                // read @string/priceFormat
                orderYachtRoutePackPriceMTvContentAndroidStringPriceFormat = mboundView4.getResources().getString(R.string.priceFormat, orderYachtRoutePackPrice);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (orderYachtRoute != null) {
                    // read Result.order.yachtRoute.pinPrice
                    orderYachtRoutePinPrice = orderYachtRoute.getPinPrice();
                }
                // read @string/priceFormat
                orderYachtRoutePinPriceMTvContentAndroidStringPriceFormat = mboundView4.getResources().getString(R.string.priceFormat, orderYachtRoutePinPrice);
        }

        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // All four views are written together whenever any top-level bit was set, so a label
            // from a previous order never stays behind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, durationAndroidStringDurationUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ((ResultOrderYachtRouteIsPack1 == true) ? ResultOrderYachtRouteMTvTag2AndroidStringPackType : ResultOrderYachtRouteMTvTag2AndroidStringPinType));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ((ResultOrderYachtRouteIsPack1 == true) ? orderYachtRoutePackPriceMTvContentAndroidStringPriceFormat : orderYachtRoutePinPriceMTvContentAndroidStringPriceFormat));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
