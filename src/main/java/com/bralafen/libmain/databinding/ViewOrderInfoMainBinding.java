/*
 * Binding for view_order_info_main that exposes five RelativeLayout buttons and a FlexboxLayout as
 * public fields, plus one OrderDetail variable, mResult. Callers obtain an instance through
 * inflate or bind, which pass the layout id to the data binding library; that library supplies the
 * concrete subclass. Callers then pass an order in through setResult and read it back with
 * getResult. mResult is marked Bindable, which lets the data binding library treat it as a
 * bindable property.
 */
package com.bralafen.libmain.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.data.OrderDetail;

/**
 * Base binding for view_order_info_main. It holds the bound OrderDetail, and subclasses must
 * implement setResult.
 */
public abstract class ViewOrderInfoMainBinding extends ViewDataBinding {

    /**
     * The six view fields are final and set once in the constructor. NonNull says a view is
     * supplied for each.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout controlAgainBtn;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout controlCommentBtn;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout controlFinishBtn;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout controlGetBusiness;
    /**
     * A FlexboxLayout rather than a RelativeLayout, so its children wrap onto new lines as space
     * runs out.
     */
    @androidx.annotation.NonNull
    public final com.google.android.flexbox.FlexboxLayout controlMdView;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout controlPayBtn;

    // variables
    @Bindable
    protected OrderDetail mResult;
    /**
     * Inflates with the default binding component.
     */
    @androidx.annotation.NonNull
    public static ViewOrderInfoMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
        @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * root may be null. attachToRoot decides whether the new tree is added to root or only takes
     * its layout parameters.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ViewOrderInfoMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
        @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // Inflates view_order_info_main and returns the binding that belongs to that layout.
        return androidx.databinding.ViewDataBinding.<ViewOrderInfoMainBinding>inflateInternal(inflater, com.bralafen.libmain.R.layout.view_order_info_main, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ViewOrderInfoMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ViewOrderInfoMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent and no attach, so the caller places the returned root itself.
        return androidx.databinding.ViewDataBinding.<ViewOrderInfoMainBinding>inflateInternal(inflater, com.bralafen.libmain.R.layout.view_order_info_main, null, false, component);
    }
    /**
     * Binds to a view that was already inflated from view_order_info_main.
     */
    public static ViewOrderInfoMainBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Supplies the default component and forwards to the overload below.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderInfoMainBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The base-class bind resolves the binding for this layout id; the cast narrows it to this
        // type.
        return (ViewOrderInfoMainBinding)bind(component, view, com.bralafen.libmain.R.layout.view_order_info_main);
    }

    /**
     * _localFieldCount is the number of observable slots the subclass may register.
     */
    protected ViewOrderInfoMainBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout controlAgainBtn
        , android.widget.RelativeLayout controlCommentBtn
        , android.widget.RelativeLayout controlFinishBtn
        , android.widget.RelativeLayout controlGetBusiness
        , com.google.android.flexbox.FlexboxLayout controlMdView
        , android.widget.RelativeLayout controlPayBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // Views are assigned by parameter name, so a subclass must pass the four RelativeLayouts
        // before and after the FlexboxLayout in exactly this order. Swapping two of them would
        // still compile but point fields at the wrong buttons.
        this.controlAgainBtn = controlAgainBtn;
        this.controlCommentBtn = controlCommentBtn;
        this.controlFinishBtn = controlFinishBtn;
        this.controlGetBusiness = controlGetBusiness;
        this.controlMdView = controlMdView;
        this.controlPayBtn = controlPayBtn;
    }
    /**
     * How and when the value reaches mResult and the views is up to the subclass; null is allowed.
     */
    public abstract void setResult(@Nullable com.bralafen.libmain.data.OrderDetail result);
    @Nullable
    public com.bralafen.libmain.data.OrderDetail getResult() {
        // Returns mResult as it is. Nothing in this class assigns it, so it stays null unless a
        // subclass stores a value.
        return mResult;
    }
}
