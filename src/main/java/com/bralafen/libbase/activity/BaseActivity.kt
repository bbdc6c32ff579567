/*
 * Base activity that inflates a data-binding layout, passes the binding to subclasses and manages
 * one reusable loading dialog. onCreate fixes the order: hide action bar, set content, setUI,
 * subscribe, then dataLoad.
 */
package com.bralafen.libbase.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bralafen.libbase.utils.StatusBar
import com.bralafen.libbase.views.LoadDialog

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Holds at most one dialog. showLoadDialog creates it lazily and dismissDialog resets it to
     * null, so the next show builds a fresh one.
     */
    private var loadingDialog: LoadDialog? = null

    protected open fun setStatusBar(dark: Boolean){
        StatusBar.setTransparentStatusBar(this)
        StatusBar.setAndroidNativeLightStatusBar(this,dark)
    }
    protected abstract fun getLayoutId(): Int

    protected abstract fun setUI(dataBinding: T)

    protected abstract fun dataLoad()

    protected abstract fun subscribe()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val dataBinding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        setUI(dataBinding)
        // subscribe runs before dataLoad, so whatever it sets up already exists when loading
        // starts.
        subscribe()
        dataLoad()
    }

    protected open fun showLoadDialog(msg: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadDialog(this)
        } else if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog?.setLoadingMsg(msg)
        loadingDialog?.show()
    }

    protected open fun dismissDialog() {
        loadingDialog?.apply {
            // Stops the spinner animation before the dialog is dismissed.
            close()
            dismiss()
            loadingDialog = null
        }
    }
}
