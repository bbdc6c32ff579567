/*
 * Immutable user profile; only fans and phoneNumber may be null.
 */
package com.bralafen.libmain.data

data class User(
    val id:Long,
    val avatar:String,
    val letter:String,
    val nickname:String,
    val fans:String?,
    val phoneNumber:String?
)
