/*
 * Extends LinearLayoutManager to pad the RecyclerView at both ends, based on the size of the first
 * and last items. Each time one of those two items is measured, the padding on its side of the
 * list is recomputed from the gap between the list's size and the item's size. Before the first
 * layout with no children yet, the manager measures item 0 so the start padding is in place when
 * children are laid out. The RecyclerView reference comes from onAttachedToWindow, so the manager
 * has to be attached before a first or last item is measured.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class CenterLinearLayoutManager : LinearLayoutManager {
    /**
     * Set only in onAttachedToWindow; measuring the first or last item before that throws, because
     * the property is lateinit.
     */
    private lateinit var recyclerView: RecyclerView

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
    }

    /**
     * RecyclerView uses this four-argument signature when it builds a layout manager named in XML.
     */
    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler, state: RecyclerView.State
    ) {
        // Runs only while nothing is laid out yet, which happens before the first pass or after
        // every child has been removed.
        if (childCount == 0 && state.itemCount > 0) {
            // Measure the first item once so the edge padding is set before the first layout
            val dumbView = recycler.getViewForPosition(0)
            measureChildWithMargins(dumbView, 0, 0)
            // The scratch view goes back to the pool, so the real layout pass can reuse it instead
            // of binding a new one.
            recycler.recycleView(dumbView)
        }
        super.onLayoutChildren(recycler, state)
    }

    override fun measureChildWithMargins(
        child: View, widthUsed: Int, heightUsed: Int
    ) {
        val childLayoutParams = child.layoutParams as RecyclerView.LayoutParams
        val position: Int = childLayoutParams.absoluteAdapterPosition

        super.measureChildWithMargins(child, widthUsed, heightUsed)
        // Middle items keep the padding as it is; in a one-item list, position 0 is also the last,
        // so both of its sides are set.
        if (position != 0 && position != itemCount - 1) return
        when (orientation) {
            HORIZONTAL -> {
                // Example: width 1080 and item width 600 give (1080 − 600) / 16 = 30 px; an item
                // wider than the list gives a negative value, which is clamped to 0.
                val padding = (width - child.measuredWidth) / 16
                val paddingPx = padding.coerceAtLeast(0)

                // Without reverse layout, the first item sets the start padding and the last sets
                // the end; reverse layout swaps the sides.
                if (!reverseLayout) {
                    if (position == 0) {
                        recyclerView.setPaddingRelative(
                            paddingPx,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd,
                            recyclerView.paddingBottom
                        )
                    }
                    if (position == itemCount - 1) {
                        // setPaddingRelative reads the current values for the other three sides,
                        // so it changes only the one side.
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            paddingPx,
                            recyclerView.paddingBottom
                        )
                    }
                } else {
                    if (position == 0) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            paddingPx,
                            recyclerView.paddingBottom
                        )
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(
                            paddingPx,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd,
                            recyclerView.paddingBottom
                        )
                    }
                }
            }
            VERTICAL -> {
                // Vertical uses half the gap, which centers a first or last item. Example: height
                // 1000 and item height 400 give 300 px.
                val padding = (height - child.measuredHeight) / 2
                val paddingPx = padding.coerceAtLeast(0)
                if (!reverseLayout) {
                    if (position == 0) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            paddingPx,
                            recyclerView.paddingEnd,
                            recyclerView.paddingBottom
                        )
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd,
                            paddingPx
                        )
                    }
                } else {
                    // Reversed, item 0 sits at the bottom, so it sets the bottom padding and the
                    // last item sets the top.
                    if (position == 0) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd,
                            paddingPx
                        )
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            paddingPx,
                            recyclerView.paddingEnd,
                            recyclerView.paddingBottom
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores the view before calling super, so the reference is ready for any later measure pass.
     */
    override fun onAttachedToWindow(view: RecyclerView) {
        recyclerView = view
        super.onAttachedToWindow(view)
    }
}
