/*
 * Stand-in for PhotoViewer (not served by the registry): a full-screen dialog that pages through
 * the images from the given one, each loaded through the caller's ShowImageViewInterface.
 */
package com.wanglu.photoviewerlibrary

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

object PhotoViewer {
    interface ShowImageViewInterface {
        fun show(iv: ImageView, url: String)
    }

    private var images: ArrayList<String> = ArrayList()
    private var currentPage = 0
    private var container: RecyclerView? = null
    private var longClickListener: OnLongClickListener? = null
    private var showImageView: ShowImageViewInterface? = null

    /** The dialog last shown, for its caller to look at or close. */
    var dialog: Dialog? = null
        private set

    fun setData(data: ArrayList<String>): PhotoViewer { images = data; return this }
    fun setCurrentPage(page: Int): PhotoViewer { currentPage = page; return this }
    /**
     * The container is kept but never read in this stub, unlike the library, which animates from
     * the thumbnail in this container.
     */
    fun setImgContainer(container: RecyclerView): PhotoViewer { this.container = container; return this }
    fun setOnLongClickListener(listener: OnLongClickListener): PhotoViewer { longClickListener = listener; return this }
    fun setShowImageViewInterface(i: ShowImageViewInterface): PhotoViewer { showImageView = i; return this }

    fun start(activity: Activity) {
        val urls = images
        val pager = ViewPager(activity)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(parent: ViewGroup, position: Int): Any {
                // This is a plain ImageView with no pinch zoom, unlike the library's zoomable
                // image view.
                val iv = ImageView(activity)
                iv.scaleType = ImageView.ScaleType.FIT_CENTER
                iv.setOnClickListener { dialog?.dismiss() }
                iv.setOnLongClickListener { longClickListener?.onLongClick(it); true }
                parent.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                showImageView?.show(iv, urls[position])
                return iv
            }
            override fun destroyItem(parent: ViewGroup, position: Int, obj: Any) = parent.removeView(obj as View)
        }
        pager.currentItem = currentPage
        dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(pager)
            show()
        }
    }
}
