package com.dorleza.repository.model.responseModel.pdp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image or video of the full-screen media view; type is "image" or "video", and isSelected
 * marks the item the view opens at.
 */
@Parcelize
data class MediaListItem(
    val type: String?,
    val url: String,
    var isSelected: Boolean
) : Parcelable
