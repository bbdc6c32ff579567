/*
 * Drives the sign-in screen. A phone number entered here leads to a verification-code request. A
 * WeChat button starts third-party authorization, and its code comes back through an event bus.
 * Both paths are blocked until the agreement checkbox is ticked, and until the first-run privacy
 * dialog is accepted. Requests go through a lazily built UserViewModel, whose observers send
 * results to okSendCode and loginWechatSuccess and send errors to an inline error view. A
 * successful sign-in stores the session values, opens the main screen and broadcasts
 * LOGIN_SUCCESS, which finishes this activity.
 */
package com.bralafen.libmain.ui.activity.login

import android.app.ActivityManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.helper.KeyBoardListenerHelper
import com.bralafen.libbase.utils.DensityUtils
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ScreenUtils
import com.bralafen.libbase.utils.StringUtils
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.views.LoadingView
import com.bralafen.libbase.wx.WxPayBuilder
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.data.CheckCodeResult
import com.bralafen.libmain.data.SendCode
import com.bralafen.libmain.databinding.ActivityLoginBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.ui.support.AddSpaceTextWatcher
import com.bralafen.libmain.ui.utils.AlertDialogUtil
import com.bralafen.libmain.ui.utils.ViewUtils
import com.bralafen.libmain.ui.view.ErrorInputView
import com.bralafen.libmain.vm.impl.UserViewModel
import kotlin.system.exitProcess

class LoginActivity: BaseActivity<ActivityLoginBinding>() {
    private val TAG = LoginActivity::class.java.simpleName
    /**
     * Toast text shown by beginSendCode and beginLoginWechat when the agreement checkbox is
     * unticked.
     */
    private val msg = "请勾选并同意《用户协议》《隐私政策》"
    private var controlHeader: View? = null

    private var controlFooter: View? = null

    private var controlMask: View? = null

    private var controlGoBtn: View? = null

    private var controlLoading: LoadingView? = null

    private var controls: View? = null

    private var mKeyBoardListenerHelper: KeyBoardListenerHelper? = null

    private var phoneNumberTx: EditText? = null
    private var phoneNumber: String? = null
    /**
     * Passed to the code-entry and WeChat registration screens. It is 1 only during the
     * company-registration navigation call, so those later routes receive 0.
     */
    private var regAccountType  = 0 // 1 企业账号

    private var inputContainer: FrameLayout? = null
    private var errView: ErrorInputView? = null
    /**
     * Mirrors mCheckBox through its change listener, and both sign-in paths check it before doing
     * anything else.
     */
    private var isCheckBox: Boolean = false
    private var mCheckBox: CheckBox? = null

    private var controlWechat: View? = null

    /**
     * Privacy notice body handed to the first-run dialog in showPrivacyDialog.
     */
    public val zhiyin: String =
        "请充分阅读并理解\n" +
            "《用户服务协议》 和 《用户隐私政策》 ，点击\"同意\"按钮代表你已同意前述协议及以下约定。\n\n" +
            "我们依据最新法律，向您说明本软件的隐私政策，特向你推送本提示，请您阅读并充分理解相关条款。特向您说明如下：\n\n" +
            "1.为向您提供基本服务，我们会遵循正当、合法、必要的原则收集和使用必要信息，仅在浏览时，我们可能会申请系统设备权限手机设备信息（包括但是不限于设备型号、设备设置、MAC地址以及IMEI、IDFA、OAID设备标识符、操作系统、操作语言、分辨率、电信运营商、SIM卡IMSI信息、SIM卡归属地、设备环境信息）、日志信息，用于信息推送和安全风控；软件需要获取你的设备存储权限，用户存放和读取用户相关缓存数据，包括用户头像及历史数据等。 \n\n" +
            "2.上述权限以及摄像头、麦克风、相册、存储权限等敏感全选均不会默认或强制开启收集信息\n\n" +
            "3.我们会努力采用各种技术保护您的个人信息，未经您同意，我们不会从第三方获取、共享或对外提供您的信息。\n\n" +
            "4.您还可以访问、更正、删除您的个人信息，我们也将提供注销、投诉方式。\n"

    override fun getLayoutId(): Int  =  R.layout.activity_login

    override fun setUI(dataBinding: ActivityLoginBinding) {
        controlHeader = dataBinding.controlHeader
        controlFooter = dataBinding.controlFooter
        controlMask = dataBinding.controlMask
        controlGoBtn = dataBinding.controlGoBtn
        controlLoading = dataBinding.controlLoading
        controls = dataBinding.controls
        phoneNumberTx = dataBinding.controlEtPhoneCode
        inputContainer = dataBinding.inputContainer
        controlWechat = dataBinding.controlWechat

        dataBinding.controlCompanyReg.setOnClickListener({
            regAccountType = 1
            Router().navigationPhoneInput(regAccountType)
            // The company flow goes on in its own screen; sign-ups from here stay personal.
            regAccountType = 0
        })
        mCheckBox = dataBinding.mCheckBox
        mCheckBox?.setOnCheckedChangeListener({
                _,b-> isCheckBox = b
        })
        // typeId 1 or 2 tells the agreement screen which document to show. The title travels with
        // it in the same JSON string.
        dataBinding.xyTextView.setOnClickListener(){
            val map = JSONObject()
            map["title"] = "用户协议"
            map["typeId"] = 1
            Router().navigationAgree(map.toJSONString())
        }
        dataBinding.ysTextView.setOnClickListener(){
            val map = JSONObject()
            map["title"] = "隐私政策"
            map["typeId"] = 2
            Router().navigationAgree(map.toJSONString())
        }
        // Screen size is read once here, and the keyboard listener below reuses these values. For
        // a 2000 px tall screen, the header gets 1000 px, the footer 1300 px and the mask 300 px.
        var width = ScreenUtils.getWidth(this)
        var height = ScreenUtils.getHeight(this)

        ViewUtils.setViewLayoutParams(controlHeader,width, (height*0.5).toInt())
        ViewUtils.setViewLayoutParams(controlFooter,width, (height*0.65).toInt())
        ViewUtils.setViewLayoutParams(controlMask,width, (height*0.15).toInt())

        mKeyBoardListenerHelper = KeyBoardListenerHelper(this,false)
        mKeyBoardListenerHelper?.setOnKeyBoardChangeListener{
                isKeyBoardVisible, keyboardHeight->
            if(isKeyBoardVisible){
                // While the keyboard is visible the mask grows from 15% to 22% of screen height,
                // so 300 px becomes 440 px on a 2000 px screen. It returns to 15% when the
                // keyboard hides.
                ViewUtils.setViewLayoutParams(controlMask,width, (height*0.22).toInt())
            }else {
                ViewUtils.setViewLayoutParams(controlMask,width, (height*0.15).toInt())
            }
        }

        //手机号码添加空格分割
        val styleTextWatcher = AddSpaceTextWatcher(phoneNumberTx, 13);
        // The spaces this watcher formats into the number are removed again by
        // StringUtils.clearSpace in beginSendCode before the request is built.
        styleTextWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);

        // Called on every creation, but the dialog appears only until an agreement has been
        // stored.
        showPrivacyDialog()
    }

    override fun dataLoad() {

    }

    // 创建ViewModel并订阅发送验证码、微信登录结果及错误
    private val userViewModel : UserViewModel by lazy {
        // Because this block runs on first access, the observers are attached before the first
        // sendCode or wechatLogin call that triggers it.
        val model =  ViewModelProvider(this).get(UserViewModel::class.java)
        with(model){
            sendCodeResult().observe(this@LoginActivity) {
                okSendCode()//发送成功
            }
            wechatLoginResult().observe(this@LoginActivity) {
                loginWechatSuccess(it)//微信登录结果
            }
            // Errors undo beginSendCode's loading state or the WeChat sign-in dialog and show the message
            // under the input.
            model.getError(this@LoginActivity){
                LogUtils.w(TAG,"发送错误："+it)
                dismissDialog()
                showControls()
                showError(it.toString())
            }
        }
        model
    }

    override fun subscribe() {
        controlGoBtn?.setOnClickListener({
            beginSendCode()
        })
        controlWechat?.setOnClickListener({
            beginLoginWechat()
        })
        //通过LiveEventBus接收登录成功事件
        LiveEventBus.get("LOGIN_SUCCESS", EventBus.LoginSuccess::class.java)
            .observe(this, Observer {
                //finish掉当前Login界面
                finish()
            })

        // The authorization code from authLogin arrives here. The loading dialog opened here is
        // closed by loginWechatSuccess or by the error handler.
        LiveEventBus.get("WX_AUTH_LOGIN", EventBus.WxAuth::class.java)
            .observe(this, Observer { auth ->
                showLoadDialog("请稍等")
                userViewModel.wechatLogin(auth.code)
            })

    }

    //清除键盘变换监听
    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener created in setUI.
        mKeyBoardListenerHelper?.destroy()
        LogUtils.w(TAG,"onDestroy")
    }

    /**
     * The agreement and empty-input checks return before any UI change. Any old error is then
     * cleared, and the controls are swapped for the loading view, which okSendCode or the error
     * handler swaps back.
     */
    private fun beginSendCode() {
        if(!isCheckBox){
            ToastUtils.show(this,msg,2000)
            return
        }
        if (phoneNumberTx?.text.isNullOrBlank()) {
            showError("请输入手机号")
            return
        }
        // Stored for okSendCode to pass on; for example, "123 4567 8901" becomes "12345678901".
        phoneNumber = StringUtils.clearSpace(phoneNumberTx?.text.toString())
        removeError()
        controls?.visibility = View.GONE
        controlLoading?.visibility = View.VISIBLE
        controlLoading?.start()
        val code = SendCode(phoneNumber!!, "注册用户")
        userViewModel.sendCode(code)
    }

    //发送成功
    private fun okSendCode() {
        // After a 300 ms delay the controls are restored and the code-entry screen opens with the
        // stripped number and the account type.
        ThreadUtil.postDelay(300){
            showControls()
            Router().navigationPhoneCode(phoneNumber, regAccountType)
        }

    }
    private fun showControls(){
        controls?.visibility = View.VISIBLE
        controlLoading?.stop()
        controlLoading?.visibility = View.GONE
    }

    /**
     * Does nothing when no error view is shown, so repeated calls have no effect.
     */
    private fun removeError() {
        if (errView != null) {
            inputContainer?.removeView(errView)
            errView = null
        }
    }

    /**
     * Replaces any current error, so at most one ErrorInputView is in the container. It spans the
     * full width, is 70 dp tall and sits at the top edge, inset 65 dp left, 5 dp top and 40 dp
     * right.
     */
    private fun showError(msg: String) {
        removeError()
        errView = ErrorInputView(this)
        errView?.setErrTxt(msg)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dip2px(this, 70f)
        )
        layoutParams.setMargins(
            DensityUtils.dip2px(this, 65f), DensityUtils.dip2px(
                this,
                5f
            ), DensityUtils.dip2px(this, 40f), 0
        )
        layoutParams.gravity = Gravity.TOP
        inputContainer?.addView(errView, layoutParams)
    }


    //调用微信登录
    private fun beginLoginWechat(){
        // Uses the same agreement gate as beginSendCode. The outcome returns through the
        // WX_AUTH_LOGIN event, not through this method.
        if(!isCheckBox){
            ToastUtils.show(this,msg,2000)
            return
        }
        var wxPayBuilder  =  WxPayBuilder(this,"WX_APP_ID_PLACEHOLDER")
        wxPayBuilder.authLogin()
    }
    //登录成功
    private fun loginWechatSuccess(result: CheckCodeResult){

        // The dialog closes after 300 ms, and the result is handled 500 ms after that, 800 ms in
        // total.
        ThreadUtil.postDelay(300){
            dismissDialog()
            ThreadUtil.postDelay(500){
                // A uid means the account already exists. The token is stored along with the IM
                // signature and avatar when present, then the main screen opens and LOGIN_SUCCESS
                // makes subscribe finish this activity.
                if(result.uid!=null){
                    TokenUtils().putUid(result.uid!!)
                    TokenUtils().putToken(result.token!!)
                    if(result.imSign!=null){
                        TokenUtils().putImSign(result.imSign!!)
                    }
                    if(result.avatar != null){
                        TokenUtils().putAvatar(result.avatar!!)
                    }
                    Router().navigationIndex()
                    LogUtils.w(TAG,"发送登录完成")
                    LiveEventBus.get<Any>("LOGIN_SUCCESS").post(EventBus.LoginSuccess());
                }else{
                    // Without a uid, registration continues with the WeChat third-party id and the
                    // account type, which is 0 at this point.
                    Router().navigationRegNameForOpen(result.thirdId,"wechat",regAccountType)
                }
            }

        }


    }

    private fun showPrivacyDialog() {
        // A blank stored value means the user has not agreed yet. agree stores a value, so the
        // dialog is skipped from then on.
        if (TokenUtils().getPrivacy().isNullOrBlank()) {
            AlertDialogUtil().showYinSiDialog(this,zhiyin,object : AlertDialogUtil.YinSiCallBack{
                    override fun agree() {
                        TokenUtils().putPrivacy("agree")
                    }
                    override fun notAgree() {
                        // Declining closes the screen, asks the system to kill this package's
                        // background processes and then ends the process.
                        finish()
                        (baseContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                            .killBackgroundProcesses(baseContext.packageName)
                        exitProcess(0)
                    }
                })
        }
    }



}
