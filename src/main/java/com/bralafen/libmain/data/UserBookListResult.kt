package com.bralafen.libmain.data

/**
 * @Description: 用户船板列表返回结果
 */
data class UserBookListResult(
    val list: UserBookList,
    val hasMore: Boolean?,
    val totalCount: Int?
)
