/*
 * Runs the app's main screen: a tab bar switches four lazily created fragments in one container,
 * and on start the screen checks for an upgrade and logs the user in to Tencent IM. The screen
 * also listens on LiveEventBus. An exit event closes the activity, a TOUCH event stores the last
 * touch point, and a WATERFALL_MASK event puts a guide overlay and a floating menu at that point.
 * Menu items open the pin, share or comment dialogs, and all of them act on the card held in
 * currentHollowInfo. Closing the menu removes both views and posts CLOSE_WATERFALL_MASK. Pinning
 * the card posts PIN_WATERFALL_POSITION.
 */
package com.quavifen.talent

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libconfig.EventBus
import androidx.lifecycle.ViewModelProvider
import com.bralafen.libmain.data.MaterialAddBook
import com.bralafen.libmain.data.MaterialBook
import com.bralafen.libmain.databinding.ActivityIndexBinding
import com.bralafen.libmain.ui.dialog.DialogFactory
import com.bralafen.libmain.ui.dialog.pins.CreatePinDialogFragment
import com.bralafen.libmain.ui.dialog.pins.PinMaterialListFragmentDialog
import com.bralafen.libmain.ui.fragment.HomeFragment
import com.bralafen.libmain.ui.fragment.MessageFragment
import com.bralafen.libmain.ui.fragment.MineFragment
import com.bralafen.libmain.ui.fragment.SearchFragment
import com.bralafen.libmain.ui.view.IndexTabBar
import com.bralafen.libmain.ui.widget.waterfall.guide.HollowInfo
import com.bralafen.libmain.ui.widget.waterfall.guide.ShowFloatMenu
import com.bralafen.libmain.ui.widget.waterfall.guide.WaterfallGuideView
import com.bralafen.libmain.ui.widget.waterfall.support.PlanetViewGroup
import com.bralafen.libmain.ui.widget.waterfall.views.PlanetView
import com.bralafen.libmain.ui.widget.waterfall.views.WaterfallViewHelper
import com.bralafen.libmain.vm.impl.MaterialBookViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.tencent.bugly.beta.Beta
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.util.ToastUtil
import android.widget.FrameLayout

class IndexActivity : BaseActivity<ActivityIndexBinding>() {

    val TAG = IndexActivity::class.java.simpleName

    private var mTabBar: IndexTabBar? = null
    /**
     * Fragments are looked up through this manager by their tags, so each tag used in initFragment
     * must stay unique to its tab.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    private var homeFragment: HomeFragment? = null
    private var searchFragment: SearchFragment? = null
    private var messageFragment: MessageFragment? = null
    private var mineFragment: MineFragment? = null
    override fun getLayoutId(): Int = R.layout.activity_index


    /**
     * Each tab maps to a fixed index: home 0, search 1, message 2 and mine 3. initFragment relies
     * on that mapping.
     */
    override fun setUI(dataBinding: ActivityIndexBinding) {
        setStatusBar(true)

        mActivityView = dataBinding.mActivityView
        mTabBar = dataBinding.mTabBar
        mTabBar?.setMineNormal()
        mTabBar?.setOnItemClickListener(object : IndexTabBar.TabBarClickListener {
            override fun indexClick() {
                initFragment(0)
            }

            override fun searchClick() {
                initFragment(1)
            }

            override fun msgClick() {
                initFragment(2)
            }

            override fun mineClick() {
                initFragment(3)
            }
        })

        // Home is shown on open, so home is the first fragment created and added.
        initFragment(0)

        // Asks Bugly's upgrade module for a new app version when the screen is set up.
        Beta.checkAppUpgrade(false, false)
    }


    override fun dataLoad() {
        tencentImLogin()

    }

    override fun subscribe() {
        // A logout or exit event elsewhere in the app closes this screen.
        LiveEventBus.get("EXIT_SUCCESS", EventBus.ExitSuccess::class.java).observe(this) {
            finish()
        }

        // The point is only stored here; the next WATERFALL_MASK event reads it, and it stays null
        // until the first TOUCH event arrives.
        LiveEventBus.get("TOUCH", ShowFloatMenu::class.java).observe(this) {
            touchX = it.touchX
            touchY = it.touchY
        }

        // Each mask event first removes any earlier overlay and menu, so at most one pair is
        // attached to mActivityView at a time.
        LiveEventBus.get("WATERFALL_MASK", HollowInfo::class.java).observe(this) { hollowInfo ->
            currentHollowInfo = hollowInfo
            mWaterfallGuideView?.let {
                mActivityView?.removeView(it)
                mWaterfallGuideView = null
            }
            mWaterfallGuideView = WaterfallGuideView(this)
            mActivityView?.addView(mWaterfallGuideView)
            mWaterfallGuideView?.setHollowInfo(hollowInfo)

            mPlanetView?.let {
                mActivityView?.removeView(it)
                mPlanetView = null
            }
            // Every menu item calls closeWaterfallButtons before acting, so the overlay is gone
            // when a dialog opens. A tag other than fav, share or comment only closes the overlay.
            mPlanetView = WaterfallViewHelper.createFloatMenu(this, mActivityView, touchX, touchY, object : PlanetViewGroup.MenuOnClickListener {
                override fun menuItem(position: Int, tag: String) {
                    LogUtils.w(TAG, "操作层：position:$position, tag:$tag")
                    closeWaterfallButtons()

                    when (tag) {
                        "fav" -> {
                            initPinListDialog()
                        }

                        "share" -> {
                            initShareDialog()
                        }
                        "comment" -> {
                            initCommentDialog()
                        }
                    }
                }

                override fun closeView() {
                    LogUtils.w(TAG, "closeView")
                    closeWaterfallButtons()
                }

            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        mPinListDialog?.let {
            it.dismiss()
            mPinListDialog = null
        }
    }

    /**
     * Hides every fragment that exists, then shows the chosen one, or creates it and adds it under
     * its tag, all in one transaction. For example, the first tap on search while only home exists
     * hides home and adds a new SearchFragment tagged "search". An index outside 0..3 hides all of
     * them and shows nothing.
     */
    private fun initFragment(index: Int) {
        // After a re-creation the manager already holds the restored fragments under their tags.
        homeFragment = homeFragment ?: fragmentManager.findFragmentByTag("home") as HomeFragment?
        searchFragment = searchFragment ?: fragmentManager.findFragmentByTag("search") as SearchFragment?
        messageFragment = messageFragment ?: fragmentManager.findFragmentByTag("conversation") as MessageFragment?
        mineFragment = mineFragment ?: fragmentManager.findFragmentByTag("mine") as MineFragment?
        val fragmentTransaction = fragmentManager.beginTransaction()
        hideAllFragment(fragmentTransaction)
        when (index) {
            0 -> {
                homeFragment?.let { fragmentTransaction.show(it) } ?: let {
                    homeFragment = HomeFragment().newInstance(null)
                    fragmentTransaction.add(R.id.mRootView, homeFragment!!, "home")
                }
            }

            1 -> {
                searchFragment?.let { fragmentTransaction.show(it) } ?: let {
                    searchFragment = SearchFragment().newInstance(null)
                    fragmentTransaction.add(R.id.mRootView, searchFragment!!, "search")
                }
            }

            2 -> {
                messageFragment?.let { fragmentTransaction.show(it) } ?: let {
                    messageFragment = MessageFragment().newInstance(null)
                    fragmentTransaction.add(R.id.mRootView, messageFragment!!, "conversation")
                }
            }
            3 -> {
                mineFragment?.let { fragmentTransaction.show(it) } ?: let {
                    mineFragment = MineFragment().newInstance(null)
                    fragmentTransaction.add(R.id.mRootView, mineFragment!!, "mine")
                }
            }
        }
        // commit schedules the transaction instead of running it at once, so the fragment becomes
        // visible a little later.
        fragmentTransaction.commit()
    }

    /**
     * Hide only detaches a fragment from view, not from the manager, so a tab keeps its state
     * between switches.
     */
    private fun hideAllFragment(transaction: FragmentTransaction) {
        homeFragment?.let { transaction.hide(it) }
        searchFragment?.let { transaction.hide(it) }
        messageFragment?.let { transaction.hide(it) }
        mineFragment?.let { transaction.hide(it) }
    }

    /**
     * These fields are shared by the bus handlers, the menu callbacks and the dialogs, all of
     * which run on the main thread.
     */
    private var mActivityView: FrameLayout? = null
    private var mPlanetView: PlanetView? = null
    private var mWaterfallGuideView: WaterfallGuideView? = null
    private var touchX: Float? = null
    private var touchY: Float? = null
    /**
     * This is the card the menu was last opened for. Its id is passed to the pin, comment and
     * share dialogs.
     */
    private var currentHollowInfo: HollowInfo? = null
    /**
     * Removes both overlay views and clears their references, so the next mask event starts fresh.
     * The CLOSE_WATERFALL_MASK post lets other listeners clear their own mask state.
     */
    internal fun closeWaterfallButtons() {
        mActivityView?.removeView(mPlanetView)
        mActivityView?.removeView(mWaterfallGuideView)

        mPlanetView = null
        mWaterfallGuideView = null

        LiveEventBus.get<Any>("CLOSE_WATERFALL_MASK").post(true)
    }

    /**
     * The observer is attached when the view model is first used, which is the first onSaveToPin.
     * Each add result then reposts the current card on PIN_WATERFALL_POSITION so it can be marked
     * as pinned.
     */
    private val materialBookViewModel: MaterialBookViewModel by lazy {
        ViewModelProvider(this).get(MaterialBookViewModel::class.java).apply {
            addPublishToBookResult().observe(this@IndexActivity) {
                LiveEventBus.get<Any>("PIN_WATERFALL_POSITION").post(currentHollowInfo)
            }
        }
    }

    private var mPinListDialog: QMUIBottomSheet? = null
    private var mCreatePinDialog: CreatePinDialogFragment? = null
    /**
     * Offers two ways to pin the card: create a new pin that holds it, or add it to an existing
     * pin chosen by id.
     */
    internal fun initPinListDialog() {
        val pinListDialog = DialogFactory.createPinMaterialListFragmentDialog(object : PinMaterialListFragmentDialog.PinMaterialListFragmentDialogListener {
            override fun onCratePin() {
                // As on the detail screen; the new pin holds the card's post, so the card is marked.
                mCreatePinDialog = DialogFactory.createPinDialogFragment(currentHollowInfo?.id, "", object : CreatePinDialogFragment.ListenerCallBack {
                    override fun createSuccess(pin: MaterialBook) {
                        mCreatePinDialog?.dismiss()
                        // The event key must match its subscribers exactly, because LiveEventBus
                        // routes events by the key string.
                        LiveEventBus.get<Any>("创建船板").post(EventBus.CreatePinSuccess(pin.id))
                        LiveEventBus.get<Any>("PIN_WATERFALL_POSITION").post(currentHollowInfo)
                    }

                    override fun close() {
                        mCreatePinDialog?.dismiss()
                    }
                })
                mCreatePinDialog?.show(supportFragmentManager, "createPinDialog")
            }

            override fun onSaveToPin(id: Long) {
                // currentHollowInfo!! needs an earlier WATERFALL_MASK event; if there was none,
                // this line throws.
                materialBookViewModel.addPublishToBook(MaterialAddBook(id, currentHollowInfo!!.id))
            }
        })


        pinListDialog.show(supportFragmentManager, "createPinMaterialListFragmentDialog")
    }

    internal fun initCommentDialog() {
        // The card id may be null if no mask event has arrived yet; the dialog gets it as it is.
        DialogFactory.showCommentFragmentDialog(supportFragmentManager, "showCommentFragmentDialog", currentHollowInfo?.id)
    }

    internal fun initShareDialog() {
        DialogFactory.showShareFragmentDialog(supportFragmentManager, "showShareFragmentDialog", currentHollowInfo?.id)
    }


    /**
     * Logs in only when an IM signature is stored. Success does nothing visible, and a failure
     * shows a long toast with the error code and message on the UI thread.
     */
    private fun tencentImLogin() {
        val userid = TokenUtils().uid().toString()
        val userSig = TokenUtils().imsign()
        if (userSig != null) {
            TUILogin.login(userid, userSig, object : V2TIMCallback {
                override fun onSuccess() {
                    runOnUiThread {
                    }
                }

                override fun onError(code: Int, error: String) {
                    runOnUiThread {
                        ToastUtil.toastLongMessage("登录失败, errCode = $code, errInfo = $error")
                    }
                }
            })
        }
    }

}
