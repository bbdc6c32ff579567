/*
 * Holds a score and remark given for the order with orderId.
 */
package com.bralafen.libmain.data

data class OrderFeedback(val orderId: Long, val score: Int, val remark: String)
