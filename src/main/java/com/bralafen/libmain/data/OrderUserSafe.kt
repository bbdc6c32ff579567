/*
 * Like OrderUserMd, but with safe-prefixed names and a createDate string.
 */
package com.bralafen.libmain.data

data class OrderUserSafe(
    val id: Long,
    val orderUserTbId: Long,
    val safeUserName: String,
    val safeUserCode: String,
    val createDate: String
)
