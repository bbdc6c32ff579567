/*
 * Three non-null strings; data class equality compares all of them.
 */
package com.bralafen.libmain.data

data class CheckSendCode(val number: String, val code: String, val type: String)
