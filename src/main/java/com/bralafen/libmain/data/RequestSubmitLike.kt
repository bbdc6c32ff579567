package com.bralafen.libmain.data

/**
 * Pairs publishId with an Int type; no range check happens here.
 */
data class RequestSubmitLike(val publishId: Long, val type: Int)
