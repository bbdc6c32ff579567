/*
 * Namespace for event classes nested in EventBus, where each nested class is one message type.
 * Empty classes signal by their type alone, and the others carry the strings or numbers the
 * receiver needs.
 */
package com.bralafen.libconfig

class EventBus {
    /**
     * The id is nullable, so receivers must handle an event that has no id.
     */
    data class CreatePinSuccess(val id: Long?)
    class PostComment
    class MineRefresh
    class LoginSuccess
    class ExitSuccess
    class ChooseThemeSuccess
    class UpdateUserProfile

    class WxAuth(val code: String)

    class UserSkillInfo(
        var id: String,
        var title: String,
        var price: String,
        var unit: String
    )

    class GoUserSkillPage(var skillId: String)
    class Notice(var order: String, var system: String, var follow: String)

    class ReceiveChatConfig(var error: String, var supCount: Int, var maxCount: Int, var totalCoin: Int, var sendCoin: Int)

    /**
     * 获取聊天价格等配置
     */
    class GetChatConfig(var toUser: String)

    class GetUserSkillInfo(var userId: String)
}
