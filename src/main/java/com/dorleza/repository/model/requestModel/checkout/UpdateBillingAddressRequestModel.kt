/*
 * Holds name, two address lines, city, region codes and phone; only address2 is non-nullable, and
 * nothing has defaults.
 */
package com.dorleza.repository.model.requestModel.checkout

data class UpdateBillingAddressRequestModel(
    var title: String?,
    var first_name: String?,
    var last_name: String?,
    var address1: String?,
    var address2: String,
    var city: String?,
    var state_code: String?,
    var postal_code: String?,
    var country_code: String?,
    var phone: String?
)
