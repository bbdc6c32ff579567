/*
 * Exposes the six views of the activity_skill_price layout as fixed public fields and supplies the
 * static inflate and bind factories for its binding. Inflate overloads without a component fill in
 * the default one and forward, and the component-taking forms pass this layout's id to
 * inflateInternal. bind wraps an existing view the same way, and a subclass sets every field once
 * through the constructor.
 */
package com.bralafen.libtalent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;

/**
 * Obtained only through the static factories, which choose the subclass mapped to this layout id.
 */
public abstract class ActivitySkillPriceBinding extends ViewDataBinding {
  @NonNull
  public final EditText mEtPrice;

  @NonNull
  public final EditText mEtTitle;

  @NonNull
  public final CustomNavigationView mNavigation;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUnit;

  @NonNull
  public final RelativeLayout unitBox;

  /**
   * Order is alphabetical by field name, and a subclass must match it. Swapping the two EditTexts
   * or the two TextViews would still compile but assign the wrong views.
   */
  protected ActivitySkillPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mEtPrice, EditText mEtTitle, CustomNavigationView mNavigation, TextView mTvTitle,
      TextView mTvUnit, RelativeLayout unitBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEtPrice = mEtPrice;
    this.mEtTitle = mEtTitle;
    this.mNavigation = mNavigation;
    this.mTvTitle = mTvTitle;
    this.mTvUnit = mTvUnit;
    this.unitBox = unitBox;
  }

  @NonNull
  public static ActivitySkillPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ActivitySkillPriceBinding>inflateInternal(inflater, R.layout.activity_skill_price, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkillPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent, so the caller must attach it, for example as the activity's
    // content.
    return ViewDataBinding.<ActivitySkillPriceBinding>inflateInternal(inflater, R.layout.activity_skill_price, null, false, component);
  }

  public static ActivitySkillPriceBinding bind(@NonNull View view) {
    // For a view already inflated from activity_skill_price.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkillPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the inherited bind builds the binding mapped to this class's own
    // layout id.
    return (ActivitySkillPriceBinding)bind(component, view, R.layout.activity_skill_price);
  }
}
