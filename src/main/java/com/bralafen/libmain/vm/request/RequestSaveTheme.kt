/*
 * Wraps a MutableList of Long ids; copy() shares that same list.
 */
package com.bralafen.libmain.vm.request

data class RequestSaveTheme(val ids: MutableList<Long>)
