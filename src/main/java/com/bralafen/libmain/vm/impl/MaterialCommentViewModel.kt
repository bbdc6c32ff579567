/*
 * Handles three comment calls, each a POST with the token header: loading a list, posting a
 * comment and sending an interaction on a comment. Every call has its own lazily created LiveData,
 * returned by its paired getter and filled by the success branch. Any non-OK code or transport
 * failure goes to the inherited error holder instead, so a single error stream serves all three
 * calls.
 */
package com.bralafen.libmain.vm.impl

import androidx.lifecycle.MutableLiveData
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.vm.AppBaseViewModel
import com.bralafen.libconfig.AppConfig
import com.bralafen.libmain.data.MaterialCommentList
import com.bralafen.libmain.data.Response
import com.bralafen.libmain.ui.dialog.comment.BaseCommentData
import com.bralafen.libmain.vm.interfaces.IMaterialComment
import com.bralafen.libmain.vm.request.RequestInteractionComment
import com.bralafen.libmain.vm.request.RequestMaterialCommentList
import com.bralafen.libmain.vm.request.RequestPostComment
import com.quavifen.libnetwork.ApiCallBack
import com.quavifen.libnetwork.HttpHelper
import com.quavifen.libnetwork.RequestPost

class MaterialCommentViewModel : AppBaseViewModel(), IMaterialComment {
    /**
     * Replaced as a whole on each successful load, so a later page overwrites the earlier one
     * rather than extending it.
     */
    private val listLiveData by lazy { MutableLiveData<MaterialCommentList>() }
    override fun getListResult(): MutableLiveData<MaterialCommentList> {
        return listLiveData
    }
    override fun getList(body: RequestMaterialCommentList) {
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.server.example/api/common/publish/comment/v1/queryFirstList")
                .setBody(body)
                .setTag("getList")
                .addHeader("token", TokenUtils().token())
                .build(),
            object : ApiCallBack<Response<List<BaseCommentData>>>() {
                override fun onSuccess(result: Response<List<BaseCommentData>>) {
                    if(result.code == AppConfig.HTTP_OK){
                        // Carries hasMore and totalCount from the response envelope together with
                        // the comments in one value.
                        listLiveData.value = MaterialCommentList(
                            result.data,
                            result.hasMore,
                            result.totalCount
                        )
                    }else{
                        error.value = result.msg
                    }
                }

                // A failed load leaves listLiveData as it was and reports only through the error
                // holder.
                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    /**
     * Receives result.data as a raw String, with no parsing done here.
     */
    private val postLiveData by lazy { MutableLiveData<String>() }
    override fun postResult(): MutableLiveData<String> {
        return postLiveData
    }
    /**
     * Uses a single postLiveData for every post, so each success overwrites the previous value.
     */
    override fun post(body: RequestPostComment) {
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.server.example/api/common/publish/comment/v1/post")
                .addHeader("token", TokenUtils().token())
                .setBody(body)
                .setTag("post")
                .build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    if(result.code == AppConfig.HTTP_OK){
                        postLiveData.value = result.data
                    }else{
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    /**
     * Kept separate from postLiveData so an interaction reply is not delivered to post observers,
     * even though both are Strings.
     */
    private val interactionLiveData by lazy { MutableLiveData<String>() }
    override fun interactionResult(): MutableLiveData<String> {
        return interactionLiveData
    }
    /**
     * Same shape as post: the RequestInteractionComment body is sent with the token, and on an OK
     * code the String payload goes to interactionLiveData.
     */
    override fun interaction(body: RequestInteractionComment) {
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.server.example/api/common/publish/comment/v1/interactionComment")
                .setBody(body)
                .addHeader("token", TokenUtils().token())
                .setTag("interaction")
                .build(),
            object : ApiCallBack<Response<String>>() {
                override fun onSuccess(result: Response<String>) {
                    if(result.code == AppConfig.HTTP_OK){
                        interactionLiveData.value = result.data
                    }else{
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }
}
