/*
 * Binds MyPoi items to list rows that show the title and, only when present, the address;
 * LoadMoreModule lets the list page in more rows.
 */
package com.bralafen.libtalent.map.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.map.entity.MyPoi;

// 地图选点 adapter
public class MapLocationAdapter extends BaseQuickAdapter<MyPoi, MapLocationAdapter.ViewHolder> implements LoadMoreModule {
    public MapLocationAdapter() {
        super(R.layout.adapter_map_location);
    }

    @Override
    protected void convert(ViewHolder holder, MyPoi poi) {
        // An empty title leaves the row's previous text in place.
        if(!TextUtils.isEmpty(poi.title)){
            holder.tvTitle.setText(poi.title);
        }
        // Visibility is set in both branches so a reused row never keeps an earlier POI's address.
        if(!TextUtils.isEmpty(poi.address)){
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(poi.address);
        }else{
            holder.tvDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Finds both text views once per row so convert can set them directly.
     */
    public class ViewHolder extends BaseViewHolder {
        private TextView tvTitle, tvDesc;
        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDesc = view.findViewById(R.id.tvDesc);
        }
    }
}
