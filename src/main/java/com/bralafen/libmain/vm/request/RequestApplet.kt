/*
 * Holds a channel and a version number, both mutable strings.
 */
package com.bralafen.libmain.vm.request

data class RequestApplet(
    var channel: String,
    var versionNo: String,
)
