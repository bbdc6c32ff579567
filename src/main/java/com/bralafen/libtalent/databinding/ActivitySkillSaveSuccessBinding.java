/*
 * Abstract holder for the views of the activity_skill_save_success layout: a finish Button, a
 * navigation view and a title TextView, kept as public final fields. Instances come from the
 * static inflate and bind factories. These fix the layout id and pass either the given component
 * or the default one to ViewDataBinding.inflateInternal or bind. The concrete subclass finds the
 * three views and hands them to the protected constructor, which sets each field once.
 */
package com.bralafen.libtalent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;

/**
 * Binding for activity_skill_save_success.
 */
public abstract class ActivitySkillSaveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button mBtnFinish;

  @NonNull
  public final CustomNavigationView mNavigation;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Parameters are in alphabetical field order: button, navigation, title. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ActivitySkillSaveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      Button mBtnFinish, CustomNavigationView mNavigation, TextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnFinish = mBtnFinish;
    this.mNavigation = mNavigation;
    this.mTvTitle = mTvTitle;
  }

  @NonNull
  public static ActivitySkillSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivitySkillSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null there is no parent to attach to, whatever attachToRoot says.
    return ViewDataBinding.<ActivitySkillSaveSuccessBinding>inflateInternal(inflater, R.layout.activity_skill_save_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkillSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_skill_save_success, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivitySkillSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is not attached, so the caller must add the returned root to a parent.
    return ViewDataBinding.<ActivitySkillSaveSuccessBinding>inflateInternal(inflater, R.layout.activity_skill_save_success, null, false, component);
  }

  public static ActivitySkillSaveSuccessBinding bind(@NonNull View view) {
    // This uses the default component to find the binding for view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivitySkillSaveSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The id is fixed to activity_skill_save_success and the result is cast to this type, so view
    // should be that layout's root.
    return (ActivitySkillSaveSuccessBinding)bind(component, view, R.layout.activity_skill_save_success);
  }
}
