/*
 * Shows a user's collections in one list with two row kinds. A summary row stacks covers as views
 * added at bind time, and each book row has three fixed image slots. convert routes by view type
 * and casts the item to the matching data class. Both binders store their row's panel in
 * mPuzzlePanelViewBox, and addImage adds into whichever panel was stored last, so addAllImages
 * must run after convertAllCell has stored its own row's panel.
 */
package com.bralafen.libmain.ui.adapter

import android.widget.FrameLayout
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libbase.utils.DensityUtils
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ScreenUtils
import com.bralafen.libbase.utils.TimeUtils
import com.bralafen.libmain.R
import com.bralafen.libmain.data.UserBook
import com.bralafen.libmain.data.UserBookAll
import com.bralafen.libmain.ui.utils.ImageUtils
import com.bralafen.libmain.ui.view.BorderImageView
import com.qmuiteam.qmui.layout.QMUIFrameLayout

import java.util.ArrayList

class UserCollectionAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(),
    LoadMoreModule {

    init {
        addItemType(ALL_TYPE, R.layout.adapter_book_all)
        addItemType(BOOK_TYPE, R.layout.adapter_book_item)

    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // The casts assume ALL_TYPE items are UserBookAll and BOOK_TYPE items are UserBook; a view
        // type with no branch gets no binding.
        when (helper.itemViewType) {
            ALL_TYPE -> {
                convertAllCell(helper, item as UserBookAll)
            }
            BOOK_TYPE -> {
                convertBookCell(helper, item as UserBook)
            }
        }
    }
    private fun convertAllCell(helper: BaseViewHolder, bean: UserBookAll) {
        val radius = context.resources.getDimension(R.dimen.create_pin_radius).toInt()
        mPuzzlePanelViewBox = helper.getView(R.id.mPuzzlePanelViewBox)
        val mRootView = mPuzzlePanelViewBox
        mRootView?.setRadius(radius, 0)

        // A rebound row drops the covers of its last bind before adding the current ones.
        mRootView?.removeAllViews()
        helper.setText(R.id.controlTvTitle,"所有收藏")
        helper.setText(R.id.controlTvCount,"${bean.sumCount} 张")
        // lastUpdateTime is asserted non-null, so a summary item without it throws here.
        helper.setText(R.id.controlTvTime,
            TimeUtils.getRecentTimeSpanByNow(bean.lastUpdateTime!!))
        // Parent width is half the screen after three 8dp gaps: on a 1080px screen where 8dp is
        // 24px, (1080 - 72) / 2 = 504.
        addAllImages(bean,
            (ScreenUtils.getWidth(context) - DensityUtils.dip2px(context, 8f) * 3) / 2)

    }

    private fun convertBookCell(helper: BaseViewHolder, bean: UserBook) {
        val radius = context.resources.getDimension(R.dimen.create_pin_radius).toInt()
        mPuzzlePanelViewBox = helper.getView(R.id.mPuzzlePanelViewBox)
        val mRootView = mPuzzlePanelViewBox
        mRootView?.setRadius(radius, 0)
        val list: MutableList<String> = ArrayList()
        // Builds one URL per publish from its coverUrl; a null or empty list leaves list empty.
        if (bean.publishes != null && bean.publishes.isNotEmpty()) {
            for (publish in bean.publishes) {
                val url = "http://img.cdn.example/${publish.coverUrl}?x-oss-process=style/w540"
                LogUtils.w(TAG, bean.book.name + ",图片地址：" + url)
                list.add(url)
            }
        }
        LogUtils.w(TAG, "图片数量:" + list.size)
        // fillImage is called for all three slots on every bind, with an empty URL for any slot
        // past the list's size; with two publishes, only mIvSmall2 gets the empty one.
        fillImage(helper.getView<ImageView>(R.id.mIvBig), if (list.isNotEmpty()) list[0] else "")
        if(list.size >1){
            fillImage(helper.getView<ImageView>(R.id.mIvSmall1),list[1])
        }else{
            fillImage(helper.getView<ImageView>(R.id.mIvSmall1),"")
        }
        if(list.size > 2){
            fillImage(helper.getView<ImageView>(R.id.mIvSmall2),list[2])
        }else{
            fillImage(helper.getView<ImageView>(R.id.mIvSmall2),"")
        }

        helper.setText(R.id.controlTvTitle,bean.book.name)
        helper.setText(R.id.controlTvCount,"${bean.count} 张")
        helper.setText(R.id.controlTvTime,
            TimeUtils.getRecentTimeSpanByNow(bean.book.updateTime))

    }


    private fun fillImage(imageView: ImageView, url: String) {
        ImageUtils.displayImage(context, imageView, url)
    }


    /**
     * Holds the panel of the row most recently bound by either binder; addImage writes into it,
     * and it stays null until a row is bound.
     */
    private var mPuzzlePanelViewBox: QMUIFrameLayout? = null
    // Stacks up to five covers, each one 20dp narrower than the previous
    fun addAllImages(bean: UserBookAll, parentWidth: Int) {
        if (bean.newList == null || bean.newList.isEmpty()) return
        // With parentWidth 504 and 20dp as 60px, seven covers are capped to five, with widths 504,
        // 444, 384, 324 and 264.
        val count = if (bean.newList.size < 5) bean.newList.size else 5
        val offsetX: Int = DensityUtils.dip2px(context, 20f)
        for (i in 0 until count) {
            val imageWidth = parentWidth - offsetX * i
            LogUtils.w(TAG, "图集的宽度：" + imageWidth)
            addImage(imageWidth,
                "http://img.cdn.example/${bean.newList[i].coverUrl}?x-oss-process=style/w540")

        }
    }

    private fun addImage(width: Int, url: String) {
        // Each cover fills the panel's height and differs only in width; later, narrower covers
        // are drawn on top of earlier ones in FrameLayout child order.
        val mLayoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT)
        val mBorderImageView: BorderImageView = BorderImageView(context, mLayoutParams, 15, url)
        mPuzzlePanelViewBox?.addView(mBorderImageView)
    }

    private fun addFixedWidthImage(url: String) {
        // Makes an 80dp-wide, full-height bordered cover in the same panel, regardless of the
        // row's width.
        val mLayoutParams = FrameLayout.LayoutParams(DensityUtils.dip2px(context, 80f),
            FrameLayout.LayoutParams.MATCH_PARENT)
        val mBorderImageView: BorderImageView = BorderImageView(context, mLayoutParams, 15, url)
        mPuzzlePanelViewBox?.addView(mBorderImageView)
    }

    private companion object {
        private val TAG = UserCollectionAdapter::class.java.simpleName
        const val ALL_TYPE = 1
        const val BOOK_TYPE = 2
    }

}
