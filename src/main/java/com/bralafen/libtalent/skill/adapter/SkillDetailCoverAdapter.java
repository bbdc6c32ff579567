/*
 * Shows each media entity's cover image at full width and at a fixed height. The height is given
 * in dp when the adapter is built.
 */
package com.bralafen.libtalent.skill.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libbase.utils.AppViewUtil;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.skill.entity.TalentPublishMediaEntity;
import com.quavifen.libimageloader.app.ImageLoaderManager;

/**
 * 描述：用户封面
 *
 */
public class SkillDetailCoverAdapter extends BaseQuickAdapter<TalentPublishMediaEntity, BaseViewHolder> {
    private int heightDpi;

    public SkillDetailCoverAdapter(int heightDpi) {
        super(R.layout.adapter_user_cover);
        this.heightDpi = heightDpi;
    }

    @Override
    protected void convert(BaseViewHolder holder, TalentPublishMediaEntity entity) {
        ImageView imageView = holder.getView(R.id.mIvCover);
        // The layout params are reset on every bind, so recycled rows always get the same
        // full-width size and the same height, converted from dp to pixels.
        AppViewUtil.setViewLayoutParams(imageView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), heightDpi));
        // The cover URL is loaded here, not a media URL, so video entries also show a still image.
        ImageLoaderManager.getInstance().displayImageForView(imageView, entity.getMediaCoverUrl());
    }
}
