/*
 * Holds agreement and privacy text as two required, non-null strings.
 */
package com.bralafen.libmain.data

data class AgreeData(val agreement: String,val privacy: String)
