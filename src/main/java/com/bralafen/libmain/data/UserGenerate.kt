/*
 * Holds accountType, phone, age, nickname, openId and openPlatform values, each nullable.
 */
package com.bralafen.libmain.data

data class UserGenerate(
    val accountType:Int?,
    val phoneNumber:String?,
    val phoneCode:String?,
    val age:String?,
    val nickName:String?,
    val openId:String?,
    val openPlatform:String?
)
