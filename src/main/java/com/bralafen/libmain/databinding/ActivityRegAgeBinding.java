/*
 * Gives typed access to the views of the activity_reg_age layout: an age-code input, a navigation
 * bar, a next-button container, a progress bar and a title. Callers get an instance in one of two
 * ways: they inflate the layout with one of the static inflate overloads, or they wrap an
 * already-inflated view with bind. Each overload without a component argument forwards to its
 * partner with the default binding component. ActivityRegAgeBindingImpl passes the views in
 * through the protected constructor, and because the fields are final they keep those references
 * for the binding's whole life.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bralafen.libbase.views.CustomNavigationView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.bralafen.libmain.R;

/**
 * Binding for activity_reg_age.
 */
public abstract class ActivityRegAgeBinding extends ViewDataBinding {
  @NonNull
  public final EditText controlAgeCode;

  @NonNull
  public final CustomNavigationView controlNavigation;

  @NonNull
  public final RelativeLayout controlNextBtn;

  @NonNull
  public final QMUIProgressBar controlProgressBar;

  @NonNull
  public final TextView controlTvTitle;

  /**
   * Stores views that were already found in the hierarchy. _localFieldCount goes straight to
   * ViewDataBinding, and the subclass passes 0 because this layout observes no fields.
   */
  protected ActivityRegAgeBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      EditText controlAgeCode, CustomNavigationView controlNavigation, RelativeLayout controlNextBtn, QMUIProgressBar controlProgressBar, TextView controlTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlAgeCode = controlAgeCode;
    this.controlNavigation = controlNavigation;
    this.controlNextBtn = controlNextBtn;
    this.controlProgressBar = controlProgressBar;
    this.controlTvTitle = controlTvTitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters, and a null root supplies neither.
   */
  @NonNull
  public static ActivityRegAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityRegAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_reg_age through DataBindingUtil and casts the
    // binding it returns to this type.
    return ViewDataBinding.<ActivityRegAgeBinding>inflateInternal(inflater, R.layout.activity_reg_age, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reg_age, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityRegAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller must place getRoot() into a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityRegAgeBinding>inflateInternal(inflater, R.layout.activity_reg_age, null, false, component);
  }

  /**
   * The view must be the root of an activity_reg_age inflation, because the overload below casts
   * the result to this binding type.
   */
  public static ActivityRegAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityRegAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind helper passes the component and the layout id on to DataBindingUtil,
    // which builds the binding for that layout.
    return (ActivityRegAgeBinding)bind(component, view, R.layout.activity_reg_age);
  }
}
