/*
 * Shows one ImageView per URL and caches caller-loaded bitmaps per position, so a page rebuilt
 * later reuses its bitmap instead of calling onLoadImage again. Pages start empty; the caller
 * loads each image and hands it back through bindSource, which caches it and, for the current
 * page, sets the pager's height to the bitmap's aspect ratio. setData must come first, since it
 * sets the interface, URLs and cache that every other path reads.
 */
package com.bralafen.libmain.ui.view.mu5viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 图片翻页：每页一张图，图片由调用方加载后通过 bindSource 交回，页高按当前页图片的宽高比调整
 */
public class Mu5ViewPager extends ViewPager {
    private String[] urls = new String[0];
    private Bitmap[] sources = new Bitmap[0];
    private Mu5Interface mu5Interface;

    public Mu5ViewPager(@NonNull Context context) {
        super(context);
    }

    public Mu5ViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String[] urls, Mu5Interface mu5Interface) {
        this.urls = urls;
        // A fresh array drops bitmaps from any earlier setData and is sized to match urls, so one
        // position indexes both.
        this.sources = new Bitmap[urls.length];
        this.mu5Interface = mu5Interface;
        // Removes every page change listener on this pager, including any added by other code,
        // before adding the resizing one.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fitHeight(position);
                mu5Interface.onIndexChange(position);
            }
        });
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Mu5ViewPager.this.urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                final ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView, new LayoutParams());
                imageView.setOnLongClickListener(v -> {
                    Mu5ViewPager.this.mu5Interface.onLongClick(imageView, Mu5ViewPager.this.urls[position], position);
                    return true;
                });
                if (sources[position] != null) {
                    imageView.setImageBitmap(sources[position]);
                } else {
                    Mu5ViewPager.this.mu5Interface.onLoadImage(imageView, Mu5ViewPager.this.urls[position], position);
                }
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Shows the loaded bitmap on the page's image view and keeps it for the page's next showing.
     */
    public void bindSource(Bitmap bitmap, int position, ImageView imageView) {
        // Out-of-range positions, such as a load finishing after setData shrank the list, are
        // dropped.
        if (position < 0 || position >= sources.length) {
            return;
        }
        sources[position] = bitmap;
        imageView.setImageBitmap(bitmap);
        if (position == getCurrentItem()) {
            fitHeight(position);
        }
    }

    private void fitHeight(int position) {
        Bitmap bitmap = sources[position];
        if (bitmap == null || getWidth() == 0 || bitmap.getWidth() == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Keeps the bitmap's aspect ratio at the pager's width, in integer pixels: width 1080 and
        // an 800 by 600 bitmap give 1080 * 600 / 800 = 810.
        lp.height = getWidth() * bitmap.getHeight() / bitmap.getWidth();
        setLayoutParams(lp);
    }
}
