/*
 * Payment record tied to an order and user by orderId and userId, holding payable and realPay
 * amounts, a state code and date strings, where only finishDate may be null; getters are bindable.
 */
package com.bralafen.libmain.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class OrderPayInfo(
    @get:Bindable
    val createDate: String,
    @get:Bindable
    val endDate: String,
    @get:Bindable
    val finishDate: String?,
    @get:Bindable
    val id: Long,
    @get:Bindable
    val orderId: Long,
    @get:Bindable
    val payable: Double,
    @get:Bindable
    val realPay: Double,
    @get:Bindable
    val remark: String,
    @get:Bindable
    val state: Int,
    @get:Bindable
    val userId: Long
): BaseObservable(){
}
