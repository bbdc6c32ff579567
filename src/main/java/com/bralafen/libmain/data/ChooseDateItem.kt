package com.bralafen.libmain.data

/**
 * Only isMore is nullable; every field is var, so selection state changes in place.
 */
data class ChooseDateItem(
        var date: String,//日期
        var isCurrent: Boolean,//是否选中
        var dateStr: String,//中文日期
        var dateTip: String,//中文显示
        var isEnable: Boolean,//是否可用
        var isMore: Boolean?
)
