/*
 * Asks for a name during sign-up, and its meaning depends on accountType. For a null or non-zero
 * type, the name is a brand or company name, and the screen registers at once as the last step (3
 * of 3). For type 0, it is a personal name, which is forwarded to RegAgeActivity, either written
 * into the JSON or passed as a separate open-login argument. Success handling matches
 * RegAgeActivity: store the login data, open theme selection, and post LOGIN_SUCCESS, which closes
 * this screen.
 */
package com.bralafen.libmain.ui.activity.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.data.CheckCodeResult
import com.bralafen.libmain.data.UserGenerate
import com.bralafen.libmain.databinding.ActivityRegNameBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.vm.impl.UserViewModel
import com.qmuiteam.qmui.widget.QMUIProgressBar

class RegNameActivity : BaseActivity<ActivityRegNameBinding>() {

    /**
     * The view model is lazy and is touched only in the company branch of doNext. On the personal
     * path it is never created here, because RegAgeActivity sends the request.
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
    private var controlNavigation: CustomNavigationView? = null
    private var controlTvTitle: TextView? = null
    private var controlProgressBar: QMUIProgressBar? = null
    private var controlTvNumber: TextView? = null
    private var controlEtName: EditText? = null
    private var controlNextBtn: View? = null

    private var jsonObj: JSONObject? = null
    private var openId: String? = null
    private var openPlatform: String? = null
    private var accountType: Int? = null


    override fun getLayoutId(): Int = R.layout.activity_reg_name

    override fun dataLoad() {}

    override fun setUI(dataBinding: ActivityRegNameBinding) {
        // On the phone path, accountType is read from the JSON and cast to Int?, and it stays null
        // when the key is absent. On the open path, a missing extra defaults to 0.
        intent.getStringExtra("json")?.let {
            jsonObj = JSONObject.parseObject(it)
            accountType = jsonObj?.get("accountType") as Int?
        } ?: kotlin.run {
            openId = intent.getStringExtra("openId")
            openPlatform = intent.getStringExtra("openPlatform")
            accountType = intent.getIntExtra("accountType", 0)
        }

        //初始化
        controlTvNumber = dataBinding.controlTvNumber
        controlNavigation = dataBinding.controlNavigation.apply {
            clearPadding()
            setTitle("注册")
            setListener {
                finish()
            }
        }
        controlTvTitle = dataBinding.controlTvTitle
        controlEtName = dataBinding.controlEtName
        controlNextBtn = dataBinding.controlNextBtn.apply {
            setOnClickListener {
                doNext()
            }
        }
        controlProgressBar = dataBinding.controlProgressBar
        // Only 0 counts as a personal account. For example, with accountType 0 the screen shows "2
        // / 4", and the age screen later shows 4 of 4. With 1 or null it shows "3 / 3".
        if (accountType == null || accountType != 0) {  //品牌或公司注册
            controlTvNumber?.text = "3 / 3"
            controlTvTitle?.text = "你的品牌或公司简称是？"
            controlProgressBar?.setMaxValue(3)
            controlProgressBar?.setProgress(3, false)
        } else {
            controlTvNumber?.text = "2 / 4"
            controlTvTitle?.text = "你的名字是？"
            controlProgressBar?.setMaxValue(4)
            controlProgressBar?.setProgress(2, false)
        }

    }

    /**
     * For personal accounts, RegAgeActivity posts this event, so this screen stays in the back
     * stack until that later registration succeeds.
     */
    override fun subscribe() {
        LiveEventBus.get("LOGIN_SUCCESS", EventBus.LoginSuccess::class.java).observe(
            this
        ) {
            finish()
        }
    }


    /**
     * Checks the name first, and the prompt wording follows the same accountType rule used in
     * setUI.
     */
    private fun doNext() {
        if (controlEtName?.text.isNullOrBlank()) {
            if (accountType == null || accountType != 0) {  //品牌或公司注册
                ToastUtils.showInCenter(this, "你的品牌或公司简称")
            } else {
                ToastUtils.showInCenter(this, "输入你的名字")
            }
            return
        }
        // Company registration sends a null age, and the typed text becomes the user name.
        if (accountType == null || accountType != 0) {
            showLoadDialog("正在注册")
            jsonObj?.let {
                val phone = it.getString("phoneNumber")
                val phoneCode = it.getString("phoneCode")
                val type = it.getIntValue("accountType")
                val userName = controlEtName?.text.toString()
                val generate = UserGenerate(type, phone, phoneCode, null, userName, null, null)
                userViewModel.regUser(generate)
            }
        } else {
            // A null openId means the phone path. There, the name is saved into the JSON as
            // "nickName", and RegAgeActivity reads it for its title and request.
            if (openId == null) {
                jsonObj?.set("nickName", controlEtName?.text.toString())
                Router().navigationRegAgeForPhone(jsonObj?.toJSONString())
            } else {
                Router().navigationRegAgeForOpen(
                    openId,
                    openPlatform,
                    controlEtName?.text.toString(), accountType
                )
            }
        }

    }

    /**
     * Same sequence as in RegAgeActivity. It closes the dialog after 300 ms and stores the uid and
     * token, which must be non-null. After 500 ms more it opens theme selection and posts the
     * event that finishes this screen.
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
            ThreadUtil.postDelay(500L) {
                Router().navigationChooseTheme()
                LiveEventBus.get<Any>("LOGIN_SUCCESS").post(EventBus.LoginSuccess())
            }
        }
    }
}
