/*
 * Holds typed references to five views of the activity_order_list layout: a back button, a keyword
 * input, a navigation view, a tab layout and a view pager. It also offers static entry points that
 * create a binding for that layout or attach one to an existing view. Each inflate overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin, and
 * that twin calls inflateInternal with R.layout.activity_order_list. The bind overloads follow the
 * same path for a view that is already inflated. No variables are declared, so callers get an
 * instance from these methods and then read the final view fields.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bralafen.libmain.R;

public abstract class ActivityOrderListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout controlBackBtn;

    @NonNull
    public final EditText controlEtKeyword;

    @NonNull
    public final View controlNavigation;

    @NonNull
    public final ViewPager mViewPager;

    @NonNull
    public final XTabLayout mXTabLayout;

    /**
     * Receives views that the concrete subclass has already found in the inflated hierarchy and
     * stores each one once. _localFieldCount goes to the base class, which sizes its table of
     * observed fields from it.
     */
    protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout controlBackBtn, EditText controlEtKeyword, View controlNavigation,
        ViewPager mViewPager, XTabLayout mXTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlBackBtn = controlBackBtn;
        this.controlEtKeyword = controlEtKeyword;
        this.controlNavigation = controlNavigation;
        this.mViewPager = mViewPager;
        this.mXTabLayout = mXTabLayout;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters. When it is true, the
        // new hierarchy is added to root before the binding is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_list, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the layout's root view stays detached and gets no layout
        // parameters derived from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_list, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, bindingComponent);
    }

    public static ActivityOrderListBinding bind(@NonNull View view) {
        // Expects view to be the root of an activity_order_list hierarchy, because the layout id
        // passed on below is fixed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityOrderListBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityOrderListBinding)bind(bindingComponent, view, R.layout.activity_order_list);
    }
}
