/*
 * Comment content for a publishId, with firstId and replayId optionally null.
 */
package com.bralafen.libmain.vm.request

data class RequestPostComment(
    val content: String,
    val publishId: Long,
    val firstId: Long?,
    val replayId: Long?
)
