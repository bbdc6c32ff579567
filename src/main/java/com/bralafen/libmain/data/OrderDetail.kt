/*
 * Bundles an order with its payment record, an optional safe organisation, and nullable safe,
 * sport and md user lists for data-binding layouts.
 */
package com.bralafen.libmain.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Every property is a read-only val, so bound views see new values only through a new OrderDetail.
 */
data class OrderDetail(
    @get:Bindable
    val order: Order,
    @get:Bindable
    val payInfo: OrderPayInfo,
    @get:Bindable
    val safeOrg: OrderSafeOrg?,
    @get:Bindable
    val safeUsers: MutableList<OrderUserSafe>?,
    @get:Bindable
    val sportList: MutableList<OrderSport>?,
    @get:Bindable
    val mdUsers: MutableList<OrderUserMd>?
): BaseObservable()
