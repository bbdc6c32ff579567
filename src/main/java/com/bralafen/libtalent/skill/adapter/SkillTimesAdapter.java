/*
 * Shows bookable work-time names as plain labels. It reuses the detail-label row layout, and only
 * full binds draw anything.
 */
package com.bralafen.libtalent.skill.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.skill.entity.TalentTimeEntity;

import java.util.List;

/**
 * 描述：可预约工作时间
 *
 */
public class SkillTimesAdapter extends BaseQuickAdapter<TalentTimeEntity, SkillTimesAdapter.ViewHolder> {
    public SkillTimesAdapter() {
        super(R.layout.adapter_skill_detail_label);
    }

    @Override
    protected void convert(ViewHolder holder, TalentTimeEntity entity, List<?> payloads) {
        // Payload-only updates are ignored, so the label text changes only on a full bind.
        if (payloads.isEmpty()) {
            convert(holder, entity);
        }
    }

    @Override
    protected void convert(ViewHolder holder, TalentTimeEntity entity) {
        // An empty name leaves a recycled row showing the previous entry's text.
        if (!TextUtils.isEmpty(entity.getName())) {
            holder.titleTextView.setText(entity.getName());
        }
    }

    /**
     * This depends on adapter_skill_detail_label containing mBox and titleTextView.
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
