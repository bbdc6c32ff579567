/*
 * Gives typed access to the 22 views with ids in the activity_yacht_create_order layout, among
 * them three text inputs, three lists, a count selector with plus and reduce views, a footer and a
 * submit view. Callers create the binding with the static inflate overloads or wrap a view already
 * inflated from this layout with bind. Overloads without a component fill in DataBindingUtil's
 * default component and delegate to the explicit version. A subclass supplies every view through
 * the protected constructor, and the final fields keep those references for the binding's life.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bralafen.libbase.views.CustomNavigationView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.bralafen.libmain.R;

/**
 * Binding for activity_yacht_create_order.
 */
public abstract class ActivityYachtCreateOrderBinding extends ViewDataBinding {
  /**
   * controlAddPerson, like controlIvClear and controlSubmitBtn, is declared as a TextView despite
   * its name, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView controlAddPerson;

  /**
   * controlDateList, controlInsuranceList and controlSportList are all RecyclerViews, and each
   * needs its own adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView controlDateList;

  /**
   * controlEtName, controlEtPhoneCode and controlEtRemark are the layout's three EditText inputs.
   */
  @NonNull
  public final EditText controlEtName;

  @NonNull
  public final EditText controlEtPhoneCode;

  @NonNull
  public final EditText controlEtRemark;

  @NonNull
  public final QMUILinearLayout controlFooter;

  @NonNull
  public final RecyclerView controlInsuranceList;

  @NonNull
  public final TextView controlIvClear;

  @NonNull
  public final CustomNavigationView controlNavigation;

  @NonNull
  public final LinearLayout controlNumberBox;

  @NonNull
  public final LinearLayout controlPersonal;

  @NonNull
  public final TextView controlPlusView;

  @NonNull
  public final TextView controlReduceView;

  @NonNull
  public final TextView controlSelectNumber;

  @NonNull
  public final RecyclerView controlSportList;

  @NonNull
  public final TextView controlSubmitBtn;

  @NonNull
  public final TextView controlTvPersonalCount;

  @NonNull
  public final TextView controlTvSportTitle;

  @NonNull
  public final TextView controlTvTime;

  @NonNull
  public final TextView controlTvTitle;

  @NonNull
  public final TextView controlTvTotal;

  @NonNull
  public final TextView controlTvType;

  /**
   * The 22 parameters are in alphabetical name order. Twelve of them are TextViews, two are
   * LinearLayouts and three are RecyclerViews, so a misplaced argument of the same type still
   * compiles but puts a view in the wrong field.
   */
  protected ActivityYachtCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      TextView controlAddPerson, RecyclerView controlDateList, EditText controlEtName, EditText controlEtPhoneCode, EditText controlEtRemark, QMUILinearLayout controlFooter, RecyclerView controlInsuranceList, TextView controlIvClear, CustomNavigationView controlNavigation, LinearLayout controlNumberBox, LinearLayout controlPersonal, TextView controlPlusView, TextView controlReduceView, TextView controlSelectNumber, RecyclerView controlSportList, TextView controlSubmitBtn, TextView controlTvPersonalCount, TextView controlTvSportTitle, TextView controlTvTime, TextView controlTvTitle, TextView controlTvTotal, TextView controlTvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlAddPerson = controlAddPerson;
    this.controlDateList = controlDateList;
    this.controlEtName = controlEtName;
    this.controlEtPhoneCode = controlEtPhoneCode;
    this.controlEtRemark = controlEtRemark;
    this.controlFooter = controlFooter;
    this.controlInsuranceList = controlInsuranceList;
    this.controlIvClear = controlIvClear;
    this.controlNavigation = controlNavigation;
    this.controlNumberBox = controlNumberBox;
    this.controlPersonal = controlPersonal;
    this.controlPlusView = controlPlusView;
    this.controlReduceView = controlReduceView;
    this.controlSelectNumber = controlSelectNumber;
    this.controlSportList = controlSportList;
    this.controlSubmitBtn = controlSubmitBtn;
    this.controlTvPersonalCount = controlTvPersonalCount;
    this.controlTvSportTitle = controlTvSportTitle;
    this.controlTvTime = controlTvTime;
    this.controlTvTitle = controlTvTitle;
    this.controlTvTotal = controlTvTotal;
    this.controlTvType = controlTvType;
  }

  @NonNull
  public static ActivityYachtCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view under root. false leaves it detached, and a
    // non-null root then only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityYachtCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_yacht_create_order and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<ActivityYachtCreateOrderBinding>inflateInternal(inflater, R.layout.activity_yacht_create_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYachtCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_yacht_create_order, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityYachtCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add getRoot() to a hierarchy, for
    // example with setContentView.
    return ViewDataBinding.<ActivityYachtCreateOrderBinding>inflateInternal(inflater, R.layout.activity_yacht_create_order, null, false, component);
  }

  /**
   * The view must belong to activity_yacht_create_order, because the overload below casts the
   * binding to this type.
   */
  public static ActivityYachtCreateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityYachtCreateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, the view and the layout id to ViewDataBinding's bind helper, which
    // resolves the binding through DataBindingUtil.
    return (ActivityYachtCreateOrderBinding)bind(component, view, R.layout.activity_yacht_create_order);
  }
}
