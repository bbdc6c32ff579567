/*
 * Wraps the activity_material_comment view tree, which exposes no named views, so callers reach
 * its content only through the root view the base class holds. Inflate methods build the tree and
 * bind methods wrap an existing one. The overloads without a component supply DataBindingUtil's
 * default component.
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

/**
 * Binding for activity_material_comment.
 */
public abstract class ActivityMaterialCommentBinding extends ViewDataBinding {


  /**
   * Takes no view arguments, only the base class's component, root and observed-field count.
   */
  protected ActivityMaterialCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static ActivityMaterialCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root is used only for the
    // top view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityMaterialCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialCommentBinding>inflateInternal(inflater, R.layout.activity_material_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_material_comment, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityMaterialCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller places the returned root in a container
    // itself.
    return ViewDataBinding.<ActivityMaterialCommentBinding>inflateInternal(inflater, R.layout.activity_material_comment, null, false, component);
  }

  public static ActivityMaterialCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityMaterialCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, typed as ViewDataBinding, to this layout's binding.
    return (ActivityMaterialCommentBinding)bind(component, view, R.layout.activity_material_comment);
  }
}
