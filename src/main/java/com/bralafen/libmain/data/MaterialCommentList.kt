package com.bralafen.libmain.data

import com.bralafen.libmain.ui.dialog.comment.BaseCommentData

/**
 * @Description: 素材评论
 */
data class MaterialCommentList(
    val list: List<BaseCommentData>?,
    val hasMore: Boolean?,
    val totalCount: Int?
)
