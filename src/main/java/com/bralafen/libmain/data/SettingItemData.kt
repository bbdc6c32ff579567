package com.bralafen.libmain.data

/**
 * Settings entry of name, tag and path; only icon may be null.
 */
data class SettingItemData(val name: String, val tag: String, val path: String, val icon: String?)
