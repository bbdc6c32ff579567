/*
 * Declares the home fragment's binding type. It exposes three view fields, a LinearLayout, a
 * SlidingTabLayout and a QMUIViewPager, and has no data variables. The inflate overloads all lead
 * to inflateInternal with R.layout.fragment_home. The shorter overloads add DataBindingUtil's
 * default component, and the forms without a parent inflate the view unattached. bind wraps a view
 * that is already inflated.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.bralafen.libmain.R;

/**
 * Binding for fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Despite its name, this is the view with id mRootView, mapped to slot 1. The layout's top-level
   * view is held separately by the subclass.
   */
  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final QMUIViewPager mViewPager;

  /**
   * The subclass passes 0 for _localFieldCount, because it observes nothing.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      LinearLayout mRootView, SlidingTabLayout mTabLayout, QMUIViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootView = mRootView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  /**
   * Uses the default component, then follows the four-argument path.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach; the caller places the returned root view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false).
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Meant for a view inflated from fragment_home. The base bind builds the binding for that layout
   * id, and the result is cast.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
