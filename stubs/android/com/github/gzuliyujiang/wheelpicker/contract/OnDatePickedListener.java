/* Stand-in for AndroidPicker's date listener (not served by the registry). */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
