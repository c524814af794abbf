/*
 * Tells a GridLayoutManager how many columns each position spans. The header positions 0 and 1,
 * plus three section positions held in shared IntRefs, take a full row. Every other item takes one
 * cell.
 */
package com.dorleza.ui.fragments.livetvhome

import androidx.recyclerview.widget.GridLayoutManager

import kotlin.jvm.internal.Ref

class LiveTvNewFragmentSpanSizeLookup(
    private val itemPositionForMoreProductsFromThisShow: Ref.IntRef,
    private val itemPositionForRoaViewAllProducts: Ref.IntRef,
    private val itemPositionForRoaHeading: Ref.IntRef,
    private val numberOfProductGrid: Ref.IntRef
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (position) {
            // The IntRefs are read on every call, so the fragment can move sections without
            // building a new lookup. With a grid of 2, the marked positions span 2 columns and
            // each product spans 1.
            0, 1, itemPositionForMoreProductsFromThisShow.element, itemPositionForRoaViewAllProducts.element, itemPositionForRoaHeading.element -> numberOfProductGrid.element
            else ->1
        }
    }
}
