/*
 * Binding type for the order result layout, which exposes no child views, only the root held by
 * ViewDataBinding. All inflate and bind overloads pass the activity_create_order_result layout id
 * to ViewDataBinding, and the shorter ones supply DataBindingUtil's default component.
 * ActivityCreateOrderResultBindingImpl extends this class.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.R;

public abstract class ActivityCreateOrderResultBinding extends ViewDataBinding {
  /**
   * Takes only the root and the field count because the layout has no views with ids to store.
   */
  protected ActivityCreateOrderResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCreateOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; when root is given, it also
    // supplies layout params for the new root view.
    return ViewDataBinding.<ActivityCreateOrderResultBinding>inflateInternal(inflater, R.layout.activity_create_order_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_create_order_result, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityCreateOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no container layout params are applied.
    return ViewDataBinding.<ActivityCreateOrderResultBinding>inflateInternal(inflater, R.layout.activity_create_order_result, null, false, component);
  }

  public static ActivityCreateOrderResultBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityCreateOrderResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here picks which binding is built, so the view must come from
    // activity_create_order_result for the cast to hold.
    return (ActivityCreateOrderResultBinding)bind(component, view, R.layout.activity_create_order_result);
  }
}
