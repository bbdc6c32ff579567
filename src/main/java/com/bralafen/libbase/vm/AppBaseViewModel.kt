package com.bralafen.libbase.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

abstract class AppBaseViewModel : ViewModel() {
    val error: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    open fun getError(owner: LifecycleOwner, observer: Observer<Any>) {
        error.observe(owner,observer)
    }
}
