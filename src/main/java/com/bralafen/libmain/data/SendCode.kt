package com.bralafen.libmain.data

/**
 * Holds a number and type, both plain Strings with no validation.
 */
data class SendCode(val number: String, val type: String)
