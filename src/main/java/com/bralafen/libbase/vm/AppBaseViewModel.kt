/*
 * Base ViewModel that exposes one error LiveData of any type. getError(owner, observer) subscribes
 * an observer bound to the owner's lifecycle.
 */
package com.bralafen.libbase.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

abstract class AppBaseViewModel : ViewModel() {
    @JvmField
    val error: MutableLiveData<Any> = MutableLiveData<Any>()

    fun getError(): MutableLiveData<Any> = error

    open fun getError(owner: LifecycleOwner, observer: Observer<Any>) {
        error.observe(owner,observer)
    }
}
