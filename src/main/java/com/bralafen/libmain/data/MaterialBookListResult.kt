package com.bralafen.libmain.data

/**
 * @Description: 素材书签返回结果
 */
data class MaterialBookListResult(
    val list: List<MaterialBookList>?,
    val hasMore: Boolean?,
    val totalCount: Int?
)
