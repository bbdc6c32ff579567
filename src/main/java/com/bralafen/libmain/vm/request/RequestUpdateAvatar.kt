/*
 * Carries a single ossUrl string that is fixed once constructed.
 */
package com.bralafen.libmain.vm.request

data class RequestUpdateAvatar(
    val ossUrl: String,
)
