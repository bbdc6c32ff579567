/*
 * Shows tag names as read-only labels on a detail screen. Only full binds draw anything.
 */
package com.bralafen.libtalent.skill.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.skill.entity.TalentTagEntity;

import java.util.List;

/**
 * 描述：选中标签
 *
 */
public class SkillDetailLabelsAdapter extends BaseQuickAdapter<TalentTagEntity, SkillDetailLabelsAdapter.ViewHolder> {
    public SkillDetailLabelsAdapter() {
        super(R.layout.adapter_skill_detail_label);
    }

    @Override
    protected void convert(ViewHolder holder, TalentTagEntity entity, List<?> payloads) {
        // Partial updates that carry payloads leave the row untouched. A selection change notified
        // this way never changes how a label looks.
        if (payloads.isEmpty()) {
            convert(holder, entity);
        }
    }

    @Override
    protected void convert(ViewHolder holder, TalentTagEntity entity) {
        // With an empty name the text is not set, so a recycled row keeps the previous tag's name.
        if (!TextUtils.isEmpty(entity.getName())) {
            holder.titleTextView.setText(entity.getName());
        }
    }

    /**
     * The row layout must provide mBox and titleTextView.
     */
    public class ViewHolder extends BaseViewHolder {
        private LinearLayout mBox;
        private TextView titleTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            mBox = itemView.findViewById(R.id.mBox);
            titleTextView = itemView.findViewById(R.id.titleTextView);
        }
    }
}
