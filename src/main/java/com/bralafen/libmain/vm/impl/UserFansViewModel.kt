/*
 * Sends follow and unfollow requests and publishes each reply through its own LiveData. follow and
 * cancelFollow post a RequestFollow body with the current token and return immediately. Their
 * callback writes result.data to that action's LiveData when the code equals AppConfig.HTTP_OK.
 * Otherwise the inherited error LiveData receives the server message, or a fixed fallback text
 * when the message is null. Transport failures pass their message straight through.
 */
package com.bralafen.libmain.vm.impl

import androidx.lifecycle.MutableLiveData
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.vm.AppBaseViewModel
import com.bralafen.libconfig.AppConfig
import com.bralafen.libmain.data.RequestFollow
import com.bralafen.libmain.data.Response
import com.bralafen.libmain.vm.interfaces.IUserFans
import com.quavifen.libnetwork.ApiCallBack
import com.quavifen.libnetwork.HttpHelper
import com.quavifen.libnetwork.RequestPost

/**
 * 用户与粉丝的视图模型
 */
class UserFansViewModel : AppBaseViewModel(), IUserFans {

    /**
     * 关注结果
     */
    private val followLiveData by lazy {
        // Created on first access. It holds only the latest follow reply, so each repeated follow
        // overwrites the value and notifies observers again.
        MutableLiveData<String>()
    }

    /**
     * 取消关注结果
     */
    private val cancelFollowLiveData by lazy {
        MutableLiveData<String>()
    }

    /**
     * 关注
     */
    override fun follow(req: RequestFollow) {
        // The follow request is posted to the createFans endpoint with the caller's RequestFollow
        // as its body.
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.example/api/common/user/fans/v1/createFans")
                .setBody(req)
                .addHeader("token", TokenUtils().token())
                .setTag("follow")
                .build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        followLiveData.value = result.data
                    } else {
                        // Because of the elvis fallback, a rejected follow always puts non-null
                        // text into error, even when the server sends no msg.
                        error.value = result.msg ?: "关注错误"
                    }
                }

                // Transport failures skip the fallback and forward the library's message
                // unchanged.
                override fun onFailure(err: String) {
                    error.value = err
                }
            }
        )
    }

    override fun getFollowResult(): MutableLiveData<String> {
        return followLiveData
    }

    /**
     * 取消关注
     */
    override fun cancelFollow(req: RequestFollow) {
        // Uses the same RequestFollow body type as follow. Only the URL, tag, result holder and
        // fallback text differ.
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.example/api/common/user/fans/v1/cancelFans")
                .setBody(req)
                .addHeader("token", TokenUtils().token())
                .setTag("cancelFollow")
                .build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    if (result.code == AppConfig.HTTP_OK) {
                        cancelFollowLiveData.value = result.data
                    } else {
                        // When the server sends no msg, this distinct fallback text is the only
                        // sign in error that the unfollow, rather than the follow, failed.
                        error.value = result.msg ?: "取消关注错误"
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            }
        )
    }

    /**
     * Returns the mutable holder, so observers of unfollow replies must use this getter rather
     * than getFollowResult.
     */
    override fun getCancelFollowResult(): MutableLiveData<String> {
        return cancelFollowLiveData
    }
}
