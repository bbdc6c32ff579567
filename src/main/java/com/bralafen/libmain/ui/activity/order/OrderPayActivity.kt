/*
 * Shows the checkout screen. setUI enables the status-bar mode, titles the navigation view and
 * gives controlWxPayBtn a click listener that does nothing.
 */
package com.bralafen.libmain.ui.activity.order

import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libmain.R
import com.bralafen.libmain.databinding.ActivityOrderPayBinding

class OrderPayActivity :BaseActivity<ActivityOrderPayBinding>() {
    /**
     * Nullable and assigned only in setUI, so it is null before setUI runs.
     */
    private var controlNavigation: CustomNavigationView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_order_pay
    }

    override fun setUI(dataBinding: ActivityOrderPayBinding) {
        setStatusBar(true)
        controlNavigation = dataBinding.controlNavigation
        controlNavigation?.setTitle("收银台")

        dataBinding.controlWxPayBtn.apply {
            setOnClickListener {

            }
        }
    }

    override fun dataLoad() {

    }

    override fun subscribe() {

    }
}
