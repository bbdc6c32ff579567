/*
 * Binds each YachtRoute to a load-more row showing its title, its boat kind with duration, and the
 * price for that kind.
 */
package com.bralafen.libmain.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libmain.R
import com.bralafen.libmain.data.YachtRoute

class YachtRouteAdapter : BaseQuickAdapter<YachtRoute, BaseViewHolder>(
    R.layout.adapter_yacht_product_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: YachtRoute) {
        holder.getView<TextView>(R.id.controlTvTitle).text = item.productTitle
        // An isPin of 1 selects the 拼船 label and pinPrice; any other value gives 包船 and packPrice.
        // For example, isPin 1 with duration 90 shows "拼船  90分钟".
        val pin = if (item.isPin == 1) "拼船" else "包船"
        holder.getView<TextView>(R.id.controlTvBriefIntro).text = pin + "  " + item.duration + "分钟"
        holder.getView<TextView>(R.id.controlTvPrice).text = (if (item.isPin == 1) item.pinPrice else item.packPrice).toString()
    }
}
