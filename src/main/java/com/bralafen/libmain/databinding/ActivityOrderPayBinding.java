/*
 * Exposes the navigation view and a FlexboxLayout pay button from the activity_order_pay layout as
 * final fields. It also supplies static factory methods that inflate that layout or attach to an
 * existing view. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * inflateInternal or bind with R.layout.activity_order_pay. No variables are declared, so a caller
 * obtains an instance and then works with the two view fields directly.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libmain.R;

public abstract class ActivityOrderPayBinding extends ViewDataBinding {

    @NonNull
    public final CustomNavigationView controlNavigation;

    @NonNull
    public final FlexboxLayout controlWxPayBtn;

    protected ActivityOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomNavigationView controlNavigation, FlexboxLayout controlWxPayBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlNavigation = controlNavigation;
        this.controlWxPayBtn = controlWxPayBtn;
    }

    @NonNull
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters for the returned root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_pay, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityOrderPayBinding>inflateInternal(inflater, R.layout.activity_order_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_pay, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityOrderPayBinding>inflateInternal(inflater, R.layout.activity_order_pay, null, false, bindingComponent);
    }

    public static ActivityOrderPayBinding bind(@NonNull View view) {
        // The view must be the root of an activity_order_pay hierarchy, because the layout id
        // below is fixed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityOrderPayBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityOrderPayBinding)bind(bindingComponent, view, R.layout.activity_order_pay);
    }
}
