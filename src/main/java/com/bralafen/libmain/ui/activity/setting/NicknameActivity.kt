/*
 * Lets the signed-in user see and change their nickname. dataLoad fetches the user's info, and the
 * info observer fills the input box and closes the loading dialog. saveData trims the text and
 * checks that it is 2 to 10 characters long before sending an update request. The update observer
 * posts a profile-update event, then closes the dialog, shows a toast and finishes the screen on
 * staggered delays. All observers are registered inside the lazy userViewModel, so they are
 * attached by the first access, which comes before either request is sent.
 */
package com.bralafen.libmain.ui.activity.setting

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.databinding.ActivityNicknameBinding
import com.bralafen.libmain.vm.impl.UserViewModel
import com.bralafen.libmain.vm.request.RequestUpdateNickname

class NicknameActivity : BaseActivity<ActivityNicknameBinding>() {

    private var controlNavigation: CustomNavigationView? = null

    /**
     * 昵称输入
     */
    private var inputMessage: EditText? = null

    /**
     * 字数显示
     */
    private var tvNumber: TextView? = null

    /**
     * 最大字符
     */
    private val maxNumber = 10

    /**
     * 最小字符
     */
    private val minNumber = 2

    /**
     * The observers live in the lazy initializer so they are attached once, on first use. Both
     * getInfo and updateNickname go through this property, so no result can arrive before its
     * observer exists.
     */
    private val userViewModel: UserViewModel by lazy {
        val model = ViewModelProvider(this)[UserViewModel::class.java]
        model.getInfoResult().observe(this) {
            if (!TextUtils.isEmpty(it.nickname)) {
                inputMessage?.setText(it.nickname)
            }
            // The dialog closes 500 ms after the result arrives, even when the nickname is empty
            // and the box is left unchanged.
            ThreadUtil.postDelay(500) {
                dismissDialog()
            }
        }
        model.updateNicknameResult().observe(this) {
            // Timings count from when the result arrives: the dialog closes at 300 ms, the toast
            // shows at 500 ms and the screen finishes at 1500 ms, so the toast appears before the
            // activity goes away.
            LiveEventBus.get<Any>("UPDATE_USER_PROFILE").post(EventBus.UpdateUserProfile())
            ThreadUtil.postDelay(300) {
                dismissDialog()
            }
            ThreadUtil.postDelay(500) {
                ToastUtils.showInCenter(this, it)
            }
            ThreadUtil.postDelay(1500) {
                finish()
            }

        }
        // Any error closes the dialog at once and shows the error's text for 3000 ms, leaving the
        // user on this screen to try again.
        model.getError(this) {
            dismissDialog()
            ToastUtils.show(this, it.toString(), 3000)
        }
        model
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nickname
    }

    override fun setUI(dataBinding: ActivityNicknameBinding) {
        setStatusBar(true)
        controlNavigation = dataBinding.controlNavigation
        controlNavigation?.setTitle("设置")
        controlNavigation?.setListener {
            finish()
        }
        controlNavigation?.setRightView("保存")
        controlNavigation?.setRightListener {
            saveData()
        }
        tvNumber = dataBinding.tvNumber
        inputMessage = dataBinding.inputMessage
        inputMessage?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The counter counts the raw text, spaces included, so it can differ from the
                // trimmed length that saveData checks.
                tvNumber?.text = "${s.length}/$maxNumber"
            }

        })
    }

    override fun dataLoad() {
        // With no uid, no dialog is shown and no request is made.
        TokenUtils().uid()?.let {
            showLoadDialog("加载中")
            userViewModel.getInfo(it.toString())
        }
    }

    override fun subscribe() {

    }

    private fun saveData() {
        // Trimming drops leading and trailing characters whose code is at or below a space. For
        // example, " ab " becomes "ab", length 2, which passes the minimum.
        val nickName = inputMessage?.text.toString().trim { it <= ' ' }
        if (nickName.length < minNumber) {
            ToastUtils.show(baseContext, "名称最短${minNumber}个字符", 1, 3000)
            return
        }
        if (nickName.length > maxNumber) {
            ToastUtils.show(baseContext, "名称最长${maxNumber}个字符", 1, 3000)
            return
        }
        // The update observer or the error observer closes this dialog.
        showLoadDialog("正在保存")
        userViewModel.updateNickname(RequestUpdateNickname(nickName))
    }
}
