/*
 * Backs a swipeable RecyclerView list of material book lists, where each row shows its book's name
 * and carries one red delete swipe action. The adapter keeps its own ArrayList and edits it before
 * sending the matching RecyclerView notification. Taps on a row's root view go to the
 * EventListener as that row's current position.
 */
package com.bralafen.libmain.ui.dialog.pins;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.DrawableUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.MaterialBookList;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

// 侧滑编辑
public class PinListAdapter extends RecyclerView.Adapter<QMUISwipeViewHolder> {
    private Context mContext;
    /**
     * Never null. setData copies entries into this list instead of keeping the caller's list, and
     * getData returns this same instance, so edits made through it only show after update().
     */
    private List<MaterialBookList> mData = new ArrayList<>();
    private EventListener listener;

    public PinListAdapter(Context context, EventListener l) {
        mContext = context;
        listener = l;
        // Built once here and shared by every view holder. Text size and padding are converted
        // from sp and dp for the given context, and the icon is scaled to 70 by 70.
        mAction1 = new QMUISwipeAction.ActionBuilder()
                .textSize(QMUIDisplayHelper.sp2px(mContext, 14))
                .textColor(Color.WHITE)
                .paddingStartEnd(QMUIDisplayHelper.dp2px(mContext, 34))
                .backgroundColor(Color.RED)
                .icon(DrawableUtils.zoomImage(mContext, R.drawable.icon_quick_action_delete_line, 70, 70))
                .orientation(1)
                .reverseDrawOrder(false)
                .build();
    }

    public void setData(List<MaterialBookList> data) {
        // A null argument leaves the list empty instead of failing, and the whole list is redrawn
        // afterwards.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    // 删除
    public void remove(int index) {
        // The index must lie between 0 and size minus one, or ArrayList throws; the item-level
        // notification lets RecyclerView animate only that row.
        mData.remove(index);
        notifyItemRemoved(index);
    }

    // 插入
    public void add(int index, MaterialBookList bookList) {
        mData.add(index, bookList);
        notifyItemInserted(index);
    }

    // 头部插入
    public void prepend(List<MaterialBookList> data) {
        // New items go ahead of the existing ones, so every old position shifts by data.size(); a
        // null list makes addAll throw.
        mData.addAll(0, data);
        notifyDataSetChanged();
    }

    // 尾部追加
    public void append(List<MaterialBookList> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<MaterialBookList> getData() {
        return mData;
    }

    public void update() {
        notifyDataSetChanged();
    }

    public final QMUISwipeAction mAction1;

    @NonNull
    @Override
    public QMUISwipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pin_material_list, parent, false);
        QMUISwipeViewHolder vh = new QMUISwipeViewHolder(root);
        vh.addSwipeAction(mAction1);

        root.findViewById(R.id.mRootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at tap time, not bind time, so it stays correct after
                    // rows are removed or inserted; RecyclerView may report NO_POSITION while a
                    // change is pending.
                    listener.onSelected(vh.getAdapterPosition());
                }
            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull QMUISwipeViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.mTvTitle)).setText(mData.get(position).getBook().getName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface EventListener {
        void onSelected(int pos);
    }
}
