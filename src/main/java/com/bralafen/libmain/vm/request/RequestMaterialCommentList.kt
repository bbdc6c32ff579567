/*
 * Paging inputs for one publishId; firstId and replayId may be null.
 */
package com.bralafen.libmain.vm.request

data class RequestMaterialCommentList(
    val publishId: Long,
    val pageNum: Int,
    val pageSize: Int,
    val childMaxCount: Int,
    val firstId: Long?,
    val replayId: Long?
)
