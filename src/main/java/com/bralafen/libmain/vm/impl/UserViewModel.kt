/*
 * Runs the app's user-account network calls and passes each result to the UI through a LiveData of
 * its own. Each action method builds a GET or POST request with HttpHelper. Its ApiCallBack
 * compares the response code with AppConfig.HTTP_OK: on a match the payload goes to that action's
 * LiveData, and otherwise the server message goes to the error LiveData inherited from
 * AppBaseViewModel, sometimes replaced by a fixed fallback text. Transport failures also go to
 * error. Callers start an action and observe the matching Result getter. Calls that act on the
 * signed-in account send a token header, while sendCode, checkSendCode, regUser and wechatLogin
 * send none.
 */
package com.bralafen.libmain.vm.impl

import androidx.lifecycle.MutableLiveData

import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.vm.AppBaseViewModel
import com.bralafen.libconfig.AppConfig
import com.bralafen.libmain.data.AgreeData
import com.bralafen.libmain.data.CheckCodeResult
import com.bralafen.libmain.data.CheckSendCode
import com.bralafen.libmain.data.Response
import com.bralafen.libmain.data.SendCode
import com.bralafen.libmain.data.UserContact
import com.bralafen.libmain.data.UserContactList
import com.bralafen.libmain.data.UserGenerate
import com.bralafen.libmain.data.UserInfo
import com.bralafen.libmain.vm.interfaces.IUser
import com.bralafen.libmain.vm.request.RequestUpdateAvatar
import com.bralafen.libmain.vm.request.RequestUpdateNickname
import com.bralafen.libmain.vm.request.RequestUserContactList
import com.quavifen.libnetwork.ApiCallBack
import com.quavifen.libnetwork.HttpHelper
import com.quavifen.libnetwork.RequestGet
import com.quavifen.libnetwork.RequestPost

/**
 * Implements IUser. Every request is tagged with the name of the method that sends it through
 * setTag.
 */
class UserViewModel : AppBaseViewModel(), IUser {
    /**
     * Log tag used by the warnings in sendCode and updateAvatar.
     */
    private val TAG = UserViewModel::class.java.simpleName
    /**
     * The LiveData fields are lazy, so each instance is created on first use by either the request
     * callback or the Result getter, and both reach the same object. Callbacks assign value
     * directly, which LiveData permits only on the main thread, so HttpHelper must invoke these
     * callbacks there.
     */
    private val saveContactLiveData by lazy { MutableLiveData<String>() }
    private val deleteContactLiveData by lazy { MutableLiveData<String>() }
    private val contactListLiveData by lazy { MutableLiveData<UserContactList>() }
    private val userInfoLiveData by lazy { MutableLiveData<UserInfo>() }
    private val sendCodeLiveData by lazy { MutableLiveData<String>() }
    private val checkSendCodeLiveData by lazy { MutableLiveData<CheckCodeResult>() }
    /**
     * regUser, wechatLogin and checkSendCode all carry CheckCodeResult but keep separate LiveData,
     * so an observer of one flow never receives another flow's result.
     */
    private val regUserLiveData by lazy { MutableLiveData<CheckCodeResult>() }
    private val wechatLoginLiveData by lazy { MutableLiveData<CheckCodeResult>() }
    private val updateAvatarLiveData by lazy { MutableLiveData<String>() }
    private val updateNicknameLiveData by lazy { MutableLiveData<String>() }
    private val agreeDataLiveData by lazy { MutableLiveData<AgreeData>() }

    /**
     * isAdd only selects the create or update endpoint. The body, token header, tag and callback
     * are identical in both cases, and either outcome is emitted on saveContactLiveData.
     */
    override fun saveContact(data: UserContact, isAdd: Boolean) {
        val url: String = if (isAdd) {
            "https://api.app.example/api/common/user/safe/v1/create"
        } else {
            "https://api.app.example/api/common/user/safe/v1/update"
        }

        // A new TokenUtils is created for each request and the token is read when the request is
        // built, so a token changed after this call is not used by a request already sent.
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl(url)
                .setBody(data)

                .addHeader("token", TokenUtils().token())
                .setTag("saveContact").build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    // Any code other than HTTP_OK counts as a failure here, even when data is
                    // present.
                    if (result.code == AppConfig.HTTP_OK) {
                        saveContactLiveData.value = result.data
                    } else {
                        // A null msg is replaced by the fixed fallback text. deleteContact,
                        // getContactList, getInfo and agree pass msg through unchanged, so error
                        // can receive null from those calls.
                        error.value = result.msg ?: "服务器异常，请稍后再试！"
                    }
                }

                // Failure strings from the network layer are forwarded unchanged to the shared
                // error LiveData, so the UI can't tell which action failed.
                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun saveContactResult(): MutableLiveData<String> {
        return saveContactLiveData
    }

    /**
     * Deletes with a GET request that carries the id as a query parameter; for example, id 42 is
     * sent as id=42.
     */
    override fun deleteContact(id: Long) {
        HttpHelper.get(
            RequestGet.Builder()
                .setUrl("https://api.app.example/api/common/user/safe/v1/delete")
                .addQueryParameter("id", id.toString())
                .setTag("deleteContact")
                .addHeader("token", TokenUtils().token()).build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        // The server's data string is emitted as is; the UI receives whatever the
                        // server returns, including null.
                        deleteContactLiveData.value = result.data
                    } else {
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun deleteContactResult(): MutableLiveData<String> {
        return deleteContactLiveData
    }

    /**
     * The request object is sent as the POST body. Paging fields are read from the response
     * envelope rather than from the list itself.
     */
    override fun getContactList(req: RequestUserContactList) {
        HttpHelper.post(RequestPost.Builder()
            .setUrl("https://api.app.example/api/common/user/safe/v1/queryList")
            .setBody(req)
            .addHeader("token", TokenUtils().token())
            .setTag("getContactList").build(),
            object : ApiCallBack<Response<List<UserContact>>>() {
                override fun onSuccess(result: Response<List<UserContact>>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        // Packs the list, hasMore and totalCount into one object, so an observer
                        // gets the page and its paging state in a single update; for example, 20
                        // items, hasMore true and totalCount 57 arrive together.
                        val list = UserContactList(result.data, result.hasMore, result.totalCount)
                        contactListLiveData.value = list
                    } else {
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun getContactListResult(): MutableLiveData<UserContactList> {
        return contactListLiveData
    }

    /**
     * Looks up a user by userId with a token header. The id goes in the query string, not the
     * body.
     */
    override fun getInfo(userId: String) {
        HttpHelper.get(RequestGet.Builder()
            .setUrl("https://api.app.example/api/common/user/v1/info")
            .addHeader("token", TokenUtils().token())
            .addQueryParameter("userId", userId)
            .setTag("getInfo").build(),
            object : ApiCallBack<Response<UserInfo>>() {
                override fun onSuccess(result: Response<UserInfo>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        userInfoLiveData.value = result.data
                    } else {
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun getInfoResult(): MutableLiveData<UserInfo> {
        return userInfoLiveData
    }

    /**
     * Requests a verification code without a token. This is one of the calls usable before
     * sign-in.
     */
    override fun sendCode(data: SendCode) {
        HttpHelper.post(RequestPost.Builder()
            .setUrl("https://api.app.example/api/common/user/v1/sendCode")
            .setBody(data)
            .setTag("sendCode").build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        sendCodeLiveData.value = result.data
                    } else {
                        // Only this failure branch also writes a log warning with the server
                        // message before reporting the error.
                        LogUtils.w(TAG, "发送验证码错误:${result.msg}")
                        error.value = result.msg ?: "发送验证码错误"
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun sendCodeResult(): MutableLiveData<String> {
        return sendCodeLiveData
    }

    /**
     * Checks a verification code without a token. On success the CheckCodeResult goes to
     * checkSendCodeLiveData, separate from the registration and wechatLogin results.
     */
    override fun checkSendCode(data: CheckSendCode) {
        HttpHelper.post(RequestPost.Builder()
            .setUrl("https://api.app.example/api/common/user/v1/checkCode")
            .setBody(data)
            .setTag("checkSendCode").build(),
            object : ApiCallBack<Response<CheckCodeResult>>() {
                override fun onSuccess(result: Response<CheckCodeResult>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        checkSendCodeLiveData.value = result.data
                    } else {
                        error.value = result.msg ?: "校验验证码错误"
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun checkSendCodeResult(): MutableLiveData<CheckCodeResult> {
        return checkSendCodeLiveData
    }

    /**
     * Registers a user without a token. Its success payload has the same type as the code check
     * but is emitted on regUserLiveData.
     */
    override fun regUser(data: UserGenerate) {
        HttpHelper.post(RequestPost.Builder()
            .setUrl("https://api.app.example/api/common/user/v1/generate")
            .setBody(data)
            .setTag("regUser").build(),
            object : ApiCallBack<Response<CheckCodeResult>>() {
                override fun onSuccess(result: Response<CheckCodeResult>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        regUserLiveData.value = result.data
                    } else {
                        error.value = result.msg ?: "注册用户错误"
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun regUserResult(): MutableLiveData<CheckCodeResult> {
        return regUserLiveData
    }

    /**
     * Sends the authorization code as a GET query parameter with no token and emits the resulting
     * CheckCodeResult on wechatLoginLiveData.
     */
    override fun wechatLogin(code: String) {
        HttpHelper.get(RequestGet.Builder()
            .setUrl("https://api.app.example/api/common/user/v1/wxLogin")
            .addQueryParameter("code", code)
            .setTag("wechatLogin").build(),
            object : ApiCallBack<Response<CheckCodeResult>>() {
                override fun onSuccess(result: Response<CheckCodeResult>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        wechatLoginLiveData.value = result.data
                    } else {
                        error.value = result.msg ?: "授权登录错误"
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun wechatLoginResult(): MutableLiveData<CheckCodeResult> {
        return wechatLoginLiveData
    }

    override fun updateAvatar(data: RequestUpdateAvatar) {
        // Logs the whole request object through its string form before sending.
        LogUtils.w(TAG, "updateAvatar=>${data}")
        // Unlike saveContact, the token header is added before the body; builder order makes no
        // difference to the request itself.
        HttpHelper.post(RequestPost.Builder()
            .setUrl("https://api.app.example/api/common/user/v1/updateAvatar")
            .addHeader("token", TokenUtils().token())
            .setBody(data)
            .setTag("updateAvatar").build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        updateAvatarLiveData.value = result.data
                    } else {
                        error.value = result.msg ?: "更新头像错误"
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun updateAvatarResult(): MutableLiveData<String> {
        return updateAvatarLiveData
    }

    /**
     * Posts the new nickname with the token header. The server's string reply is emitted on
     * updateNicknameLiveData.
     */
    override fun updateNickname(data: RequestUpdateNickname) {
        HttpHelper.post(RequestPost.Builder()
            .setUrl("https://api.app.example/api/common/user/v1/updateName")
            .addHeader("token", TokenUtils().token())
            .setBody(data)
            .setTag("updateNickname").build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        updateNicknameLiveData.value = result.data
                    } else {
                        error.value = result.msg ?: "更新名称错误"
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun updateNicknameResult(): MutableLiveData<String> {
        return updateNicknameLiveData
    }

    /**
     * A GET with only the token header and no parameters. The returned AgreeData is emitted on
     * agreeDataLiveData, and a non-OK reply passes msg to error without a fallback.
     */
    override fun agree() {
        HttpHelper.get(RequestGet.Builder()
            .setUrl("https://api.app.example/api/common/user/v1/agree")
            .addHeader("token", TokenUtils().token())
            .setTag("agree").build(),
            object : ApiCallBack<Response<AgreeData>>() {
                override fun onSuccess(result: Response<AgreeData>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        agreeDataLiveData.value = result.data
                    } else {
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    /**
     * Returns the same lazy instance that agree() writes to, so observing it before or after
     * calling agree() sees the same stream.
     */
    override fun agreeResult(): MutableLiveData<AgreeData> {
        return agreeDataLiveData
    }
}
