/*
 * Declares the typed entry points for the product-info layout and exposes its cover ImageView as a
 * public field. The inflate and bind factories resolve to view_order_product_info; the overloads
 * without a component use DataBindingUtil's default component. The bound order detail is kept in
 * mResult, which the abstract setResult writes and getResult reads.
 */
package com.bralafen.libmain.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.R;
import com.bralafen.libmain.data.OrderDetail;

public abstract class ViewOrderProductInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView controlIvCover;
    // variables
    @Bindable
    protected OrderDetail mResult;
    @androidx.annotation.NonNull
    public static ViewOrderProductInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
        @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ViewOrderProductInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
        @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout through the binding system and returns its binding,
        // cast to this type.
        return androidx.databinding.ViewDataBinding.<ViewOrderProductInfoBinding>inflateInternal(inflater, R.layout.view_order_product_info, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ViewOrderProductInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ViewOrderProductInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null root with false means no layout params come from a parent.
        return androidx.databinding.ViewDataBinding.<ViewOrderProductInfoBinding>inflateInternal(inflater, R.layout.view_order_product_info, null, false, component);
    }
    public static ViewOrderProductInfoBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps an existing view from this layout with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderProductInfoBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only for a view inflated from view_order_product_info.
        return (ViewOrderProductInfoBinding)bind(component, view, R.layout.view_order_product_info);
    }

    protected ViewOrderProductInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView controlIvCover) {
        // _localFieldCount is the number of observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount
        );

        // The cover view is fixed at construction and cannot be reassigned, since the field is
        // final.
        this.controlIvCover = controlIvCover; }
    /**
     * Implementations store the value in mResult and schedule a rebind.
     */
    public abstract void setResult(@Nullable OrderDetail result);
    @Nullable
    public OrderDetail getResult() {
        // Returns the last value given to setResult, which may be null.
        return mResult;
    }
}
