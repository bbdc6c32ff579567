/*
 * Pairs a sportId with a count; one entry of an order's yachtSport list.
 */
package com.bralafen.libmain.data

data class SubmitYachtSport(var sportId:Int,var count:Int)
