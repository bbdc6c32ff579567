/*
 * Hosts the home screen's tabbed pager, one WaterfallFragment per title, each given its index and
 * title. The pages sit in a QMUIViewPager bound to a SlidingTabLayout.
 */
package com.bralafen.libmain.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.bralafen.libbase.fragment.AppBaseFragment
import com.bralafen.libbase.utils.StatusBar
import com.bralafen.libmain.R
import com.bralafen.libmain.databinding.FragmentHomeBinding
import com.bralafen.libmain.ui.adapter.UserPagerAdapter
import com.bralafen.libmain.ui.widget.waterfall.fragment.WaterfallFragment
import com.qmuiteam.qmui.widget.QMUIViewPager

class HomeFragment : AppBaseFragment<FragmentHomeBinding>() {

    private var mTabLayout: SlidingTabLayout? = null
    private var mViewPager: QMUIViewPager? = null
    private val titles = arrayOf("全部")


    /**
     * This creates a fresh fragment, and a null bundle leaves its arguments unset.
     */
    fun newInstance(bundle: Bundle?): HomeFragment {
        val fragment = HomeFragment()
        bundle?.let {
            fragment.setArguments(it)
        }
        return fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initViews(binding: FragmentHomeBinding) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.mRootView.setPadding(0, StatusBar.getStatusBarHeight(context), 0, 0)
        mTabLayout = binding.mTabLayout
        mViewPager = binding.mViewPager
        initAdapter()
    }


    private fun subscribe() {

    }

    private fun initAdapter() {
        // one page per title
        val fragments = ArrayList<Fragment>()
        for (i in titles.indices) {
            val name = titles[i]
            val bundle = Bundle()
            bundle.putInt("index", i)
            bundle.putString("title", name)
            val fragment = WaterfallFragment.newInstance(bundle)
            fragments.add(fragment)
        }

        // childFragmentManager ties the pages to this fragment rather than to its activity.
        val adapter = UserPagerAdapter(childFragmentManager, fragments, titles)

        mViewPager?.adapter = adapter
        // A limit equal to the page count keeps every page created while the user switches tabs.
        mViewPager?.offscreenPageLimit = titles.size
        mViewPager?.currentItem = 0
        // The same titles array labels the tabs, so each label matches its page.
        mTabLayout?.setViewPager(mViewPager, titles)
    }

}
