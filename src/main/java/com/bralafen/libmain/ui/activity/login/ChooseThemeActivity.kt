/*
 * Lets the user pick themes from a waterfall grid and save at least five of them before moving on.
 * dataLoad shows a loading dialog and requests the theme list; the lazily built ViewModel's
 * observers fill the adapter and close the dialog. Each item tap flips that item's selection,
 * rebuilds the selected-id list and restyles the next button. Tapping next with enough selections
 * submits the save, and a successful save closes this screen and opens the waterfall screen. The
 * back key only shows a confirm dialog, so the screen is left through a successful save or a
 * "CHOOSE_THEME_FINISH" event.
 */
package com.bralafen.libmain.ui.activity.login

import android.widget.Button
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.databinding.ActivityChooseThemeBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.ui.adapter.ChooseThemeAdapter
import com.bralafen.libmain.ui.dialog.DialogFactory
import com.bralafen.libmain.ui.support.ListBuilderHelper
import com.bralafen.libmain.vm.impl.MaterialViewModel
import com.bralafen.libmain.vm.request.RequestSaveTheme

class ChooseThemeActivity : BaseActivity<ActivityChooseThemeBinding>() {

    private val TAG = ChooseThemeActivity::class.java.simpleName

    private var dialog: AppCompatDialog? = null

    private var nextBtn: Button? = null

    private var mList: RecyclerView? = null

    /**
     * The threshold is checked in two places: getSelectItems uses it only to restyle the button,
     * and the click handler uses it to decide whether to submit.
     */
    private val minCount = 5

    /**
     * Ids of the currently selected items, rebuilt from scratch after every tap. This list is what
     * submitSave sends.
     */
    private val currentList = ArrayList<Long>()

    private val mAdapter by lazy {
        ChooseThemeAdapter().apply {
            this.setOnItemClickListener { _, _, position ->
                if (data[position].selected == null) {
                    data[position].selected = true
                } else {
                    data[position].selected = !(data[position].selected)!!
                }
                // Every row is redrawn after each tap, and then the selection list and button
                // style are recomputed.
                notifyDataSetChanged()
                getSelectItems()
            }
        }
    }


    private val materialViewModel by lazy {
        // Creating the ViewModel on first access also registers all three observers, so they are
        // attached by the time dataLoad issues getMaterialTheme.
        ViewModelProvider(this).get(MaterialViewModel::class.java).apply {
            getMaterialThemeResult().observe(this@ChooseThemeActivity) { it ->
                mAdapter.setList(it)
                // The list is shown at once, and the loading dialog closes 300 ms later.
                ThreadUtil.postDelay(300) {
                    dismissDialog()
                }
            }
            saveMaterialThemeResult().observe(this@ChooseThemeActivity) {
                dismissDialog()
                // After 300 ms this screen finishes and the waterfall screen is opened through a
                // new Router.
                ThreadUtil.postDelay(300) {
                    finish()
                    Router().navigationGenerateWaterFall()
                }
            }
            // Any load or save error closes the dialog and shows the error text as a centered
            // toast, leaving the current selections unchanged.
            getError(this@ChooseThemeActivity) {
                dismissDialog()
                ToastUtils.showInCenter(this@ChooseThemeActivity,it.toString())
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_theme
    }

    override fun setUI(dataBinding: ActivityChooseThemeBinding) {
        mList = dataBinding.controlList
        nextBtn = dataBinding.controlNextBtn
        nextBtn?.setOnClickListener {
            // Below five selections the tap does nothing and shows no message. The button stays
            // clickable and only looks disabled.
            if (currentList.size >= minCount) {
                submitSave()
            }
        }

        ListBuilderHelper.createWaterfall(this, mList, 3, 8)
        mList?.adapter = mAdapter
        // Nothing is selected yet, so the button starts in the inactive style.
        changeNextBtn(false)
    }


    override fun subscribe() {
        // Any ChooseThemeSuccess posted on this key finishes the screen while it is observed.
        LiveEventBus.get(
            "CHOOSE_THEME_FINISH",
            EventBus.ChooseThemeSuccess::class.java
        ).observe(this) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the confirm dialog that the back key may have created.
        dialog?.dismiss()
        dialog = null
        LogUtils.w(TAG,"onDestroy")
    }


    override fun dataLoad() {
        showLoadDialog("数据加载中")
        materialViewModel.getMaterialTheme()
    }

    private fun getSelectItems() {
        currentList.clear()
        // Only items whose selected value is exactly true are collected. For example, with six
        // items of which five are true and one is null, currentList holds five ids and the button
        // switches to the active style.
        mAdapter.data.forEach {
            if (it.selected != null) {
                if (it.selected!!) {
                    currentList.add(it.id)
                }
            }
        }
        if (currentList.size >= minCount) {
            changeNextBtn(true)
        } else {
            changeNextBtn(false)
        }

    }

    private fun changeNextBtn(isNext: Boolean) {
        // This does nothing until setUI has assigned nextBtn.
        nextBtn?.let {
            if (isNext) {
                nextBtn?.background = baseContext.getDrawable(R.drawable.fav_btn_bg)
                nextBtn?.setTextColor(baseContext.resources.getColor(R.color.white))
            } else {
                nextBtn?.background = baseContext.getDrawable(R.drawable.follow_btn_bg)
                nextBtn?.setTextColor(baseContext.resources.getColor(R.color.button_grey_color))
            }
        }
    }

    private fun submitSave() {
        showLoadDialog("保存你的主题")
        // The request is built from currentList as it stands when next is tapped.
        materialViewModel.saveMaterialTheme(RequestSaveTheme(currentList))
    }

    /**
     * super is not called, so back never closes this screen; it only opens the reminder dialog.
     */
    override fun onBackPressed() {
        exit()
    }

    private fun exit(){
        // Each back press builds a new dialog and replaces the stored reference. Its button only
        // dismisses it, leaving the user on this screen.
        dialog = DialogFactory.createConfirmV2(
            "提示",
            "选择你喜欢的主题，推送你喜欢的内容！",
            "好的",
            false
        ) {
            dialog?.dismiss()
            dialog = null
        }
        dialog?.show()
    }


}
