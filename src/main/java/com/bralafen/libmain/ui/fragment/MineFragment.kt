/*
 * Shows a user's profile screen, either the logged-in user's own profile or another user's, with a
 * collapsing header, pull-to-refresh and two tabs of that user's content. initViews resolves the
 * user id first, then binds the views, builds the tab pager and wires the scroll, refresh and
 * event listeners. Profile data arrives through the UserViewModel's info LiveData and is rendered
 * by fillUserInfo. That render also ends any running pull-to-refresh. Social widgets are hidden
 * unless the social switch stored in TokenUtils is "1".
 */
package com.bralafen.libmain.ui.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.fragment.AppBaseFragment
import com.bralafen.libbase.utils.DensityUtils
import com.bralafen.libbase.utils.ScreenUtils
import com.bralafen.libbase.utils.StatusBar
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.data.UserInfo
import com.bralafen.libmain.databinding.FragmentMineIndexBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.ui.adapter.UserPagerAdapter
import com.bralafen.libmain.ui.utils.RefreshUtils
import com.bralafen.libmain.ui.utils.ViewUtils
import com.bralafen.libmain.vm.impl.UserViewModel
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.quavifen.libimageloader.app.ImageLoaderManager
import me.dkzwm.widget.srl.RefreshingListenerAdapter
import me.dkzwm.widget.srl.SmoothRefreshLayout
import kotlin.math.abs

/**
 * 个人中心
 */
class MineFragment : AppBaseFragment<FragmentMineIndexBinding>() {

    private val TAG = MineFragment::class.java.simpleName

    private var dataBinding: FragmentMineIndexBinding? = null

    private var controlPullLayout:SmoothRefreshLayout?=null
    private var titleLayout:QMUIRelativeLayout?=null
    private var controlAppBarLayout:AppBarLayout?=null
    private var controlStatusBar:View?=null
    private var controlXTabLayout:SlidingTabLayout?=null
    private var mViewPager:QMUIViewPager?=null
    private var controlSearchBox:View?=null

    private var controlBackView:View?=null
    private var controlHeadShareView:View?=null
    private var controlHeadMoreView:View?=null
    private var controlFollowBtn:View?=null

    /**
     * Profile owner. It is resolved in initViews before the pager is built, which lets
     * getFragments use it with !!.
     */
    private var userId:Long?=null

    private var mUserPagerAdapter: UserPagerAdapter?=null
    private var fragments:List<Fragment>?=null
    /**
     * Tab titles. Their order must match the fragment order in getFragments: index 0 is the
     * publish tab, index 1 the book tab.
     */
    private var mNames= arrayOf("已创建","已收藏")

    /**
     * True when the shown profile is the logged-in user's. It selects the toolbar layout, the
     * search-box behaviour and whether the avatar is cached.
     */
    private var isMy:Boolean = false

    private var socialEnable :Boolean = false

    /**
     * Creating the ViewModel also attaches the info observer, with this fragment as lifecycle
     * owner. Every getInfo call therefore reaches fillUserInfo once the fragment is at least
     * started.
     */
    private val userViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
            .apply { getInfoResult().observe(this@MineFragment, Observer {
                    fillUserInfo(it = it)
            }) }
    }

    private var userInfo:UserInfo?=null

    /**
     * A null bundle leaves arguments unset, so initViews falls back to the logged-in user.
     */
    fun newInstance(bundle: Bundle?):MineFragment{
        val fragment = MineFragment()
        bundle?.apply { fragment.arguments = this }
        return fragment
    }

    override fun getLayoutId() = R.layout.fragment_mine_index

    override fun initViews(binding: FragmentMineIndexBinding) {
        val bundle = arguments
        // userId stays null only when there are no arguments at all.
        userId = bundle?.getLong("userId")?:null
        // With an id, isMy comes from comparing it to the current uid. Without one, the profile
        // becomes the current user's own.
        userId?.apply { isMy = this == TokenUtils().uid() }?:run { userId = TokenUtils().uid(); isMy = true }
        dataBinding = binding
        controlPullLayout = binding.controlPullLayout
        titleLayout = binding.titleLayout
        controlAppBarLayout = binding.controlAppBarLayout
        controlStatusBar = binding.controlStatusBar
        controlXTabLayout = binding.mTabLayout
        mViewPager = binding.controlViewPager
        controlSearchBox = binding.controlSearchBox
        controlBackView = binding.controlBackView
        controlHeadShareView = binding.controlHeadShareView
        controlHeadMoreView = binding.controlHeadMoreView
        controlHeadMoreView?.setOnClickListener { Router().navigationSetting() }
        controlFollowBtn = binding.controlFollowBtn
        controlFollowBtn?.setOnClickListener {  }
        controlBackView?.setOnClickListener {  }
        binding.controlOrderBtn?.setOnClickListener { Router().navigationOrderList("buyer") }
        setupStatusbar()
        initViewPager()
        setupAppbarLayout()
        setupPullLayout()
        setupViewShow()

        // A profile-update event refetches the same user's info. The observer is bound to this
        // fragment's lifecycle.
        LiveEventBus.get("UPDATE_USER_PROFILE", EventBus.UpdateUserProfile::class.java)
            .observe(this@MineFragment,{ userViewModel.getInfo(userId.toString()) })

        //根据社交开关显示隐藏社交相关视图
        val enable = TokenUtils().versionSocial()
        // A null switch value is treated as an empty string, so only an exact "1" enables social
        // views.
        if ((enable?:"") == "1") {socialEnable = true}
        if (!socialEnable) {
            binding.controlSocialViews?.visibility = View.GONE
            controlXTabLayout?.visibility = View.GONE
            mViewPager?.visibility = View.GONE
        }
    }

    /**
     * Fetches the profile on load while userInfo is null.
     */
    override fun onFragmentLoad() {
        if (userInfo == null) {
            userViewModel.getInfo(userId.toString())
        }
    }

    private fun setupPullLayout() {
        RefreshUtils.setCustomHeader(controlPullLayout, activity)
        controlPullLayout?.setOnRefreshListener(object :RefreshingListenerAdapter(){
            override fun onRefreshing() {
                // Broadcasts MINE_REFRESH to other subscribers before refetching the profile.
                // fillUserInfo later stops the refresh indicator.
                LiveEventBus.get<Any>("MINE_REFRESH").post(EventBus.MineRefresh())
                userViewModel.getInfo(userId.toString())
            }
        })
    }

    private fun setupAppbarLayout() {
        controlAppBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            val ratio = abs(offset) / (layout.totalScrollRange/1).toFloat()
            if (ratio > 0.2) {
                // Radius 0, shadow elevation 15dp, alpha 1 while the bar is more than 20%
                // collapsed. At 20% or less the shadow is cleared.
                titleLayout?.setRadiusAndShadow(0,DensityUtils.dip2px(context,15f),1f)
            }else {
                titleLayout?.setRadiusAndShadow(0,0,0f)
            }
        })
    }

    private fun setupStatusbar() {
        val statusBarHeight = StatusBar.getStatusBarHeight(activity)
        // Sizes the placeholder view to full screen width by status-bar height, reserving the area
        // under the status bar.
        ViewUtils.setViewLayoutParams(controlStatusBar,ScreenUtils.getWidth(activity),statusBarHeight)
    }

    private fun setupViewShow() {
        // Another user's profile shows a back button and a separate toolbar and hides the
        // own-profile controls. The share view is only touched in this branch.
        if (!isMy) {
            dataBinding?.controlOtherToolBar?.visibility =  View.VISIBLE
            controlBackView?.visibility = View.VISIBLE
            controlHeadShareView?.visibility = View.GONE
            controlHeadMoreView?.visibility = View.GONE
            dataBinding?.controlMyBtns?.visibility = View.GONE
        }else {
            dataBinding?.controlOtherToolBar?.visibility =  View.GONE
            controlBackView?.visibility = View.GONE
            controlHeadMoreView?.visibility = View.VISIBLE
            dataBinding?.controlMyBtns?.visibility = View.VISIBLE
        }
    }

    private fun initViewPager() {
        fragments = getFragments()
        mUserPagerAdapter = UserPagerAdapter(childFragmentManager, fragments, mNames)
        mViewPager?.adapter = mUserPagerAdapter
        // A limit of 2 keeps both tab fragments alive when switching.
        mViewPager?.offscreenPageLimit = 2
        // The tab strip is bound after the adapter is set, so it can read the page titles.
        controlXTabLayout?.setViewPager(mViewPager)
        mViewPager?.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // onPageScrolled fires repeatedly during a drag, so several delayed show tasks can
                // queue up. Each one re-checks currentItem when it runs.
                if (isMy) {
                    if (position == 0) {
                        controlSearchBox?.visibility = View.GONE
                    } else {
                        ThreadUtil.postDelay(200) {
                            // A show still pending once page 0 is back leaves the box hidden.
                            if (mViewPager?.currentItem != 0) {
                                controlSearchBox?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
            }

        })

        // The listener always returns false, so the pager still handles every touch. It only
        // toggles pull-to-refresh around the drag.
        mViewPager?.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_MOVE->{
                    if (controlPullLayout == null) {
                        return@setOnTouchListener false
                    }
                    controlPullLayout?.isEnabled=false//滚动冲突处理  当控件在滑动时禁止刷新
                }
                MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL->{
                    controlPullLayout?.isEnabled=true//滚动冲突处理  滑动结束后恢复刷新
                }
                else->{}
            }
            false
        }

    }


    /**
     * Both fragments get their own Bundle carrying the resolved userId.
     */
    private fun getFragments():List<Fragment>{
        val fragments = ArrayList<Fragment>()
        // Both tabs show this profile's user.
        fragments.add(MinePublishFragment().newInstance(Bundle().apply { putLong("userId", userId!!) }))
        fragments.add(MineBookFragment().newInstance(Bundle().apply { putLong("userId", userId!!) }))
        return fragments
    }



    private fun fillUserInfo(it: UserInfo) {
        // Counts are shown as text followed by a label, e.g. "12 粉丝".
        dataBinding?.controlTvFans?.text = it.fans + " " + "粉丝"
        dataBinding?.controlTvFollow?.text = it.follows + " " + "关注"
        dataBinding?.controlTvNickname?.text = it.nickname

        // A null signature leaves the previous text in place instead of clearing it.
        it.sign?.also { dataBinding?.controlTvSign?.text = it }
        // Only isCompany == 1 marks a company user. Any other value is shown as a personal user.
        if (it.isCompany == 1) {
            dataBinding?.controlTvRemark?.text = "企业用户"
        }else {
            dataBinding?.controlTvRemark?.text = "个人用户"
        }

        // With no avatar URL, the letter view replaces the image.
        if (it.avatar.isNullOrBlank()) {
            dataBinding?.controlIvAvatar?.visibility = View.GONE
            dataBinding?.controlTvLetter?.visibility = View.VISIBLE
            dataBinding?.controlTvLetter?.text = it.letter
        }else {
            dataBinding?.controlIvAvatar?.visibility = View.VISIBLE
            dataBinding?.controlTvLetter?.visibility = View.GONE
            ImageLoaderManager.getInstance()
                .displayImageForCircle(dataBinding?.controlIvAvatar, it.avatar);
            if (isMy) {
                // Only the own profile's avatar is written to TokenUtils.
                TokenUtils().putAvatar(it.avatar)
            }
        }
        // The follow button is shown only when isFollowed is true.
        if (it.isFollowed) {
            controlFollowBtn?.visibility = View.VISIBLE
        }else {
            controlFollowBtn?.visibility = View.GONE
        }
        // Runs on every render, which ends a pull-to-refresh started in setupPullLayout.
        controlPullLayout?.refreshComplete()
    }




}
