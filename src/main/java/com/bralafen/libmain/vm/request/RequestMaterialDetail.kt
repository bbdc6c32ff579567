/*
 * Wraps one Long id; equality and copy() come from it alone.
 */
package com.bralafen.libmain.vm.request

data class RequestMaterialDetail(val id:Long)
