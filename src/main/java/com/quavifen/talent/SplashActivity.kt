/*
 * Runs the launch screen: it shows the app version, and when the manifest has a CHANNEL meta-data
 * entry it requests applet data for that channel and the version code. Meanwhile a timer fills a
 * progress bar. When the timer ends, the screen waits 500 ms, finishes, and routes to login or to
 * the main screen depending on whether a token is stored. onDestroy disposes the timer so it stops
 * updating views after the screen is gone.
 */
package com.quavifen.talent

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.StatusBar
import com.bralafen.libbase.utils.SystemUtils
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.vm.impl.AppletViewModel
import com.bralafen.libmain.vm.request.RequestApplet
import com.qmuiteam.qmui.widget.QMUIProgressBar

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    private val TAG: String = SplashActivity::class.java.simpleName
    private var controlTvCode: TextView? = null
    private var controlProgressBar: QMUIProgressBar? = null

    /**
     * This value is used both as the progress bar's maximum and as the number of 1 ms ticks, so
     * the two always match.
     */
    private val daoJiShiSecond: Int = 1000
    private val appletViewModel: AppletViewModel by lazy {
        ViewModelProvider(this).get(AppletViewModel::class.java)
    }
    private var daojishiDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        supportActionBar?.hide()
        StatusBar.setTransparentStatusBar(this)
        StatusBar.setAndroidNativeLightStatusBar(this, true)
        controlTvCode = findViewById(R.id.controlTvCode)
        controlTvCode?.let {
            it.text = "V" + SystemUtils.getVersionName(this)
        }
        controlProgressBar = findViewById(R.id.controlProgressBar)
        controlProgressBar?.let {
            it.setMaxValue(daoJiShiSecond)
        }

        // GET_META_DATA is needed for metaData to be filled; without it the CHANNEL lookup finds
        // nothing.
        val info = packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )

        // If there is no CHANNEL entry, the applet request is skipped, but the countdown still
        // starts.
        info.metaData.getString("CHANNEL")?.let {
            appletViewModel.getApplet(
                RequestApplet(
                    it,
                    SystemUtils.getVersionCode(this).toString()
                )
            )
        }

        start()
    }

    override fun onDestroy() {
        super.onDestroy()

        daojishiDisposable?.let {
            it.dispose()
            daojishiDisposable = null
        }
        LogUtils.w(TAG, "onDestroy")
    }

    /**
     * With 1000 ticks, tick runs from 0 to 999 and timeLeft runs from 999 down to 0. The bar
     * therefore ends at 999 of 1000, and goHome runs once, on the final tick.
     */
    private fun start() {
        // The interval emits on a background scheduler, so observeOn must come before the
        // subscriber touches the bar. If the timer is disposed before the last tick, goHome never
        // runs.
        daojishiDisposable =
            Observable.interval(0, 1, TimeUnit.MILLISECONDS)
                .take(daoJiShiSecond.toLong())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe { tick ->
                    val timeLeft = daoJiShiSecond - tick - 1
                    LogUtils.w(TAG, "倒计时：$timeLeft")
                    //展示当前进度
                    if (timeLeft >= 0) {
                        controlProgressBar?.setProgress(tick.toInt(), true)
                    }
                    if (timeLeft == 0L) {
                        goHome()
                    }
                }
    }

    private fun goHome() {
        // A null or blank token sends the user to login, and any other value opens the main
        // screen. finish runs before navigation, so the splash screen is not kept in the back
        // stack.
        ThreadUtil.postDelay(500) {
            finish()
            val token = TokenUtils().token()
            if (token.isNullOrBlank()) {
                Router().navigationLogin()
            } else {
                Router().navigationIndex()
            }
        }
    }
}
