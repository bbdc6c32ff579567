/*
 * Exposes the views of the activity_skill_detail layout as public final fields and offers static
 * ways to get a binding for it. Callers either inflate the layout, through overloads that add the
 * default binding component and forward to one that names the layout id, or wrap an already
 * inflated view with bind. A concrete subclass locates each view and passes it to the constructor
 * once, and the fields stay fixed for the life of the binding.
 */
package com.bralafen.libtalent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.bralafen.libtalent.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Only the static factories below create instances. They return whichever subclass the data
 * binding library maps to this layout id.
 */
public abstract class ActivitySkillDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerTvIndex;

  @NonNull
  public final TextView controlTvContent;

  @NonNull
  public final RelativeLayout mBackBtn;

  @NonNull
  public final RelativeLayout mBackBtnBox;

  @NonNull
  public final FrameLayout mBannerView;

  @NonNull
  public final LinearLayout mBottomView;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final Button mPreBtn;

  @NonNull
  public final NestedScrollView mScroll;

  @NonNull
  public final FlexboxLayout mSendGift;

  @NonNull
  public final FlexboxLayout mSendMsg;

  @NonNull
  public final RecyclerView mTagList;

  @NonNull
  public final RecyclerView mTimesList;

  @NonNull
  public final QMUILinearLayout mTopSection;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvTtitle;

  /**
   * Parameters follow alphabetical field order, and the subclass relies on that order. Several
   * parameters share a type: five TextViews, three RecyclerViews, two FlexboxLayouts and two
   * RelativeLayouts. A misordered call therefore still compiles but assigns the wrong views.
   */
  protected ActivitySkillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerTvIndex, TextView controlTvContent, RelativeLayout mBackBtn,
      RelativeLayout mBackBtnBox, FrameLayout mBannerView, LinearLayout mBottomView,
      RecyclerView mList, Button mPreBtn, NestedScrollView mScroll, FlexboxLayout mSendGift,
      FlexboxLayout mSendMsg, RecyclerView mTagList, RecyclerView mTimesList,
      QMUILinearLayout mTopSection, TextView mTvCategory, TextView mTvPrice, TextView mTvTtitle) {
    // Runs before any field is set, so the base class holds the root view and the observable field
    // count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTvIndex = bannerTvIndex;
    this.controlTvContent = controlTvContent;
    this.mBackBtn = mBackBtn;
    this.mBackBtnBox = mBackBtnBox;
    this.mBannerView = mBannerView;
    this.mBottomView = mBottomView;
    this.mList = mList;
    this.mPreBtn = mPreBtn;
    this.mScroll = mScroll;
    this.mSendGift = mSendGift;
    this.mSendMsg = mSendMsg;
    this.mTagList = mTagList;
    this.mTimesList = mTimesList;
    this.mTopSection = mTopSection;
    this.mTvCategory = mTvCategory;
    this.mTvPrice = mTvPrice;
    this.mTvTtitle = mTvTtitle;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() and otherwise behaves like the four-argument
   * form.
   */
  @NonNull
  public static ActivitySkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties this class to activity_skill_detail. If attachToRoot is true, the
    // inflated tree is added to root; otherwise root only provides layout parameters.
    return ViewDataBinding.<ActivitySkillDetailBinding>inflateInternal(inflater, R.layout.activity_skill_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false, but it goes
    // through the two-argument variant.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached, so the caller is responsible for placing it, for example as
    // the activity's content.
    return ViewDataBinding.<ActivitySkillDetailBinding>inflateInternal(inflater, R.layout.activity_skill_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySkillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_skill_detail, because the inherited
    // bind builds the binding mapped to that id.
    return (ActivitySkillDetailBinding)bind(component, view, R.layout.activity_skill_detail);
  }
}
