package com.bralafen.libmain.data

import com.bralafen.libbase.wx.WxPrePayData

/**
 * Pairs orderId with WxPrePayData from the libbase wx package.
 */
data class RequestSubmitYachtOrderResp(val orderId: Long, val wxPrePay: WxPrePayData)
