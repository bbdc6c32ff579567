/*
 * Gives typed access to the activity_nickname tree: a CustomNavigationView, the EditText
 * inputMessage and the TextView tvNumber. Inflate methods build the tree and bind methods wrap an
 * existing one. The overloads without a component pass DataBindingUtil's default component before
 * delegating.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.TextView;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libmain.R;

/**
 * Binding for activity_nickname.
 */
public abstract class ActivityNicknameBinding extends ViewDataBinding {
  @NonNull
  public final CustomNavigationView controlNavigation;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final TextView tvNumber;

  /**
   * Each view is assigned once to a final field. The parameter order must match the argument order
   * in the subclass's super call.
   */
  protected ActivityNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      CustomNavigationView controlNavigation, EditText inputMessage, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlNavigation = controlNavigation;
    this.inputMessage = inputMessage;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only lends its
    // layout parameters to the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNicknameBinding>inflateInternal(inflater, R.layout.activity_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_nickname, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with a null parent and no attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityNicknameBinding>inflateInternal(inflater, R.layout.activity_nickname, null, false, component);
  }

  public static ActivityNicknameBinding bind(@NonNull View view) {
    // Wraps an already inflated view for this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result, which is typed as ViewDataBinding.
    return (ActivityNicknameBinding)bind(component, view, R.layout.activity_nickname);
  }
}
