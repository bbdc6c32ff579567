/*
 * Gives typed access to the three views in fragment_waterfall that have ids: a FrameLayout named
 * mRootView, a QMUIPullLayout and a RecyclerView. The static inflate and bind overloads fill in
 * the default component and reach the data binding library with this layout's id. The library
 * creates the concrete subclass and passes the views into the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.bralafen.libmain.R;

/**
 * Binding for fragment_waterfall.
 */
public abstract class FragmentWaterfallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final QMUIPullLayout mPullLayout;

  /**
   * mRootView is a child view with its own id, which the subclass takes from slot 1. getRoot
   * returns the layout root from slot 0, which is a different view.
   */
  @NonNull
  public final FrameLayout mRootView;

  /**
   * The order is list, pull layout, then the FrameLayout with an id; the subclass's call must
   * follow this order.
   */
  protected FragmentWaterfallBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      RecyclerView mList, QMUIPullLayout mPullLayout, FrameLayout mRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mList = mList;
    this.mPullLayout = mPullLayout;
    this.mRootView = mRootView;
  }

  @NonNull
  public static FragmentWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the inflated tree is added to root or only
    // borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static FragmentWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaterfallBinding>inflateInternal(inflater, R.layout.fragment_waterfall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_waterfall, null, false).
   */
  @Deprecated
  @NonNull
  public static FragmentWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentWaterfallBinding>inflateInternal(inflater, R.layout.fragment_waterfall, null, false, component);
  }

  public static FragmentWaterfallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static FragmentWaterfallBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result for fragment_waterfall to this type.
    return (FragmentWaterfallBinding)bind(component, view, R.layout.fragment_waterfall);
  }
}
