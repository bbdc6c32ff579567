/*
 * Wraps four material book endpoints. Two are paged list GETs whose request fields go out as query
 * strings, and two are POSTs that create a book or add a publish to one. Each call runs
 * asynchronously, and its callback either fills that call's own lazily created LiveData or writes
 * the message to the inherited error holder that all four calls share. Observers reach each holder
 * through its Result getter, which is valid before any request because the lazy holder is created
 * on first access from either side.
 */
package com.bralafen.libmain.vm.impl

import androidx.lifecycle.MutableLiveData
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.vm.AppBaseViewModel
import com.bralafen.libconfig.AppConfig
import com.bralafen.libmain.data.MaterialAddBook
import com.bralafen.libmain.data.MaterialBook
import com.bralafen.libmain.data.MaterialBookList
import com.bralafen.libmain.data.MaterialBookListReq
import com.bralafen.libmain.data.MaterialBookListReqUser
import com.bralafen.libmain.data.MaterialBookListResult
import com.bralafen.libmain.data.MaterialCreateBook
import com.bralafen.libmain.data.Response
import com.bralafen.libmain.data.UserBookList
import com.bralafen.libmain.data.UserBookListResult
import com.bralafen.libmain.vm.interfaces.IMaterialBook
import com.quavifen.libnetwork.ApiCallBack
import com.quavifen.libnetwork.HttpHelper
import com.quavifen.libnetwork.RequestGet
import com.quavifen.libnetwork.RequestPost

class MaterialBookViewModel : AppBaseViewModel(), IMaterialBook {

    private val TAG = MaterialBookViewModel::class.java.simpleName

    /**
     * Filled only by createBook's success branch, so it stays empty until a create succeeds.
     */
    private val createBookLiveData by lazy { MutableLiveData<MaterialBook>() }
    override fun createBookResult(): MutableLiveData<MaterialBook> {
        return createBookLiveData
    }

    /**
     * Filled only by addPublishToBook, which assigns result.data without a null check.
     */
    private val addPublishToBookLiveData by lazy { MutableLiveData<MaterialBook>() }
    override fun addPublishToBookResult(): MutableLiveData<MaterialBook> {
        return addPublishToBookLiveData
    }


    /**
     * Holds only the latest page: each successful response replaces the previous value, so pages
     * are not accumulated here.
     */
    private val bookListLiveData by lazy { MutableLiveData<MaterialBookListResult>() }
    /**
     * Each field is sent through toString, so a pageNum of 2 goes out as "2". A fresh TokenUtils
     * supplies the token when the request is built.
     */
    override fun getBookList(data: MaterialBookListReq) {
        HttpHelper.get(
            RequestGet.Builder()
                .setUrl("https://api.server.example/api/common/material/book/v1/list")
                .addQueryParameter("pageNum",data.pageNum.toString())
                .addQueryParameter("pageSize",data.pageSize.toString())
                .addQueryParameter("publishCount",data.publishCount.toString())
                .addQueryParameter("isPrivate",data.isPrivate.toString())
                .addHeader("token", TokenUtils().token())
                .setTag("getBookList")
                .build(),
            object : ApiCallBack<Response<List<MaterialBookList>>>() {
                override fun onSuccess(result: Response<List<MaterialBookList>>) {
                    if(result.code == AppConfig.HTTP_OK){
                        // Bundles the list with the envelope's hasMore and totalCount, so
                        // observers get the paging info in the same value as the page.
                        bookListLiveData.value =
                            MaterialBookListResult(
                                result.data,
                                result.hasMore,
                                result.totalCount
                            )
                    }else{
                        // A non-OK code leaves bookListLiveData untouched, so observers keep the
                        // page they last received.
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }

    override fun getBookListResult(): MutableLiveData<MaterialBookListResult> {
        return bookListLiveData
    }


    private val bookListToUserLiveData by lazy { MutableLiveData<UserBookListResult>() }
    /**
     * Same flow as getBookList but for a single user's list. userId is added as the first query
     * parameter and there is no isPrivate filter.
     */
    override fun getBookListToUser(data: MaterialBookListReqUser) {
        HttpHelper.get(
            RequestGet.Builder()
                .setUrl("https://api.server.example/api/common/material/book/v1/userList")
                .addQueryParameter("userId",data.userId.toString())
                .addQueryParameter("pageNum",data.pageNum.toString())
                .addQueryParameter("pageSize",data.pageSize.toString())
                .addQueryParameter("publishCount",data.publishCount.toString())
                .addHeader("token", TokenUtils().token())
                .setTag("getBookListToUser")
                .build(),
            object : ApiCallBack<Response<UserBookList>>() {
                override fun onSuccess(result: Response<UserBookList>) {
                    // Logs the response code before the OK check, so both accepted and rejected
                    // replies appear in the log.
                    LogUtils.w(TAG,"加载结果："+result.code)
                    if(result.code == AppConfig.HTTP_OK){
                        bookListToUserLiveData.value =
                            UserBookListResult(
                                result.data,
                                result.hasMore,
                                result.totalCount
                            )
                    }else{
                        error.value = result.msg
                    }
                }

                override fun onFailure(err: String) {
                    // Transport failures are logged too, before being routed to the error holder
                    // like the other calls.
                    LogUtils.w(TAG,"加载结果："+err)
                    error.value = err
                }
            })
    }

    override fun getBookListToUserResult(): MutableLiveData<UserBookListResult> {
        return bookListToUserLiveData
    }

    /**
     * Sends the MaterialCreateBook as the POST body, and observers of createBookResult receive the
     * book the server returns.
     */
    override fun createBook(data: MaterialCreateBook) {
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.server.example/api/common/material/book/v1/createBook")
                .addHeader("token", TokenUtils().token())
                .setBody(data)
                .setTag("createBook")
                .build(),
            object : ApiCallBack<Response<MaterialBook>>() {
                override fun onSuccess(result: Response<MaterialBook>) {
                    if(result.code == AppConfig.HTTP_OK){
                        // Logged only on the OK branch, after the code check.
                        LogUtils.w(TAG,"创建收藏结果"+result.data)
                        createBookLiveData.value = result.data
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
     * Mirrors createBook, but the reply goes to addPublishToBookLiveData. This keeps the two
     * results apart even though both carry a MaterialBook.
     */
    override fun addPublishToBook(data: MaterialAddBook) {
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.server.example/api/common/material/book/v1/addPublishToBook")
                .setBody(data)
                .addHeader("token", TokenUtils().token())
                .setTag("addPublishToBook")
                .build(),
            object : ApiCallBack<Response<MaterialBook>>() {
                override fun onSuccess(result: Response<MaterialBook>) {
                    if(result.code == AppConfig.HTTP_OK){
                        addPublishToBookLiveData.value = result.data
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
