/*
 * Pairs a comment id with an integer type; neither can change.
 */
package com.bralafen.libmain.vm.request

data class RequestInteractionComment(
    val commentId: Long,
    val type: Int
)
