/*
 * Typed view holder for the agree screen layout, exposing its navigation bar and content text view
 * as final fields. Every inflate and bind overload passes the activity_agree layout id to
 * ViewDataBinding; the shorter overloads supply DataBindingUtil's default component.
 * ActivityAgreeBindingImpl extends this class and passes in the views it finds in the inflated
 * tree.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libmain.R;

public abstract class ActivityAgreeBinding extends ViewDataBinding {
  @NonNull
  public final CustomNavigationView controlNavigation;

  @NonNull
  public final TextView controlTvContent;

  /**
   * Stores views that were already found and looks nothing up itself, so the caller must pass
   * views from the activity_agree layout.
   */
  protected ActivityAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNavigationView controlNavigation, TextView controlTvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlNavigation = controlNavigation;
    this.controlTvContent = controlTvContent;
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when root is given, it also
    // supplies layout params for the new root view.
    return ViewDataBinding.<ActivityAgreeBinding>inflateInternal(inflater, R.layout.activity_agree, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_agree, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout params from a
    // container until it is added to one.
    return ViewDataBinding.<ActivityAgreeBinding>inflateInternal(inflater, R.layout.activity_agree, null, false, component);
  }

  public static ActivityAgreeBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The activity_agree id passed here picks which binding is built, so the view must come from
    // that layout for the cast to hold.
    return (ActivityAgreeBinding)bind(component, view, R.layout.activity_agree);
  }
}
