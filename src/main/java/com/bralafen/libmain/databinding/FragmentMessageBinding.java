/*
 * Declares the message fragment's binding type. It exposes a plain View, a SlidingTabLayout and a
 * QMUIViewPager, and has no data variables. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_message. The short forms supply DataBindingUtil's default component and, when
 * there is no parent, inflate unattached. bind wraps a view that is already inflated.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.bralafen.libmain.R;

/**
 * Binding for fragment_message.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  /**
   * Typed only as View, so the subclass's cast succeeds whatever widget has id mControlView.
   */
  @NonNull
  public final View mControlView;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final QMUIViewPager mViewPager;

  /**
   * The subclass passes 0 for _localFieldCount, because it observes nothing.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      View mControlView, SlidingTabLayout mTabLayout, QMUIViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mControlView = mControlView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  /**
   * Delegates with the default component.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller places the returned root view.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_message, null, false).
   */
  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  /**
   * Meant for a view inflated from fragment_message. The base bind builds the binding for that
   * layout id, and the result is cast.
   */
  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
