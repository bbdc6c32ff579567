/*
 * Creates a PlanetView at the touch point, passes the menu click listener down to its
 * PlanetViewGroup, and adds it to viewGroup so that it fills the container. The view is returned
 * so the caller keeps a reference to the overlay.
 */
package com.bralafen.libmain.ui.widget.waterfall.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bralafen.libmain.ui.widget.waterfall.support.PlanetViewGroup;

public class WaterfallViewHelper {

    public static PlanetView createFloatMenu(
            Context context,
            ViewGroup viewGroup,
            Float touchX,
            Float touchY,
            PlanetViewGroup.MenuOnClickListener menuOnClickListener) {
        PlanetView handCircleView = new PlanetView(context, touchX, touchY);
        handCircleView.setMenuOnClickListener(menuOnClickListener);
        viewGroup.addView(handCircleView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return handCircleView;
    }

}
