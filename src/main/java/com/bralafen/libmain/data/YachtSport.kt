/*
 * Holds a yacht activity offer with string price and unit, and a selected count that can change in
 * place.
 */
package com.bralafen.libmain.data

data class YachtSport(
    val id: Long,
    val title: String,
    val picUrl: String,
    var selectNum: Int,
    val sellUnit: String,
    val sellPrice: String,
)
