/*
 * Stand-in for AndroidPicker's date wheels (not served by the registry): year, month and day
 * NumberPickers from today on; date mode 0 shows all three, 1 year and month, 2 month and day.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    public static final int YEAR_MONTH_DAY = 0, YEAR_MONTH = 1, MONTH_DAY = 2;
    private final NumberPicker year, month, day;
    private DateFormatter formatter;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        Calendar today = Calendar.getInstance();
        // Years run only from this year to the next in this stub, which has no setRange, unlike
        // the library's layout, which takes its start and end dates from setRange.
        year = wheel(today.get(Calendar.YEAR), today.get(Calendar.YEAR) + 1, today.get(Calendar.YEAR));
        month = wheel(1, 12, today.get(Calendar.MONTH) + 1);
        day = wheel(1, 31, today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fit = (picker, oldVal, newVal) -> fitDays();
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);
        fitDays();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDateMode(int mode) {
        year.setVisibility(mode == MONTH_DAY ? View.GONE : View.VISIBLE);
        day.setVisibility(mode == YEAR_MONTH ? View.GONE : View.VISIBLE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        this.formatter = formatter;
        year.setFormatter(formatter::formatYear);
        month.setFormatter(formatter::formatMonth);
        day.setFormatter(formatter::formatDay);
    }

    public int getSelectedYear() {
        return year.getValue();
    }

    public int getSelectedMonth() {
        return month.getValue();
    }

    public int getSelectedDay() {
        return day.getValue();
    }
}
