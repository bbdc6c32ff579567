/*
 * Binds each SettingItemData row into the adapter_setting_item layout, setting only the item's
 * name on controlTvName; the BaseQuickAdapter base class creates and recycles the holders.
 */
package com.bralafen.libmain.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libmain.R
import com.bralafen.libmain.data.SettingItemData

/**
 * 设置页的行
 */
class SettingAdapter : BaseQuickAdapter<SettingItemData, BaseViewHolder>(R.layout.adapter_setting_item) {
    override fun convert(holder: BaseViewHolder, item: SettingItemData) {
        holder.getView<TextView>(R.id.controlTvName).text = item.name
    }
}
