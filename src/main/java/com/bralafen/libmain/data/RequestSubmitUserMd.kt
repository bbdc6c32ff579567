package com.bralafen.libmain.data

/**
 * 下单时的登船人、投保人
 */
data class RequestSubmitUserMd(val userName: String, val userCode: String)
