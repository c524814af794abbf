/*
 * Holds one review image's user id and thumbnail and original URLs, all nullable, as a Parcelable.
 */
package com.dorleza.repository.model.responseModel.reviewrating

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class YotpoReviewImage(
	val user_id: Int? = null,
	val thumb_url: String? = null,
	val original_url: String? = null
) : Parcelable
