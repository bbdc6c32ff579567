/*
 * Holds a route, a non-null date list and two nullable lists.
 */
package com.bralafen.libmain.data

data class CreatePreOrderResult(
    val product: YachtRoute,
    val chooseDateList: MutableList<ChooseDateItem>,
    val sportList: MutableList<YachtSport>?,
    val safeOrgList: MutableList<Insurance>?
)
