/* Stand-in for PhotoViewer's long-click listener (not served by the registry). */
package com.wanglu.photoviewerlibrary;

import android.view.View;

public interface OnLongClickListener {
    void onLongClick(View view);
}
