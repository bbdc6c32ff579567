/*
 * Groups the string keys for global messages in one object; each value equals its constant's name,
 * and as a const val each is inlined into callers at compile time, so changing a value means
 * rebuilding every module that uses it.
 */
package com.bralafen.libconfig

/**
 * 全局消息常量
 */
object EventBusConfig {
    /**
     * Keep each value unique among these constants; a repeated string would make two keys
     * identical.
     */
    const val GasDetectorUpdate = "GasDetectorUpdate"
    const val GasDetectorStatusUpdate = "GasDetectorStatusUpdate"
    const val CameraStatusUpdate = "CameraStatusUpdate"
    const val TodayJobsUpdate = "TodayJobsUpdate"
    const val LOGIN_SUCCESS = "LOGIN_SUCCESS"

    ///// 发起视频 /////
    const val WATER_PLAYER_START = "WATER_PLAYER_START"
    const val WATER_PLAYER_END = "WATER_PLAYER_END"

    ///// 重播视频 /////
    //重播视频
    const val WATER_REPLAYER = "WATER_REPLAYER"

    /////结束退出/////
    const val GET_USER_SKILL = "GET_USER_SKILL"
    const val GET_USER_SKILL_RESULT = "GET_USER_SKILL_RESULT"
    const val EXIT_SUCCESS = "EXIT_SUCCESS"

    ////选择主题////
    const val CHOOSE_THEME_FINISH = "CHOOSE_THEME_FINISH"

    ////软件广播////
    const val GET_C2C_CHAT_CONFIG = "GET_C2C_CHAT_CONFIG"
    /**
     * The GET and RECEIVE keys are different strings, so one never equals the other.
     */
    const val RECEIVE_C2C_CHAT_CONFIG = "RECEIVE_C2C_CHAT_CONFIG"

    //获取未读通知数量
    const val GET_NOT_READ_NOTICE = "GET_NOT_READ_NOTICE"
    const val RECEIVE_NOT_READ_NOTICE = "RECEIVE_NOT_READ_NOTICE"

    //更新用户信息
    const val UPDATE_USER_PROFILE = "UPDATE_USER_PROFILE"

    //去完善用户技能
    const val GO_USER_SKILL_PAGE = "GO_USER_SKILL_PAGE"

    //个人中心刷新
    const val MINE_REFRESH = "MINE_REFRESH"

    //微信授权登录
    const val WX_AUTH_LOGIN = "WX_AUTH_LOGIN"
}
