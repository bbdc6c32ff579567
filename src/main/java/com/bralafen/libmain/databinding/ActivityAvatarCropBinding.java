/*
 * Typed view holder for the avatar crop layout. It exposes five final views: the choose-image
 * button, the QMUI rounded box around the avatar, the navigation bar, the cover image and a
 * RelativeLayout. All inflate and bind overloads pass the activity_avatar_crop layout id to
 * ViewDataBinding, and the shorter ones supply DataBindingUtil's default component.
 * ActivityAvatarCropBindingImpl extends this class and supplies the views.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libmain.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class ActivityAvatarCropBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseImageButton;

  @NonNull
  public final QMUIRelativeLayout controlAvatarBox;

  @NonNull
  public final CustomNavigationView controlNavigation;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * The parameters follow field-name order, not their order in the layout, so the subclass must
   * pass each view in the matching position.
   */
  protected ActivityAvatarCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chooseImageButton, QMUIRelativeLayout controlAvatarBox,
      CustomNavigationView controlNavigation, ImageView ivCover, RelativeLayout rootView) {
    // Passes the root and the local field count to ViewDataBinding before storing the views, which
    // makes the views final once the constructor ends.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseImageButton = chooseImageButton;
    this.controlAvatarBox = controlAvatarBox;
    this.controlNavigation = controlNavigation;
    this.ivCover = ivCover;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityAvatarCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot) rather than requiring
   *   a wrapper instance.
   */
  @Deprecated
  @NonNull
  public static ActivityAvatarCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; when root is given, it also
    // supplies layout params for the new root view.
    return ViewDataBinding.<ActivityAvatarCropBinding>inflateInternal(inflater, R.layout.activity_avatar_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAvatarCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_avatar_crop, null, false).
   */
  @Deprecated
  @NonNull
  public static ActivityAvatarCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout params until it is
    // added to a container.
    return ViewDataBinding.<ActivityAvatarCropBinding>inflateInternal(inflater, R.layout.activity_avatar_crop, null, false, component);
  }

  public static ActivityAvatarCropBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view) rather than requiring a wrapper instance.
   */
  @Deprecated
  public static ActivityAvatarCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The activity_avatar_crop id passed here picks which binding is built, so the view must come
    // from that layout for the cast to hold.
    return (ActivityAvatarCropBinding)bind(component, view, R.layout.activity_avatar_crop);
  }
}
