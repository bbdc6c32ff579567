/*
 * Contract for a chat header view: background color, click listener, divider visibility and title,
 * content, price and unit data, as ChatCustomHeader implements it.
 */
package com.tencent.qcloud.tuicore.component.interfaces;

import android.view.View;

public interface IChatCustomHeader {

    void setHeaderBackgroundColor(String color);

    void setOnConfirmClickListener(View.OnClickListener listener);

    void showLine(boolean isShow);

    /**
     * 设置头数据
     */
    void setData(String title, String content, String price, String priceUnit);
}
