/*
 * Shows a user's book list in a two-column waterfall, requested from MaterialBookViewModel in
 * pages of 15. loadData advances pageNum and sends the request; the view model's result is
 * observed and passed to fillData, which replaces the list for page 1 and appends for later pages,
 * then updates the load-more state. handleRefresh clears the header and resets pageNum before
 * reloading. It runs on first load when the list is empty, and on MINE_REFRESH events only when
 * the list already has data. If the list is still empty after a load, a centered message header is
 * added.
 */
package com.bralafen.libmain.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.fragment.AppBaseFragment
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ScreenUtils
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.views.CustomLoadMoreView
import com.bralafen.libbase.views.LoadingView
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.data.MaterialBookListReqUser
import com.bralafen.libmain.data.UserBookListResult
import com.bralafen.libmain.databinding.FragmentMinePublishBinding
import com.bralafen.libmain.ui.adapter.UserCollectionAdapter
import com.bralafen.libmain.ui.support.ListBuilderHelper
import com.bralafen.libmain.ui.utils.ViewUtils
import com.bralafen.libmain.vm.impl.MaterialBookViewModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.util.ArrayList

class MineBookFragment : AppBaseFragment<FragmentMinePublishBinding>() {

    private val TAG = MineBookFragment::class.java.simpleName

    private var mLoadingView: LoadingView? = null
    private var mList: RecyclerView? = null
    private var layoutManager: StaggeredGridLayoutManager? = null

    private var userBookListResult: UserBookListResult? = null
    private var emptyView: ViewGroup? = null
    private var pageNum = 0
    /**
     * The id is read from the arguments on every access; requireArguments throws if the fragment
     * was created without a bundle.
     */
    private val userId: Long get() = requireArguments().getLong("userId")
    private var pageSize = 15

    private val mAdapter: UserCollectionAdapter by lazy {
        UserCollectionAdapter().apply {
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                LogUtils.w(TAG, "UserCollectionAdapter=>${pageNum}")
                // Load-more requests are ignored while pageNum is below 1, that is, before the
                // first request has run.
                if (pageNum < 1) {
                    return@setOnLoadMoreListener
                }
                loadData()
            }
        }
    }

    /**
     * The observer is registered when the view model is first used, which happens in loadData, so
     * results are observed from the first request on.
     */
    private val viewModel: MaterialBookViewModel by lazy {
        ViewModelProvider(this).get(MaterialBookViewModel::class.java).apply {
            getBookListToUserResult().observe(this@MineBookFragment, {
                fillData(it)
            })
        }
    }

    fun newInstance(bundle: Bundle?): MineBookFragment {
        val fragment = MineBookFragment()
        bundle?.run { fragment.arguments = this }
        return fragment
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine_publish

    override fun initViews(binding: FragmentMinePublishBinding) {
        mLoadingView = binding.mLoadingView
        mList = binding.controlList
        // Two columns with a spacing of 8.
        layoutManager = ListBuilderHelper.createWaterfall(context, mList, 2, 8)
        mList?.adapter = mAdapter
        LiveEventBus
                .get("MINE_REFRESH", EventBus.MineRefresh::class.java)
                .observe(this@MineBookFragment, Observer {
                    LogUtils.w(TAG, "监听到用户页面刷新")
                    val data = mAdapter.data
                    // With an empty list the event is ignored, and onFragmentLoad does the first
                    // load instead.
                    if (data.isNotEmpty()) {
                        LogUtils.w(TAG, "开始数据刷新")
                        handleRefresh()
                    }
                })
    }

    override fun onFragmentLoad() {
        // The load runs only when the adapter is empty, so showing the fragment again does not
        // fetch again.
        if (mAdapter.data.size == 0) {
            startLoading()
            handleRefresh()
        }
    }

    private fun handleRefresh() {
        removeHeader()
        // Resetting to 0 lets loadData's increment produce page 1, which fillData treats as a
        // replace.
        pageNum = 0
        loadData()
    }

    /**
     * 请求数据
     */
    private fun loadData() {
        // For example, after a refresh 0 becomes 1 and page 1 is requested; the next load-more
        // requests page 2.
        pageNum++
        val user = MaterialBookListReqUser(userId, pageNum, pageSize, 3)
        viewModel.getBookListToUser(user)
    }

    /**
     * 填充数据
     */
    private fun fillData(data: UserBookListResult) {
        LogUtils.w(TAG, "当前页数：${pageNum}")
        userBookListResult = data
        val list = ArrayList<MultiItemEntity>()

        // The combined "all" entry becomes its own first item only when its newList has entries.
        val allNew = data.list.all.newList
        if (allNew != null && allNew.isNotEmpty()) {
            list.add(data.list.all)
        }

        val userBooks = data.list.list
        if (userBooks != null && userBooks.isNotEmpty()) {
            for (userBook in data.list.list!!) {
                list.add(userBook)
            }
        }

        // pageNum is read when the response arrives, so page 1 replaces the adapter's list and any
        // later page is appended.
        if (pageNum == 1) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
        mAdapter.loadMoreModule.loadMoreComplete()

        // True removes the footers and false marks load-more as ended; null leaves the state that
        // loadMoreComplete set.
        data.hasMore?.let {
            if (it) {
                mAdapter.removeAllFooterView()
            } else {
                mAdapter.loadMoreModule.loadMoreEnd(it)
            }
        }

        // After 300 ms the loader is hidden and the empty check runs.
        ThreadUtil.postDelay(300) {
            stopLoading()
            if (mAdapter.data.size == 0) {
                setupEmpty()
            }
        }
    }

    /**
     * 设置无数据视图
     */
    private fun setupEmpty() {
        val emptyTv = TextView(context)
        emptyTv.text = "你尚未收藏任何点子"
        emptyTv.setTextColor(Color.parseColor("#999999"))
        emptyTv.textSize = 19f

        // A new header view is built each time, with full screen width and 90 dp height;
        // handleRefresh removes the old header before reloading.
        emptyView = RelativeLayout(context)
        ViewUtils.addSubViewByCenter(emptyTv, emptyView!!)
        mAdapter.addHeaderView(emptyView!!)
        ViewUtils.setViewLayoutParams(emptyView!!, ScreenUtils.getWidth(context), QMUIDisplayHelper.dp2px(context, 90))
    }

    /**
     * 移除HeaderView
     */
    private fun removeHeader() {
        mAdapter.removeAllHeaderView()
    }

    /**
     * 开启加载动画
     */
    private fun startLoading() {
        mLoadingView?.apply {
            visibility = View.VISIBLE
            start()
        }
    }

    /**
     * 停止加载动画
     */
    private fun stopLoading() {
        mLoadingView?.apply {
            // The animation is stopped before the view is hidden.
            stop()
            visibility = View.GONE
        }
    }
}
