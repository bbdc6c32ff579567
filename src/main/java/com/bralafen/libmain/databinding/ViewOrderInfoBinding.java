/*
 * Gives typed access to the single view in view_order_info that has an id, a FrameLayout, through
 * one public final field. inflate creates the tree and binding together, and bind wraps a tree
 * that already exists. Each short overload supplies the default component and forwards to a call
 * that passes this layout's id to the data binding library.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import com.bralafen.libmain.R;

/**
 * Binding for view_order_info.
 */
public abstract class ViewOrderInfoBinding extends ViewDataBinding {
  /**
   * This is the only view of view_order_info exposed as a field; other views are reached from
   * getRoot.
   */
  @NonNull
  public final FrameLayout controlSafeView;

  /**
   * The FrameLayout is set once here, before inflate or bind returns the instance.
   */
  protected ViewOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      FrameLayout controlSafeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlSafeView = controlSafeView;
  }

  @NonNull
  public static ViewOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the new tree is added to root or only takes
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ViewOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderInfoBinding>inflateInternal(inflater, R.layout.view_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_order_info, null, false).
   */
  @Deprecated
  @NonNull
  public static ViewOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ViewOrderInfoBinding>inflateInternal(inflater, R.layout.view_order_info, null, false, component);
  }

  public static ViewOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ViewOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result for view_order_info to this type.
    return (ViewOrderInfoBinding)bind(component, view, R.layout.view_order_info);
  }
}
