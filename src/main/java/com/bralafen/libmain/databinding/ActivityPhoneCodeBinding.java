/*
 * Gives typed access to six views of the activity_phone_code layout: a code input, a navigation
 * view, a next button, a progress bar, a number text and a reset-code text. It also provides
 * static methods to inflate that layout or bind an existing view to it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which reach inflateInternal or bind with R.layout.activity_phone_code. The fields are set once
 * in the constructor and never reassigned, so they stay tied to the hierarchy the instance was
 * created from.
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

public abstract class ActivityPhoneCodeBinding extends ViewDataBinding {

    @NonNull
    public final EditText controlEtCode;

    @NonNull
    public final CustomNavigationView controlNavigation;

    @NonNull
    public final RelativeLayout controlNextBtn;

    @NonNull
    public final QMUIProgressBar controlProgressBar;

    @NonNull
    public final TextView controlTvNumber;

    @NonNull
    public final TextView mTvResetCode;

    /**
     * The parameter order here is the order in which the subclass passes its cast array slots.
     * Adding or reordering a view means updating both places.
     */
    protected ActivityPhoneCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText controlEtCode, CustomNavigationView controlNavigation,
        RelativeLayout controlNextBtn, QMUIProgressBar controlProgressBar,
        TextView controlTvNumber, TextView mTvResetCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlEtCode = controlEtCode;
        this.controlNavigation = controlNavigation;
        this.controlNextBtn = controlNextBtn;
        this.controlProgressBar = controlProgressBar;
        this.controlTvNumber = controlTvNumber;
        this.mTvResetCode = mTvResetCode;
    }

    @NonNull
    public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree joins root right away. When it is false, root
        // still shapes the layout parameters of the returned root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_phone_code, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPhoneCodeBinding>inflateInternal(inflater, R.layout.activity_phone_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the root view to a container itself or
        // set it as content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_phone_code, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPhoneCodeBinding>inflateInternal(inflater, R.layout.activity_phone_code, null, false, bindingComponent);
    }

    public static ActivityPhoneCodeBinding bind(@NonNull View view) {
        // Intended for a view already inflated from activity_phone_code; the fixed layout id below
        // is what the lookup uses.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityPhoneCodeBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityPhoneCodeBinding)bind(bindingComponent, view, R.layout.activity_phone_code);
    }
}
