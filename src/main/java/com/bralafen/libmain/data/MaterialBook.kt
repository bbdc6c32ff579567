/*
 * Holds one atlas record and is Serializable, so it can be stored or passed whole.
 */
package com.bralafen.libmain.data

/**
 * isPrivate is an Int flag, not a Boolean.
 */
data class MaterialBook(
        val id: Long,
        val name: String,
        // 图集状态
        val state: Int,
        // 是否私密图集
        val isPrivate: Int,
        // 创建时间戳
        val createTime: Long,
        // 更新时间戳
        val updateTime: Long
) : java.io.Serializable
