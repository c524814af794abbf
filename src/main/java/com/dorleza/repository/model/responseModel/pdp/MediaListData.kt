package com.dorleza.repository.model.responseModel.pdp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The media handed to the full-screen media view through its "MediaListData" argument.
 */
@Parcelize
data class MediaListData(val list: List<MediaListItem>) : Parcelable
