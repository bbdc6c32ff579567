/*
 * Holds five views of the activity_phone_input layout: a phone-code input, a navigation view, a
 * next button, a progress bar and a number text. It also has static methods that create a binding
 * by inflating the layout or by attaching to an already inflated view. Each overload without a
 * component supplies DataBindingUtil.getDefaultComponent() and calls its deprecated counterpart,
 * which passes R.layout.activity_phone_input to inflateInternal or bind. The class declares no
 * bindable variables, so its only state is the final view fields assigned in the constructor.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libmain.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public abstract class ActivityPhoneInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText controlEtPhoneCode;

    @NonNull
    public final CustomNavigationView controlNavigation;

    @NonNull
    public final RelativeLayout controlNextBtn;

    @NonNull
    public final QMUIProgressBar controlProgressBar;

    @NonNull
    public final TextView controlTvNumber;

    /**
     * Called by the concrete subclass with views cast from its bindings array, in the parameter
     * order listed here. _localFieldCount goes to the base class to size its table of observed
     * fields.
     */
    protected ActivityPhoneInputBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText controlEtPhoneCode, CustomNavigationView controlNavigation,
        RelativeLayout controlNextBtn, QMUIProgressBar controlProgressBar,
        TextView controlTvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlEtPhoneCode = controlEtPhoneCode;
        this.controlNavigation = controlNavigation;
        this.controlNextBtn = controlNextBtn;
        this.controlProgressBar = controlProgressBar;
        this.controlTvNumber = controlTvNumber;
    }

    @NonNull
    public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; with attachToRoot true, the result's
        // root view is already a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_phone_input, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPhoneInputBinding>inflateInternal(inflater, R.layout.activity_phone_input, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the returned root view is unattached and its layout parameters are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_phone_input, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPhoneInputBinding>inflateInternal(inflater, R.layout.activity_phone_input, null, false, bindingComponent);
    }

    public static ActivityPhoneInputBinding bind(@NonNull View view) {
        // Only meaningful for a view inflated from activity_phone_input, since the layout id
        // passed on below is fixed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityPhoneInputBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityPhoneInputBinding)bind(bindingComponent, view, R.layout.activity_phone_input);
    }
}
