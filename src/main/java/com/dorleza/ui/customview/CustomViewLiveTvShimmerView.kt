/*
 * Inflates the live TV home shimmer layout into itself with no other logic, so its look is defined
 * entirely by that layout.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorleza.databinding.ShimmerItemLivetvHomePageBinding

class CustomViewLiveTvShimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ShimmerItemLivetvHomePageBinding =
        ShimmerItemLivetvHomePageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

}
