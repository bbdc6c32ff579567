/*
 * Inflates the planet-center layout into itself when constructed. PlanetView adds it to the
 * PlanetViewGroup last, after the four menu items.
 */
package com.bralafen.libmain.ui.widget.waterfall.views;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bralafen.libmain.R;

public class PlanetCenterView extends RelativeLayout {

    private Context mContext;

    public PlanetCenterView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.view_planet_center, this);
    }

}
