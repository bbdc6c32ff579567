/*
 * Holds one friend row for the share dialog, including its sent flag.
 */
package com.bralafen.libmain.ui.dialog.share

data class ShareFriendData(
    val id: Long,
    val friendName: String?,
    val friendLetter: String?,
    val imageUrl: String?,
    var shared: Boolean?
)
