/*
 * Bottom sheet that shows a title above a vertical list of OrderUserSafe entries. The constructor
 * stores the title and list before init, which inflates the layout, sets a LinearLayoutManager and
 * creates an OrderPersonalListAdapter filled with the list. Only the close button is wired; no row
 * click handling is set here.
 */
package com.bralafen.libmain.ui.dialog.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libmain.R;
import com.bralafen.libmain.data.OrderUserSafe;
import com.bralafen.libmain.ui.adapter.OrderPersonalListAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

/***
 * 用户信息
 */
public class PersonalListDialog extends QMUIBottomSheet {
    private static final String TAG = PersonalListDialog.class.getSimpleName();
    private Context mContext;

    private String title = "";
    private List<OrderUserSafe> list;

    private RecyclerView mList;
    private OrderPersonalListAdapter mAdapter;

    /**
     * Adds no content, because init is not called.
     */
    public PersonalListDialog(@NonNull Context context) {
        super(context);
    }

    public PersonalListDialog(@NonNull Context context, int theme, String title, List<OrderUserSafe> list) {
        super(context, theme);
        this.mContext = context;
        this.title = title;
        this.list = list;
        init();
    }

    private void init() {
        View contentView = View.inflate(mContext, R.layout.dialog_persona_list, null);

        contentView.findViewById(R.id.mCloseBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView titleTextView = contentView.findViewById(R.id.controlTvTitle);
        titleTextView.setText(title);


        mList = contentView.findViewById(R.id.controlList);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Builds the adapter after the layout manager is in place and after the list field was
        // stored by the constructor.
        initAdapter();

        addContentView(contentView);
        setRadius(QMUIDisplayHelper.dp2px(mContext, 30));
    }

    private void initAdapter() {
        mAdapter = new OrderPersonalListAdapter();
        mList.setAdapter(mAdapter);
        // A null or empty list leaves the adapter empty, so the sheet shows only the title.
        if (list != null && list.size() > 0) {
            mAdapter.setList(list);
        }
    }


}
