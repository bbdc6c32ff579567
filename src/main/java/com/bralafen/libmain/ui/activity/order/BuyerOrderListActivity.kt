/*
 * Specializes OrderListActivity for buyers, supplying its five tab titles, a navigation title and
 * the tag given to each page fragment.
 */
package com.bralafen.libmain.ui.activity.order

class BuyerOrderListActivity :OrderListActivity(){

    override fun initTitles(): Array<String> {
        return arrayOf("全部", "待付款", "已付款", "已完成", "已取消")
    }

    override fun getNavTitle(): String {
        return "订单"
    }

    override fun getTag(): String {
        return "buyer"
    }
}
