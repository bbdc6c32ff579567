/*
 * Gives typed access to the activity_setting layout's navigation bar and its RecyclerView mList. A
 * binding is created with the inflate overloads, which build the layout from scratch, or with
 * bind, which wraps a view already inflated from activity_setting. Overloads without a component
 * argument substitute DataBindingUtil's default component and then delegate.
 * ActivitySettingBindingImpl passes both views in through the protected constructor, and the final
 * fields hold them for the binding's life.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libmain.R;

/**
 * Binding for activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomNavigationView controlNavigation;

  @NonNull
  public final RecyclerView mList;

  /**
   * Receives the navigation bar and the list already located in the hierarchy, and passes
   * _localFieldCount on unchanged to ViewDataBinding.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      CustomNavigationView controlNavigation, RecyclerView mList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlNavigation = controlNavigation;
    this.mList = mList;
  }

  /**
   * With attachToRoot true the result is added under root. With false, root only shapes the layout
   * parameters.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting and returns the binding created for it,
    // cast to ActivitySettingBinding.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so placing getRoot() on screen is left to the
    // caller.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * The view has to come from activity_setting, because the overload below casts the binding to
   * this type.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets ViewDataBinding's bind helper resolve the binding for activity_setting through
    // DataBindingUtil.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
