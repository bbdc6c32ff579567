/*
 * Fragment base that inflates the subclass's layout into mRootView without attaching it to the
 * container. It then calls initViews, so the subclass can find its views in mRootView before the
 * view is returned.
 */
package com.bralafen.libbase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 布局加载后交给子类初始化的Fragment
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initViews(savedInstanceState);
        return mRootView;
    }
}
