/*
 * Binds each MaterialTheme to a row of a load-more list: a title, a rounded frame, an optional
 * thumbnail and a selected or unselected look. convert picks the look from item.selected. It sets
 * the mask and border itself, then hands off to setStyleOn or setStyle, which only touch the
 * select icon.
 */
package com.bralafen.libmain.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libmain.R
import com.bralafen.libmain.data.MaterialTheme
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.quavifen.libimageloader.app.ImageLoaderManager

class ChooseThemeAdapter : BaseQuickAdapter<MaterialTheme, BaseViewHolder>(R.layout.adapter_choose_theme),
    LoadMoreModule {
    private val TAG = ChooseThemeAdapter::class.java.simpleName
    override fun convert(holder: BaseViewHolder, item: MaterialTheme) {
        holder.getView<TextView>(R.id.controlTvName).text = item.title
        // The dimension resource is read as a float in pixels and truncated to whole pixels for
        // the frame's corner radius.
        val radius = context.resources.getDimension(R.dimen.create_pin_radius).toInt()
        val mRootView = holder.getView<QMUIFrameLayout>(R.id.mRootView)
        mRootView.setRadius(radius, 0)

        val mIvCover = holder.getView<ImageView>(R.id.controlImageView)
        val controlMask: View = holder.getView(R.id.controlMask)
        val controlBorder: View = holder.getView(R.id.controlBorder)
        // Both branches set visibility because holders are reused; without the GONE branch, a row
        // with no thumbnail would keep the previous row's cover visible.
        if (item.thumbUrl != null) {
            mIvCover.visibility = View.VISIBLE
            ImageLoaderManager.getInstance().displayImageForView(mIvCover, item.thumbUrl)
        }else{
            mIvCover.visibility = View.GONE
        }
        // A null selected counts as unselected, so only an explicit true gives the darker mask,
        // the select icon and the border.
        if (item.selected != null && item.selected!!) {
            controlMask.background =
                context.resources.getDrawable(R.color.alivc_common_bg_black_alpha_70)
            setStyleOn(holder)
            controlBorder.visibility = View.VISIBLE
        } else {
            controlMask.background =
                context.resources.getDrawable(R.color.alivc_common_bg_black_alpha_30)
            setStyle(holder)
            controlBorder.visibility = View.GONE
        }
    }


    private fun setStyleOn(helper: BaseViewHolder) {
        helper.getView<ImageView>(R.id.controlIvSelect).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.controlIvSelect)
            .setImageDrawable(context.resources.getDrawable(R.mipmap.icon_item_selected))
    }

    private fun setStyle(helper: BaseViewHolder) {
        helper.getView<ImageView>(R.id.controlIvSelect).visibility = View.GONE
    }


}
