/*
 * Binds each fee-detail entry to one row of the adaper_order_fee_detail layout, filling the title,
 * description and price views; BaseQuickAdapter calls convert once per bound row.
 */
package com.bralafen.libtalent.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.order.entity.OrderFeeDetailEntity;

public class OrderFeeDetailListAdapter extends BaseQuickAdapter<OrderFeeDetailEntity, BaseViewHolder> {


    public OrderFeeDetailListAdapter() {
        super(R.layout.adaper_order_fee_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFeeDetailEntity item) {
        helper.setText(R.id.mTvTitle,item.getTitle());
        helper.setText(R.id.mTvTitleDesc,item.getDesc());
        // Whatever getPrice returns is concatenated with 元, so a price of 12.5 renders as 12.5元.
        helper.setText(R.id.mTvPrice,item.getPrice()+"元");
    }
}
