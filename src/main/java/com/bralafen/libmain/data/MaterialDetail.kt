package com.bralafen.libmain.data

/**
 * @Description: 素材详情
 */
data class MaterialDetail(
    val covers: List<String>,
    val hasBook: Boolean,
    val hasFollow: Boolean,
    val hasLike: Boolean,
    val publish: Material,
    val yacht: Yacht,
    val user: User
)
