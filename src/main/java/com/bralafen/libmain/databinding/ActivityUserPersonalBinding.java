/*
 * Gives typed access to the eight views with ids in the activity_user_personal layout: the
 * navigation bar, a pull layout, a list, a footer, a select-all row with its image, and a finish
 * button with its text. Bindings come from the static inflate overloads, which create the layout,
 * or from bind, which wraps an already-inflated view of it. Overloads lacking a component use
 * DataBindingUtil's default component and then delegate to the explicit overload. The final fields
 * are filled once by ActivityUserPersonalBindingImpl through the protected constructor.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bralafen.libbase.views.CustomNavigationView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.bralafen.libmain.R;

/**
 * Binding for activity_user_personal.
 */
public abstract class ActivityUserPersonalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout controlFinishBtn;

  @NonNull
  public final TextView controlFinishBtnText;

  @NonNull
  public final QMUILinearLayout controlFooter;

  @NonNull
  public final ImageView controlIvAllSelect;

  @NonNull
  public final RecyclerView controlList;

  @NonNull
  public final CustomNavigationView controlNavigation;

  @NonNull
  public final QMUIPullLayout controlPullLayout;

  @NonNull
  public final LinearLayout controlSelectAll;

  /**
   * The parameters follow alphabetical name order, and each view is assigned to the field of the
   * same name. Callers must pass arguments in exactly this order, because controlFooter and
   * controlSelectAll are both linear layouts and controlSelectAll takes a plain LinearLayout.
   */
  protected ActivityUserPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      FrameLayout controlFinishBtn, TextView controlFinishBtnText, QMUILinearLayout controlFooter, ImageView controlIvAllSelect, RecyclerView controlList, CustomNavigationView controlNavigation, QMUIPullLayout controlPullLayout, LinearLayout controlSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlFinishBtn = controlFinishBtn;
    this.controlFinishBtnText = controlFinishBtnText;
    this.controlFooter = controlFooter;
    this.controlIvAllSelect = controlIvAllSelect;
    this.controlList = controlList;
    this.controlNavigation = controlNavigation;
    this.controlPullLayout = controlPullLayout;
    this.controlSelectAll = controlSelectAll;
  }

  /**
   * With attachToRoot true the inflated view joins root. Otherwise root, if non-null, only
   * provides layout parameters.
   */
  @NonNull
  public static ActivityUserPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityUserPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_user_personal through inflateInternal and returns the binding
    // cast to this type.
    return ViewDataBinding.<ActivityUserPersonalBinding>inflateInternal(inflater, R.layout.activity_user_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_personal, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityUserPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityUserPersonalBinding>inflateInternal(inflater, R.layout.activity_user_personal, null, false, component);
  }

  /**
   * Because of the cast in the overload below, the view has to be inflated from
   * activity_user_personal.
   */
  public static ActivityUserPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityUserPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind helper looks up the binding for the layout id through
    // DataBindingUtil.
    return (ActivityUserPersonalBinding)bind(component, view, R.layout.activity_user_personal);
  }
}
