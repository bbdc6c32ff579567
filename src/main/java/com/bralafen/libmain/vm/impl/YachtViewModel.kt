/*
 * Fetches a yacht product list, creates a pre-order and submits a yacht order over HTTP, and pairs
 * each request with a getter for the MutableLiveData it fills. Each request reads a token from
 * TokenUtils into a token header and is tagged with its method name. When the code equals
 * AppConfig.HTTP_OK, the data goes to the matching LiveData. Any other code, or a failure
 * callback, writes a message to the inherited error LiveData, so observers need to watch both.
 */
package com.bralafen.libmain.vm.impl

import androidx.lifecycle.MutableLiveData
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.vm.AppBaseViewModel
import com.bralafen.libconfig.AppConfig
import com.bralafen.libmain.data.CreatePreOrderResult
import com.bralafen.libmain.data.RequestSubmitYachtOrder
import com.bralafen.libmain.data.RequestSubmitYachtOrderResp
import com.bralafen.libmain.data.Response
import com.bralafen.libmain.data.YachtRoute
import com.bralafen.libmain.vm.interfaces.IYacht
import com.quavifen.libnetwork.ApiCallBack
import com.quavifen.libnetwork.HttpHelper
import com.quavifen.libnetwork.RequestGet
import com.quavifen.libnetwork.RequestPost

/**
 * 游艇
 */
class YachtViewModel : AppBaseViewModel(), IYacht {

    /**
     * Log tag, used only by the createPreOrder success log.
     */
    private val TAG = YachtViewModel::class.java.simpleName


    //创建预订订单
    private val createPreOrderResult by lazy { MutableLiveData<CreatePreOrderResult>() }

    //游艇订单提交结果RequestSubmitYachtOrderResp
    private val submitOrderResult by lazy { MutableLiveData<RequestSubmitYachtOrderResp>() }


    /**
     * 游艇产品列表
     */
    private val yachtProducts by lazy { MutableLiveData<List<YachtRoute>>() }

    /**
     * 获取游艇的产品列表
     */
    override fun getProductList(publishId: String) {
        // GET with publishId as a query parameter; the token is read when the request is built, so
        // a later token change affects only later calls.
        HttpHelper.get(
            RequestGet.Builder()
                .setUrl("https://api.vendor.example/api/common/yacht/product/v1/list")
                .addQueryParameter("publishId", publishId)
                .setTag("getProductList")
                .addHeader("token", TokenUtils().token())
                .build(),
            object : ApiCallBack<Response<List<YachtRoute>>>() {
                override fun onSuccess(result: Response<List<YachtRoute>>) {
                    // Only the exact HTTP_OK code counts as success, and data is stored as
                    // returned, with no null check.
                    if (result.code == AppConfig.HTTP_OK) {
                        yachtProducts.value = result.data
                    } else {
                        error.value = result.msg
                    }
                }
                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }


    /**
     * 游艇的产品列表
     */
    override fun getProductListResult(): MutableLiveData<List<YachtRoute>> {
        // Returns the same instance every time, so a caller can observe it before calling
        // getProductList and still receive the later value.
        return yachtProducts
    }

    /**
     * 创建预订单  /api/common/yacht/product/createPreOrder
     */
    override fun createPreOrder(productId: String, preDate: String) {
        // Also a GET, with product_id and date_str as snake_case query keys, unlike the publishId
        // key above.
        HttpHelper.get(
            RequestGet.Builder()
                .setUrl("https://api.vendor.example/api/common/yacht/product/createPreOrder")
                .addQueryParameter("product_id", productId)
                .addQueryParameter("date_str", preDate)
                .setTag("createPreOrder")
                .addHeader("token", TokenUtils().token())
                .build(),
            object : ApiCallBack<Response<CreatePreOrderResult>>() {
                override fun onSuccess(result: Response<CreatePreOrderResult>) {
                    // Logged on every success callback before the code is checked, so it also
                    // appears for non-OK codes.
                    LogUtils.w(TAG, "请求成功")
                    if (result.code == AppConfig.HTTP_OK) {
                        createPreOrderResult.value = result.data
                    } else {
                        error.value = result.msg
                    }
                }
                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun createPreOrderResult(): MutableLiveData<CreatePreOrderResult> {
        return createPreOrderResult
    }

    /**
     * 提交游艇订单 createYachtOrder
     */
    override fun submitOrder(order: RequestSubmitYachtOrder) {
        // The only POST here; the order object is passed whole to setBody.
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.vendor.example/api/common/order/v1/createYachtOrder")
                .setBody(order)
                .addHeader("token", TokenUtils().token())
                .setTag("submitOrder")
                .build(),
            object : ApiCallBack<Response<RequestSubmitYachtOrderResp>>() {
                override fun onSuccess(result: Response<RequestSubmitYachtOrderResp>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        submitOrderResult.value = result.data
                    } else {
                        // A null msg falls back to a fixed message here, whereas the other two
                        // requests pass msg through unchanged.
                        error.value = result.msg ?: "订单提交错误"
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }

            }
        )
    }

    /**
     * 订单返回
     */
    override fun submitOrderResult(): MutableLiveData<RequestSubmitYachtOrderResp> {
        return submitOrderResult
    }


}
