/*
 * Shows only the star part of a rating. The constructors inflate the bound layout, and setUIData
 * sets the stars while hiding the count text.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dorleza.R
import com.dorleza.databinding.CustomRatingbarNewBinding

class RatingBarCustomViewOrderDetails : ConstraintLayout {


    private lateinit var ratingBinding: CustomRatingbarNewBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        try {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Attaches the inflated layout to this view at once, so setUIData can reach ratingBar
            // through the binding.
            ratingBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.custom_ratingbar_new,
                this,
                true
            )

        } catch (e: Exception) {
        }
    }

    fun setUIData(
        averageRating: Double,
    ) {

        // The Double average is narrowed to Float, so 3.0 becomes 3.0f.
        ratingBinding.ratingBar.rating = averageRating.toFloat()

        // GONE hides the count text and also removes the space it would take in the layout.
        ratingBinding.textViewStarRatingCount.visibility = View.GONE

    }
}
