/*
 * Declares user operations: profile fetch, contact list and its edits, nickname and avatar
 * updates, registration, verification codes, terms agreement and WeChat login. Each request
 * returns nothing and reports through its own MutableLiveData getter, so callers observe the
 * getter and then fire the request. Simple edits report a String, while registration, code checks
 * and WeChat login share CheckCodeResult.
 */
package com.bralafen.libmain.vm.interfaces

import androidx.lifecycle.MutableLiveData
import com.bralafen.libmain.data.AgreeData
import com.bralafen.libmain.data.CheckCodeResult
import com.bralafen.libmain.data.CheckSendCode
import com.bralafen.libmain.data.SendCode
import com.bralafen.libmain.data.UserContact
import com.bralafen.libmain.data.UserContactList
import com.bralafen.libmain.data.UserGenerate
import com.bralafen.libmain.data.UserInfo
import com.bralafen.libmain.vm.request.RequestUpdateAvatar
import com.bralafen.libmain.vm.request.RequestUpdateNickname
import com.bralafen.libmain.vm.request.RequestUserContactList

/**
 * 用户操作
 */
interface IUser {

    //获取用户信息
    fun getInfo(userId: String)

    //用户信息返回
    fun getInfoResult(): MutableLiveData<UserInfo>

    //获取用户常用信息
    fun getContactList(req: RequestUserContactList)

    fun getContactListResult(): MutableLiveData<UserContactList>

    //保存用户常用信息
    fun saveContact(data: UserContact, isAdd: Boolean)

    fun saveContactResult(): MutableLiveData<String>

    //修改昵称
    fun updateNickname(data: RequestUpdateNickname)

    fun updateNicknameResult(): MutableLiveData<String>

    //修改头像
    fun updateAvatar(data: RequestUpdateAvatar)

    fun updateAvatarResult(): MutableLiveData<String>

    //注册用户
    fun regUser(data: UserGenerate)

    fun regUserResult(): MutableLiveData<CheckCodeResult>

    //发送验证码
    fun sendCode(data: SendCode)

    fun sendCodeResult(): MutableLiveData<String>

    //校验验证码
    fun checkSendCode(data: CheckSendCode)

    fun checkSendCodeResult(): MutableLiveData<CheckCodeResult>

    //删除常用信息
    fun deleteContact(id: Long)

    fun deleteContactResult(): MutableLiveData<String>


    //用户是否同意条款
    fun agree()

    //是否同意条款返回
    fun agreeResult(): MutableLiveData<AgreeData>

    /**
     * Takes a code string and, like regUser and checkSendCode, reports a CheckCodeResult through
     * wechatLoginResult.
     */
    fun wechatLogin(code: String)

    fun wechatLoginResult(): MutableLiveData<CheckCodeResult>

}
