/*
 * Base fragment that turns the user-visible hint and the resume/pause lifecycle into one pair of
 * callbacks, onFragmentLoad and onFragmentLoadStop. Every path goes through
 * dispatchUserVisibleHit, which compares against currentViewVisible so that repeated signals fire
 * only once. setUserVisibleHint can arrive before the view exists. isInit blocks dispatch until
 * onCreateView has run, and onCreateView then dispatches by itself if the hint is already true.
 */
package com.bralafen.libbase.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class AppBaseFragment<T : ViewDataBinding> : Fragment() {
    private val TAG = AppBaseFragment::class.java.simpleName

    /**
     * 获取layout的id
     */
    protected abstract fun getLayoutId(): Int

    /**
     * Last visibility that was dispatched. It starts false, so the first visible signal triggers
     * onFragmentLoad.
     */
    private var currentViewVisible = false
    protected abstract fun initViews(binding: T)
    private var isInit = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        initViews(dataBinding)
        isInit = true
        // Covers a hint set before the view existed, for example setUserVisibleHint(true) followed
        // by onCreateView.
        if (userVisibleHint) {
            dispatchUserVisibleHit(true)
        }
        return dataBinding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isInit) {
            if (!currentViewVisible && isVisibleToUser) {
                dispatchUserVisibleHit(true)
            } else if (currentViewVisible && !isVisibleToUser) {
                dispatchUserVisibleHit(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!currentViewVisible && userVisibleHint) {
            dispatchUserVisibleHit(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // When the hint is false, setUserVisibleHint(false) has already dispatched the stop once
        // the view existed, so only fragments with the hint true are stopped here.
        if (currentViewVisible && userVisibleHint) {
            dispatchUserVisibleHit(false)
        }
    }

    /**
     * 分发显示的时候发送的方法，多次调用去重
     *
     * @param isVisible
     */
    private fun dispatchUserVisibleHit(isVisible: Boolean) {
        Log.w(TAG, "dispatchUserVisibleHit: ")
        // Duplicate guard: for example, onResume after onCreateView has already dispatched true
        // does nothing.
        if (currentViewVisible == isVisible) {
            return
        }
        currentViewVisible = isVisible
        if (isVisible) {
            onFragmentLoad()
        } else {
            onFragmentLoadStop()
        }
    }

    /**
     * 页面对用户可见时回调
     */
    open fun onFragmentLoad() {}

    open fun onFragmentLoadStop() {}


    /**
     * Empty hooks that subclasses override to show or hide their own loading UI.
     */
    protected open fun showLoadingDialog(title: String) {
    }

    protected open fun dismissLoadingDialog() {
    }
}
