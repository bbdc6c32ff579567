/*
 * Gives typed access to the single view with an id in the activity_user_add_personal layout, its
 * navigation bar. The static inflate overloads create the layout and its binding, while bind wraps
 * a view that was inflated from this layout earlier. Overloads without a component use
 * DataBindingUtil's default component and delegate to the explicit form.
 * ActivityUserAddPersonalBindingImpl sets the final field once through the protected constructor.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libmain.R;

/**
 * Binding for activity_user_add_personal.
 */
public abstract class ActivityUserAddPersonalBinding extends ViewDataBinding {
  @NonNull
  public final CustomNavigationView controlNavigation;

  /**
   * Takes the navigation bar found in the hierarchy and forwards _localFieldCount to
   * ViewDataBinding, which receives 0 from the subclass.
   */
  protected ActivityUserAddPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      CustomNavigationView controlNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlNavigation = controlNavigation;
  }

  /**
   * attachToRoot true adds the inflated view to root. false keeps it detached but still uses a
   * non-null root for layout parameters.
   */
  @NonNull
  public static ActivityUserAddPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityUserAddPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_user_add_personal and casts the resulting
    // binding.
    return ViewDataBinding.<ActivityUserAddPersonalBinding>inflateInternal(inflater, R.layout.activity_user_add_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAddPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_add_personal, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityUserAddPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to the screen.
    return ViewDataBinding.<ActivityUserAddPersonalBinding>inflateInternal(inflater, R.layout.activity_user_add_personal, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must belong to activity_user_add_personal.
   */
  public static ActivityUserAddPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityUserAddPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution of the binding for this layout goes through ViewDataBinding's bind helper and
    // then DataBindingUtil.
    return (ActivityUserAddPersonalBinding)bind(component, view, R.layout.activity_user_add_personal);
  }
}
