/*
 * Carries device and user identifiers for a logout; Parcelize lets instances pass through Bundles.
 */
package com.dorleza.repository.model.requestModel.logout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LogoutRequestModel(
    val deviceID: String,
    val deviceType: String,
    val deviceModelNumber: String,
    val userId: String
) : Parcelable
