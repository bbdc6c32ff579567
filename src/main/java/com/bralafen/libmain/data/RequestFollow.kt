package com.bralafen.libmain.data

/**
 * Single-field request holding the authorId; data class gives value equality.
 */
data class RequestFollow(val authorId: Long)
