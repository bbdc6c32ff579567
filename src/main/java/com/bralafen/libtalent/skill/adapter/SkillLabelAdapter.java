/*
 * Renders tag chips for the tag picker. A full bind sets the name and the selected or unselected
 * style. A payload bind, which SkillTagsActivity triggers with notifyItemChanged(position,
 * "selected"), swaps only the background and the text color. Each chip is white text on the
 * selected background, or black text on the unselected one.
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
 * 描述：选择标签
 *
 */
public class SkillLabelAdapter extends BaseQuickAdapter<TalentTagEntity, SkillLabelAdapter.ViewHolder> {
    public SkillLabelAdapter() {
        super(R.layout.adapter_skill_label);
    }

    @Override
    protected void convert(ViewHolder holder, TalentTagEntity entity, List<?> payloads) {
        // An empty payload list means a full bind, so the name is drawn as well as the style.
        if (payloads.isEmpty()) {
            convert(holder, entity);
        } else {
            // The payload path unboxes the flag with no null check, so a caller must set it to
            // true or false before notifying with a payload.
            if (entity.getSelected()) {
                holder.mBox.setBackground(getContext().getDrawable(R.drawable.selected_button_bg));
                holder.titleTextView.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                holder.mBox.setBackground(getContext().getDrawable(R.drawable.not_selected_button_bg));
                holder.titleTextView.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, TalentTagEntity entity) {
        // An empty name leaves the old text in place on a recycled row.
        if (!TextUtils.isEmpty(entity.getName())) {
            holder.titleTextView.setText(entity.getName());
        }
        // Unlike the payload path, this one treats a null flag as unselected and draws the
        // unselected style.
        if (entity.getSelected() != null && entity.getSelected()) {
            holder.mBox.setBackground(getContext().getDrawable(R.drawable.selected_button_bg));
            holder.titleTextView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            holder.mBox.setBackground(getContext().getDrawable(R.drawable.not_selected_button_bg));
            holder.titleTextView.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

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
