/*
 * Plain data holder for one view to hollow out, with its click bounds, position and id.
 */
package com.bralafen.libmain.ui.widget.waterfall.guide;

import android.graphics.Rect;
import android.view.View;

/**
 * 描述：挖空信息 只处理单个view
 */
public class HollowInfo {
    public Rect targetBound;//目标view的点击区域
    public View targetView;//待蒙层的View
    public int position;
    public Long id;//标识位
}
