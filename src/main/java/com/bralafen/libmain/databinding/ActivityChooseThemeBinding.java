/*
 * Typed view holder for the theme choice layout, exposing its RecyclerView list and next button as
 * final fields. All inflate and bind overloads pass the activity_choose_theme layout id to
 * ViewDataBinding, and the shorter ones fill in DataBindingUtil's default component.
 * ActivityChooseThemeBindingImpl extends this class and supplies the two views from the inflated
 * tree.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libmain.R;

public abstract class ActivityChooseThemeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView controlList;

  @NonNull
  public final Button controlNextBtn;

  /**
   * The list comes before the button in the parameters, so the subclass must pass them in that
   * order even though the button has the lower slot.
   */
  protected ActivityChooseThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView controlList, Button controlNextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlList = controlList;
    this.controlNextBtn = controlNextBtn;
  }

  @NonNull
  public static ActivityChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; when root is given, it also
    // supplies layout params for the new root view.
    return ViewDataBinding.<ActivityChooseThemeBinding>inflateInternal(inflater, R.layout.activity_choose_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_choose_theme, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no container layout params are applied.
    return ViewDataBinding.<ActivityChooseThemeBinding>inflateInternal(inflater, R.layout.activity_choose_theme, null, false, component);
  }

  public static ActivityChooseThemeBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityChooseThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The activity_choose_theme id picks which binding is built, so the view must come from that
    // layout for the cast to hold.
    return (ActivityChooseThemeBinding)bind(component, view, R.layout.activity_choose_theme);
  }
}
