/*
 * Gives typed, non-null references to the thirteen id'd views of activity_order_submit_form, set
 * once through the protected constructor by a concrete subclass. Static inflate and bind methods
 * come in pairs: each short form supplies DataBindingUtil's default component and calls the long
 * form, which passes this layout's id to ViewDataBinding. No variable setters are declared, so the
 * binding only locates views.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;

/**
 * Binding for activity_order_submit_form.
 */
public abstract class ActivityOrderSubmitFormBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor, so a binding always refers to the views of
   * the one layout instance it was created for.
   */
  @NonNull
  public final Button afterTomorrow;

  @NonNull
  public final Button controlBtnOtherDate;

  @NonNull
  public final TextView controlTvUnit;

  @NonNull
  public final LinearLayout mLocationView;

  @NonNull
  public final CustomNavigationView mNavigation;

  @NonNull
  public final RelativeLayout mRvTime;

  @NonNull
  public final Button mSubmitBtn;

  @NonNull
  public final TextView mTimeValue;

  @NonNull
  public final TextView mTvCityName;

  @NonNull
  public final TextView mTvPoi;

  @NonNull
  public final EditText mTvTimeLong;

  @NonNull
  public final Button today;

  @NonNull
  public final Button tomorrow;

  /**
   * Arguments come in field order, not layout order; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActivityOrderSubmitFormBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      Button afterTomorrow, Button controlBtnOtherDate, TextView controlTvUnit, LinearLayout mLocationView, CustomNavigationView mNavigation, RelativeLayout mRvTime, Button mSubmitBtn, TextView mTimeValue, TextView mTvCityName, TextView mTvPoi, EditText mTvTimeLong, Button today, Button tomorrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterTomorrow = afterTomorrow;
    this.controlBtnOtherDate = controlBtnOtherDate;
    this.controlTvUnit = controlTvUnit;
    this.mLocationView = mLocationView;
    this.mNavigation = mNavigation;
    this.mRvTime = mRvTime;
    this.mSubmitBtn = mSubmitBtn;
    this.mTimeValue = mTimeValue;
    this.mTvCityName = mTvCityName;
    this.mTvPoi = mTvPoi;
    this.mTvTimeLong = mTvTimeLong;
    this.today = today;
    this.tomorrow = tomorrow;
  }

  @NonNull
  public static ActivityOrderSubmitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // the layout params of the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderSubmitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSubmitFormBinding>inflateInternal(inflater, R.layout.activity_order_submit_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderSubmitFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view gets no layout params from inflation, and the caller must add
    // the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_submit_form, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityOrderSubmitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSubmitFormBinding>inflateInternal(inflater, R.layout.activity_order_submit_form, null, false, component);
  }

  public static ActivityOrderSubmitFormBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example by setContentView; the view is
    // expected to be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityOrderSubmitFormBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (ActivityOrderSubmitFormBinding)bind(component, view, R.layout.activity_order_submit_form);
  }
}
