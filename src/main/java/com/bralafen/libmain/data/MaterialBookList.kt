/*
 * Bundles one atlas with a list of its videos and a count.
 */
package com.bralafen.libmain.data

data class MaterialBookList(
    // 图集信息
    val book: MaterialBook,
    // 视频列表
    val publishes: List<Material>,
    val count: Int // 图集中视频数量
)
