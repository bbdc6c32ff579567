/*
 * Binds each OrderUserSafe to a load-more list row by writing its safeUserName and safeUserCode
 * into two text views; it holds no state and does no styling beyond the layout.
 */
package com.bralafen.libmain.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libmain.R
import com.bralafen.libmain.data.OrderUserSafe

class OrderPersonalListAdapter :
    BaseQuickAdapter<OrderUserSafe, BaseViewHolder>(R.layout.adapter_personal_list_item),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrderUserSafe) {
        holder.getView<TextView>(R.id.controlTvName).text = item.safeUserName
        holder.getView<TextView>(R.id.controlTvCode).text = item.safeUserCode
    }
}
