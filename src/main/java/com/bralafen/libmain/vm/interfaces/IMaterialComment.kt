/*
 * Declares comment listing, posting and interaction requests. Each returns nothing and reports
 * through a paired MutableLiveData getter, with post and interaction results arriving as plain
 * strings.
 */
package com.bralafen.libmain.vm.interfaces

import androidx.lifecycle.MutableLiveData
import com.bralafen.libmain.data.MaterialCommentList
import com.bralafen.libmain.vm.request.RequestInteractionComment
import com.bralafen.libmain.vm.request.RequestMaterialCommentList
import com.bralafen.libmain.vm.request.RequestPostComment

interface IMaterialComment {

    fun getList(body: RequestMaterialCommentList)

    fun getListResult(): MutableLiveData<MaterialCommentList>

    fun post(body: RequestPostComment)

    fun postResult(): MutableLiveData<String>

    fun interaction(body: RequestInteractionComment)

    fun interactionResult(): MutableLiveData<String>


}
