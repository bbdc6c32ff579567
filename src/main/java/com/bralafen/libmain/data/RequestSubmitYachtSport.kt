/*
 * Holds one chosen sport's id, count and price, each zero until set.
 */
package com.bralafen.libmain.data

/**
 * 下单时选择的活动项目
 */
class RequestSubmitYachtSport {
    var sportId: Int = 0
    var count: Int = 0
    var price: Double = 0.0
}
