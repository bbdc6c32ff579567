/*
 * Binds Material items into a two-column waterfall grid, where each cell gets a cover image sized
 * from the screen width and the item's cover dimensions, a video-duration label, a replay overlay
 * and a pin badge. A full bind goes through convert(helper, item), which sizes views in
 * fillImageView before initPinView reuses the same layout params. Partial binds with a String
 * payload only toggle visibility or start the pin animation chain: box, title fade, arrow reveal,
 * then arrow translation, each step started from the previous animation's end callback. Replay
 * taps leave through OnItemEventListener.
 */
package com.bralafen.libmain.ui.widget.waterfall.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bralafen.libmain.ui.view.WaterAgainPlayView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.List;

public class WaterfallAdapter extends BaseQuickAdapter<Material, BaseViewHolder> implements LoadMoreModule {

    private static final String TAG = WaterfallAdapter.class.getSimpleName();

    /**
     * Filled with the cover's size by fillImageView and then applied to the player container,
     * replay overlay and pin view, so fillImageView must run before initPinView in each bind.
     */
    private FrameLayout.LayoutParams layoutParams;
    private WaterAgainPlayView mWaterAgainPlayView;
    private OnItemEventListener itemEventListener;

    public WaterfallAdapter() {
        super(R.layout.adapter_waterfall_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Material material, List<?> payloads) {
        // An empty payload list means a full rebind; otherwise only the first payload is read, and
        // it must be a String or the cast throws ClassCastException.
        if (payloads.isEmpty()) {
            convert(baseViewHolder, material);
        } else {
            String payload = (String) payloads.get(0);
            // "fav" has an effect only when the item is pinned: it shows the badge with its title
            // and hides the arrow, which the animation chain later reveals.
            if (payload.equals("fav") && material.getPinId() != null) {
                baseViewHolder.getView(R.id.mPinView).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.mPinTitle).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.mPinArrow).setVisibility(View.GONE);

                showPinEnterAni(baseViewHolder);
            } else if (payload.equals("playerEnd")) {
                baseViewHolder.getView(R.id.mWaterAgainPlayView).setVisibility(View.VISIBLE);
            } else if (payload.equals("playerStart")){
                baseViewHolder.getView(R.id.mVideoDuration).setVisibility(View.GONE);
            }
        }
    }

    @Override protected void convert(BaseViewHolder helper, final Material item) {

        fillImageView(helper, item);

        helper.getView(R.id.mPlayerContainer).setTag(item);

        mWaterAgainPlayView = helper.getView(R.id.mWaterAgainPlayView);
        // The listener captures this bind's item, so a replay tap reports the Material currently
        // shown in the cell.
        mWaterAgainPlayView.setOnEventListener(new WaterAgainPlayView.OnEventListener() {
            @Override
            public void onTap() {
                if (itemEventListener != null) {
                    itemEventListener.onReplay(item);
                }
            }
        });

        TextView mVideoDuration = helper.getView(R.id.mVideoDuration);
        if (item.getTag().equals("video")) {
            mVideoDuration.setVisibility(View.VISIBLE);
        } else {
            mVideoDuration.setVisibility(View.GONE);
        }
        // A started playback overrides the video tag and hides the duration label even for video
        // items; a null flag counts as not started.
        if (item.getPlayStart() != null && item.getPlayStart()) {
            mVideoDuration.setVisibility(View.GONE);
        }

        // The replay overlay is shown only when played is non-null and true, so rebinding a
        // recycled cell resets it.
        if (item.getPlayed() != null && item.getPlayed()) {
            mWaterAgainPlayView.setVisibility(View.VISIBLE);
        } else {
            mWaterAgainPlayView.setVisibility(View.GONE);
        }

        initPinView(helper);
        // A full bind shows a pinned item's badge in its resting state, with the arrow visible and
        // the title hidden, without animation.
        if (item.getPinId() != null) {
            mPinView.setVisibility(View.VISIBLE);
            mPinTitle.setVisibility(View.GONE);
            mPinArrow.setVisibility(View.VISIBLE);
        } else {
            mPinView.setVisibility(View.GONE);
        }
    }

    private void fillImageView(BaseViewHolder helper, Material item) {
        layoutParams = (FrameLayout.LayoutParams) helper.getView(R.id.mIvCover).getLayoutParams();
        // Cell width is half of the screen width left after three 8dp gaps; on a 1080px screen
        // where 8dp is 24px, that gives (1080 - 72) / 2 = 504.
        float w0 = (ScreenUtils.getWidth(getContext()) - DensityUtils.dip2px(getContext(), 8) * 3) / 2;
        layoutParams.width = (int) w0;
        int h0;

        float withScale = 1;
        if (item.getCoverWidth() != null) {
            withScale = (w0 + 0.0f) / Integer.parseInt(item.getCoverWidth());
        }

        // Without a cover width the scale stays 1, so the height is used as pixels unchanged;
        // Integer.parseInt throws NumberFormatException for a null or non-numeric height.
        h0 = (int) (Integer.parseInt(item.getCoverHeight()) * withScale);

        // Height is clamped to 150..310dp: with the 504px width and a 1000x1500 cover, h0 = 756,
        // which stays inside 450..930 at 3px per dp, while a 1000x3000 cover gives 1512 and is cut
        // to 930.
        int max = DensityUtils.dip2px(getContext(), 310);
        int min = DensityUtils.dip2px(getContext(), 150);
        if (h0 > max) {
            h0 = max;
        } else if (h0 < min) {
            h0 = min;
        }

        layoutParams.height = h0;
        helper.getView(R.id.mIvCover).setLayoutParams(layoutParams);
        helper.getView(R.id.mPlayerContainer).setLayoutParams(layoutParams);
        helper.getView(R.id.mWaterAgainPlayView).setLayoutParams(layoutParams);

        // Fallback placeholder color when the item supplies none; Color.parseColor throws
        // IllegalArgumentException for an unparsable item color.
        String coverColor = "#6F7B89";
        if (item.getCoverColor() != null) {
            coverColor = item.getCoverColor();
        }
        GradientDrawable colorDrawable = new GradientDrawable();
        float radius = Resources.getSystem().getDisplayMetrics().density * 18f;
        colorDrawable.setCornerRadius(radius);
        colorDrawable.setColor(Color.parseColor(coverColor));

        RequestOptions requestOptions = new RequestOptions();
        requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(18, true)).placeholder(colorDrawable);
        DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // The cover is requested at exactly the cell's computed size and cross-fades from the
        // colored placeholder once loaded.
        Glide.with(getContext()).load("http://img.cdn.example/" + item.getCoverUrl() + "?x-oss-process=style/w540")
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .override(layoutParams.width, layoutParams.height)
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.mIvCover));
    }

    /**
     * These views are reassigned from the holder on every full bind, so they point at the cell
     * bound most recently.
     */
    private ImageView mPinArrow;
    private TextView mPinTitle;
    private RelativeLayout mPinBox;
    private QMUIFrameLayout mPinView;
    private void initPinView(BaseViewHolder baseViewHolder) {
        mPinView = baseViewHolder.getView(R.id.mPinView);
        mPinBox = baseViewHolder.getView(R.id.mPinBox);

        float round = Resources.getSystem().getDisplayMetrics().density * 18;
        // Relies on layoutParams from the preceding fillImageView call, so the badge covers the
        // same area as the cover image.
        mPinView.setLayoutParams(layoutParams);
        mPinView.setRadiusAndShadow((int) round, 0, 0);

        mPinTitle = baseViewHolder.getView(R.id.mPinTitle);
        mPinArrow = baseViewHolder.getView(R.id.mPinArrow);
    }

    /**
     * Starts the pin entrance on mPinBox; when it ends, that animation is cleared and the title
     * fade begins.
     */
    private void showPinEnterAni(BaseViewHolder baseViewHolder) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.waterfall_pin_ani);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.w(TAG, "onAnimationEnd");
                baseViewHolder.getView(R.id.mPinBox).clearAnimation();

                showPinTitleAni(baseViewHolder);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        baseViewHolder.getView(R.id.mPinBox).startAnimation(animation);
    }

    private void showPinTitleAni(BaseViewHolder baseViewHolder) {
        AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.waterfall_pin_alpha);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                baseViewHolder.getView(R.id.mPinTitle).clearAnimation();
                // Once faded, the title is set GONE and the arrow sequence takes over, which ends
                // in the same state a full bind gives a pinned item.
                baseViewHolder.getView(R.id.mPinTitle).setVisibility(View.GONE);

                showPinArrowAni(baseViewHolder);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        baseViewHolder.getView(R.id.mPinTitle).startAnimation(animation);
    }

    private void showPinArrowAni(BaseViewHolder baseViewHolder) {
        // The "fav" payload hid the arrow, so it must be made visible before its entrance
        // animation can be seen.
        baseViewHolder.getView(R.id.mPinArrow).setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.waterfall_pin_arrow);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                translatePinArrowAni(baseViewHolder);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        baseViewHolder.getView(R.id.mPinArrow).startAnimation(animation);
    }

    /**
     * Last step of the chain; it has no listener, so nothing follows it.
     */
    private void translatePinArrowAni(BaseViewHolder baseViewHolder) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.waterfall_pin_arrow_translate);
        baseViewHolder.getView(R.id.mPinArrow).startAnimation(animation);
    }

    public interface OnItemEventListener {
        void onReplay(Material material);
    }

    public void setItemEventListener(OnItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }
    
}
