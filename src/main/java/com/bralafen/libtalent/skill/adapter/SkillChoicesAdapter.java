/*
 * Binds skill categories to rows that show an icon, a name and a description. Its ViewHolder looks
 * up the three views once when the row is created, so convert only sets content.
 */
package com.bralafen.libtalent.skill.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.skill.entity.SkillCategoryEntity;
import com.quavifen.libimageloader.app.ImageLoaderManager;

/**
 * 描述：技能选择器
 *
 */
public class SkillChoicesAdapter extends BaseQuickAdapter<SkillCategoryEntity, SkillChoicesAdapter.ViewHolder> {
    public SkillChoicesAdapter() {
        super(R.layout.adapter_skill_choices);
    }

    /**
     * Rows are recycled, so without the clear an entity with no icon would show the icon of
     * whichever category last used the row.
     */
    @Override
    protected void convert(ViewHolder holder, SkillCategoryEntity entity) {
        // With an empty icon URL the image view is cleared.
        if (!TextUtils.isEmpty(entity.getIconUrl()))
            ImageLoaderManager.getInstance().displayImageForView(holder.mImageView, entity.getIconUrl());
        else
            Glide.with(getContext()).clear(holder.mImageView);
        holder.titleTextView.setText(entity.getName());
        holder.descTextView.setText(entity.getSkillDesc());
    }

    /**
     * The row layout must contain views with all three ids. Otherwise these fields stay null and
     * convert fails when it uses them.
     */
    public class ViewHolder extends BaseViewHolder{
        private TextView titleTextView,descTextView;
        private ImageView mImageView;
        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            descTextView = itemView.findViewById(R.id.descTextView);
            mImageView = itemView.findViewById(R.id.mImageView);
        }
    }
}
