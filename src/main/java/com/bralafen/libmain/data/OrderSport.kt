/*
 * Immutable value record; createDate stays a raw String and madeFee a Double.
 */
package com.bralafen.libmain.data

data class OrderSport(
    val createDate: String,
    val id: Long,
    val madeFee: Double,
    val madeId: Int,
    val madeNum: Int,
    val orderUserTbId: Long,
    val sportSellUnit: String,
    val sportTitle: String,
    val sportPic: String
)
