/*
 * Fixed-size, centred loading dialog built from a layout with a message text and a spinning image,
 * with a rounded, shadowed root from QMUI. setLoadingMsg fills the text and starts the animation,
 * and close stops it. BaseActivity calls them around show and dismiss.
 */
package com.bralafen.libbase.views

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.bralafen.libbase.R
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class LoadDialog(context: Context) : Dialog(context,R.style.LoadingDialog) {
    private val tvMsg: TextView
    private val mLoading: ImageView

    init {
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_loading)
        tvMsg = findViewById(R.id.tv_msg)
        mLoading = findViewById(R.id.mLoading)

        val root = findViewById<QMUILinearLayout>(R.id.mRootView)
        root.setRadiusAndShadow(
            QMUIDisplayHelper.dp2px(context, 20),
            QMUIDisplayHelper.dp2px(context, 3),
            0.8f
        )

        // The window size is set after setContentView: 150×110 dp converted to pixels, overriding
        // the layout's own size.
        window!!.apply {
            val params = attributes
            params.width = QMUIDisplayHelper.dp2px(context, 150)
            params.height = QMUIDisplayHelper.dp2px(context, 110)
            params.gravity = Gravity.CENTER
            attributes = params
        }
    }

    fun setLoadingMsg(msg: String?) {
        // A null or empty message returns early, which keeps the previous text and does not start
        // the animation.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        tvMsg.text = msg
        mLoading.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.loading_animation
            )
        )
    }

    fun close() {
        mLoading.clearAnimation()
    }
}
