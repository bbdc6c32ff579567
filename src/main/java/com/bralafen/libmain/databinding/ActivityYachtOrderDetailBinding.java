/*
 * Declares the order-detail screen's binding type: three public view fields, the bindable
 * OrderDetail slot, and static factories. Every inflate overload ends in inflateInternal with
 * activity_yacht_order_detail. Callers either supply a parent and an attach flag, or get an
 * unattached view with no parent. The overloads without a component fill in DataBindingUtil's
 * default component. bind wraps a view that is already inflated. A concrete subclass supplies
 * setResult and the view casts.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libmain.data.OrderDetail;
import com.bralafen.libmain.R;

/**
 * Binding for activity_yacht_order_detail. The bound OrderDetail is handed on to the included
 * order views.
 */
public abstract class ActivityYachtOrderDetailBinding extends ViewDataBinding {
  /**
   * These final fields are set once, in the constructor, from views the subclass located in the
   * layout.
   */
  @NonNull
  public final CustomNavigationView controlNavigation;

  @NonNull
  public final RecyclerView controlSportList;

  @NonNull
  public final LinearLayout controlSportListBox;

  /**
   * Backing field for the bindable result. getResult reads it, and only the subclass's setResult
   * writes it.
   */
  @Bindable
  protected OrderDetail mResult;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityYachtOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      CustomNavigationView controlNavigation, RecyclerView controlSportList, LinearLayout controlSportListBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlNavigation = controlNavigation;
    this.controlSportList = controlSportList;
    this.controlSportListBox = controlSportListBox;
  }

  /**
   * The implementation stores the value, including null, and schedules a rebind.
   */
  public abstract void setResult(@Nullable OrderDetail result);

  @Nullable
  public OrderDetail getResult() {
    return mResult;
  }

  /**
   * Supplies the default component, so the caller does not need to pass one.
   */
  @NonNull
  public static ActivityYachtOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityYachtOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYachtOrderDetailBinding>inflateInternal(inflater, R.layout.activity_yacht_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityYachtOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_yacht_order_detail, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityYachtOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityYachtOrderDetailBinding>inflateInternal(inflater, R.layout.activity_yacht_order_detail, null, false, component);
  }

  /**
   * Intended for a view already inflated from this layout. The base bind builds a binding from the
   * layout id, and the result is cast to this type.
   */
  public static ActivityYachtOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityYachtOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityYachtOrderDetailBinding)bind(component, view, R.layout.activity_yacht_order_detail);
  }
}
