/*
 * Builds the radial menu overlay shown at a touch point. The constructor stores the touch
 * coordinates and then inflates the layout. It creates a PlanetViewGroup with those coordinates
 * and fills it with four tagged PlanetItemView icons and a PlanetCenterView. It then puts the
 * group inside mParentView. A click listener set later goes straight to that group.
 * WaterfallViewHelper creates this view and adds it to a container.
 */
package com.bralafen.libmain.ui.widget.waterfall.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.ui.widget.waterfall.support.PlanetViewGroup;

public class PlanetView extends RelativeLayout {

    private static final String TAG = "PlanetView";
    private Context mContext;
    private FrameLayout mParentView;
    private Float touchX;
    private Float touchY;
    private PlanetViewGroup mPlanetViewGroup;

    public PlanetView(Context context, Float touchX, Float touchY) {
        super(context);
        this.mContext = context;
        this.touchX = touchX;
        this.touchY = touchY;
        init();
    }

    /**
     * mPlanetViewGroup is assigned in init, which the constructor calls, so after construction the
     * listener is always forwarded.
     */
    public void setMenuOnClickListener(PlanetViewGroup.MenuOnClickListener menuOnClickListener) {
        if (mPlanetViewGroup != null) {
            mPlanetViewGroup.setMenuOnClickListener(menuOnClickListener);
        }
    }


    private void init() {
        View view = inflate(mContext, R.layout.view_planet, this);

        mParentView = view.findViewById(R.id.mParentView);
        // 70 dp is converted to pixels for the screen density and passed with the touch point.
        // PlanetViewGroup uses these values; its code is not shown.
        mPlanetViewGroup = new PlanetViewGroup(mContext,DensityUtils.dip2px(mContext, 70), touchX, touchY);
        // The same LayoutParams instance is passed to all five addView calls, so every child asks
        // for WRAP_CONTENT in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        PlanetItemView icon1 = new PlanetItemView(mContext);
        icon1.setIcon(mContext.getResources().getDrawable(R.mipmap.icon_share));
        // The tag strings are the only per-item identifier set here, so changing one changes what
        // code reading the tag will see.
        icon1.setTag("share");
        mPlanetViewGroup.addView(icon1, layoutParams);


        PlanetItemView icon2 = new PlanetItemView(mContext);
        icon2.setIcon(mContext.getResources().getDrawable(R.mipmap.icon_comment));
        icon2.setTag("comment");
        mPlanetViewGroup.addView(icon2, layoutParams);

        PlanetItemView icon3 = new PlanetItemView(mContext);
        icon3.setIcon(mContext.getResources().getDrawable(R.mipmap.icon_remove));
        icon3.setTag("remove");
        mPlanetViewGroup.addView(icon3, layoutParams);


        PlanetItemView icon4 = new PlanetItemView(mContext);
        icon4.setIcon(mContext.getResources().getDrawable(R.mipmap.icon_pin));
        icon4.setTag("fav");
        mPlanetViewGroup.addView(icon4, layoutParams);

        // The center view is added last, so it is the final child of the group after the four
        // items.
        PlanetCenterView centerView = new PlanetCenterView(mContext);

        mPlanetViewGroup.addView(centerView, layoutParams);

        FrameLayout.LayoutParams parentViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The group fills mParentView in both directions.
        mParentView.addView(mPlanetViewGroup, parentViewLayoutParams);

    }

}
