/*
 * A load-more list adapter that shows one row per MaterialBookList. Each row has the book name, a
 * lock icon when the book's isPrivate equals 1, and a rounded cover. The cover is loaded from the
 * first publish's coverUrl, placed on a fixed image host with a sizing query appended.
 */
package com.bralafen.libmain.ui.dialog.pins

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libmain.R
import com.bralafen.libmain.data.MaterialBookList
import com.bralafen.libmain.ui.utils.ImageUtils

class PinMaterialListAdapter : BaseQuickAdapter<MaterialBookList, BaseViewHolder>(R.layout.adapter_pin_material_list,null),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MaterialBookList) {
         holder.getView<TextView>(R.id.mTvTitle).text = item.book.name
        // Visibility is set on both branches because rows are recycled. Otherwise a lock shown for
        // one book could stay visible on a later public book.
        if (item.book.isPrivate == 1) {
            holder.getView<ImageView>(R.id.mIvLock).visibility = View.VISIBLE
        }else {
            holder.getView<ImageView>(R.id.mIvLock).visibility = View.GONE
        }
        // Only the first publish supplies the cover. When there are none, no image load is started
        // for this row.
        if (!item.publishes.isNullOrEmpty()) {
            val imageurl = "http://img.cdn.example/" + item.publishes[0].coverUrl + "?x-oss-process=style/w120"
            ImageUtils.displayImageForRadius(context,holder.getView(R.id.mIvCover),imageurl,8,true)
        }
    }
}
