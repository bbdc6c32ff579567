/*
 * Wraps an order list with hasMore and totalCount; any of the three may be null.
 */
package com.bralafen.libmain.data

data class OrderList(val list: List<Order>?, val hasMore: Boolean?, val totalCount: Int?)
