/*
 * Immutable value type; equality and copy cover all four constructor fields.
 */
package com.bralafen.libmain.data

data class Applet(val id: Long, val channel:String, val versionNo: String, val socialFunction: Int)
