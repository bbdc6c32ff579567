/*
 * Supplies BaseActivity with the activity_create_order_result layout for its data binding; the
 * setUI, dataLoad and subscribe hooks do no work here.
 */
package com.bralafen.libmain.ui.activity.order

import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libmain.R
import com.bralafen.libmain.databinding.ActivityCreateOrderResultBinding

class CreateOrderResultActivity : BaseActivity<ActivityCreateOrderResultBinding>(){

    override fun getLayoutId(): Int {
        return R.layout.activity_create_order_result
    }

    override fun setUI(dataBinding: ActivityCreateOrderResultBinding) {

    }

    override fun dataLoad() {

    }

    override fun subscribe() {

    }
}
