/*
 * Gives typed access to the four views of the activity_skill_manager layout and static factories
 * for its binding. The inflate overloads either add the default binding component or pass the
 * layout id to inflateInternal, and bind wraps a view that is already inflated. A subclass
 * supplies each view to the constructor once, and the fields never change afterwards.
 */
package com.bralafen.libtalent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;

/**
 * Instances come only from the static factories, which return the subclass mapped to this layout
 * id.
 */
public abstract class ActivitySkillManagerBinding extends ViewDataBinding {
  @NonNull
  public final Button mAddBtn;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final CustomNavigationView mNavigation;

  @NonNull
  public final TextView mWhatView;

  /**
   * Arguments must arrive in this alphabetical order; a subclass that swapped two of them would
   * fail or misassign views.
   */
  protected ActivitySkillManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mAddBtn, RecyclerView mList, CustomNavigationView mNavigation, TextView mWhatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAddBtn = mAddBtn;
    this.mList = mList;
    this.mNavigation = mNavigation;
    this.mWhatView = mWhatView;
  }

  @NonNull
  public static ActivitySkillManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters; when it is true, the inflated
    // tree joins root.
    return ViewDataBinding.<ActivitySkillManagerBinding>inflateInternal(inflater, R.layout.activity_skill_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkillManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must attach it.
    return ViewDataBinding.<ActivitySkillManagerBinding>inflateInternal(inflater, R.layout.activity_skill_manager, null, false, component);
  }

  public static ActivitySkillManagerBinding bind(@NonNull View view) {
    // For a view already inflated from activity_skill_manager.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkillManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the inherited bind builds the binding mapped to this class's own
    // layout id.
    return (ActivitySkillManagerBinding)bind(component, view, R.layout.activity_skill_manager);
  }
}
