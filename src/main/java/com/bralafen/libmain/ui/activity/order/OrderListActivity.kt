/*
 * Builds a tabbed order list. Subclasses supply the tab titles and a tag, and setUI creates one
 * BuyerOrderListFragment per title inside a ViewPager that is linked to an XTabLayout. setUI reads
 * the starting tab from the "index" extra before it builds the pages. The titles must be set
 * before initFragments runs, because that method reads them with !!. The keyword field only logs
 * the query, on a search action or Enter.
 */
package com.bralafen.libmain.ui.activity.order

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ScreenUtils
import com.bralafen.libbase.utils.StatusBar
import com.bralafen.libmain.R
import com.bralafen.libmain.databinding.ActivityOrderListBinding
import com.bralafen.libmain.ui.adapter.UserPagerAdapter
import com.bralafen.libmain.ui.fragment.BuyerOrderListFragment
import com.bralafen.libmain.ui.utils.ViewUtils

abstract class OrderListActivity :BaseActivity<ActivityOrderListBinding>() {
    private val TAG:String = OrderListActivity::class.java.simpleName

    private var titles:Array<String>? = null
    private var currentFragmentIndex:Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun setUI(dataBinding: ActivityOrderListBinding) {
        setStatusBar(true)
        // Defaults to 0 when the launching intent has no "index" extra; initFragments applies it
        // as the pager's first page.
        currentFragmentIndex = intent.getIntExtra("index", 0)

        // Passes the screen width and the status-bar height to ViewUtils for the navigation
        // control.
        ViewUtils.setViewLayoutParams(dataBinding.controlNavigation,ScreenUtils.getWidth(this),
            StatusBar.getStatusBarHeight(this))

        titles = initTitles()

        // Must follow the titles assignment, since initFragments reads titles!! and would throw on
        // null.
        initFragments()


        // Keyboard search action or Enter key triggers the search
        dataBinding.controlEtKeyword.setOnEditorActionListener { view, i, event ->

            if(i==EditorInfo.IME_ACTION_SEARCH ||event!=null && event.keyCode == KeyEvent.KEYCODE_ENTER){
                LogUtils.w(TAG,"开始搜索："+view.text)

                return@setOnEditorActionListener true
            }else{
                return@setOnEditorActionListener false
            }

        }


    }

    protected open fun initFragments() {
        val fragments: MutableList<Fragment> = ArrayList<Fragment>()

        // Each fragment gets the subclass tag and its own position, so five titles store "index"
        // values 0 to 4.
        for (i in titles!!.indices) {
            val bundle: Bundle = Bundle()
            bundle.putString("tag", getTag())
            bundle.putInt("index",i)

            LogUtils.w(TAG,getTag())
            fragments.add(BuyerOrderListFragment().newInstance(bundle))
        }

        val adapter:UserPagerAdapter = UserPagerAdapter(supportFragmentManager,fragments,titles)
        val pager: ViewPager = findViewById(R.id.mViewPager)
        pager.apply {
            setAdapter(adapter)
            setCurrentItem(currentFragmentIndex)
            // Keeps every page retained off-screen, so swiping between tabs does not destroy them.
            setOffscreenPageLimit(titles!!.size)
        }

        // Links the tab strip to the pager only after the adapter and the starting item are set.
        findViewById<XTabLayout>(R.id.mXTabLayout).setupWithViewPager(pager)
    }

    protected abstract fun getTag(): String
    protected abstract fun initTitles(): Array<String>?

    override fun dataLoad() {

    }

    protected abstract fun getNavTitle(): String?

    override fun subscribe() {

    }
}
