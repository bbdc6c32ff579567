/*
 * A bar of four tabs (home, search, message, mine) that tracks the selected tab in index. Each
 * tab's click handler ignores a tap on the tab already selected; otherwise it sets index, calls
 * switchItem to redraw all four tabs, then reports the tap to the listener set through
 * setOnItemClickListener. switchItem marks one tab active, with a scale animation, and resets the
 * other three. The mine tab shows the user's avatar or a default image, and signals selection
 * through its container's background.
 */
package com.bralafen.libmain.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bralafen.libbase.utils.AnimationHelper
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libmain.R
import com.quavifen.libimageloader.app.ImageLoaderManager

class IndexTabBar : FrameLayout {

    /**
     * Callbacks fire after the selection changes, never on a repeat tap of the current tab.
     */
    interface TabBarClickListener {

        fun indexClick()

        fun searchClick()

        fun msgClick()

        fun mineClick()
    }

    private val TAG = IndexTabBar::class.java.simpleName

    private var mContext: Context

    /** 当前显示的模块下标 */
    private var index = 0

    /** scale */
    private val scaleX = floatArrayOf(1f, 1.3f, 1f, 1f)
    /**
     * Passed with scaleX to AnimationHelper.animationScale for each tab that becomes active;
     * scaleX starts and ends at 1f and peaks at 1.3f.
     */
    private val scaleDuration = 100

    /** Views */
    private var mIvHome: ImageView? = null
    private var mIvSearch: ImageView? = null
    private var mIvMsg: ImageView? = null
    private var mIvMine: ImageView? = null
    private var controlMineBox: FrameLayout? = null

    /** Listener */
    private var listener: TabBarClickListener? = null

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context

        init()
        initListener()
    }

    fun init() {
        // Attaches the inflated layout to this view and caches the four icons and the mine tab's
        // container; these stay null until this runs, and the ?. calls on them then do nothing.
        View.inflate(mContext, R.layout.view_index_tabbar, this).apply {
            mIvHome = findViewById(R.id.mIvHome)
            mIvSearch = findViewById(R.id.mIvSearch)
            mIvMsg = findViewById(R.id.mIvMsg)
            mIvMine = findViewById(R.id.mIvMine)
            controlMineBox = findViewById(R.id.controlMineBox)
        }
    }

    private fun initListener() {
        mIvHome?.setOnClickListener {
            // Index 0 is home, 1 search, 2 message and 3 mine, matching the branches of
            // switchItem.
            if (index != 0) {
                index = 0
                switchItem()
                listener?.indexClick()
            }
        }

        mIvSearch?.setOnClickListener {
            if (index != 1) {
                index = 1
                switchItem()
                listener?.searchClick()
            }
        }

        mIvMsg?.setOnClickListener {
            if (index != 2) {
                index = 2
                switchItem()
                listener?.msgClick()
            }
        }

        mIvMine?.setOnClickListener {
            if (index != 3) {
                index = 3
                switchItem()
                listener?.mineClick()
            }
        }
    }

    private fun switchItem() {
        // Each branch marks one tab on; an index outside 0 to 3 changes nothing.
        when (index) {
            0 -> {
                setHomeOn()
                setSearchNormal()
                setMsgNormal()
                setMineNormal()
            }
            1 -> {
                setHomeNormal()
                setSearchOn()
                setMsgNormal()
                setMineNormal()
            }
            2 -> {
                setHomeNormal()
                setSearchNormal()
                setMsgOn()
                setMineNormal()
            }
            3 -> {
                setHomeNormal()
                setSearchNormal()
                setMsgNormal()
                setMineOn()
            }
        }
    }

    private fun setHomeNormal() {
        mIvHome?.setImageResource(R.mipmap.tab_index_normal)
    }

    private fun setHomeOn() {
        AnimationHelper.animationScale(mIvHome, scaleDuration, scaleX, 0, null)
        mIvHome?.setImageResource(R.mipmap.tab_index_active)
    }

    private fun setSearchNormal() {
        mIvSearch?.setImageResource(R.mipmap.tab_search_normal)
    }

    private fun setSearchOn() {
        AnimationHelper.animationScale(mIvSearch, scaleDuration, scaleX, 0, null)
        mIvSearch?.setImageResource(R.mipmap.tab_search_active)
    }

    private fun setMsgNormal() {
        mIvMsg?.setImageResource(R.mipmap.tab_message_normal)
    }

    private fun setMsgOn() {
        AnimationHelper.animationScale(mIvMsg, scaleDuration, scaleX, 0, null)
        mIvMsg?.setImageResource(R.mipmap.tab_message_active)
    }

    fun setMineNormal() {
        // Reads a fresh TokenUtils avatar on each use; a null or blank value falls back to
        // default_avatar, otherwise the image loader draws it as a circle.
        LogUtils.w(TAG, "设置用户头像：${TokenUtils().avatar()}")
        if (TokenUtils().avatar()?.isNotBlank() == true) {
            LogUtils.w(TAG, "已设置用户头像")
            ImageLoaderManager.getInstance().displayImageForCircle(mIvMine, TokenUtils().avatar())
        } else {
            mIvMine?.setImageResource(R.mipmap.default_avatar)
        }

        // The mine tab shows selection through this container background, which setMineOn replaces
        // with the selected drawable.
        controlMineBox?.background = resources.getDrawable(R.drawable.tab_selected_normal_bg)
    }

    private fun setMineOn() {
        AnimationHelper.animationScale(controlMineBox, scaleDuration, scaleX, 0, null)
        controlMineBox?.background = resources.getDrawable(R.drawable.tab_selected_bg)
    }

    /**
     * A null listener is allowed; tabs still switch visually but no callback fires.
     */
    fun setOnItemClickListener(listener: TabBarClickListener?) {
        this.listener = listener
    }
}
