/*
 * Shows one tab of the buyer's order list as paged, pull-to-refresh content. The tab index in the
 * arguments picks a state filter. The first load, a top pull and a bottom pull all go through
 * onLoadMore, which bumps pageNum and queries OrderViewModel. A single observer then replaces or
 * appends rows, updates hasMore and the footer, and ends the pending pull.
 */
package com.bralafen.libmain.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralafen.libbase.fragment.AppBaseFragment
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libmain.R
import com.bralafen.libmain.data.Order
import com.bralafen.libmain.databinding.FragmentOrderListBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.ui.adapter.AdapterHelper
import com.bralafen.libmain.ui.adapter.OrderListAdapter
import com.bralafen.libmain.vm.impl.OrderViewModel
import com.bralafen.libmain.vm.request.RequestQueryOrderList
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout

class BuyerOrderListFragment:AppBaseFragment<FragmentOrderListBinding>() {

    private val TAG = BuyerOrderListFragment::class.java.simpleName

    /**
     * This is the last page requested, and 0 means none yet. onLoadMore pre-increments it, so the
     * first query asks for page 1.
     */
    private var pageNum = 0
    private var pageSize = 10
    private var hasMore = true

    private var index: Int? = null
    private var state: Int? = null
    private var currentTag: String? = null

    private var toB: Boolean = false
    private var orderNo: String? = null
    private var orderType: Int? = null
    private var orderMode: Int? = null

    private var mPullAction: QMUIPullLayout.PullAction? = null

    private var mPullLayout: QMUIPullLayout? = null

    fun newInstance(bundle: Bundle?): BuyerOrderListFragment {
        val fragment = BuyerOrderListFragment()
        bundle?.let {
            fragment.setArguments(it)
        }
        return fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_list
    }

    override fun initViews(binding: FragmentOrderListBinding) {
        // This must be read before the lazy adapter is first touched below, because the adapter
        // gets currentTag at construction.
        currentTag = arguments?.getString("tag")
        index = arguments?.getInt("index")
        // Tab index to query state: 0 → null, 1 → 1, 2 → 3, 3 → 4, 4 → -2. Any other index, or
        // null arguments, leaves state null.
        when (index) {
            0 -> {
                state = null
            }
            1 -> {
                state = 1
            }
            2 -> {
                state = 3
            }
            3 -> {
                state = 4
            }
            4 -> {
                state = -2
            }
        }

        LogUtils.w(TAG, "initViews=>tag:" + currentTag + ",index：" + index + ",state:" + state)

        mPullLayout = binding.controlPullLayout

        binding.controlList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.controlList.adapter = controlOrderListAdapter

        // The action is kept so the result observer can finish it. A bottom pull with no more data
        // is finished at once, without a request.
        mPullLayout?.setActionListener { pullAction ->

            mPullAction = pullAction

            mPullLayout?.postDelayed(Runnable
            {
                if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                    onRefreshData()
                } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                    if (hasMore) {
                        onLoadMore()
                    } else {
                        mPullLayout?.finishActionRun(pullAction)
                    }
                }
            }, 100)
        }
    }

    override fun onFragmentLoad() {
        // This loads only while nothing has been requested, so revisiting the tab does not restart
        // paging.
        if (pageNum == 0) {
            LogUtils.w(TAG, "onFragmentLoad:开始加载数据=>索引：" + index + ",state:" + state)
            onLoadMore()
        }
    }


    private val controlOrderListAdapter: OrderListAdapter by lazy {

        val adapter = OrderListAdapter(context, currentTag)
        adapter.setOnItemClickListener { adapter, view, position ->

            val order: Order = adapter.data.get(position) as Order
            val router = Router()
            router.navigationYachtOrderDetail(order.id!!, toB.toString())
        }
        // The row's pay button opens the pay screen for its order.
        adapter.addChildClickViewIds(R.id.controlPayBtn)
        adapter.setOnItemChildClickListener { adapter, _, position ->
            Router().navigationPayOrder((adapter.data[position] as Order).id!!)
        }

        adapter
    }

    /**
     * Resetting to 0 makes the next request page 1, which the observer treats as a replace.
     */
    private fun onRefreshData() {

        pageNum = 0
        onLoadMore()
    }

    private fun onLoadMore() {
        val requestOrderList = RequestQueryOrderList(
            ++pageNum,
            pageSize, toB, state, orderMode, orderType, orderNo
        )

        //请求列表
        orderViewModel.queryOrderList(requestOrderList)
    }

    /**
     * This is created on the first onLoadMore, so the observer is attached before the first
     * query's result.
     */
    private val orderViewModel: OrderViewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java).apply {

            queryOrderListResult().observe(this@BuyerOrderListFragment, { orderList ->

                LogUtils.w(TAG, "请求结果监听:" + orderList)
                //加载列表
                if (pageNum == 1) {
                    controlOrderListAdapter.setList(orderList.list)
                } else {
                    orderList.list?.let {
                        controlOrderListAdapter.addData(it)
                    }
                }
                // A null hasMore leaves both the flag and the footer unchanged.
                orderList.hasMore?.let {
                    hasMore = it
                    if (it) {
                        controlOrderListAdapter.removeAllFooterView()
                    } else {
                        val notMoreView = AdapterHelper.getNotMoreView(activity)
                        controlOrderListAdapter.setFooterView(notMoreView)
                    }
                }

                //刷新完成
                mPullAction?.let {
                    // This ends the most recently stored pull 100 ms after the list updates.
                    mPullLayout?.postDelayed(Runnable { mPullLayout?.finishActionRun(it) }, 100)
                }
            })
        }
    }
}
