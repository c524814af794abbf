/*
 * Wraps an optional YotpoReviewStatus, which defaults to null when it is absent.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class YotpoReviewVoteUpDown(
    val status: YotpoReviewStatus? = null
)
