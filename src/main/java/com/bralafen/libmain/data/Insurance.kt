package com.bralafen.libmain.data

/**
 * Price and unit are Strings, and isChoose is nullable, so null is distinct from false.
 */
data class Insurance(
        // id
        var id: Long,
        //名称
        var title: String,
        //金额
        var sellPrice: String,
        //提示
        var tipTxt: String,
        // 美元符号
        var sellUnit: String,
        // 是否选中
        var isChoose: Boolean?
)
