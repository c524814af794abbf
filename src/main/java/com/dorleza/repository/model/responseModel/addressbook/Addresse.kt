/*
 * Holds one address book entry as read by Gson, each annotated property bound to the JSON key in
 * its annotation, so countryCode is filled from country_code.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName

/**
 * Only street2 to street4 are nullable and read-only; isShow has no annotation, defaults to false
 * and is matched by its own name.
 */
data class Addresse(
    @SerializedName("addressId")
    var addressId: String,
    @SerializedName("billingForm")
    var billingForm: String,
    @SerializedName("city")
    var city: String,
    @SerializedName("company")
    var company: String,
    @SerializedName("country_code")
    var countryCode: String,
    @SerializedName("country")
    var country: String,
    @SerializedName("fax")
    var fax: String,
    @SerializedName("firstName")
    var firstName: String,
    @SerializedName("isDefault")
    var isDefault: Boolean,
    @SerializedName("lastName")
    var lastName: String,
    @SerializedName("mobile")
    var mobile: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("state")
    var state: String,
    @SerializedName("street")
    var street: String,
    @SerializedName("street2")
    val street2: String?,
    @SerializedName("street3")
    val street3: String?,
    @SerializedName("street4")
    val street4: String?,
    @SerializedName("titleUser")
    var titleUser: String,
    @SerializedName("zipCode")
    var zipCode: String,
    var isShow: Boolean = false,
)
