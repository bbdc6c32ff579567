/*
 * Sends five material-related HTTP requests and exposes each outcome through its own LiveData for
 * the UI to observe. Each request method adds a token header from TokenUtils and a tag, then
 * passes the request to HttpHelper with a callback. A response whose code equals AppConfig.HTTP_OK
 * puts its payload into the matching LiveData. Any other code, or a transport failure, writes a
 * message to the one error LiveData that all five requests share. Callers observe a result getter
 * and then trigger the request; each new reply replaces the previous value.
 */
package com.bralafen.libmain.vm.impl

import androidx.lifecycle.MutableLiveData
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.vm.AppBaseViewModel
import com.bralafen.libconfig.AppConfig
import com.bralafen.libmain.data.Material
import com.bralafen.libmain.data.MaterialDetail
import com.bralafen.libmain.data.MaterialList
import com.bralafen.libmain.data.MaterialTheme
import com.bralafen.libmain.data.RequestSubmitLike
import com.bralafen.libmain.data.Response
import com.bralafen.libmain.vm.interfaces.IMaterial
import com.bralafen.libmain.vm.request.RequestMaterialList
import com.bralafen.libmain.vm.request.RequestSaveTheme
import com.quavifen.libnetwork.ApiCallBack
import com.quavifen.libnetwork.HttpHelper
import com.quavifen.libnetwork.RequestGet
import com.quavifen.libnetwork.RequestPost

class MaterialViewModel : AppBaseViewModel(), IMaterial {
    /**
     * The lazy delegate creates each LiveData on first access, whether that comes from a result
     * getter or a callback, so observers and writers always get the same instance; these
     * properties share names with the interface methods, which Kotlin allows.
     */
    private val getMaterialList: MutableLiveData<MaterialList> by lazy { MutableLiveData<MaterialList>() }
    private val getMaterialDetail: MutableLiveData<MaterialDetail> by lazy { MutableLiveData<MaterialDetail>() }
    private val getLikeResult: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    private val getThemeResult: MutableLiveData<List<MaterialTheme>> by lazy { MutableLiveData<List<MaterialTheme>>() }
    private val saveThemeResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * The body is serialized as the POST payload; paging rules depend entirely on the fields of
     * RequestMaterialList.
     */
    override fun getMaterialList(body: RequestMaterialList) {
        val request = RequestPost.Builder()
            .setUrl("https://api.example/api/common/material/v1/list")
            .setBody(body)
            .addHeader("token", TokenUtils().token())
            .setTag("getMaterialList")
            .build()
        HttpHelper.post(request, object : ApiCallBack<Response<List<Material>>>() {
            override fun onSuccess(result: Response<List<Material>>) {
                if (result.code == AppConfig.HTTP_OK) {
                    // Combines the page items with the response envelope's hasMore and totalCount,
                    // so observers get paging state along with the data.
                    getMaterialList.value = MaterialList(result.data, result.hasMore, result.totalCount)
                } else {
                    // A null msg falls back to fixed text; because every request writes to the
                    // same error LiveData, an observer cannot tell which call failed.
                    error.value = result.msg ?: "列表错误"
                }
            }

            override fun onFailure(err: String) {
                // Transport failures go to the same error channel as non-OK codes, so observers
                // see both kinds of failure the same way.
                error.value = err
            }
        })
    }

    /**
     * Returns the mutable instance itself, so callers can also write to it.
     */
    override fun getMaterialListResult(): MutableLiveData<MaterialList> {
        return getMaterialList
    }

    /**
     * The id is sent as a query parameter of a GET request instead of a body.
     */
    override fun getMaterialDetail(id: String) {
        val request = RequestGet.Builder()
            .setUrl("https://api.example/api/common/material/v1/detail")
            .addQueryParameter("id", id)
            .addHeader("token", TokenUtils().token())
            .setTag("getMaterialDetail")
            .build()
        // Writing through value, not postValue, means LiveData requires these callbacks to run on
        // the main thread.
        HttpHelper.get(request, object : ApiCallBack<Response<MaterialDetail>>() {
            override fun onSuccess(result: Response<MaterialDetail>) {
                if (result.code == AppConfig.HTTP_OK) {
                    getMaterialDetail.value = result.data
                } else {
                    error.value = result.msg ?: "详情错误"
                }
            }

            override fun onFailure(err: String) {
                error.value = err
            }
        })
    }

    override fun getMaterialDetailResult(): MutableLiveData<MaterialDetail> {
        return getMaterialDetail
    }

    override fun like(data: RequestSubmitLike) {
        val request = RequestPost.Builder()
            .setUrl("https://api.example/api/common/material/like/v1/doLike")
            .addHeader("token", TokenUtils().token())
            .setBody(data)
            .setTag("like")
            .build()
        HttpHelper.post(request, object : ApiCallBack<Response<Int>>() {
            override fun onSuccess(result: Response<Int>) {
                if (result.code == AppConfig.HTTP_OK) {
                    // The Int from the server is passed on unchanged; this code does not interpret
                    // it.
                    getLikeResult.value = result.data
                } else {
                    error.value = result.msg ?: "喜欢提交错误"
                }
            }

            override fun onFailure(err: String) {
                error.value = err
            }
        })
    }

    override fun likeResult(): MutableLiveData<Int> {
        return getLikeResult
    }

    /**
     * Takes no parameters; the theme list depends only on the token sent in the header.
     */
    override fun getMaterialTheme() {
        val request = RequestGet.Builder()
            .setUrl("https://api.example/api/common/publish/theme/v1/getList")
            .setTag("getMaterialTheme")
            .addHeader("token", TokenUtils().token())
            .build()
        HttpHelper.get(request, object : ApiCallBack<Response<List<MaterialTheme>>>() {
            override fun onSuccess(result: Response<List<MaterialTheme>>) {
                if (result.code == AppConfig.HTTP_OK) {
                    getThemeResult.value = result.data
                } else {
                    error.value = result.msg ?: "主题错误"
                }
            }

            override fun onFailure(err: String) {
                error.value = err
            }
        })
    }

    override fun getMaterialThemeResult(): MutableLiveData<List<MaterialTheme>> {
        return getThemeResult
    }

    /**
     * Same flow as the other POST requests; the server's String reply is published through
     * saveThemeResult.
     */
    override fun saveMaterialTheme(data: RequestSaveTheme) {
        val request = RequestPost.Builder()
            .setUrl("https://api.example/api/common/user/theme/v1/save")
            .setBody(data)
            .addHeader("token", TokenUtils().token())
            .setTag("saveMaterialTheme")
            .build()
        HttpHelper.post(request, object : ApiCallBack<Response<String>>() {
            override fun onSuccess(result: Response<String>) {
                if (result.code == AppConfig.HTTP_OK) {
                    saveThemeResult.value = result.data
                } else {
                    error.value = result.msg ?: "保存主题错误"
                }
            }

            override fun onFailure(err: String) {
                error.value = err
            }
        })
    }

    /**
     * Observers of this LiveData receive only successful replies; failures go to the shared error
     * LiveData.
     */
    override fun saveMaterialThemeResult(): MutableLiveData<String> {
        return saveThemeResult
    }
}
