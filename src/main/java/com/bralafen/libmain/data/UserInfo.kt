package com.bralafen.libmain.data

/**
 * @param avatar 头像
 * @param fans 粉丝
 * @param follows 关注数
 * @param gender 性别
 * @param isCompany 是否公司
 * @param isFollowed 是否已关注
 * @param letter 头像字缩写
 * @param nickname 昵称
 * @param phoneNumber 手机号
 * @param sign 签名
 */
data class UserInfo(
    val avatar: String?,
    val fans: String,
    val follows: String,
    val gender: String?,
    val id: Long,
    val isCompany: Int,
    val isFollowed: Boolean,
    val letter: String,
    val nickname: String,
    val phoneNumber: String,
    val sign: String?,
    val city: String?,
    val area: String?,
    val province: String?
)
