/*
 * Binds friend rows in the share dialog and animates a row into its sent state. A full bind draws
 * each row from its ShareFriendData, including the shared flag. A bind with a "share" payload
 * restyles the button in place, then 300 ms later hides the label and fades in the chat view.
 * Because recycled rows get full binds, that path resets every view the payload path changes.
 */
package com.bralafen.libmain.ui.dialog.share

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libmain.R
import com.quavifen.libimageloader.app.ImageLoaderManager

class ShareFriendsAdapter : BaseQuickAdapter<ShareFriendData, BaseViewHolder>(R.layout.adaper_send_feiend_item), LoadMoreModule {

    private val TAG = javaClass.simpleName

    /**
     * The partial bind turns the button white and changes the label at once, then waits before the
     * swap so the new label shows briefly.
     */
    override fun convert(holder: BaseViewHolder, item: ShareFriendData, payloads: List<Any>) {
        if ((payloads[0] as String) == "share") {
            holder.getView<View>(R.id.mSendBtn)
                .background = context.resources.getDrawable(R.drawable.white_btn_bg)
            val text = holder.getView<TextView>(R.id.mTvSend)
            text.text = "已发送"
            text.setTextColor(context.resources.getColor(R.color.app_title_color))
            ThreadUtil.postDelay(300) {
                // Only while the row still holds this friend.
                if (getItemPosition(item) + headerLayoutCount == holder.adapterPosition) {
                    text.visibility = View.GONE
                    showAnimation(holder)
                }
            }

        }
    }


    override fun convert(holder: BaseViewHolder, item: ShareFriendData) {
        holder.getView<TextView>(R.id.mTvFriendName)
            .setText(item.friendName)
        // A recycled row shows the sent state of the friend it now holds.
        val sent = item.shared == true
        holder.getView<View>(R.id.mSendBtn).background = context.resources.getDrawable(
            if (sent) R.drawable.white_btn_bg else R.drawable.follow_btn_bg)
        holder.getView<TextView>(R.id.mTvSend).visibility = if (sent) View.GONE else View.VISIBLE
        // The label and its color are set on every full bind because the payload path replaces
        // them. Otherwise a recycled row would keep the sent text.
        holder.getView<TextView>(R.id.mTvSend).text = "发送"
        holder.getView<TextView>(R.id.mTvSend).setTextColor(context.resources.getColor(R.color.white))
        holder.getView<View>(R.id.mGoChat).visibility = if (sent) View.VISIBLE else View.GONE
        // A null, empty or blank URL shows the letter in place of the avatar.
        if (item.imageUrl.isNullOrBlank()) {
            holder.getView<ImageView>(R.id.mIvAvatar).visibility =
                View.GONE
            holder.getView<TextView>(R.id.mTvLetter).visibility =
                View.VISIBLE
            holder.getView<TextView>(R.id.mTvLetter)
                .setText(item.friendLetter)
        } else {
            //display images
            holder.getView<TextView>(R.id.mTvLetter).visibility =
                View.GONE
            holder.getView<ImageView>(R.id.mIvAvatar).visibility =
                View.VISIBLE
            ImageLoaderManager.getInstance()
                .displayImageForCircle(holder.getView(R.id.mIvAvatar), item.imageUrl)
        }


    }

    /**
     * Runs only from the delayed step of the payload bind.
     */
    private fun showAnimation(holder: BaseViewHolder) {
        val view = holder.getView<View>(R.id.mGoChat)
        view.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.show_text_ani)
        view.startAnimation(animation)
    }
}
