/*
 * Span lookup for a grid that gives position 0 numberOfProductGrid columns and every other item
 * one column.
 */
package com.dorleza.ui.fragments.livetvhome

import androidx.recyclerview.widget.GridLayoutManager

import kotlin.jvm.internal.Ref

class FirstItemSpanSizeLookup(private val numberOfProductGrid: Ref.IntRef) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) {
            // Read on each call, so a later change to the shared IntRef applies at the next
            // layout.
            numberOfProductGrid.element
        } else {
            1
        }
    }
}
