/*
 * Immutable request body carrying only the new nickName value.
 */
package com.bralafen.libmain.vm.request

data class RequestUpdateNickname(val nickName: String)
