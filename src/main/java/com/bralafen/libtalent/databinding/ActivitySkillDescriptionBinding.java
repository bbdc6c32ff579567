/*
 * Holds typed references to the views of the activity_skill_description layout and provides the
 * ways to get a binding for that layout. Each inflate overload either fills in the default binding
 * component and forwards to a variant that takes one, or passes the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads do the same for a view that is already
 * inflated. A concrete subclass fills every field once in the constructor, and the fields never
 * change afterwards, so callers read views from them instead of searching the hierarchy.
 */
package com.bralafen.libtalent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;

/**
 * Abstract so that a subclass decides how each view is located; callers get instances only through
 * the static inflate and bind methods below.
 */
public abstract class ActivitySkillDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button mAfternoonBtn;

  @NonNull
  public final TextView mChooseTagText;

  @NonNull
  public final TextView mChooseText;

  @NonNull
  public final FlexboxLayout mDates;

  @NonNull
  public final LinearLayout mDescriptionSection;

  @NonNull
  public final TextView mInputDescText;

  @NonNull
  public final ImageView mInputRightBtn;

  @NonNull
  public final LinearLayout mLabelSection;

  @NonNull
  public final Button mMorningBtn;

  @NonNull
  public final CustomNavigationView mNavigation;

  @NonNull
  public final Button mNightBtn;

  @NonNull
  public final RecyclerView mPhotoList;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ImageView mTagRightBtn;

  @NonNull
  public final ImageView mTimeRightBtn;

  @NonNull
  public final LinearLayout mTimeSection;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvDateTip;

  @NonNull
  public final TextView mTvTag;

  /**
   * Parameters come in alphabetical field order, not layout order, and a subclass must pass each
   * located view in exactly this position. Swapping two views of the same type, such as the three
   * Buttons or the five TextViews, still compiles but wires the wrong view.
   */
  protected ActivitySkillDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mAfternoonBtn, TextView mChooseTagText, TextView mChooseText, FlexboxLayout mDates,
      LinearLayout mDescriptionSection, TextView mInputDescText, ImageView mInputRightBtn,
      LinearLayout mLabelSection, Button mMorningBtn, CustomNavigationView mNavigation,
      Button mNightBtn, RecyclerView mPhotoList, RecyclerView mRecyclerView, ImageView mTagRightBtn,
      ImageView mTimeRightBtn, LinearLayout mTimeSection, TextView mTvContent, TextView mTvDateTip,
      TextView mTvTag) {
    // The base class needs the root view and the number of observable fields it must track before
    // any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mAfternoonBtn = mAfternoonBtn;
    this.mChooseTagText = mChooseTagText;
    this.mChooseText = mChooseText;
    this.mDates = mDates;
    this.mDescriptionSection = mDescriptionSection;
    this.mInputDescText = mInputDescText;
    this.mInputRightBtn = mInputRightBtn;
    this.mLabelSection = mLabelSection;
    this.mMorningBtn = mMorningBtn;
    this.mNavigation = mNavigation;
    this.mNightBtn = mNightBtn;
    this.mPhotoList = mPhotoList;
    this.mRecyclerView = mRecyclerView;
    this.mTagRightBtn = mTagRightBtn;
    this.mTimeRightBtn = mTimeRightBtn;
    this.mTimeSection = mTimeSection;
    this.mTvContent = mTvContent;
    this.mTvDateTip = mTvDateTip;
    this.mTvTag = mTvTag;
  }

  /**
   * Gives the same result as calling the four-argument form with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivitySkillDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id. When attachToRoot is true, the new tree is
    // added to root; otherwise root only supplies layout parameters for the returned view.
    return ViewDataBinding.<ActivitySkillDescriptionBinding>inflateInternal(inflater, R.layout.activity_skill_description, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkillDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent, so the caller must attach it,
    // for example with setContentView.
    return ViewDataBinding.<ActivitySkillDescriptionBinding>inflateInternal(inflater, R.layout.activity_skill_description, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; unlike inflate, the result carries no
   * non-null annotation.
   */
  public static ActivitySkillDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkillDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind builds the binding that the data binding library maps to the given layout
    // id, so the cast holds because the id passed is this class's own layout.
    return (ActivitySkillDescriptionBinding)bind(component, view, R.layout.activity_skill_description);
  }
}
