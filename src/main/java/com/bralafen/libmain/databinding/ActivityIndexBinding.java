/*
 * Gives typed access to the activity_index view tree: the root frame mActivityView, an inner frame
 * mRootView and the IndexTabBar mTabBar. Static inflate methods build the tree and bind methods
 * wrap an existing one. The forms without a component pass DataBindingUtil's default component.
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
import com.bralafen.libmain.ui.view.IndexTabBar;
import com.bralafen.libmain.R;

/**
 * Binding for activity_index.
 */
public abstract class ActivityIndexBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mActivityView;

  @NonNull
  public final FrameLayout mRootView;

  @NonNull
  public final IndexTabBar mTabBar;

  /**
   * Each view is set once here into a final field from views the subclass has already found, so
   * the fields cannot be swapped after construction.
   */
  protected ActivityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      FrameLayout mActivityView, FrameLayout mRootView, IndexTabBar mTabBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mActivityView = mActivityView;
    this.mRootView = mRootView;
    this.mTabBar = mTabBar;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root is used only for the top
    // view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIndexBinding>inflateInternal(inflater, R.layout.activity_index, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component, so the top view gets no
    // layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_index, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIndexBinding>inflateInternal(inflater, R.layout.activity_index, null, false, component);
  }

  public static ActivityIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which is typed only as ViewDataBinding, to this layout's binding.
    return (ActivityIndexBinding)bind(component, view, R.layout.activity_index);
  }
}
