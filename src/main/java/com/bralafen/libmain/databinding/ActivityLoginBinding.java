/*
 * Gives typed access to the thirteen named views of the activity_login tree, among them an
 * EditText, a CheckBox, a LoadingView and QMUI header and footer layouts. Static inflate methods
 * build the tree and bind methods wrap an existing one. The forms without a component use
 * DataBindingUtil's default component before reaching inflateInternal or the base bind with
 * R.layout.activity_login.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bralafen.libbase.views.LoadingView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.bralafen.libmain.R;

/**
 * Binding for activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Every field is final and marked non-null, and each is assigned only in the constructor.
   */
  @NonNull
  public final TextView controlCompanyReg;

  @NonNull
  public final EditText controlEtPhoneCode;

  @NonNull
  public final QMUILinearLayout controlFooter;

  @NonNull
  public final TextView controlGoBtn;

  @NonNull
  public final QMUIFrameLayout controlHeader;

  @NonNull
  public final LoadingView controlLoading;

  /**
   * controlMask is typed only as View, so callers get no widget methods from it without a cast.
   */
  @NonNull
  public final View controlMask;

  @NonNull
  public final TextView controlWechat;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final TextView xyTextView;

  @NonNull
  public final TextView ysTextView;

  /**
   * The parameter list follows the field names in character order, not the slot numbers the
   * subclass uses. Adding a view means inserting it at the matching place here and in the
   * subclass's super call.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      TextView controlCompanyReg, EditText controlEtPhoneCode, QMUILinearLayout controlFooter, TextView controlGoBtn, QMUIFrameLayout controlHeader, LoadingView controlLoading, View controlMask, TextView controlWechat, LinearLayout controls, FrameLayout inputContainer, CheckBox mCheckBox, TextView xyTextView, TextView ysTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlCompanyReg = controlCompanyReg;
    this.controlEtPhoneCode = controlEtPhoneCode;
    this.controlFooter = controlFooter;
    this.controlGoBtn = controlGoBtn;
    this.controlHeader = controlHeader;
    this.controlLoading = controlLoading;
    this.controlMask = controlMask;
    this.controlWechat = controlWechat;
    this.controls = controls;
    this.inputContainer = inputContainer;
    this.mCheckBox = mCheckBox;
    this.xyTextView = xyTextView;
    this.ysTextView = ysTextView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only lends its layout
    // parameters to the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it for the activity_login
    // id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
