/*
 * Mutable address payload that can be passed between Android components as Parcelable; string
 * fields have no defaults, while defaultAddress falls back to false and otp to null.
 */
package com.dorleza.repository.model.requestModel.addressbook

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddAddressRequestModel(
    var addressId: String?,
    var newAddressId: String?,
    var country: String?,
    var postCode: String?,
    var addresses: String?,
    var address1: String?,
    var address2: String?,
    var address3: String?,
    var address4: String?,
    var town: String?,
    var city: String?,
    var defaultAddress: Boolean = false,
    var otp: String? = null,

    ) : Parcelable
