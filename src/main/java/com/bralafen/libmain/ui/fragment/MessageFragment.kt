/*
 * Builds a two-page tabbed message screen: a conversation list page and a notice page, shown in a
 * view pager whose tab strip uses the same titles array. initViews pads the top control view,
 * finds the tab layout and pager, then calls initAdapter, which creates the pages in title order
 * and wires them to the pager and the tab strip.
 */
package com.bralafen.libmain.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.bralafen.libbase.fragment.BaseFragment
import com.bralafen.libbase.utils.StatusBar
import com.bralafen.libmain.R
import com.bralafen.libmain.ui.adapter.UserPagerAdapter
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment
import java.util.ArrayList

class MessageFragment : BaseFragment() {

    private var mTabLayout: SlidingTabLayout? = null
    private var mViewPager: QMUIViewPager? = null
    private val titles = arrayOf("消息", "通知")

    override fun getLayoutId(): Int = R.layout.fragment_message

    /**
     * This is an instance method, so a caller needs an existing MessageFragment to create another;
     * the bundle becomes the arguments only when it is non-null.
     */
    fun newInstance(bundle: Bundle?): MessageFragment {
        val fragment = MessageFragment()
        bundle?.run { fragment.arguments = this }
        return fragment
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The top padding equals the status bar height, so the controls sit below the status bar.
        mRootView.findViewById<View>(R.id.mControlView).setPadding(0, StatusBar.getStatusBarHeight(context), 0, 0)
        mTabLayout = mRootView.findViewById(R.id.mTabLayout)
        mViewPager = mRootView.findViewById(R.id.mViewPager)
        initAdapter()
    }

    private fun initAdapter() {
        val list = ArrayList<Fragment>()
        // The page index follows the title index, so each tab gets its matching page; an index
        // above 1 would add no page.
        for (i in titles.indices) {
            when (i) {
                0 -> {
                    val fragment = TUIConversationFragment.newInstance(null)
                    list.add(fragment)
                }
                1 -> {
                    val fragment = NoticeFragment().newInstance(null)
                    list.add(fragment)
                }
            }
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        val adapter = UserPagerAdapter(childFragmentManager, list, titles)
        mViewPager?.adapter = adapter
        // A limit equal to the title count, here 2, keeps both pages alive while the user switches
        // tabs.
        mViewPager?.offscreenPageLimit = titles.size
        mViewPager?.currentItem = 0
        mTabLayout?.setViewPager(mViewPager, titles)
    }
}
