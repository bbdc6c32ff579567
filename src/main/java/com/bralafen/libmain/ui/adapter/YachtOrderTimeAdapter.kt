/*
 * Lists selectable dates, each showing a date string and a tip, styled as current or not. The full
 * bind sets the texts and picks the style from isCurrent. The payload bind only switches the
 * style, so the selection can change without rebinding the texts. setStyleOn and setStyle each set
 * every styled view, so either one fully replaces the other's look.
 */
package com.bralafen.libmain.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libmain.R
import com.bralafen.libmain.data.ChooseDateItem

class YachtOrderTimeAdapter : BaseQuickAdapter<ChooseDateItem, BaseViewHolder>(
    R.layout.adapter_order_choose_time) {
    private val TAG = YachtOrderTimeAdapter::class.java.simpleName
    /**
     * Runs for partial updates that carry a payload. Only the first payload is read and cast to
     * String: "on" gives the selected style, and any other string gives the default one.
     */
    override fun convert(holder: BaseViewHolder, item: ChooseDateItem, payloads: List<Any>) {
        if (payloads[0] as String == "on") {
            setStyleOn(holder)
        } else {
            setStyle(holder)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChooseDateItem) {
        LogUtils.w(TAG,"convert:"+item.dateStr)
        holder.setText(R.id.controlTvTime, item.dateStr)
        holder.setText(R.id.controlTvPrice, item.dateTip)
        if (item.isCurrent) {
            setStyleOn(holder)
        } else {
            setStyle(holder)
        }
    }

    /**
     * Applies the title color to all three texts, the on background and a visible marker; setStyle
     * mirrors it with grey and hides the marker.
     */
    private fun setStyleOn(holder: BaseViewHolder) {
        holder.getView<TextView>(R.id.controlTvTime)
            .setTextColor(context.resources.getColor(R.color.app_title_color))
        holder.getView<TextView>(R.id.controlTvPrice)
            .setTextColor(context.resources.getColor(R.color.app_title_color))
        holder.getView<TextView>(R.id.controlTvPriceTag)
            .setTextColor(context.resources.getColor(R.color.app_title_color))
        holder.getView<View>(R.id.controlRootView)
            .background = context.resources.getDrawable(R.drawable.order_choose_time_bg_on)
        holder.getView<View>(R.id.controlSelected).visibility = View.VISIBLE
    }

    private fun setStyle(holder: BaseViewHolder) {
        holder.getView<TextView>(R.id.controlTvTime)
            .setTextColor(context.resources.getColor(R.color.app_grey_color))
        holder.getView<TextView>(R.id.controlTvPrice)
            .setTextColor(context.resources.getColor(R.color.app_grey_color))
        holder.getView<TextView>(R.id.controlTvPriceTag)
            .setTextColor(context.resources.getColor(R.color.app_grey_color))
        holder.getView<View>(R.id.controlRootView)
            .background = context.resources.getDrawable(R.drawable.order_choose_time_bg)
        holder.getView<View>(R.id.controlSelected).visibility = View.GONE
    }

}
