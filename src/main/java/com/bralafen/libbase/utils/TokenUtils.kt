/*
 * Thin wrapper that stores session values (token, uid, avatar, signature and flags) as strings in
 * MMKVUtils under fixed keys, and each getter reads back the key its setter writes. clear wipes
 * everything through MMKVUtils.clearAll, not only these keys.
 */
package com.bralafen.libbase.utils

class TokenUtils {

    fun clear() {
        MMKVUtils.clearAll()
    }

    fun token(): String? {
        return MMKVUtils.getString("token")
    }

    fun putToken(token: String) {
        MMKVUtils.putString("token", token)
    }

    fun putUid(uid: String) {
        MMKVUtils.putString("uid", uid)
    }

    fun uid(): Long? {
        // The uid is stored as a string and parsed on read. A missing uid yields 0, never null.
        return MMKVUtils.getString("uid")?.toLong() ?: 0
    }

    fun putAvatar(avatar: String) {
        MMKVUtils.putString("avatar", avatar)
    }

    fun avatar(): String? {
        return MMKVUtils.getString("avatar")
    }

    fun putImSign(imSign: String) {
        MMKVUtils.putString("imsign", imSign)
    }

    fun imsign():String? {
       return MMKVUtils.getString("imsign")
    }

    fun putVersionSocial(flag:Int) {
        // The Int flag is saved as text, so versionSocial returns "1" rather than 1.
        MMKVUtils.putString("versionSocial", flag.toString())
    }

    fun versionSocial():String? {
        return MMKVUtils.getString("versionSocial")
    }

    fun putPrivacy(flag:String) {
        MMKVUtils.putString("privacy", flag)
    }

    fun getPrivacy():String? {
        return MMKVUtils.getString("privacy")
    }

}
