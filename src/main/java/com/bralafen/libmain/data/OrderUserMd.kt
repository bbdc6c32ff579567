/*
 * Immutable record pairing a user name and code with orderUserTbId.
 */
package com.bralafen.libmain.data

data class OrderUserMd(
    val id: Long,
    val orderUserTbId: Long,
    val userName: String,
    val userCode: String
)
