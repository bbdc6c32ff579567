/*
 * Wraps contacts with hasMore and totalCount; all three may be null.
 */
package com.bralafen.libmain.data

data class UserContactList(
    val list:List<UserContact>?,
    val hasMore:Boolean?,
    val totalCount:Int?
)
