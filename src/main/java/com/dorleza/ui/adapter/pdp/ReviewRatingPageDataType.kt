/*
 * View type ids for the review adapter; value is what getItemViewType returns.
 */
package com.dorleza.ui.adapter.pdp

enum class ReviewRatingPageDataType(var value: Int) {
    NONE_TYPE(0),
    REVIEW_RATING_BOTTOMLINE(1),
    REVIEW_RATING_SECTION(2)
}
