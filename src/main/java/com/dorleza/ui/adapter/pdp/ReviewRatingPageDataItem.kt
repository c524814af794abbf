/*
 * One row of the review page list: pageDataType picks the layout, mYotpoReview fills a review row,
 * and the bottomline, title, image, filter and count fill the summary row.
 */
package com.dorleza.ui.adapter.pdp

import com.dorleza.repository.model.responseModel.reviewrating.YotpoReview
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewItemBottomline

data class ReviewRatingPageDataItem(
    val pageDataType: ReviewRatingPageDataType? = null,
    val mYotpoReview: YotpoReview? = null,
    var mYotpoReviewItemBottomline: YotpoReviewItemBottomline? = null,
    var viewPortSpaceWidth: Int? = null,
    var title: String? = null,
    var image: String? = null,
    var appliedRatingFilter: Int? = null,
    var filteredReviewCount: Int? = null
)
