/*
 * Holds one yacht listing's name, optional descriptive text, string coordinates and address, plus
 * a cover URL that can be reassigned.
 */
package com.bralafen.libmain.data

data class Yacht(
    val id: Long,
    val businessId: Long?,
    val entityName: String,//游艇名称
    val cityId: Int?,
    val bodyTitle: String?,
    val bodyDesc: String?,
    val bodyContent: String?,
    val goodPoint: String?,
    val lat: String?,
    val lng: String?,
    val address: String?,
    var coverUrl: String?
)
