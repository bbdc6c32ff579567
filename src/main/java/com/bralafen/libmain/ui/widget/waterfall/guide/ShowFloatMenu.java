/*
 * Holds a touch point as nullable Float X and Y; OnRecyclerItemClickListener fills it on a long
 * press and posts it on the "TOUCH" event.
 */
package com.bralafen.libmain.ui.widget.waterfall.guide;

/**
 * 描述：事件触发操作菜单实体类
 */
public class ShowFloatMenu {
    private Float touchX;
    private Float touchY;

    public Float getTouchX() {
        return touchX;
    }

    public void setTouchX(Float touchX) {
        this.touchX = touchX;
    }

    public Float getTouchY() {
        return touchY;
    }

    public void setTouchY(Float touchY) {
        this.touchY = touchY;
    }
}
