/*
 * Immutable record of a titled image URL with a public flag.
 */
package com.bralafen.libmain.data

data class PinMaterial(
    val id: Long,
    val title: String,
    val imageUrl: String,
    val isPublic: Boolean
)
