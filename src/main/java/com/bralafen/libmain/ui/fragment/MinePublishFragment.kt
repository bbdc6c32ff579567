/*
 * Shows a user's published materials in a staggered grid, loaded page by page through
 * MaterialViewModel. onFragmentLoad or a MINE_REFRESH event goes through handleRefresh, which
 * resets pageNum so loadData requests page 1, while the load-more listener requests the following
 * pages. Results come back through the observer in the lazy materialViewModel to fillData, which
 * replaces or appends rows by pageNum and, when nothing was found, adds a header message. pageNum
 * is the state linking each request to its response.
 */
package com.bralafen.libmain.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.fragment.AppBaseFragment
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ScreenUtils
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.views.CustomLoadMoreView
import com.bralafen.libbase.views.LoadingView
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.data.MaterialList
import com.bralafen.libmain.databinding.FragmentMinePublishBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.ui.adapter.UserPublishAdapter
import com.bralafen.libmain.ui.support.ListBuilderHelper
import com.bralafen.libmain.ui.utils.ViewUtils
import com.bralafen.libmain.vm.impl.MaterialViewModel
import com.bralafen.libmain.vm.request.RequestMaterialList
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class MinePublishFragment: AppBaseFragment<FragmentMinePublishBinding>() {

    private val TAG = MinePublishFragment::class.java.simpleName

    private var emptyView: ViewGroup? = null

    private var mList: RecyclerView? = null

    private var mLoadingView: LoadingView? = null

    /**
     * 0 means nothing has been requested yet; loadData increments first, so the first request asks
     * for page 1.
     */
    private var pageNum = 0

    /**
     * Read from arguments on every request; requireArguments throws if none were set.
     */
    private val userId: Long get() = requireArguments().getLong("userId")

    private var pageSize = 15

    private var layoutManager: StaggeredGridLayoutManager? = null

    private val mAdapter: UserPublishAdapter by lazy { UserPublishAdapter().apply {
        // The item's first destructured component is used as the material id.
        setOnItemClickListener { _, _, position ->
            val (id) = data[position]
            Router().navigationMaterialDetail(id)
        }

        // 上拉加载
        loadMoreModule.loadMoreView = CustomLoadMoreView()
        loadMoreModule.setOnLoadMoreListener {
            LogUtils.w(TAG, "UserCollectionAdapter=>$pageNum")
            // Blocks load-more until a refresh has set pageNum to at least 1.
            if (pageNum < 1) {
                return@setOnLoadMoreListener
            }
            loadData()
        }
    }}

    /** VM */
    private val materialViewModel: MaterialViewModel by lazy {
        // The observer is registered on first access, which is the first loadData call, and
        // follows this fragment's lifecycle.
        ViewModelProvider(this)[MaterialViewModel::class.java].apply {
            getMaterialListResult().observe(this@MinePublishFragment
            ) { data-> fillData(data) }
        }
    }

    fun newInstance(args: Bundle?): MinePublishFragment = MinePublishFragment().apply {
        if (args != null) this.arguments = args
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine_publish

    override fun initViews(binding: FragmentMinePublishBinding) {

        // init
        mList = binding.controlList
        mLoadingView = binding.mLoadingView
        layoutManager = ListBuilderHelper.createWaterfall(context, mList, 3, 8)

        mList?.adapter = mAdapter

        // 监听用户页面刷新事件，已有数据时重新加载
        LiveEventBus.get("MINE_REFRESH", EventBus.MineRefresh::class.java).observe(this@MinePublishFragment) {
            LogUtils.w(TAG, "监听到用户页面刷新")
            val data = mAdapter.data
            if (data.isNotEmpty()) {
                LogUtils.w(TAG, "开始数据刷新")
                handleRefresh()
            }
        }
    }

    override fun onFragmentLoad() {
        if (mAdapter.data.size == 0) {
            LogUtils.w(TAG, "加载数据")
            startLoading()
            handleRefresh()
        }
    }

    private fun handleRefresh() {
        // Drops the empty-message header first, and pageNum 0 makes loadData ask for page 1, so
        // fillData replaces the list.
        removeHeader()
        pageNum = 0
        loadData()
    }

    private fun loadData() {
        pageNum++
        RequestMaterialList().also {
            it.pageSize = pageSize
            it.pageNum = pageNum
            it.userId = userId
            materialViewModel.getMaterialList(it)
        }
    }

    private fun fillData(data: MaterialList) {
        // Page 1 replaces the rows; later pages append only a non-null list.
        if (pageNum == 1) {
            mAdapter.setList(data.list)
        } else {
            data.list?.let {
                mAdapter.addData(it)
            }
        }

        mAdapter.loadMoreModule.loadMoreComplete()
        // true removes footers, false is passed to loadMoreEnd, and null leaves the state that
        // loadMoreComplete set.
        data.hasMore?.let {
            if (it) mAdapter.removeAllFooterView() else mAdapter.loadMoreModule.loadMoreEnd(it)
        }

        // Example: page 1 with an empty list leaves the adapter empty, so once the delay ends the
        // loader hides and the empty header is added.
        ThreadUtil.postDelay(300) {
            stopLoading()
            if (mAdapter.data.size == 0) {
                setupEmpty()
            }
        }
    }

    private fun setupEmpty() {
        TextView(context).apply {
            this.text = "你尚未发布任何点子"
            this.setTextColor(Color.parseColor("#999999"))
            this.textSize = 19f
        }.let { RelativeLayout(context).apply {
            // Each call builds a new container; handleRefresh clears all headers before a reload.
            this@MinePublishFragment.emptyView = this
            ViewUtils.addSubViewByCenter(it, this)
        } }
        mAdapter.addHeaderView(emptyView!!)

        ViewUtils.setViewLayoutParams(emptyView, ScreenUtils.getWidth(context), QMUIDisplayHelper.dp2px(context, 90))
    }

    private fun removeHeader() {
        mAdapter.removeAllHeaderView()
    }

    private fun startLoading() {
        mLoadingView?.visibility = View.VISIBLE
        mLoadingView?.start()
    }

    private fun stopLoading() {
        mLoadingView?.stop()
        mLoadingView?.visibility = View.GONE
    }
}
