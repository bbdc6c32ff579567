/*
 * Shows a screen with only a navigation bar, titled "添加名单" with a right-side "添加" label. Its
 * listener closes the screen, and it neither loads data nor subscribes to anything.
 */
package com.bralafen.libmain.ui.activity.user

import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libmain.R
import com.bralafen.libmain.databinding.ActivityUserAddPersonalBinding

class UserAddPersonalActivity : BaseActivity<ActivityUserAddPersonalBinding>() {

    private var controlNavigation: CustomNavigationView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_user_add_personal
    }

    override fun setUI(dataBinding: ActivityUserAddPersonalBinding) {
        setStatusBar(true)
        controlNavigation = dataBinding.controlNavigation
        controlNavigation?.setTitle("添加名单")
        controlNavigation?.setRightView("添加")
        controlNavigation?.setListener {
            finish()
        }
    }

    override fun dataLoad() {

    }

    override fun subscribe() {

    }
}
