/*
 * Bottom-anchored dialog that builds three fee rows: the service fee, a platform fee taken as a
 * percentage of it, and a flat per-order fee. It shows the rows in a RecyclerView and prints their
 * sum. The constructor does all the work. The OK button dismisses the dialog and then calls the
 * optional callback, while Cancel only dismisses.
 */
package com.bralafen.libtalent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentConfig;
import com.bralafen.libtalent.order.adapter.OrderFeeDetailListAdapter;
import com.bralafen.libtalent.order.entity.OrderFeeDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单确认：列出费用明细与合计，确定后回调 onOk
 */
public class OrderConfirmDialog extends Dialog {

    /**
     * unitCount and talentPrice are unboxed in the arithmetic, so a null for either throws
     * NullPointerException before the dialog appears.
     */
    public OrderConfirmDialog(Context context, int themeResId, Double unitCount, Double talentPrice, final ListenerCallBack callBack) {
        super(context, themeResId);
        setContentView(R.layout.dialog_order_confirm);
        // The price is in fen, as on the skill detail.
        double serviceFee = talentPrice / 100 * unitCount;
        List<OrderFeeDetailEntity> fees = new ArrayList<>();
        // Example: unitCount 2.0 and talentPrice 5000.0 give serviceFee 100.0 and the detail text
        // "2.0 × 50.0元". Both Doubles print with a decimal part.
        fees.add(new OrderFeeDetailEntity("服务费", unitCount + " × " + talentPrice / 100 + "元", serviceFee));
        // TalentConfig.rate is used as a percentage of the service fee; with a rate of 5, the
        // 100.0 above gives 5.0.
        fees.add(new OrderFeeDetailEntity("平台服务费", TalentConfig.rate + "%", serviceFee * TalentConfig.rate / 100));
        fees.add(new OrderFeeDetailEntity("下单手续费", "每单", TalentConfig.putOrderFee));
        OrderFeeDetailListAdapter adapter = new OrderFeeDetailListAdapter();
        RecyclerView list = findViewById(R.id.mList);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setList(fees);
        // The total is summed from the list, so it matches the rows shown. With the numbers above,
        // it is 105.0 plus TalentConfig.putOrderFee.
        double total = 0;
        for (OrderFeeDetailEntity fee : fees) {
            total += fee.getPrice();
        }
        ((TextView) findViewById(R.id.mTvTotal)).setText(String.format("合计：%.2f元", total));
        findViewById(R.id.mCancelBtn).setOnClickListener(v -> dismiss());
        findViewById(R.id.mOkBtn).setOnClickListener(v -> {
            // The dialog is dismissed before onOk runs; with a null callback, OK only closes it.
            dismiss();
            if (callBack != null) {
                callBack.onOk();
            }
        });
        // getWindow() can return null. Otherwise the window spans the full width, and its height
        // wraps the content.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface ListenerCallBack {
        void onOk();
    }
}
