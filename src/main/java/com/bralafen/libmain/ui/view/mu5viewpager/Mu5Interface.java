/*
 * Callbacks from Mu5ViewPager: load an uncached page image, report a long press, report the
 * selected page.
 */
package com.bralafen.libmain.ui.view.mu5viewpager;

import android.widget.ImageView;

/**
 * Mu5ViewPager 的加载、长按与翻页回调
 */
public interface Mu5Interface {
    void onLoadImage(ImageView imageView, String url, int position);

    void onLongClick(ImageView imageView, String url, int position);

    void onIndexChange(int currentIndex);
}
