/*
 * Shows UserContact rows, each with a name, a code, a tappable check icon and a red swipe delete
 * action. The adapter owns mData; its mutators change it and send the matching RecyclerView
 * notice, except selectedAll and unSelectedAll, which leave refreshing to update(). Taps on the
 * check icon only report the row position to EventListener; changing the selection is left to the
 * caller, for instance through selected(int).
 */
package com.bralafen.libmain.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.DrawableUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.UserContact;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class PersonalAdapter extends RecyclerView.Adapter<QMUISwipeViewHolder> {
    private List<UserContact> mData = new ArrayList<>();
    private Context mContext;
    private EventListener listener;

    /**
     * Built once in the constructor and added to every view holder, so all rows share the same
     * action instance.
     */
    public final QMUISwipeAction mAction1;


    public interface EventListener {
        void onSelected(int position);
    }

    public PersonalAdapter(Context context, EventListener listener) {
        this.mContext = context;
        this.listener = listener;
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

    public void setData(List<UserContact> items) {
        // The passed list is copied into mData, so later changes to the caller's list do not show;
        // null just empties the adapter.
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void remove(int index) {
        // index must be in range or the list throws IndexOutOfBoundsException; the item-level
        // notice lets RecyclerView animate the change.
        mData.remove(index);
        notifyItemRemoved(index);
    }

    public void add(int index, UserContact item) {
        mData.add(index, item);
        notifyItemInserted(index);
    }

    public void prepend(List<UserContact> items) {
        // Unlike setData, items must not be null here, as addAll throws NullPointerException.
        mData.addAll(0, items);
        notifyDataSetChanged();
    }

    public void append(List<UserContact> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void selected(int index) {
        UserContact userContact = mData.get(index);
        // A null flag counts as unselected, so the first call sets true and later calls toggle it.
        if (userContact.getSelected() == null) {
            userContact.setSelected(true);
        } else {
            userContact.setSelected(!userContact.getSelected());
        }

        mData.set(index, userContact);
        notifyItemChanged(index);
    }

    public void selectedAll(int index) {
        // Forces the flag to true whatever it was; no change notice is sent, so update() is needed
        // afterwards to redraw.
        UserContact userContact = mData.get(index);
        if (userContact.getSelected() == null) {
            userContact.setSelected(true);
        } else {
            userContact.setSelected(true);
        }

        mData.set(index, userContact);
    }

    public void unSelectedAll(int index) {
        // Same as selectedAll but forces false; rows redraw only after update().
        UserContact userContact = mData.get(index);
        if (userContact.getSelected() == null) {
            userContact.setSelected(false);
        } else {
            userContact.setSelected(false);
        }

        mData.set(index, userContact);
    }

    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public QMUISwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_personal_item, parent, false);
        final QMUISwipeViewHolder vh = new QMUISwipeViewHolder(v);

        vh.addSwipeAction(mAction1);

        v.findViewById(R.id.controlIvSelect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it stays correct after inserts or
                    // removals; it can be RecyclerView.NO_POSITION while the row is being removed.
                    listener.onSelected(vh.getAdapterPosition());
                }
            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(QMUISwipeViewHolder holders, int position) {
        TextView name = holders.itemView.findViewById(R.id.controlTvName);
        TextView code = holders.itemView.findViewById(R.id.controlTvCode);
        ImageView selected = holders.itemView.findViewById(R.id.controlIvSelect);
        name.setText(mData.get(position).getName());
        code.setText(mData.get(position).getCode());
        // Null and false both show the empty check icon; only true shows the filled one.
        if (mData.get(position).getSelected() == null) {
            selected.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_check_item));
        } else {
            if (mData.get(position).getSelected()) {
                selected.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_check_item_fill));
            } else {
                selected.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_check_item));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<UserContact> getData() {
        // Returns the live internal list, not a copy; changing it without a notify call leaves the
        // rows stale.
        return mData;
    }
}
