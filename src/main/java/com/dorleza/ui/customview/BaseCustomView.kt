/*
 * A base ConstraintLayout for slot views, with helpers that subclasses call: a custom horizontal
 * scrollbar tied to a RecyclerView, side and bottom padding, and a visibility rule for the
 * scrollbar strip. handleScroll waits for a posted run so widths are measured. It then sizes the
 * thumb to the visible share of the scroll range and moves it in step with the scroll offset.
 * setBottomSliderVisibility shows the strip only when the item count exceeds a minimum, with
 * separate minimums for tablets and phones.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.databinding.CustomviewSliderScrollbarBinding
import com.dorleza.utils.ViewUtil

open class BaseCustomView: ConstraintLayout {

    /**
     * Each shorter constructor chains down to the three-argument one, with null attributes and
     * style 0.
     */
    constructor(context: Context): this(context, null)

    constructor(context: Context, set: AttributeSet?): this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(
        context,
        attrs,
        defStyleAttr
    )

    interface BaseCallbackListener {
        fun saveSlotImageHeightToCache(slotType: String, imageHeight: Int)
    }

    /**
     * Sizes the thumb of a custom horizontal scrollbar and moves it with recyclerView. Each
     * call adds another scroll listener.
     */
    fun handleScroll(
        recyclerView: RecyclerView,
        itemScrollerBinding: CustomviewSliderScrollbarBinding,
        initialBottomScrollState: Float? = null
    ): Unit = with(recyclerView) {
        this.post {
            val width = itemScrollerBinding.cvScrollbarMainContainer.width
            val layoutParams =
                itemScrollerBinding.cvScrollbarInner.layoutParams as RelativeLayout.LayoutParams
            // The thumb's starting x is read once and used as the origin for every later move.
            val x: Float = itemScrollerBinding.cvScrollbarInner.getX()

            // bottom bar will appear after layout manager initialized
            if (this.layoutManager != null) {
                val totalWidth = this.computeHorizontalScrollRange()
                // For example, with a 300 px track, an extent of 1000 and a range of 4000, the
                // thumb width is 300 × 0.25 − 5 = 70 px.
                layoutParams.width =
                    (width * (computeHorizontalScrollExtent().toFloat() / totalWidth)).toInt() - 5
                itemScrollerBinding.cvScrollbarInner.layoutParams = layoutParams

                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val x1 = computeHorizontalScrollOffset()
                        // The absolute offset is used, not dx, so the position does not drift.
                        // With a 300 px track, a range of 4000 and an offset of 2000, the thumb
                        // moves to x + 150.
                        itemScrollerBinding.cvScrollbarInner.setX(x + width.toFloat() / totalWidth * x1)
                    }
                })
            }

            if (initialBottomScrollState != null) {
                // This overrides the start position only until the first scroll event, which
                // recomputes from the original x.
                itemScrollerBinding.cvScrollbarInner.x = initialBottomScrollState
            }
        }
    }

    fun setHorizontalPadding(clUspRoot: View, isAddSidePadding: Boolean) {
        // The bottom padding is always slot_bottom_space. The side padding is zero unless
        // isAddSidePadding is true.
        clUspRoot.setPadding(
            if (isAddSidePadding) resources.getDimensionPixelSize(R.dimen.screen_padding_left) else 0,
            0,
            if (isAddSidePadding) resources.getDimensionPixelSize(R.dimen.screen_padding_right) else 0,
            resources.getDimensionPixelSize(R.dimen.slot_bottom_space)
        )
    }

    fun setBottomSliderVisibility(
        items: List<*>?,
        viewSlider: View,
        minTabletSize: Int,
        minMobileSize: Int
    ) {
        // On a phone with minMobileSize 2, three items show the strip and two hide it. A null or
        // empty list always hides it.
        if (ViewUtil.isTablet(context)) {
            if (items != null && items.isNotEmpty() && items.size > minTabletSize) {
                viewSlider.visibility = View.VISIBLE
            } else {
                viewSlider.visibility = View.GONE
            }
        } else {
            // MOBILE
            if (items != null && items.isNotEmpty() && items.size > minMobileSize) {
                viewSlider.visibility = View.VISIBLE
            } else {
                viewSlider.visibility = View.GONE
            }
        }
    }
}
