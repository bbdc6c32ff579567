/*
 * Inflates the view_adapter_not_more layout with no parent, so its root layout params are not
 * applied until it is added somewhere.
 */
package com.bralafen.libmain.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.bralafen.libmain.R;

public class AdapterHelper {
    public static View getNotMoreView(Activity activity) {
        return activity.getLayoutInflater().inflate(R.layout.view_adapter_not_more, null, false);
    }
}
