/*
 * Holds two ids that tie one video to one atlas.
 */
package com.bralafen.libmain.data

data class MaterialAddBook(
    val bookId: Long,// 图集id
    val publishId: Long//视频id
)
