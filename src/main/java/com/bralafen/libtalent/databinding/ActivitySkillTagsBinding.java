/*
 * Abstract holder for the views of the activity_skill_tags layout: a navigation view and a
 * RecyclerView, kept as public final fields. The static inflate and bind factories fix the layout
 * id and pick the default component when none is given. They then delegate to
 * ViewDataBinding.inflateInternal or bind, which builds the concrete subclass. That subclass
 * passes the two views it found to the protected constructor, so each field is set exactly once.
 */
package com.bralafen.libtalent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;

/**
 * Binding for activity_skill_tags.
 */
public abstract class ActivitySkillTagsBinding extends ViewDataBinding {
  @NonNull
  public final CustomNavigationView mNavigation;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Parameters follow alphabetical field order (navigation, then RecyclerView). _localFieldCount
   * is how many observable fields the subclass tracks.
   */
  protected ActivitySkillTagsBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      CustomNavigationView mNavigation, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNavigation = mNavigation;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static ActivitySkillTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app sets one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivitySkillTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the tree is added to root; a null root gives no parent.
    return ViewDataBinding.<ActivitySkillTagsBinding>inflateInternal(inflater, R.layout.activity_skill_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkillTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_skill_tags, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivitySkillTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivitySkillTagsBinding>inflateInternal(inflater, R.layout.activity_skill_tags, null, false, component);
  }

  public static ActivitySkillTagsBinding bind(@NonNull View view) {
    // The binding for view is found through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivitySkillTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed to activity_skill_tags and the result is cast to this type, so view
    // should be that layout's root.
    return (ActivitySkillTagsBinding)bind(component, view, R.layout.activity_skill_tags);
  }
}
