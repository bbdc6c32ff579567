/*
 * Shows a fixed list of settings entries and sends each tap to a destination based on the entry's
 * tag. dataLoad builds six items and hands them to the adapter. The click listener, set up when
 * mAdapter is first created, reads the tapped item's tag and picks a route. Both agreement pages
 * use one route and are told apart by a JSON payload. Logging out asks for confirmation first,
 * then clears the token, broadcasts the exit, closes this screen and opens login.
 */
package com.bralafen.libmain.ui.activity.setting

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.data.SettingItemData
import com.bralafen.libmain.databinding.ActivitySettingBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.ui.adapter.SettingAdapter
import com.bralafen.libmain.ui.dialog.DialogFactory

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    private val TAG = SettingActivity::class.java.simpleName
    private var controlNavigation: CustomNavigationView? = null

    /**
     * The listener is attached once, when the adapter is first created in setUI.
     */
    private val mAdapter by lazy { SettingAdapter().apply {
        setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as SettingItemData
            LogUtils.w(TAG, "setOnItemClickListener=>$data")
            // The tags here must match the ones given in dataLoad. A tag with no matching branch
            // does nothing.
            when(data.tag) {
                "updateAvatar" -> {// 更新头像
                    Router().navigationAvatarCrop()
                }
                "userAgreement" -> {// 用户协议
                    // The payload is a JSON string such as {"title":"用户协议","typeId":1}. The
                    // privacy branch sends typeId 2 to the same route.
                    Router().navigationAgree(JSONObject().apply {
                        put("title", "用户协议")
                        put("typeId", 1)
                    }.toJSONString())
                }
                "privacyPolicy" -> {// 隐私政策
                    Router().navigationAgree(JSONObject().apply {
                        put("title", "隐私政策")
                        put("typeId", 2)
                    }.toJSONString())
                }
                "aboutUs" -> {// 关于我们
                    Router().navigationAboutUs()
                }
                "exitLogin" -> {// 退出账号
                    DialogFactory.createConfirm("退出账号？", "你确定要退出账号吗？", "确定") {
                        // These steps run only on confirmation, so cancelling leaves the session
                        // as it was. The token is cleared before the exit event is posted.
                        TokenUtils().clear()
                        LiveEventBus.get<Any>("EXIT_SUCCESS").post(EventBus.ExitSuccess())
                        finish()
                        Router().navigationLogin()
                    }.show()
                }
                "updateName" -> {// 更新昵称
                    Router().navigationEditNickname()
                }
            }
        }
    } }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun setUI(dataBinding: ActivitySettingBinding) {
        setStatusBar(true)
        controlNavigation = dataBinding.controlNavigation
        controlNavigation?.setTitle("设置")
        controlNavigation?.setListener {
            finish()
        }
        // The list is laid out vertically, one entry per row.
        dataBinding.mList.layoutManager = LinearLayoutManager(this)
        dataBinding.mList.adapter = mAdapter
    }

    override fun dataLoad() {
        // The order of these items is the order shown on screen. Each item's second argument is
        // the tag the click handler switches on.
        val data = ArrayList<SettingItemData>()
        data.add(SettingItemData("修改名称", "updateName", "", null))
        data.add(SettingItemData("更新头像", "updateAvatar", "", null))
        data.add(SettingItemData("用户协议", "userAgreement", "", null))
        data.add(SettingItemData("隐私政策", "privacyPolicy", "", null))
        data.add(SettingItemData("关于我们", "aboutUs", "", null))
        data.add(SettingItemData("退出账号", "exitLogin", "", null))
        // setList replaces the adapter's contents, so loading again does not add duplicate rows.
        mAdapter.setList(data)
    }

    override fun subscribe() {

    }

}
