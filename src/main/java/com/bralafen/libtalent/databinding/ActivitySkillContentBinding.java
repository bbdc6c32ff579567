/*
 * Abstract holder for the views of the activity_skill_content layout: an EditText, a navigation
 * view and two TextViews, kept as public final fields. Callers get an instance through the static
 * inflate and bind factories. Each factory fixes the layout id and passes either the given
 * component or the default one to ViewDataBinding.inflateInternal or bind. A concrete subclass
 * looks the views up and passes them in through the constructor, so the fields are filled once and
 * never reassigned.
 */
package com.bralafen.libtalent.databinding;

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
import com.bralafen.libtalent.R;

/**
 * Binding for activity_skill_content.
 */
public abstract class ActivitySkillContentBinding extends ViewDataBinding {
  @NonNull
  public final EditText mEtContent;

  @NonNull
  public final CustomNavigationView mNavigation;

  @NonNull
  public final TextView mTvNumber;

  @NonNull
  public final TextView mTvTitle;

  /**
   * The subclass must pass views it has already found in the inflated tree; _localFieldCount is
   * the number of observable fields it tracks, and the subclass shown passes 0.
   */
  protected ActivitySkillContentBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      EditText mEtContent, CustomNavigationView mNavigation, TextView mTvNumber, TextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEtContent = mEtContent;
    this.mNavigation = mNavigation;
    this.mTvNumber = mTvNumber;
    this.mTvTitle = mTvTitle;
  }

  @NonNull
  public static ActivitySkillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless the app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivitySkillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the parent only when attachToRoot is true; with a null parent,
    // nothing is attached.
    return ViewDataBinding.<ActivitySkillContentBinding>inflateInternal(inflater, R.layout.activity_skill_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkillContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_skill_content, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivitySkillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with no parent and attachToRoot false, so the
    // caller must add the returned root view to a parent.
    return ViewDataBinding.<ActivitySkillContentBinding>inflateInternal(inflater, R.layout.activity_skill_content, null, false, component);
  }

  public static ActivitySkillContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivitySkillContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed to activity_skill_content and the result is cast to this type, so
    // view should be the root of that layout.
    return (ActivitySkillContentBinding)bind(component, view, R.layout.activity_skill_content);
  }
}
