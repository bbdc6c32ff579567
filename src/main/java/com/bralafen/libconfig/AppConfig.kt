/*
 * Shared compile-time constants: event and tag strings, user-facing messages, server and media
 * base addresses, image-style query suffixes and layout sizes.
 */
package com.bralafen.libconfig

object AppConfig {

    const val APP_ID = "YOUR_APP_ID"
    const val CREATE_PIN = "创建船板"
    const val FINISH_CHOOSE_PERSONAL = "选择人员"
    const val CLOSE_WATERFALL_MASK = "CLOSE_WATERFALL_MASK"
    const val WATERFALL_MASK = "WATERFALL_MASK"
    const val PIN_WATERFALL_POSITION = "PIN_WATERFALL_POSITION"
    const val TOUCH = "TOUCH"
    const val HTTP_ERROR = "服务器异常，请稍后再试！"
    /**
     * HTTP_OK is 0 and HTTP_OK_200 is 200, so the two success codes are separate values to compare
     * against.
     */
    const val HTTP_OK = 0
    const val HTTP_URL = "http://chs.service.example"

    const val HTTP_URL2 = "http://203.0.113.10:8080"

    const val HTTP_OK_200 = 200

    const val MEDIA_URL = "http://img.service.example/"
    /**
     * These suffixes are appended to a media address, for example MEDIA_URL + path +
     * MEDIA_lIST_EXT.
     */
    const val MEDIA_lIST_EXT = "?x-oss-process=style/w540"

    const val IMAGE_DEFAULT_URL = "http://image2.service.example/default_280.png"
    const val IM_APP_ID = 0
    const val codeTypeForReg = "注册用户"
    const val POST_COMMENT = "发布评论"//发表评论
    const val MEDIA_MIN_SIZE_120 = "?x-oss-process=style/w120"
    /**
     * Staggered grid values are in dp, and image heights are kept between 150 and 310.
     */
    const val StaggeredGridSlDp = 8
    const val StaggeredGridSlDp3 = 8
    const val StaggeredGridMinHeightDp = 150 //瀑布流图片的最小高度
    const val StaggeredGridMaxHeightDp = 310 //瀑布流图片的最大高度
    const val StaggeredGridRadius = 18
    const val StaggeredGridRadius3 = 15
    const val ELEVATION = 10
    const val RADIUS = 30

    const val wxAppID = "YOUR_WX_APP_ID"
}
