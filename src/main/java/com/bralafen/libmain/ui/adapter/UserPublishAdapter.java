/*
 * Binds published Material items, sizing each cover view before loading it. fillImageView sets the
 * width to a third of the screen minus margins, scales the height by the cover's aspect ratio and
 * clamps it to 150–310dp. Glide then loads a resized, rounded image over a placeholder in the
 * item's cover colour.
 */
package com.bralafen.libmain.ui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.ScreenUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.Material;
import com.bralafen.libtalent.support.GlideRoundTransform;

public class UserPublishAdapter extends BaseQuickAdapter<Material, BaseViewHolder> implements LoadMoreModule {

    private static final String TAG = "UserPublishAdapter";

    private FrameLayout.LayoutParams layoutParams;

    public UserPublishAdapter() {
        super(R.layout.adapter_publish_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Material item) {
        LogUtils.w(TAG, "item:" + item);

        fillImageView(helper, item);
    }

    private void fillImageView(BaseViewHolder helper, Material item) {
        layoutParams = (FrameLayout.LayoutParams) ((ImageView) helper.getView(R.id.mIvCover)).getLayoutParams();
        // Total horizontal margin is 8dp times 2 times 2, i.e. 32dp; at density 3 that is 96px.
        int margin = DensityUtils.dip2px(getContext(), 8) * 2 * 2;
        // The division is done in integers before the float conversion; e.g. a 1080px screen gives
        // (1080 - 96) / 3 = 328px per column.
        float screenWidthPX = (ScreenUtils.getWidth(getContext()) - margin) / 3;
        layoutParams.width = (int) screenWidthPX;
        float percent = 1;
        if (item.getCoverWidth() != null) {
            // With no cover width the scale stays 1; coverWidth, if present, and coverHeight must
            // be numeric strings or parseInt throws.
            percent = ((screenWidthPX + 0f) / (Integer.parseInt(item.getCoverWidth())));
        }
        // E.g. a 1080x1920 cover in a 328px column gives 1920 × 0.3037 ≈ 583px, inside the
        // 450–930px clamp at density 3.
        int newHeight = (int) (Integer.parseInt(item.getCoverHeight()) * percent);
        int maxHeight = DensityUtils.dip2px(getContext(), 310);
        int minHeight = DensityUtils.dip2px(getContext(), 150);
        if (newHeight > maxHeight) {
            newHeight = maxHeight;
        } else if (newHeight < minHeight) {
            newHeight = minHeight;
        }

        layoutParams.height = newHeight;
        ((ImageView) helper.getView(R.id.mIvCover)).setLayoutParams(layoutParams);

        String fillColor = "#6F7B89";
        // Without a cover colour a fixed default is used; the string must be accepted by
        // Color.parseColor or an IllegalArgumentException is thrown.
        if (item.getCoverColor() != null) {
            fillColor = item.getCoverColor();
        }
        GradientDrawable holderBg = new GradientDrawable();
        holderBg.setCornerRadius(Resources.getSystem().getDisplayMetrics().density * 15);
        holderBg.setColor(Color.parseColor(fillColor));
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new GlideRoundTransform(15, true))
                .placeholder(holderBg);

        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();

        // A processing style query is appended to the stored relative path, and override makes
        // Glide decode at the computed cell size.
        String url = "http://img.yachtapp.example/" + item.getCoverUrl() + "?x-oss-process=style/w540";
        Glide.with(getContext())
                .load(url)
                .transition(DrawableTransitionOptions.with(factory))
                .override(layoutParams.width, layoutParams.height)
                .apply(options)
                .into((ImageView) helper.getView(R.id.mIvCover));
    }
}
