/*
 * Declares material operations: listing, detail, themes, liking and saving themes. Each request
 * returns nothing, and its outcome is read only through the paired MutableLiveData getter.
 */
package com.bralafen.libmain.vm.interfaces

import androidx.lifecycle.MutableLiveData
import com.bralafen.libmain.data.MaterialDetail
import com.bralafen.libmain.data.MaterialList
import com.bralafen.libmain.data.MaterialTheme
import com.bralafen.libmain.data.RequestSubmitLike
import com.bralafen.libmain.vm.request.RequestMaterialList
import com.bralafen.libmain.vm.request.RequestSaveTheme

interface IMaterial {

    fun getMaterialList(body: RequestMaterialList)

    fun getMaterialListResult(): MutableLiveData<MaterialList>

    fun getMaterialDetail(id: String)

    fun getMaterialDetailResult(): MutableLiveData<MaterialDetail>

    fun getMaterialTheme()

    fun getMaterialThemeResult(): MutableLiveData<List<MaterialTheme>>

    /**
     * The outcome of a like comes back as an Int count through likeResult, not as a message
     * string.
     */
    fun like(data: RequestSubmitLike)

    //点赞时，内容的最新点赞数量
    fun likeResult(): MutableLiveData<Int>

    //保存感兴趣主题
    fun saveMaterialTheme(data: RequestSaveTheme)

    fun saveMaterialThemeResult(): MutableLiveData<String>

}
