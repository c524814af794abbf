/*
 * Wraps a list of reviews and flattens the first catalog item of the first review into a
 * ProductReviewInfo.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class ProductReviewInfoDto(
    val reviews: List<Review>? = null,
) {
    /**
     * Only index 0 is read at both levels, so any further reviews or catalog items are ignored.
     */
    fun convertToModel(): ProductReviewInfo {
        var productReviewInfo = ProductReviewInfo()
        // A null or empty review list, null catalog items or an empty item list all return the
        // all-null default ProductReviewInfo.
        if (reviews?.isNotEmpty() == true) {
            if (reviews[0].catalogItems != null) {
                val catalogItemList = reviews[0].catalogItems
                if (!catalogItemList.isNullOrEmpty()) {
                    val reviewCount = catalogItemList[0].reviewCount
                    val ratingCount = catalogItemList[0].ratingCount
                    val averageRatingCount = catalogItemList[0].averageRating
                    // If ratingBreakdown is null, all five star counts stay null while the review
                    // count, rating count and average are still copied.
                    val oneStartCount = catalogItemList[0].ratingBreakdown?.`1`
                    val twoStartCount = catalogItemList[0].ratingBreakdown?.`2`
                    val threeStartCount = catalogItemList[0].ratingBreakdown?.`3`
                    val fourStartCount = catalogItemList[0].ratingBreakdown?.`4`
                    val fiveStartCount = catalogItemList[0].ratingBreakdown?.`5`

                    productReviewInfo =
                        ProductReviewInfo(
                            reviewCount = reviewCount,
                            ratingCount = ratingCount,
                            averageRating = averageRatingCount,
                            oneStartCount = oneStartCount,
                            twoStartCount = twoStartCount,
                            threeStartCount = threeStartCount,
                            fourStartCount = fourStartCount,
                            fiveStartCount = fiveStartCount,
                        )
                }
            }
        }
        return productReviewInfo
    }
}
