/*
 * Holds rating counts per star level, under backtick-quoted numeric property names.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class RatingBreakdown(
    val `1`: Int,
    val `2`: Int,
    val `3`: Int,
    val `4`: Int,
    val `5`: Int
)
