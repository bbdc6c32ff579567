/*
 * Plain value holder for an order's safe entry: name, price with its unit, tips and ids.
 */
package com.bralafen.libmain.data

data class OrderSafeOrg(
    val createDate: String,
    val id: Long,
    val orderUserTbId: Long,
    val orgId: Int,
    val safeName: String,
    val safePrice: Double,
    val safePriceUnit: String,
    val safeTips: String
)
