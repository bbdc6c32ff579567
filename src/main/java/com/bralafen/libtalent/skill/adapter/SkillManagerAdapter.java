/*
 * Lists a user's skills with the category name and the price per unit. The price is divided by
 * 100, so a price of 1250 with unit "小时" shows "12.5元/小时", and 100 shows "1.0元/…".
 */
package com.bralafen.libtalent.skill.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.skill.entity.SkillListEntity;

/**
 * 描述：技能管理
 *
 */
public class SkillManagerAdapter extends BaseQuickAdapter<SkillListEntity, BaseViewHolder> {
    public SkillManagerAdapter() {
        super(R.layout.adapter_skill_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SkillListEntity entity) {
        holder.setText(R.id.mTvTitle,entity.getOutCategoryName());
        //除数是 double类型
        holder.setText(R.id.mTvPrice,entity.getPrice()/100.0 + "元/" + entity.getUnit());
    }
}
