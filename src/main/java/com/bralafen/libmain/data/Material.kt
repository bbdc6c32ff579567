package com.bralafen.libmain.data

/**
 * Only the book and playback fields are var and change in place, and equals/hashCode include them,
 * so toggling played alters equality.
 */
data class Material(
        // id
        val id: Long,
        // cityCode
        val cityCode: String,
        //渠道
        val channelId: Int,
        // 视频id
        val viewId: Long,
        // 类型
        val typeId: Int,
        //ta标签
        val tag: String,
        // 用户id
        val userId: Int,
        // 封面链接
        val coverUrl: String,
        // 封面宽
        val coverWidth: String,
        // 封面高
        val coverHeight: String,
        // 封面颜色
        val coverColor: String,
        // 收藏数量
        val favCount: Int,
        // 点赞数量
        val likeCount: Int,
        // 标题
        val title: String,
        // 状态
        val status: Int,
        // 图集id
        var pinId: Int?,
        // 图集名字
        var pinName: String?,
        // 视频url
        val vidUrl: String?,
        // 是否首次播放
        var playStart:Boolean?,
        // 当前是否播放中
        var played:Boolean?
) : java.io.Serializable
