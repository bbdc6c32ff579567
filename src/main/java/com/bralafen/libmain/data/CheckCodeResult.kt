/*
 * Every field is nullable, so readers must handle absent values.
 */
package com.bralafen.libmain.data

data class CheckCodeResult(val uid:String?, val message:String?, val token:String?,val avatar: String?, val thirdId:String?,val imSign:String?)
