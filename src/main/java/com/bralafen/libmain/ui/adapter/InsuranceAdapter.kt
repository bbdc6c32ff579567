/*
 * Binds each Insurance to a load-more row showing its title, sell price and a tip line, with a
 * check icon that reflects isChoose. convert decides the state, and setStyleOn or setStyle only
 * swap the icon drawable.
 */
package com.bralafen.libmain.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libmain.R
import com.bralafen.libmain.data.Insurance

class InsuranceAdapter : BaseQuickAdapter<Insurance, BaseViewHolder>(R.layout.adapter_insurance),
    LoadMoreModule {
    private val TAG = InsuranceAdapter::class.java.simpleName
    override fun convert(holder: BaseViewHolder, item: Insurance) {
        holder.getView<TextView>(R.id.controlTvName).text = item.title
        holder.getView<TextView>(R.id.controlTvPrice).text = item.sellPrice
        // With sellUnit "day" and tipTxt "T", this line shows "/day，T" next to the price.
        holder.getView<TextView>(R.id.controlTvTips).text = "/${item.sellUnit}，${item.tipTxt}"
        // A null isChoose falls back to the unchecked icon; every path sets a drawable, so a
        // reused holder never keeps the last row's check.
        if (item.isChoose == null) {
            setStyle(holder)
        } else {
            if (item.isChoose!!) {
                setStyleOn(holder)
            } else {
                setStyle(holder)
            }
        }

    }


    private fun setStyleOn(helper: BaseViewHolder) {
        helper.getView<ImageView>(R.id.controlIvSelect)
            .setImageDrawable(context.resources.getDrawable(R.mipmap.icon_check_item_fill))
    }

    private fun setStyle(helper: BaseViewHolder) {
        helper.getView<ImageView>(R.id.controlIvSelect)
            .setImageDrawable(context.resources.getDrawable(R.mipmap.icon_check_item))
    }


}
