/*
 * Collects the user's age as the last step of personal sign-up and sends the registration request.
 * Sign-up data arrives in one of two forms: a "json" extra from the phone path, or separate
 * open-login extras; setUI fills either jsonObj or the open fields, and reg() builds the request
 * from whichever is set. A successful result stores the login data, then after a short delay opens
 * theme selection and posts LOGIN_SUCCESS, which closes this screen and RegNameActivity.
 */
package com.bralafen.libmain.ui.activity.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.data.CheckCodeResult
import com.bralafen.libmain.data.UserGenerate
import com.bralafen.libmain.databinding.ActivityRegAgeBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.vm.impl.UserViewModel
import com.qmuiteam.qmui.widget.QMUIProgressBar

class RegAgeActivity : BaseActivity<ActivityRegAgeBinding>() {
    private val TAG: String = RegAgeActivity::class.java.simpleName
    /**
     * Because this is lazy, the result and error observers are attached on first access, which
     * happens only in reg(), so they are in place when the first request is sent. Errors close the
     * loading dialog and show the error text.
     */
    private val userViewModel: UserViewModel by lazy {
        val viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        viewModel.regUserResult().observe(this) {
            regSuccess(it)
        }
        viewModel.getError(this) {
            dismissDialog()
            ToastUtils.showInCenter(this, it.toString())
        }
        viewModel
    }
    private var controlTvTitle: TextView? = null
    private var controlNavigation: CustomNavigationView? = null
    private var controlProgressBar: QMUIProgressBar? = null
    private var controlAgeCode: EditText? = null
    private var controlNextBtn: View? = null

    /**
     * Set only on the phone path. Otherwise openId, openPlatform, nickName and accountType are
     * filled instead.
     */
    private var jsonObj: JSONObject? = null
    private var openId: String? = null
    private var openPlatform: String? = null
    private var nickName: String? = null
    private var accountType: Int? = null

    override fun getLayoutId(): Int = R.layout.activity_reg_age

    override fun dataLoad() {}

    override fun setUI(dataBinding: ActivityRegAgeBinding) {
        // A "json" extra selects the phone path. Without it, the open-login extras are read, and
        // accountType falls back to 0 when that extra is missing.
        intent.getStringExtra("json")?.let {
            jsonObj = JSONObject.parseObject(it)
        } ?: kotlin.run {
            openId = intent.getStringExtra("openId")
            openPlatform = intent.getStringExtra("openPlatform")
            nickName = intent.getStringExtra("nickName")
            accountType = intent.getIntExtra("accountType", 0)
        }
        //初始化
        controlTvTitle = dataBinding.controlTvTitle
        controlAgeCode = dataBinding.controlAgeCode
        controlNavigation = dataBinding.controlNavigation.apply {
            clearPadding()
            setTitle("注册")
            setListener {
                finish()
            }
        }
        controlNextBtn = dataBinding.controlNextBtn.apply {
            setOnClickListener {
                reg()
            }
        }
        // Age is step 4 of 4, so the bar is shown full.
        controlProgressBar = dataBinding.controlProgressBar.apply {
            setMaxValue(4)
            setProgress(4, false)
        }
        jsonObj?.let {
            val name = it["nickName"]
            controlTvTitle?.text = "你好，$name！你的年龄是？"
        }
        // On the open path the name comes from its own extra. setUI fills only one of jsonObj and
        // nickName.
        if (nickName != null) {
            controlTvTitle?.text = "你好，$nickName！你的年龄是？"
        }
    }

    /**
     * LOGIN_SUCCESS is posted by regSuccess, either here or in RegNameActivity. It closes this
     * screen once registration has finished.
     */
    override fun subscribe() {
        LiveEventBus.get("LOGIN_SUCCESS", EventBus.LoginSuccess::class.java).observe(
            this
        ) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.w(TAG, "onDestroy")
    }

    /**
     * Rejects blank age input. The age text is sent as a string without being parsed.
     */
    private fun reg() {
        if (controlAgeCode?.text.isNullOrBlank()) {
            ToastUtils.showInCenter(this, "输入你的年龄")
            return
        }
        showLoadDialog("正在注册")
        // Phone path: the number, code and type come from the earlier screens, and the name is the
        // nickName that RegNameActivity put into the JSON.
        jsonObj?.let {
            val phone = it.getString("phoneNumber")
            val phoneCode = it.getString("phoneCode")
            val type = it.getIntValue("accountType")
            val userName = it.getString("nickName")
            val age = controlAgeCode?.text.toString()
            val generate = UserGenerate(type, phone, phoneCode, age, userName, null, null)
            userViewModel.regUser(generate)
        }
        // Open path: there is no phone or code, so the open id and platform are sent in their
        // place.
        if (openId != null) {
            val age = controlAgeCode?.text.toString()
            val generate = UserGenerate(accountType, null, null, age, nickName, openId, openPlatform)
            userViewModel.regUser(generate)
        }
    }

    /**
     * Stores the uid and token, which must be non-null because !! throws on null. imSign and
     * avatar are stored only when present. The dialog closes after 300 ms.
     */
    private fun regSuccess(result: CheckCodeResult) {
        ThreadUtil.postDelay(300L) {
            dismissDialog()
            TokenUtils().putUid(result.uid!!)
            TokenUtils().putToken(result.token!!)
            if (result.imSign != null) {
                TokenUtils().putImSign(result.imSign!!)
            }
            if (result.avatar != null) {
                TokenUtils().putAvatar(result.avatar!!)
            }
            // After a further 500 ms (about 800 ms after the result), navigation runs and the
            // event that finishes the registration screens is posted.
            ThreadUtil.postDelay(500L) {
                Router().navigationChooseTheme()
                LogUtils.w(TAG, "发送登录完成")
                LiveEventBus.get<Any>("LOGIN_SUCCESS").post(EventBus.LoginSuccess())
            }
        }
    }
}
