package com.bralafen.libmain.data

/**
 * @Description: 用户的素材书签请求参数
 */
data class MaterialBookListReqUser(
    val userId: Long,
    val pageNum: Int,
    val pageSize: Int,
    val publishCount: Int
)
