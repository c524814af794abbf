/*
 * Shows a star rating with its review count. Each constructor inflates the bound layout and
 * creates a ProductDetailViewModel inside one try block, and setUIData fills the layout.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dorleza.R
import com.dorleza.databinding.CustomRatingbarBinding
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel

class RatingBarCustomView : ConstraintLayout {
    private var productDetailViewModel: ProductDetailViewModel? = null

    lateinit var ratingBinding: CustomRatingbarBinding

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
            ratingBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.custom_ratingbar,
                this,
                true
            )
            productDetailViewModel = ProductDetailViewModel(context)
        } catch (e: Exception) {
        }
    }

    fun setUIData(
        averageRating: Double,
        reviewCount: String,
    ) {

        // The count goes both into the layout's data-binding variable and, below, directly into
        // the text view.
        ratingBinding.reviewsCount = reviewCount
        // The Double average is narrowed to Float, so 4.5 sets the bar's rating to 4.5f.
        ratingBinding.ratingBar.rating = averageRating.toFloat()

        // Wraps the count in parentheses, so "12" is shown as "(12)".
        ratingBinding.textViewStarRatingCount.text = "(" + reviewCount + ")"

    }
}
