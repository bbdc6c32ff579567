/*
 * Paging fields default to pageNum 1 and pageSize 20; both stay mutable.
 */
package com.bralafen.libmain.vm.request

data class RequestUserContactList(
    var pageNum: Int = 1,
    var pageSize: Int = 20,
)
