/*
 * Gives typed access to the two views in fragment_mine_publish that have ids, a RecyclerView and a
 * LoadingView from the project's base library, through public final fields. Callers create it with
 * inflate or attach it to an existing tree with bind. Each short overload supplies the default
 * component and forwards to a longer one, which calls the data binding library with this layout's
 * id.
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
import com.bralafen.libbase.views.LoadingView;
import com.bralafen.libmain.R;

/**
 * Binding for fragment_mine_publish.
 */
public abstract class FragmentMinePublishBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView controlList;

  @NonNull
  public final LoadingView mLoadingView;

  /**
   * Both fields are set here, before any inflate or bind method hands the instance back. The
   * subclass must pass the list first and the loading view second.
   */
  protected FragmentMinePublishBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      RecyclerView controlList, LoadingView mLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlList = controlList;
    this.mLoadingView = mLoadingView;
  }

  @NonNull
  public static FragmentMinePublishBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentMinePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMinePublishBinding>inflateInternal(inflater, R.layout.fragment_mine_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMinePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_mine_publish, null, false).
   */
  @Deprecated
  @NonNull
  public static FragmentMinePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<FragmentMinePublishBinding>inflateInternal(inflater, R.layout.fragment_mine_publish, null, false, component);
  }

  public static FragmentMinePublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static FragmentMinePublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result for this layout id to this type.
    return (FragmentMinePublishBinding)bind(component, view, R.layout.fragment_mine_publish);
  }
}
