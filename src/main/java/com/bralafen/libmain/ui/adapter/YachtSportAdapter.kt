/*
 * Binds each YachtSport to a row with its selected count, title, price and a cover loaded with
 * radius 20. Count changes arrive as payloads, so only the number is rewritten.
 */
package com.bralafen.libmain.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libmain.R
import com.bralafen.libmain.data.YachtSport
import com.bralafen.libmain.ui.utils.ImageUtils

class YachtSportAdapter : BaseQuickAdapter<YachtSport, BaseViewHolder>(
    R.layout.adapter_yacht_sport) {

    private val TAG = YachtSportAdapter::class.java.simpleName

    /**
     * Reads the first payload as the new count text; the title, price and cover already in the row
     * are left as they are.
     */
    override fun convert(holder: BaseViewHolder, item: YachtSport, payloads: List<Any>) {
        val count : String = payloads[0] as String
        holder.setText(R.id.controlSelectNumber, count)
    }


    override fun convert(holder: BaseViewHolder, item: YachtSport) {

        holder.setText(R.id.controlSelectNumber, item.selectNum.toString())
        holder.setText(R.id.controlTvTitle, item.title)
        holder.setText(R.id.controlTvPrice, item.sellPrice)
        ImageUtils.displayImageForRadius(context,holder.getView<ImageView>(R.id.controlIvCover),
            item.picUrl,20,true)
    }


    private fun setStyleOn(helper: BaseViewHolder) {
    }

    private fun setStyle(helper: BaseViewHolder) {
    }


}
