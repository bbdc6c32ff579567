/*
 * Exposes each view in the fragment_mine_index layout that has an id as a public final field, so
 * callers reach the app bar, refresh layout, tab strip and pager directly instead of searching the
 * view tree. Callers get an instance through the static inflate and bind methods. These go through
 * the data binding library, which builds the concrete subclass for this layout and passes the
 * looked-up views into the protected constructor. Each short overload fills in the library's
 * default component and forwards to a longer one, so every inflate ends in inflateInternal and
 * every bind in the base-class bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import com.bralafen.libmain.R;

/**
 * Binding for fragment_mine_index.
 */
public abstract class FragmentMineIndexBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once by the constructor. NonNull says the constructor is given
   * a view for every one, so the fields can be read as soon as inflate or bind returns.
   */
  @NonNull
  public final AppBarLayout controlAppBarLayout;

  @NonNull
  public final TextView controlBackView;

  @NonNull
  public final TextView controlFollowBtn;

  @NonNull
  public final TextView controlHeadMoreView;

  @NonNull
  public final TextView controlHeadShareView;

  @NonNull
  public final ImageView controlIvAvatar;

  @NonNull
  public final LinearLayout controlMyBtns;

  @NonNull
  public final TextView controlOrderBtn;

  @NonNull
  public final LinearLayout controlOtherToolBar;

  @NonNull
  public final SmoothRefreshLayout controlPullLayout;

  @NonNull
  public final TextView controlSearchBox;

  @NonNull
  public final LinearLayout controlSocialViews;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View controlStatusBar;

  @NonNull
  public final TextView controlTvFans;

  @NonNull
  public final TextView controlTvFollow;

  @NonNull
  public final TextView controlTvLetter;

  @NonNull
  public final TextView controlTvNickname;

  @NonNull
  public final TextView controlTvRemark;

  @NonNull
  public final TextView controlTvSign;

  @NonNull
  public final QMUIViewPager controlViewPager;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final QMUIRelativeLayout titleLayout;

  /**
   * Views are assigned by parameter name, so a subclass must pass them in exactly this order. Two
   * TextViews swapped in the call would still compile and point fields at the wrong views.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentMineIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      AppBarLayout controlAppBarLayout, TextView controlBackView, TextView controlFollowBtn, TextView controlHeadMoreView, TextView controlHeadShareView, ImageView controlIvAvatar, LinearLayout controlMyBtns, TextView controlOrderBtn, LinearLayout controlOtherToolBar, SmoothRefreshLayout controlPullLayout, TextView controlSearchBox, LinearLayout controlSocialViews, View controlStatusBar, TextView controlTvFans, TextView controlTvFollow, TextView controlTvLetter, TextView controlTvNickname, TextView controlTvRemark, TextView controlTvSign, QMUIViewPager controlViewPager, SlidingTabLayout mTabLayout, QMUIRelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlAppBarLayout = controlAppBarLayout;
    this.controlBackView = controlBackView;
    this.controlFollowBtn = controlFollowBtn;
    this.controlHeadMoreView = controlHeadMoreView;
    this.controlHeadShareView = controlHeadShareView;
    this.controlIvAvatar = controlIvAvatar;
    this.controlMyBtns = controlMyBtns;
    this.controlOrderBtn = controlOrderBtn;
    this.controlOtherToolBar = controlOtherToolBar;
    this.controlPullLayout = controlPullLayout;
    this.controlSearchBox = controlSearchBox;
    this.controlSocialViews = controlSocialViews;
    this.controlStatusBar = controlStatusBar;
    this.controlTvFans = controlTvFans;
    this.controlTvFollow = controlTvFollow;
    this.controlTvLetter = controlTvLetter;
    this.controlTvNickname = controlTvNickname;
    this.controlTvRemark = controlTvRemark;
    this.controlTvSign = controlTvSign;
    this.controlViewPager = controlViewPager;
    this.mTabLayout = mTabLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * root may be null. With attachToRoot true the inflated tree is added to root; with false, root
   * only supplies layout parameters for the new root view.
   */
  @NonNull
  public static FragmentMineIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static FragmentMineIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine_index and returns the binding the library creates for
    // the new root, typed by the generic argument.
    return ViewDataBinding.<FragmentMineIndexBinding>inflateInternal(inflater, R.layout.fragment_mine_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_mine_index, null, false).
   */
  @Deprecated
  @NonNull
  public static FragmentMineIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated root is not added anywhere and
    // gets no layout parameters from a container. The caller must place it.
    return ViewDataBinding.<FragmentMineIndexBinding>inflateInternal(inflater, R.layout.fragment_mine_index, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_mine_index, using the default
   * component.
   */
  public static FragmentMineIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static FragmentMineIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves the binding for this layout id, and the cast narrows the
    // returned ViewDataBinding to this type.
    return (FragmentMineIndexBinding)bind(component, view, R.layout.fragment_mine_index);
  }
}
