/*
 * Abstract holder for the views of the activity_skill_date_choose layout: three Buttons and a
 * navigation view, kept as public final fields. The static inflate and bind factories fix the
 * layout id. When no component is given, they use the default one, and they delegate to
 * ViewDataBinding.inflateInternal or bind, which creates the concrete subclass. That subclass
 * finds the four views and passes them through the protected constructor, so each field is set
 * once.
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
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;

/**
 * Binding for activity_skill_date_choose.
 */
public abstract class ActivitySkillDateChooseBinding extends ViewDataBinding {
  @NonNull
  public final Button mAfternoonBtn;

  @NonNull
  public final Button mMorningBtn;

  @NonNull
  public final CustomNavigationView mNavigation;

  @NonNull
  public final Button mNightBtn;

  /**
   * Parameters are in alphabetical field order (afternoon, morning, navigation, night), not layout
   * order; a subclass must match that order, and _localFieldCount gives how many observable fields
   * it tracks.
   */
  protected ActivitySkillDateChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      Button mAfternoonBtn, Button mMorningBtn, CustomNavigationView mNavigation, Button mNightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAfternoonBtn = mAfternoonBtn;
    this.mMorningBtn = mMorningBtn;
    this.mNavigation = mNavigation;
    this.mNightBtn = mNightBtn;
  }

  @NonNull
  public static ActivitySkillDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivitySkillDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means there is no parent; attachToRoot decides whether the inflated tree is
    // added to root.
    return ViewDataBinding.<ActivitySkillDateChooseBinding>inflateInternal(inflater, R.layout.activity_skill_date_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkillDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_skill_date_choose, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivitySkillDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivitySkillDateChooseBinding>inflateInternal(inflater, R.layout.activity_skill_date_choose, null, false, component);
  }

  public static ActivitySkillDateChooseBinding bind(@NonNull View view) {
    // The binding for view is looked up through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivitySkillDateChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the activity_skill_date_choose id, and the result is cast to this type, so
    // view should be that layout's root.
    return (ActivitySkillDateChooseBinding)bind(component, view, R.layout.activity_skill_date_choose);
  }
}
