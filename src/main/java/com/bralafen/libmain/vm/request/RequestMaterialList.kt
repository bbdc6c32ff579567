/*
 * Mutable paging request defaulting to page 1, 10 items, no userId.
 */
package com.bralafen.libmain.vm.request

/**
 * 素材列表分页请求，userId 为空时是首页推荐
 */
class RequestMaterialList {
    var pageNum: Int = 1
    var pageSize: Int = 10
    var userId: Long? = null
}
