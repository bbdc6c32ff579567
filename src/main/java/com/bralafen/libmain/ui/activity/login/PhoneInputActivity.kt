/*
 * Runs the first step of phone registration: it takes a phone number and asks UserViewModel to
 * send a code to it. After a successful send, it waits 300 ms, closes the loading dialog and
 * routes to the code page with the number and the account type from the launching intent. Errors
 * dismiss the dialog and show a toast. A LOGIN_SUCCESS event closes this page.
 */
package com.bralafen.libmain.ui.activity.login

import android.annotation.SuppressLint
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.StringUtils
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.data.SendCode
import com.bralafen.libmain.databinding.ActivityPhoneInputBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.ui.support.AddSpaceTextWatcher
import com.bralafen.libmain.vm.impl.UserViewModel
import com.qmuiteam.qmui.widget.QMUIProgressBar

class PhoneInputActivity  : BaseActivity<ActivityPhoneInputBinding>() {

    private val TAG = PhoneInputActivity::class.java.simpleName

    //控件
    private var phoneNumberTx: EditText? = null

    //顶部导航
    private var controlTvNumber: TextView? = null
    private var controlProgressBar: QMUIProgressBar? = null
    private var controlNavigation: CustomNavigationView? = null

    //接收的参数
    private var regAccountType: Int? = null
    private var phoneNumber: String? = null

    /**
     * Observers are registered on first access, which happens in the first beginSendCode call. The
     * value of a successful result is ignored, and any success leads to navigation.
     */
    private val userViewModel: UserViewModel by lazy {
        //初始化ViewModel
        val vm = ViewModelProvider(this)[UserViewModel::class.java]
        //发送验证码回调
        vm.sendCodeResult().observe(this) {
            okSendCode()
        }
        //处理错误
        vm.getError(this) {
            LogUtils.w(TAG, "发送错误：$it")
            dismissDialog()
            ToastUtils.showInCenter(this, it.toString())
        }
        vm
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_input
    }

    override fun subscribe() {
        LiveEventBus
            .get("LOGIN_SUCCESS", EventBus.LoginSuccess::class.java)
            .observe(this) {
                finish()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.w(TAG, "onDestroy")
    }

    @SuppressLint("SetTextI18n")
    override fun setUI(dataBinding: ActivityPhoneInputBinding) {
        //初始化顶部导航栏
        controlNavigation = dataBinding.controlNavigation
        controlNavigation?.clearPadding()
        controlNavigation?.setTitle("注册")
        controlNavigation?.setListener {
            finish()
        }
        // A missing extra defaults to 0. The value is forwarded through navigationPhoneCode, and
        // on the code page 0 selects the four-step progress.
        regAccountType = intent.getIntExtra("accountType", 0)

        //初始化手机号输入框
        phoneNumberTx = dataBinding.controlEtPhoneCode
        //下一步按钮
        dataBinding.controlNextBtn?.setOnClickListener {
            beginSendCode()
        }

        //添加空格样式
        val addSpaceTextWatcher = AddSpaceTextWatcher(phoneNumberTx, 13)
        addSpaceTextWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType)

        //导航栏标题与进度条
        controlTvNumber = dataBinding.controlTvNumber
        // This page always shows step 1 of 3, whatever the account type.
        controlTvNumber?.text = "1 / 3"
        controlProgressBar = dataBinding.controlProgressBar
        controlProgressBar?.setMaxValue(3)
        controlProgressBar?.setProgress(1, false)
    }

    override fun dataLoad() {
    }

    /**
     * 请求发送
     */
    private fun beginSendCode() {
        val phoneNumberText = phoneNumberTx?.text
        // Only blank input is rejected here. No format or length check is done before the request.
        if (phoneNumberText.isNullOrBlank()) {
            ToastUtils.showInCenter(this, "请输入手机号")
            return
        }
        showLoadDialog("提交中")
        // Removes spaces, such as those the formatting watcher may have added. The cleaned number
        // is kept in the field so okSendCode can pass it on after the request returns.
        phoneNumber = StringUtils.clearSpace(phoneNumberTx?.text.toString())
        userViewModel.sendCode(
            SendCode(
                phoneNumber!!,
                "注册用户"
            )
        )
    }

    private fun okSendCode() {
        // This page stays open behind the code page and closes only on LOGIN_SUCCESS or through
        // the navigation listener.
        ThreadUtil.postDelay(300) {
            dismissDialog()
            Router().navigationPhoneCode(phoneNumber, regAccountType)
        }
    }

}
