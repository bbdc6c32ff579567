/*
 * Binds each OrderSport to a row showing its title, made fee and made count, and loads its cover
 * through ImageUtils with a radius argument of 20.
 */
package com.bralafen.libmain.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libmain.R
import com.bralafen.libmain.data.OrderSport
import com.bralafen.libmain.ui.utils.ImageUtils

class OrderSportAdapter : BaseQuickAdapter<OrderSport, BaseViewHolder>(
    R.layout.adapter_order_sport) {
    private val TAG = OrderSportAdapter::class.java.simpleName
    override fun convert(holder: BaseViewHolder, item: OrderSport) {
        holder.setText(R.id.controlTvTitle,item.sportTitle)
        holder.setText(R.id.controlTvPrice,item.madeFee.toString())
        // The count gets the 份 suffix, so a madeNum of 3 shows as 3份.
        holder.setText(R.id.controlTvCount,"${item.madeNum}份")
        ImageUtils.displayImageForRadius(context,holder.getView<ImageView>(R.id.controlIvCover),
            item.sportPic,20,true)
    }

}
