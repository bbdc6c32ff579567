/*
 * Stand-in for CharacterPickerView's picker window (not served by the registry): a bottom
 * PopupWindow listing the first-level options; tapping one reports its position and closes.
 */
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class CharacterPickerWindow extends PopupWindow {
    private final LinearLayout list;
    private OnOptionChangedListener listener;

    public CharacterPickerWindow(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setPicker(List<String> options) {
        list.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            TextView item = new TextView(list.getContext());
            item.setText(options.get(i));
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            item.setTextColor(Color.DKGRAY);
            item.setPadding(0, 30, 0, 30);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    // Only the first level is offered, so option2 and option3 are always 0 in this
                    // stub, unlike the library's window, which supports up to three linked levels.
                    listener.onOptionChanged(position, 0, 0);
                }
                dismiss();
            });
            list.addView(item);
        }
    }

    public void setOnoptionsSelectListener(OnOptionChangedListener listener) {
        this.listener = listener;
    }

    public interface OnOptionChangedListener {
        void onOptionChanged(int option1, int option2, int option3);
    }
}
