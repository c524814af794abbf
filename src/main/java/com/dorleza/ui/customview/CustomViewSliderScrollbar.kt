/*
 * A horizontal scroll indicator in which an inner thumb view sits inside a container.
 * updateScrollBarPosition moves the thumb by setting its left margin in proportion to the first
 * visible item's share of the total range. Callers must invoke it after layout so that both widths
 * are known.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils

import com.dorleza.databinding.CustomviewSliderScrollbarBinding

class CustomViewSliderScrollbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach the bound views directly.
     */
    val binding: CustomviewSliderScrollbarBinding
    init {
        binding = CustomviewSliderScrollbarBinding
                .inflate(LayoutInflater.from(context), this, true)
        setAttributes(context, attrs, defStyleAttr)

    }

    fun updateScrollBarPosition(firstVisibleItemPosition:Int, totalItemsRange:Int){

        // Widths come from the laid-out views. Before the first layout pass both are 0, so the
        // track length is 0 and the thumb stays at margin 0.
        val totalWidth = binding.cvScrollbarMainContainer.width
        val innerViewWidth = binding.cvScrollbarInner.width
        // This is the farthest the thumb can move while staying inside the container. For example,
        // a 300 px container and a 60 px thumb give 240.
        val maxPossibleScrollPos = (totalWidth - innerViewWidth).toFloat()

        // Maps the item fraction onto the track: item 5 of 20 gives 0.25 × 240 = 60. A zero range
        // makes the fraction infinite, which is clamped to the end, or NaN, which toInt turns into
        // 0.
        val scrollBarLeftMargin = MathUtils.clamp((firstVisibleItemPosition.toFloat() / totalItemsRange) * maxPossibleScrollPos, 0f, maxPossibleScrollPos)
        // The cast requires the thumb's parent to be a RelativeLayout. Assigning layoutParams back
        // requests a new layout so the margin takes effect.
        val layoutParams = binding.cvScrollbarInner.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = scrollBarLeftMargin.toInt()
        binding.cvScrollbarInner.layoutParams = layoutParams

    }


    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    }


}
