/*
 * Mutable paging fields plus toB; state, orderMode, orderType and id may be null.
 */
package com.bralafen.libmain.vm.request

data class RequestQueryOrderList(
    var pageNum:Int,
    var pageSize:Int,
    var toB:Boolean,
    var state: Int?,
    var orderMode: Int?,
    var orderType: Int?,
    var id: String?,
)
