/*
 * A RecyclerView adapter with load-more support that builds each row according to its view type.
 * Only NORMAL_TYPE is linked to a layout. convert sends those rows to convertNormalCell, which
 * receives each item as an Order and leaves the inflated layout as it is.
 */
package com.bralafen.libmain.ui.adapter.detail

import android.content.Context
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libmain.R
import com.bralafen.libmain.data.Order

class MaterialDetailAdapter(private val mContext: Context) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null),
        LoadMoreModule {

    companion object {
        private val TAG: String = MaterialDetailAdapter::class.java.simpleName
        const val TIPS_TYPE = 1
        const val NORMAL_TYPE = 2
    }
    
    init {
        // Only NORMAL_TYPE gets a layout here, so any item placed in the list must report
        // NORMAL_TYPE as its item type.
        addItemType(NORMAL_TYPE, R.layout.adapter_order_list_item)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val itemViewType = helper.itemViewType
        if (itemViewType == NORMAL_TYPE) {
            // The cast assumes that every NORMAL_TYPE item is an Order. Any other MultiItemEntity
            // with this type throws ClassCastException.
            convertNormalCell(helper, item as Order)
        }
    }

    private fun convertNormalCell(helper: BaseViewHolder, bean: Order) {
        
   }
}
