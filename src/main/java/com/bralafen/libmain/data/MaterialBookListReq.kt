package com.bralafen.libmain.data

/**
 * 获取图集列表
 */
data class MaterialBookListReq(
    val pageNum: Int,// 页码
    val pageSize: Int,// 每页个数
    val publishCount: Int,// 获取投稿个数
    val isPrivate: Int// 私密图集
)
