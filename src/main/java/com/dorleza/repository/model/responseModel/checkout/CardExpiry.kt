/*
 * Expiry month and year, made Parcelable by the Parcelize plugin.
 */
package com.dorleza.repository.model.responseModel.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardExpiry(
    var month: Int,
    var year: Int
) : Parcelable
