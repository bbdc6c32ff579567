/*
 * Binds comment rows in a RecyclerView. Each item whose type is first_type uses the
 * adapter_comment_item layout and is filled from a BaseCommentData: poster, text, time, like and
 * help counts, the viewer's own like and help state, and an avatar. A full bind goes through
 * convert(holder, item), which hands the row to convertFirstSectionCell. A partial bind carries a
 * payload map and only refreshes one counter and icon, with a short scale pulse. Implementing
 * LoadMoreModule turns on the quick-adapter's load-more support.
 */
package com.bralafen.libmain.ui.dialog.comment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libbase.utils.AnimationHelper;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.TimeUtils;
import com.bralafen.libmain.R;
import com.quavifen.libimageloader.app.ImageLoaderManager;

import java.util.List;
import java.util.Map;

/**
 * 内容
 */
public class CommentListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {
    private static final String TAG = CommentListAdapter.class.getSimpleName();

    /**
     * Item type that FirstCommentData reports. The constructor maps it to the row layout, and
     * convert only binds rows of this type.
     */
    public static final int first_type = 0;


    public CommentListAdapter() {
        super();
        addItemType(first_type, R.layout.adapter_comment_item);
    }

    /**
     * Scale steps and duration shared by the heart and help pulse animations that run on partial
     * updates.
     */
    private float[] scaleX = new float[]{1.0f, 1.3f, 1.0f, 1.0f};
    private int scaleDuration = 100;

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Rows of any other view type fall to default and are left unbound.
        switch (holder.getItemViewType()) {
            case first_type: {
                // The cast requires every first_type item to extend BaseCommentData, as
                // FirstCommentData does.
                BaseCommentData compositeData = (BaseCommentData) item;
                convertFirstSectionCell(holder, compositeData);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 重写带参convert方法，为了更新局部组件
     *
     * @param holder
     * @param item
     * @param payloads
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item, List<?> payloads) {
        // An empty payload list means a full rebind, so the whole row is filled again.
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            // Only the first payload is read. It is a map where "tag" names the control, "number"
            // holds the new count and "type" holds the state. For example, {tag: "thumb", number:
            // 5, type: 1} pulses the heart, shows the themed heart and sets the count to "5".
            Map<String, Object> payload = (Map<String, Object>) payloads.get(0);
            LogUtils.w(TAG, "payload:" + payload.get("tag") + ", itemType:" + item.getItemType());
            String tag = (String) payload.get("tag");
            Integer number = (Integer) payload.get("number");
            Integer type = (Integer) payload.get("type");
            // Tags other than "thumb" and "help" leave the row untouched.
            if (tag.equals("thumb")) {
                //点赞  只处理更新热度的事件
                AnimationHelper.animationScale(holder.getView(R.id.mIvHeart), scaleDuration, scaleX, 0, null);
                // The heart is themed only when type is 1; any other value shows grey.
                holder.setImageResource(R.id.mIvHeart, (type == 1 ? R.mipmap.icon_heart_theme : R.mipmap.icon_heart_grey));
                holder.setText(R.id.mTvHeartCount, number != null ? number.toString() : "0");
            } else if (tag.equals("help")) {
                AnimationHelper.animationScale(holder.getView(R.id.mIvHelp), scaleDuration, scaleX, 0, null);
                // The help icon is themed only when type is 2, so one type field can tell the two
                // tags apart.
                holder.setImageResource(R.id.mIvHelp, (type == 2 ? R.mipmap.icon_thumb_theme : R.mipmap.icon_thumb_grey));
                holder.setText(R.id.mTvHelpCount, number != null ? number.toString() : "0");
            }
        }
    }

    private void convertFirstSectionCell(BaseViewHolder helper, BaseCommentData baseComment) {
        helper.setText(R.id.mTvPoster, baseComment.getOutPosterName());
        helper.setText(R.id.mTvContent, baseComment.getContent());
        helper.setText(R.id.mTvTime, TimeUtils.getRecentTimeSpanByNow(baseComment.getCreateTime()));
        // Null counts show as "0" rather than blank, here and for the help count below.
        helper.setText(R.id.mTvHeartCount, (baseComment.getLikeCount() != null ? baseComment.getLikeCount().toString() : "0"));
        helper.setText(R.id.mTvHelpCount, (baseComment.getHelpCount() != null ? baseComment.getHelpCount().toString() : "0"));
        // A null flag shows the grey icon.
        if (baseComment.getMyHasHelp() != null) {
            helper.setImageResource(R.id.mIvHelp, (baseComment.getMyHasHelp() ? R.mipmap.icon_thumb_theme : R.mipmap.icon_thumb_grey));
        } else {
            helper.setImageResource(R.id.mIvHelp, R.mipmap.icon_thumb_grey);
        }
        if (baseComment.getMyHasThumb() != null) {
            helper.setImageResource(R.id.mIvHeart, baseComment.getMyHasThumb() ? R.mipmap.icon_heart_theme : R.mipmap.icon_heart_grey);
        } else {
            helper.setImageResource(R.id.mIvHeart, R.mipmap.icon_heart_grey);
        }
        // 其他的可空类型根据实际需求判断后赋值
        if (baseComment.getOutPosterThumb() != null) {
            ImageLoaderManager.getInstance().displayImageForCircle(
                    (ImageView) helper.getView(R.id.mAvatar),
                    baseComment.getOutPosterThumb());
        } else {
            // With no avatar URL, the row shows the default avatar.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.mAvatar));
            // Set after the Glide clear above, which cancels any Glide load still bound to this
            // recycled view so that load cannot later replace this default image.
            helper.setImageResource(R.id.mAvatar, R.mipmap.default_avatar);
        }

    }


}
