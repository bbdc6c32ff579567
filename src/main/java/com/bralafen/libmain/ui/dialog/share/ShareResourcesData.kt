/*
 * Describes one share target by a tag, a display title and an icon resource id.
 */
package com.bralafen.libmain.ui.dialog.share

data class ShareResourcesData(
    val tag: String,
    val title: String,
    val icon: Int
)
