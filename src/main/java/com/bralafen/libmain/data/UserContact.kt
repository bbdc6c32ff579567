/*
 * Contact record; the nullable selected flag is its only mutable field.
 */
package com.bralafen.libmain.data

data class UserContact(
    val id:Long,
    val name:String,
    val code:String,
    val phone:String,
    var selected:Boolean?
)
