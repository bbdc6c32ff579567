package com.bralafen.libmain.data

/**
 * @Description: 素材瀑布流
 */
data class MaterialList(
    val list: List<Material>?,
    val hasMore: Boolean?,
    val totalCount: Int?
)
