package com.bralafen.libmain.data

/**
 * @Description: 素材主题
 */
data class MaterialTheme(
    val id: Long,
    val orders: Int,
    val title: String,
    val thumbUrl: String,
    var selected: Boolean? //是否已经选择
)
