/*
 * Sends order-related HTTP requests and exposes each outcome through its own LiveData. Each
 * request method builds a GET or POST with a token header read from a fresh TokenUtils instance,
 * passes it to HttpHelper with an ApiCallBack, and returns at once. The matching result getter
 * returns the LiveData that the callback fills later. A reply whose code equals AppConfig.HTTP_OK
 * stores its data in that method's LiveData. A different code, or a transport failure, writes a
 * message to the inherited error LiveData shared by all six requests. Because LiveData keeps its
 * last value, an observer attached after a reply still receives it.
 */
package com.bralafen.libmain.vm.impl

import androidx.lifecycle.MutableLiveData
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.vm.AppBaseViewModel
import com.bralafen.libbase.wx.WxPrePayData
import com.bralafen.libconfig.AppConfig
import com.bralafen.libmain.data.Order
import com.bralafen.libmain.data.OrderDetail
import com.bralafen.libmain.data.OrderFeedback
import com.bralafen.libmain.data.OrderList
import com.bralafen.libmain.data.OrderPayInfo
import com.bralafen.libmain.data.Response
import com.bralafen.libmain.vm.interfaces.IOrder
import com.bralafen.libmain.vm.request.RequestQueryOrderList
import com.quavifen.libnetwork.ApiCallBack
import com.quavifen.libnetwork.HttpHelper
import com.quavifen.libnetwork.RequestGet
import com.quavifen.libnetwork.RequestPost

class OrderViewModel : AppBaseViewModel(), IOrder {

    /**
     * Runtime simple class name, used as the LogUtils.w tag in the detail, prepay and confirm
     * callbacks.
     */
    private val TAG = this::class.java.simpleName

    /**
     * Each holder is created on first use, either by its getter or by its success callback. Each
     * keeps only the latest reply, and a new response replaces the previous one.
     */
    private val orderListLiveData: MutableLiveData<OrderList> by lazy { MutableLiveData<OrderList>() }
    private val orderDetailLiveData: MutableLiveData<OrderDetail> by lazy { MutableLiveData<OrderDetail>() }
    private val wxPrePayDataLiveData: MutableLiveData<WxPrePayData> by lazy { MutableLiveData<WxPrePayData>() }
    private val orderFeedbackLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val orderPayInfoLiveData: MutableLiveData<OrderPayInfo> by lazy { MutableLiveData<OrderPayInfo>() }

    /**
     * 用户确认
     */
    private val userOrderConfirmLiveData by lazy {
        MutableLiveData<String>()
    }

    /**
     * 查询订单列表
     */
    override fun queryOrderList(data: RequestQueryOrderList) {
        // The query object is sent as the POST body. The paging fields come back beside the list
        // in the response envelope, not inside data.
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.example/api/common/order/v1/queryList")
                .setBody(data)
                .addHeader("token", TokenUtils().token())
                .setTag("queryOrderList")
                .build(),
            object : ApiCallBack<Response<List<Order>>>() {
                override fun onSuccess(result: Response<List<Order>>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        // Repackages the envelope for the observer. For example, a reply with 10
                        // orders, hasMore true and totalCount 35 becomes OrderList(those 10, true,
                        // 35).
                        orderListLiveData.value =
                            OrderList(result.data, result.hasMore, result.totalCount)
                    } else {
                        // Any code other than HTTP_OK leaves orderListLiveData unchanged and sends
                        // the server's message to the shared error LiveData instead.
                        error.value = result.msg
                    }
                }

                // Transport failures land in the same error LiveData, so error alone does not show
                // which of the six requests failed.
                override fun onFailure(err: String) {
                    error.value = err
                }

            }
        )
    }

    /**
     * Returns the mutable holder itself, so the receiver can both observe it and set values on it.
     */
    override fun queryOrderListResult(): MutableLiveData<OrderList> {
        return orderListLiveData
    }

    /**
     * 查询订单详情
     */
    override fun getOrderDetail(id: String, toB: String) {
        // id and toB are sent as query parameters exactly as given.
        HttpHelper.get(
            RequestGet.Builder()
                .setUrl("https://api.example/api/common/order/v1/getYachtOrderDetail")
                .addQueryParameter("id", id)
                .addQueryParameter("toB", toB)
                .addHeader("token", TokenUtils().token())
                .setTag("getOrderDetail")
                .build(),
            object : ApiCallBack<Response<OrderDetail>>() {
                override fun onSuccess(result: Response<OrderDetail>) {
                    // Logs every reply that reaches onSuccess before the code is checked, so the
                    // line also appears for replies rejected below.
                    LogUtils.w(TAG, "请求成功")
                    if (result.code == AppConfig.HTTP_OK) {
                        orderDetailLiveData.value = result.data
                    } else {
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }

            }
        )
    }

    /**
     * The detail observer fires only after an HTTP_OK reply; rejected replies and failures surface
     * through error.
     */
    override fun getOrderDetailResult(): MutableLiveData<OrderDetail> {
        return orderDetailLiveData
    }

    /**
     * 查询订单支付详情
     */
    override fun getOrderPayDetail(orderId: String) {
        // Looks up payment information by order id. The reply is published to
        // orderPayInfoLiveData, separately from the order detail held in orderDetailLiveData.
        HttpHelper.get(
            RequestGet.Builder()
                .setUrl("https://api.example/api/common/order/pay/v1/detail")
                .addQueryParameter("orderId", orderId)
                .addHeader(
                    "token",
                    TokenUtils().token()
                )
                .setTag("getOrderPayDetail")
                .build(),
            object : ApiCallBack<Response<OrderPayInfo>>() {
                override fun onSuccess(result: Response<OrderPayInfo>) {
                    if (result.code == AppConfig.HTTP_OK){
                        orderPayInfoLiveData.value = result.data
                    } else {
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }

            }
        )
    }

    override fun getOrderPayDetailResult(): MutableLiveData<OrderPayInfo> {
        return orderPayInfoLiveData
    }

    /**
     * 获取微信预支付信息
     */
    override fun getWxPrePay(payId: String) {
        // The token is read when the request is built, so a token change between calls is picked
        // up on the next call.
        HttpHelper.get(
            RequestGet.Builder()
                .setUrl("https://api.example/api/common/order/pay/v1/wxPrePay")
                .addQueryParameter("payId", payId)
                .setTag("getWxPrePay")
                .addHeader("token", TokenUtils().token())
                .build(),
            object : ApiCallBack<Response<WxPrePayData>>() {
                override fun onSuccess(result: Response<WxPrePayData>) {
                    LogUtils.w(TAG, "请求成功")
                    if (result.code == AppConfig.HTTP_OK) {
                        // The prepay payload is stored as received, for an observer to use after
                        // getWxPrePayResult.
                        wxPrePayDataLiveData.value = result.data
                    } else {
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }

            }
        )
    }

    override fun getWxPrePayResult(): MutableLiveData<WxPrePayData> {
        return wxPrePayDataLiveData
    }

    /**
     * 提交订单反馈
     */
    override fun postOrderFeedback(data: OrderFeedback) {
        // The feedback object is posted as the body, and the server's data string comes back as
        // the result.
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.example/api/common/order/feedback")
                .setBody(data)
                .addHeader("token", TokenUtils().token())
                .setTag("postOrderFeedback")
                .build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        // setValue notifies active observers even when the new string equals the
                        // previous one, so each successful submission triggers a callback.
                        orderFeedbackLiveData.value = result.data
                    } else {
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            }
        )
    }

    override fun postOrderFeedbackResult(): MutableLiveData<String> {
        return orderFeedbackLiveData
    }

    /**
     * 用户确认
     */
    override fun userConfirm(orderId: String) {
        // The confirmation is sent as a GET with orderId as a query parameter, not as a POST body.
        HttpHelper.get(
            RequestGet.Builder()
                .setUrl("https://api.example/api/common/order/userConfirm")
                .addQueryParameter("orderId", orderId)
                .addHeader(
                    "token",
                    TokenUtils().token()
                )
                .setTag("userConfirm")
                .build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    LogUtils.w(TAG, "请求成功")
                    if (result.code == AppConfig.HTTP_OK) {
                        // The confirmation reply is kept in userOrderConfirmLiveData, separate
                        // from the feedback holder, even though both carry a String.
                        userOrderConfirmLiveData.value = result.data
                    } else {
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            }
        )
    }

    override fun userConfirmResult(): MutableLiveData<String> {
        return userOrderConfirmLiveData
    }
}
