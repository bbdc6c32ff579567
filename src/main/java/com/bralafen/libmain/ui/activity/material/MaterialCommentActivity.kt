/*
 * Supplies BaseActivity with the activity_material_comment layout for its data binding; the setUI,
 * dataLoad and subscribe hooks do no work here.
 */
package com.bralafen.libmain.ui.activity.material

import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libmain.R
import com.bralafen.libmain.databinding.ActivityMaterialCommentBinding

class MaterialCommentActivity :BaseActivity<ActivityMaterialCommentBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_material_comment
    }

    override fun setUI(dataBinding: ActivityMaterialCommentBinding) {

    }

    override fun dataLoad() {

    }

    override fun subscribe() {

    }


}
