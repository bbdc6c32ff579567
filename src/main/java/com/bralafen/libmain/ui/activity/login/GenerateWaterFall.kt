/*
 * Shows a progress bar that fills one step per second for five seconds, then closes itself and
 * opens the home page one second after the bar is full. setUI starts an RxJava interval whose
 * ticks update the bar on the main thread. onDestroy disposes that subscription and dismisses any
 * open dialog. Back presses open a confirm dialog instead of leaving, and a theme-chosen event
 * also finishes the screen.
 */
package com.bralafen.libmain.ui.activity.login

import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.databinding.ActivityGenerateWallterFallBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.ui.dialog.DialogFactory
import com.qmuiteam.qmui.widget.QMUIProgressBar

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class GenerateWaterFall : BaseActivity<ActivityGenerateWallterFallBinding>() {

    private val TAG = GenerateWaterFall::class.java.simpleName
    private var controlProgressBar: QMUIProgressBar? = null
    /**
     * Countdown length in seconds, used both as the bar's maximum and as the number of ticks
     * taken.
     */
    private val daoJiShiSecond = 5
    private var daojishiDisposable: Disposable? = null
    private var dialog: AppCompatDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_generate_wallter_fall
    }

    override fun setUI(dataBinding: ActivityGenerateWallterFallBinding) {
        controlProgressBar = dataBinding.controlProgressBar
        controlProgressBar?.setMaxValue(daoJiShiSecond)

        // Countdown; when it reaches zero, open the home page after a short delay
        daojishiDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(daoJiShiSecond.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks arrive as 0 through 4, so countSecond runs from 4 down to 0 while the bar
                // gets 1 through 5. The subtraction yields a Long, hence the 0L check below.
                val countSecond = daoJiShiSecond - (it + 1)
                if (countSecond >= 0) {
                    controlProgressBar?.setProgress((it + 1).toInt(), true)
                }
                if (countSecond == 0L) {
                    // The one-second delay lets the full bar show before the screen closes.
                    ThreadUtil.postDelay(1000) {
                        finish()
                        Router().navigationIndex()
                    }
                }
            }
    }

    override fun dataLoad() {

    }

    override fun subscribe() {
        LiveEventBus.get("CHOOSE_THEME_FINISH", EventBus.ChooseThemeSuccess::class.java).observe(this, Observer {
            finish()
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops any remaining ticks from reaching the bar after the screen is gone.
        daojishiDisposable?.dispose()
        daojishiDisposable = null
        dialog?.dismiss()
        dialog = null
        LogUtils.w(TAG, "onDestroy")
    }

    override fun onBackPressed() {
        exit()
    }

    private fun  exit(){
        // The callback only dismisses and clears the dialog, and exit never calls finish.
        dialog = DialogFactory.createConfirmV2("提示", "正在配置你的首页...", "好的", false) {
            this.dialog?.dismiss()
            this.dialog = null
        }
        dialog?.show()
    }

}
