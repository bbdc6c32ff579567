/*
 * Gives typed access to the activity_generate_wallter_fall view tree, whose only named view is
 * controlProgressBar. Instances come from the static methods: the inflate variants build the tree,
 * and the bind variants wrap a tree that is already inflated. The variants without a component
 * fill in DataBindingUtil's default component before delegating.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.bralafen.libmain.R;

/**
 * Binding for activity_generate_wallter_fall.
 */
public abstract class ActivityGenerateWallterFallBinding extends ViewDataBinding {
  @NonNull
  public final QMUIProgressBar controlProgressBar;

  /**
   * _localFieldCount is handed straight to the base class. The progress bar arrives already found
   * and cast by the subclass.
   */
  protected ActivityGenerateWallterFallBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      QMUIProgressBar controlProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlProgressBar = controlProgressBar;
  }

  @NonNull
  public static ActivityGenerateWallterFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters for the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityGenerateWallterFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGenerateWallterFallBinding>inflateInternal(inflater, R.layout.activity_generate_wallter_fall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenerateWallterFallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no layout parameters until a container adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_generate_wallter_fall, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityGenerateWallterFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGenerateWallterFallBinding>inflateInternal(inflater, R.layout.activity_generate_wallter_fall, null, false, component);
  }

  public static ActivityGenerateWallterFallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityGenerateWallterFallBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding, so the result is cast to this type for
    // the layout id given.
    return (ActivityGenerateWallterFallBinding)bind(component, view, R.layout.activity_generate_wallter_fall);
  }
}
