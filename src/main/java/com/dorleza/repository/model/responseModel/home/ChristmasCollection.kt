/*
 * Pairs a nullable type with nullable content, and is Parcelable through @Parcelize so it can go
 * into a Bundle or Intent.
 */
package com.dorleza.repository.model.responseModel.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChristmasCollection(
    val type: String?,
    val content: ChristmasCollectionContent?
) : Parcelable
