/*
 * Binds order rows for a paged list: each Order gets its number, a rounded cover from the image
 * host, product title, date, share count and a status label. Only state 1 shows the pay button.
 * Load-more paging comes from the base library's LoadMoreModule. Because rows are recycled, every
 * bind replaces the cover and resets the status typeface before applying per-state styling.
 */
package com.bralafen.libmain.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.Order;
import com.bralafen.libtalent.support.GlideRoundTransform;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {

    private static final String TAG = "OrderListAdapter";

    /**
     * Type codes returned by each item's getItemType; only NORMAL_TYPE is registered with a layout
     * in the constructor.
     */
    public static final int TIPS_TYPE = 1;
    public static final int NORMAL_TYPE = 2;
    private Context mContext;
    private String orderTag;

    public OrderListAdapter(Context context, String orderTag) {
        this.mContext = context;
        this.orderTag = orderTag;
        addItemType(NORMAL_TYPE, R.layout.adapter_order_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Only the normal type is bound, and its items must be Order instances or the cast throws
        // ClassCastException.
        switch (helper.getItemViewType()) {
            case NORMAL_TYPE:
                convertNormalCell(helper, (Order) item);
                break;
        }
    }

    private void convertNormalCell(BaseViewHolder holder, Order item) {
        // getId() must be non-null; its string form is shown as the order number.
        holder.setText(R.id.controlTvNo, item.getId().toString());
        // Only a path relative to the image host is stored. With no path, the row's cover is
        // cleared.
        if (item.getYacht().getCoverUrl() != null) {
            String url = "http://img.yachtapp.example/" + item.getYacht().getCoverUrl();
            RequestOptions options = new RequestOptions();
            // The empty RequestOptions above is replaced here: corners are rounded by
            // GlideRoundTransform with the arguments 8 and true, and the placeholder shows while
            // loading.
            options = RequestOptions.bitmapTransform(new GlideRoundTransform(8, true))
                    .placeholder(R.drawable.picture_bg);
            DrawableCrossFadeFactory factory =
                    new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)
                            .build();
            Glide.with(getContext())
                    .load(url)
                    .transition(DrawableTransitionOptions.with(factory))
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.controlIvCover));
        } else {
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.controlIvCover));
        }
        holder.setText(R.id.controlTvProductTitle, item.getYachtRoute().getProductTitle());
        holder.setText(R.id.controlTvPreDate, item.getPreDate());
        // The max share count is shown with a unit suffix, e.g. 3 becomes "3份".
        holder.setText(R.id.controlTvCount, item.getOrderMaxPin() + "份");

        ((TextView) holder.getView(R.id.controlTvStatus)).setTypeface(null, Typeface.NORMAL);
        // The typeface was reset to normal just above because this row may last have shown a
        // state-1 order; state 1 makes it bold and tinted with the title colour.
        if (item.getState() == 1) {
            holder.setText(R.id.controlTvStatus, "待付款");

            TextView tv = holder.getView(R.id.controlTvStatus);
            tv.setTypeface(null, Typeface.BOLD);
            tv.setTextColor(getContext().getResources().getColor(R.color.app_title_color));
        } else if (item.getState() == 2) {
            holder.setText(R.id.controlTvStatus, "正在拼");
        } else if (item.getState() == 3) {
            holder.setText(R.id.controlTvStatus, "已付款");
        } else if (item.getState() == 4) {
            holder.setText(R.id.controlTvStatus, "已完成");
        } else if (item.getState() == 5) {
            holder.setText(R.id.controlTvStatus, "已确认");
        } else if (item.getState() == 6) {
            holder.setText(R.id.controlTvStatus, "已评价");
        } else if (item.getState() == -1) {
            holder.setText(R.id.controlTvStatus, "取消中");
        } else if (item.getState() == -2) {
            holder.setText(R.id.controlTvStatus, "已取消");
        }
        // The pay button is visible only for state 1 and set to GONE otherwise, so it takes no
        // space in other rows.
        if (item.getState() == 1) {
            View payBtn = holder.getView(R.id.controlPayBtn);
            payBtn.setVisibility(View.VISIBLE);
        } else {
            View payBtn = holder.getView(R.id.controlPayBtn);
            payBtn.setVisibility(View.GONE);
        }
    }
}
