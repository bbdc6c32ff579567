/*
 * Exposes five views of the activity_post_detail layout: the outer FrameLayout, a back button, a
 * loading box, a loading view and a nested scroll view. It also has static methods that inflate
 * the layout or bind an existing view to it. Inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * inflateInternal or bind with R.layout.activity_post_detail. The layout's root view itself is
 * exposed as mActivityView, alongside the inner views.
 */
package com.bralafen.libmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libbase.views.LoadingView;
import com.bralafen.libmain.R;

public abstract class ActivityPostDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mActivityView;

    @NonNull
    public final RelativeLayout mBackBtn;

    @NonNull
    public final RelativeLayout mLoadBox;

    @NonNull
    public final LoadingView mLoadingView;

    @NonNull
    public final NestedScrollView mScrollView;

    /**
     * mActivityView receives the root view of the hierarchy, so it is the same object as the
     * binding's root. The other four views sit inside it.
     */
    protected ActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout mActivityView, RelativeLayout mBackBtn, RelativeLayout mLoadBox,
        LoadingView mLoadingView, NestedScrollView mScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mActivityView = mActivityView;
        this.mBackBtn = mBackBtn;
        this.mLoadBox = mLoadBox;
        this.mLoadingView = mLoadingView;
        this.mScrollView = mScrollView;
    }

    @NonNull
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated hierarchy, rooted at mActivityView, is added to
        // root before the binding is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_post_detail, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so mActivityView comes back detached from any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_post_detail, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, null, false, bindingComponent);
    }

    public static ActivityPostDetailBinding bind(@NonNull View view) {
        // The view must be the root of an activity_post_detail tree, that is, the view that
        // becomes mActivityView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityPostDetailBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityPostDetailBinding)bind(bindingComponent, view, R.layout.activity_post_detail);
    }
}
