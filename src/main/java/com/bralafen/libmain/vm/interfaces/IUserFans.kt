/*
 * Declares follow and unfollow requests that share RequestFollow, each reporting a string through
 * its own getter.
 */
package com.bralafen.libmain.vm.interfaces

import androidx.lifecycle.MutableLiveData
import com.bralafen.libmain.data.RequestFollow

interface IUserFans {

    fun follow(req: RequestFollow)

    fun cancelFollow(req: RequestFollow)

    fun getFollowResult(): MutableLiveData<String>

    fun getCancelFollowResult(): MutableLiveData<String>
}
