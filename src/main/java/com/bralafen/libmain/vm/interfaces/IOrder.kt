/*
 * Declares order operations: list, detail, feedback, WeChat prepay, payment detail and user
 * confirmation. Each request returns nothing and its outcome is read from the paired
 * MutableLiveData getter, so a caller observes the getter and then triggers the request.
 */
package com.bralafen.libmain.vm.interfaces

import androidx.lifecycle.MutableLiveData
import com.bralafen.libbase.wx.WxPrePayData
import com.bralafen.libmain.data.OrderDetail
import com.bralafen.libmain.data.OrderFeedback
import com.bralafen.libmain.data.OrderList
import com.bralafen.libmain.data.OrderPayInfo
import com.bralafen.libmain.vm.request.RequestQueryOrderList

/**
 * 订单操作
 */
interface IOrder {


    //获取订单列表
    fun queryOrderList(data: RequestQueryOrderList)

    fun queryOrderListResult(): MutableLiveData<OrderList>

    //获取订单详情
    fun getOrderDetail(id: String, toB: String)

    fun getOrderDetailResult(): MutableLiveData<OrderDetail>

    //提交订单评价
    fun postOrderFeedback(data: OrderFeedback)

    fun postOrderFeedbackResult(): MutableLiveData<String>

    //获取微信预支付信息
    fun getWxPrePay(payId: String)

    //预支付 返回  WxPrePayData
    fun getWxPrePayResult(): MutableLiveData<WxPrePayData>

    //获取订单支付详情
    fun getOrderPayDetail(orderId: String)

    //支付详情返回OrderPayInfo
    fun getOrderPayDetailResult(): MutableLiveData<OrderPayInfo>

    //用户确认
    fun userConfirm(orderId: String)

    fun userConfirmResult(): MutableLiveData<String>


}
