/*
 * FrameLayout that inflates view_material_video into itself from either constructor, so it builds
 * the same child views whether created in code or inflated from XML.
 */
package com.bralafen.libmain.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.bralafen.libmain.R

class MaterialWithVideo: FrameLayout {
    private var mContext: Context

    constructor(context: Context): super(context) {
        this.mContext = context

        init()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        this.mContext = context

        init()
    }

    fun init() {
        View.inflate(mContext, R.layout.view_material_video, this)
    }
}
