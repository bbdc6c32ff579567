/*
 * Declares the typed entry points for the pay-info layout. The inflate and bind factories resolve
 * to view_order_pay_info and return a binding cast to this type. The overloads without a component
 * use DataBindingUtil's default component. The bound order detail lives in mResult, which the
 * subclass's setResult writes and getResult reads.
 */
package com.bralafen.libmain.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.data.OrderDetail;

public abstract class ViewOrderPayInfoBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OrderDetail mResult;
    @androidx.annotation.NonNull
    public static ViewOrderPayInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
        @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ViewOrderPayInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
        @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout through the binding system, so the result is already
        // a binding for this layout.
        return androidx.databinding.ViewDataBinding.<ViewOrderPayInfoBinding>inflateInternal(inflater, com.bralafen.libmain.R.layout.view_order_pay_info, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ViewOrderPayInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ViewOrderPayInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null root with false means the view's layout params are not taken from any parent.
        return androidx.databinding.ViewDataBinding.<ViewOrderPayInfoBinding>inflateInternal(inflater, com.bralafen.libmain.R.layout.view_order_pay_info, null, false, component);
    }
    public static ViewOrderPayInfoBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderPayInfoBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only if the view came from view_order_pay_info.
        return (ViewOrderPayInfoBinding)bind(component, view, com.bralafen.libmain.R.layout.view_order_pay_info);
    }

    protected ViewOrderPayInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        // Passes the number of observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setResult(@Nullable com.bralafen.libmain.data.OrderDetail result);
    @Nullable
    public com.bralafen.libmain.data.OrderDetail getResult() {
        // Returns the last value given to setResult, which may be null.
        return mResult;
    }
}
