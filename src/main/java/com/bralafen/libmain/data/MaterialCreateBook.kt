package com.bralafen.libmain.data

/**
 * @Description: 创建自己的书签实体类
 */
data class MaterialCreateBook(
    val bookName: String,
    val isPrivate: Int,
    val publishIds: List<Long>?
)
