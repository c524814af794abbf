/*
 * Holds one review's fields, each nullable with a null default, as a Parcelable that can travel in
 * an Intent or Bundle.
 */
package com.dorleza.repository.model.responseModel.reviewrating

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Vote counts and the by-me vote flags are var, so they can change in place after construction.
 */
@Parcelize
data class YotpoReview(
        val id: Int? = null,
        val score: Int? = null,
        var votes_up: Int? = null,
        var votes_down: Int? = null,
        val message: String? = null,
        val content: String? = null,
        val title: String? = null,
        val created_at: String? = null,
        val deleted: Boolean? = null,
        val verified_buyer: Boolean? = null,
        val user: YotpoReviewUser? = null,
        val images_data: List<YotpoReviewImage>? = null,
        var isVoteUpByMe: Boolean? = null ,
        var isVoteDownByMe: Boolean? = null
) : Parcelable
