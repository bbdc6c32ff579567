/*
 * Binds share-target rows, each showing the title and icon from its ShareResourcesData. The icon
 * field is used as a drawable resource id, and this adapter does not read tag.
 */
package com.bralafen.libmain.ui.dialog.share

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libmain.R

class ShareResourcesAdapter : BaseQuickAdapter<ShareResourcesData, BaseViewHolder>(R.layout.adaper_share_resources_item),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ShareResourcesData) {
        holder.getView<TextView>(R.id.mTvTitle).text = item.title
        holder.getView<ImageView>(R.id.mIvIcon).setImageResource(item.icon)
    }
}
