/*
 * Shows either the user agreement or the privacy policy as HTML text on one screen. setUI reads
 * the "data" intent extra as JSON: its title goes to the navigation bar and its typeId picks the
 * text. dataLoad shows a loading dialog and calls agree(), which also creates the view model and
 * attaches its observers. When the result arrives, setData renders the chosen field and the dialog
 * closes 300 ms later. An error closes the dialog at once and shows the message as a toast.
 */
package com.bralafen.libmain.ui.activity.setting

import android.text.Html
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libmain.R
import com.bralafen.libmain.data.AgreeData
import com.bralafen.libmain.databinding.ActivityAgreeBinding
import com.bralafen.libmain.vm.impl.UserViewModel

class AgreeActivity : BaseActivity<ActivityAgreeBinding>() {

    /**
     * Observers are attached on first access, which is the agree() call in dataLoad, so they are
     * in place before the request is sent.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].apply {
            agreeResult().observe(this@AgreeActivity, {
                setData(it)
                ThreadUtil.postDelay(300) {
                    dismissDialog()
                }
            })
            this.getError(this@AgreeActivity) {
                dismissDialog()
                ToastUtils.show(this@AgreeActivity, "$it", 3000)
            }
        }
    }

    /**
     * Stays 0 when no "data" extra is passed, and 0 selects the privacy text in setData.
     */
    private var typeId = 0
    private var data: String? = null //传入的JSON参数：typeId、title
    private var controlNavigation: CustomNavigationView? = null
    private var controlTvContent: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_agree
    }

    override fun setUI(dataBinding: ActivityAgreeBinding) {
        setStatusBar(true)
        controlNavigation = dataBinding.controlNavigation
        controlNavigation?.setListener { finish() }
        //获取传递的参数
        data = intent.getStringExtra("data")
        if(data!=null){
            val jsonObject = JSONObject.parseObject(data!!)
            typeId = jsonObject.getInteger("typeId")
            controlNavigation?.setTitle(jsonObject.getString("title"))
        }
        controlTvContent = dataBinding.controlTvContent
    }

    override fun subscribe() {

    }

    override fun dataLoad() {
        showLoadDialog("加载中")
        userViewModel.agree()
    }


    private fun setData(data: AgreeData) {
        // Only typeId 1 shows the agreement; 0, 2 or any other value shows the privacy text.
        if(typeId ==1){
            controlTvContent?.text = Html.fromHtml(data.agreement)
        }else{
            controlTvContent?.text = Html.fromHtml(data.privacy)

        }

    }

}
