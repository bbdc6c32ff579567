/*
 * Builds one menu item for PlanetView by inflating the planet-item layout and keeping its icon
 * view so the icon can be set. PlanetView creates four of these, each with a tag such as "share"
 * or "fav".
 */
package com.bralafen.libmain.ui.widget.waterfall.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bralafen.libmain.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class PlanetItemView extends QMUIRelativeLayout {

    private Context mContext;
    private QMUIRelativeLayout mRelView;
    private ImageView iconImageView;

    public PlanetItemView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = inflate(mContext, R.layout.view_planet_item, this);
        mRelView = view.findViewById(R.id.mRelView);
        iconImageView = view.findViewById(R.id.planet_icon);

    }

    /**
     * The constructor must run init first, because iconImageView is null until the layout has been
     * inflated.
     */
    public void setIcon(Drawable drawable) {
        iconImageView.setImageDrawable(drawable);
    }

}
