/*
 * Declares album operations: creating a book, adding a publish to one, and listing books either
 * per user or by a general request. Each call returns nothing and reports through its paired
 * MutableLiveData getter; creating and adding both yield a MaterialBook.
 */
package com.bralafen.libmain.vm.interfaces

import androidx.lifecycle.MutableLiveData
import com.bralafen.libmain.data.MaterialAddBook
import com.bralafen.libmain.data.MaterialBook
import com.bralafen.libmain.data.MaterialBookListReq
import com.bralafen.libmain.data.MaterialBookListReqUser
import com.bralafen.libmain.data.MaterialBookListResult
import com.bralafen.libmain.data.MaterialCreateBook
import com.bralafen.libmain.data.UserBookListResult

interface IMaterialBook {

    fun createBook(data: MaterialCreateBook)

    fun createBookResult(): MutableLiveData<MaterialBook>

    fun addPublishToBook(data: MaterialAddBook)

    fun addPublishToBookResult(): MutableLiveData<MaterialBook>

    fun getBookListToUser(data: MaterialBookListReqUser)

    fun getBookListToUserResult() : MutableLiveData<UserBookListResult>

    //获取专辑列表
    fun getBookList(data: MaterialBookListReq)

    fun getBookListResult(): MutableLiveData<MaterialBookListResult>

}
