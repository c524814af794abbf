/*
 * Span lookup for a grid that gives positions 0 and 1 numberOfProductGrid columns each and every
 * later item one column.
 */
package com.dorleza.ui.fragments.livetvhome

import androidx.recyclerview.widget.GridLayoutManager

import kotlin.jvm.internal.Ref

class FirstTwoItemsSpanSizeLookup(
    private val numberOfProductGrid: Ref.IntRef,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0 || position == 1) {
            // Read on each call, so a later change to the shared IntRef applies at the next
            // layout.
            numberOfProductGrid.element
        } else {
            1
        }
    }
}
