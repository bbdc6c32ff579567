/*
 * Declares a single applet-code request with no result getter.
 */
package com.bralafen.libmain.vm.interfaces

import com.bralafen.libmain.vm.request.RequestApplet

/**
 * 请求小程序的码
 */
interface IApplet {
    fun getApplet(body: RequestApplet)
}
