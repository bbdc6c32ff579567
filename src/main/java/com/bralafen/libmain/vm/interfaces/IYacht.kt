package com.bralafen.libmain.vm.interfaces

import androidx.lifecycle.MutableLiveData
import com.bralafen.libmain.data.CreatePreOrderResult
import com.bralafen.libmain.data.RequestSubmitYachtOrder
import com.bralafen.libmain.data.RequestSubmitYachtOrderResp
import com.bralafen.libmain.data.YachtRoute

/**
 * 游艇
 */
interface IYacht {

    /**
     * 获取游艇的产品列表
     */
    fun getProductList(publishId: String)

    /**
     * 游艇的产品列表
     */
    fun getProductListResult(): MutableLiveData<List<YachtRoute>>


    //创建预订单
    fun createPreOrder(productId: String, preDate: String)

    //预订单返回 CreatePreOrderResult
    fun createPreOrderResult(): MutableLiveData<CreatePreOrderResult>


    /**
     * 提交游艇订单 createYachtOrder
     */
    fun submitOrder(order: RequestSubmitYachtOrder)

    /**
     * 订单返回
     */
    fun submitOrderResult(): MutableLiveData<RequestSubmitYachtOrderResp>

}
