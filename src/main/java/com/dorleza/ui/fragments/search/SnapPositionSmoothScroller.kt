/*
 * Smooth scroller that reports the same given snap mode for both axes, so a scrolled-to item
 * aligns the same way horizontally or vertically.
 */
package com.dorleza.ui.fragments.search

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class SnapPositionSmoothScroller(private val snapMode:Int,context: Context): LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int {
        return snapMode
    }

    override fun getVerticalSnapPreference(): Int {
        return snapMode
    }

}
