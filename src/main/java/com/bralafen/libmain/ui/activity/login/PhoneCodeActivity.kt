/*
 * Runs the second step of phone registration. When the page is set up, it starts a 60-second
 * countdown that locks the resend link, and the Next button sends the entered code through
 * UserViewModel to be checked. If the check returns a uid, the page saves the login data with
 * TokenUtils, opens the main page and posts LOGIN_SUCCESS. If there is no uid, it passes the phone
 * number, code and account type to the name registration page. A successful resend restarts the
 * countdown, and onDestroy disposes of the timer subscription.
 */
package com.bralafen.libmain.ui.activity.login

import android.annotation.SuppressLint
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
import com.bralafen.libmain.data.CheckSendCode
import com.bralafen.libmain.data.SendCode
import com.bralafen.libmain.databinding.ActivityPhoneCodeBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.vm.impl.UserViewModel
import com.qmuiteam.qmui.widget.QMUIProgressBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PhoneCodeActivity : BaseActivity<ActivityPhoneCodeBinding>() {

    private val TAG = PhoneCodeActivity::class.java.simpleName

    private var phoneNumber: String? = null
    private var controlEtCode: EditText? = null
    private var controlTvNumber: TextView? = null
    private var controlProgressBar: QMUIProgressBar? = null
    private var controlNextBtn: View? = null
    private var controlNavigation: CustomNavigationView? = null
    /**
     * Holds the countdown subscription. Each startTimer call replaces it, and onDestroy disposes
     * of it.
     */
    private var daojishiDisposable: Disposable? = null
    private val daoJiShiSecond: Long = 60
    /**
     * Counts the seconds left before a resend is allowed. Only the value 0 lets the resend click
     * in subscribe send a request.
     */
    private var sySecond = 60L
    private var accountType: Int? = null

    private var mTvResetCode: TextView? = null

    /**
     * Created lazily, so its observers are registered on first use, in checkSendCode or
     * againSendCode. An error from either request dismisses the loading dialog and shows a toast.
     */
    private val userViewModel: UserViewModel by lazy {
        //初始化ViewModel
        val vm = ViewModelProvider(this)[UserViewModel::class.java]
        //校验验证码结果
        vm.checkSendCodeResult().observe(this) {
            checkSendCodeSuccess(it)
        }
        //再次发送请求验证码
        vm.sendCodeResult().observe(this) {
            againSendCodeSuccess(it)
        }
        //处理错误
        vm.getError(this) {
            dismissDialog()
            ToastUtils.showInCenter(this, it.toString())
        }
        vm
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_code
    }

    override fun dataLoad() {
    }

    @SuppressLint("SetTextI18n")
    override fun setUI(dataBinding: ActivityPhoneCodeBinding) {
        //获取参数
        this.phoneNumber = intent.getStringExtra("phoneNumber")
        // A missing extra defaults to 0. The value 0 selects the four-step progress below, and any
        // other value selects the three-step progress.
        this.accountType = intent.getIntExtra("accountType", 0)
        LogUtils.w(TAG, "注册账号类型：$accountType")
        //初始化UI
        mTvResetCode = dataBinding.mTvResetCode
        controlEtCode = dataBinding.controlEtCode
        controlTvNumber = dataBinding.controlTvNumber
        controlNavigation = dataBinding.controlNavigation
        controlNavigation?.clearPadding()
        controlNavigation?.setTitle("注册")
        controlNavigation?.setListener {
            finish()
        }

        controlNextBtn = dataBinding.controlNextBtn
        controlNextBtn?.setOnClickListener {
            checkSendCode()
        }
        controlProgressBar = dataBinding.controlProgressBar
        // For example, accountType 0 shows "2 / 4" with progress 2 of 4, and accountType 1 shows
        // "2 / 3" with progress 2 of 3.
        if (this.accountType != 0) {
            controlTvNumber?.text = "2 / 3"
            controlProgressBar?.setMaxValue(3)
            controlProgressBar?.setProgress(2, false)
        } else {
            controlTvNumber?.text = "2 / 4"
            controlProgressBar?.setMaxValue(4)
            controlProgressBar?.setProgress(2, false)
        }

        // The countdown starts as soon as the page is set up, so resending is locked for the first
        // 60 seconds.
        startTimer()
        LogUtils.w(TAG, "接收到的参数为：$phoneNumber,$accountType")
    }

    override fun subscribe() {
        mTvResetCode?.setOnClickListener {
            // Clicks during the countdown do nothing, because sySecond reaches 0 only on the
            // timer's last tick.
            if (sySecond == 0L) {
                againSendCode()
            }
        }

        LiveEventBus
            .get("LOGIN_SUCCESS", EventBus.LoginSuccess::class.java)
            .observe(this, {
                finish()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callback no longer updates the views after the activity is
        // destroyed.
        if (daojishiDisposable != null) {
            daojishiDisposable!!.dispose()
            daojishiDisposable = null
        }
        LogUtils.w(TAG, "onDestroy")
    }

    /**
     * 登录
     */
    private fun checkSendCode() {
        //判断控件
        val code = controlEtCode?.text
        // Rejects empty or whitespace-only input before any request is made. phoneNumber must have
        // come from the intent, or the !! below throws.
        if (code.isNullOrBlank()) {
            ToastUtils.showInCenter(this, "请输入验证码")
            return
        }
        showLoadDialog("请稍等")
        //校验验证码
        userViewModel.checkSendCode(
            CheckSendCode(
                phoneNumber!!,
                controlEtCode?.text.toString(),
                "注册用户"
            )
        )
    }

    /**
     * 验证码校验成功
     */
    private fun checkSendCodeSuccess(result: CheckCodeResult) {
        // Waits 300 ms before closing the dialog and another 500 ms before acting. A non-null uid
        // is treated as a finished login. In that case token must also be non-null, or !! throws.
        ThreadUtil.postDelay(300) {
            dismissDialog()
            ThreadUtil.postDelay(500) {
                if (result.uid != null) {
                    //保存数据
                    TokenUtils().putUid(result.uid!!)//uid
                    TokenUtils().putToken(result.token!!)//token
                    //判断SIG
                    if (result.imSign != null) {
                        TokenUtils().putImSign(result.imSign!!)//IM签名
                    }
                    //判断用户头像信息
                    if (result.avatar != null) {
                        TokenUtils().putAvatar(result.avatar!!)//头像
                    }

                    //跳转主页
                    Router().navigationIndex()
                    // LOGIN_SUCCESS is posted next, and both this page and PhoneInputActivity
                    // finish when they receive it in their subscribe observers.
                    LogUtils.w(TAG, "发送登录完成")
                    //通知关闭登录页面
                    LiveEventBus.get<Any>("LOGIN_SUCCESS").post(EventBus.LoginSuccess())
                } else {
                    // The code is read from the field again, so the value is whatever the field
                    // holds when this delayed block runs.
                    val requestParams = JSONObject()
                    requestParams["phoneNumber"] = phoneNumber
                    requestParams["phoneCode"] = controlEtCode?.text.toString()
                    requestParams["accountType"] = accountType
                    //跳转至注册页面
                    Router().navigationRegNameForPhone(requestParams.toJSONString())
                }
            }
        }
    }

    /**
     * 再次发送验证码
     */
    private fun againSendCode() {
        showLoadDialog("验证码发送中")
        // Uses the same phone number and purpose text as the check. The reply comes back through
        // the sendCodeResult observer.
        val sendCode = SendCode(phoneNumber!!, "注册用户")
        userViewModel.sendCode(sendCode)
    }

    /**
     * 再次发送验证码成功
     * @param message String
     */
    private fun againSendCodeSuccess(message: String) {
        // startTimer creates a fresh subscription, and its first tick sets the text back to 59
        // seconds.
        ThreadUtil.postDelay(300) {
            startTimer()
            dismissDialog()
            ToastUtils.showInCenter(this, message)
        }
    }

    private fun startTimer() {
        // With an initial delay of 0, interval emits 0, 1, 2 and so on, starting right away.
        // take(60) passes 60 ticks and then completes.
        daojishiDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(daoJiShiSecond)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Tick values run from 0 to 59, so sySecond counts down from 59 to 0. For example,
                // tick 0 gives 60 - 1 = 59, and tick 59 gives 0.
                sySecond = daoJiShiSecond - (it + 1)
                // At 0, the countdown text is written and then replaced right away by the resend
                // prompt below.
                if (sySecond >= 0) {
                    mTvResetCode?.text = "$sySecond" + "秒后可重新获取"
                    mTvResetCode?.setTextColor(resources.getColor(R.color.app_color_2))
                }
                if (sySecond == 0L) {
                    mTvResetCode?.text = "没有收到？重新获取"
                    mTvResetCode?.setTextColor(resources.getColor(R.color.app_9_color))
                }
            }
    }

}
