/*
 * Builds display strings from an address-lookup result. The full address joins the non-empty Lines
 * with ", " and adds the raw location's country. The other methods pick single entries from Lines
 * by position. The last two entries are counted from the end, and the numbered lines from the
 * start. Each method returns an empty string rather than null when data is missing.
 */
package com.dorleza.repository.model.responseModel.addressbook

data class AddressSearchRetriveResponseResult(
        val Address: AddressSearchRetriveResponseResultAddress? = null,
        val RawAddress: AddressSearchRetriveResponseResultRawAddress? = null
) {
    fun fetchFullAddressDetails(): String {

        var addressString = ""

        if (Address != null) {

            for (addressLine in Address.Lines.orEmpty()) {

                // Blank entries are skipped so the join never has doubled separators. For example,
                // Lines ["a", "", "b"] with country "X" gives "a, b, X".
                if (addressLine != "") {

                    if (addressString == "") {
                        addressString = addressLine
                    } else {
                        addressString = "$addressString, $addressLine"
                    }
                }
            }
        }

        if (RawAddress != null) {

            val countryName = RawAddress.Location?.Country

            // The country is added only when it is non-empty, and it stands alone if no line was
            // kept.
            if (countryName != null && countryName != "") {

                if (addressString != "") {
                    addressString = "$addressString, $countryName"
                } else {
                    addressString = countryName
                }
            }
        }

        return addressString
    }

    fun fetchPostalCode(): String {

        var postalCode = ""

        if (Address != null) {

            // Reversing puts the last entry at index 0, and that entry is returned even if it is
            // an empty string.
            val addressLinesList = Address.Lines?.reversed()

            if (addressLinesList != null && addressLinesList.size > 0) {
                postalCode = addressLinesList[0]
            }
        }

        return postalCode
    }

    fun fetchCity(): String {

        var city = ""

        if (Address != null) {

            val addressLinesList = Address.Lines?.reversed()

            // At least two entries are needed, so a single entry is never returned as the city.
            if (addressLinesList != null && addressLinesList.size > 1) {
                city = addressLinesList[1]
            }
        }

        return city
    }

    fun fetchAddressLine1(): String {

        var addressLine1 = ""

        if (Address != null) {

            val addressLinesList = Address.Lines

            if (addressLinesList != null && addressLinesList.size > 2) {
                addressLine1 = addressLinesList[0]
            }
        }

        return addressLine1
    }

    fun fetchAddressLine2(): String {

        var addressLine2 = ""

        if (Address != null) {

            val addressLinesList = Address.Lines

            if (addressLinesList != null && addressLinesList.size > 3) {
                addressLine2 = addressLinesList[1]
            }
        }

        return addressLine2
    }

    fun fetchAddressLine3(): String {

        var addressLine3 = ""

        if (Address != null) {

            val addressLinesList = Address.Lines

            if (addressLinesList != null && addressLinesList.size > 4) {
                addressLine3 = addressLinesList[2]
            }
        }

        return addressLine3
    }

    fun fetchAddressLine4(): String {

        var addressLine4 = ""

        if (Address != null) {

            val addressLinesList = Address.Lines

            if (addressLinesList != null && addressLinesList.size > 5) {
                addressLine4 = addressLinesList[3]
            }
        }

        return addressLine4
    }
}
