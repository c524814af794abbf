/*
 * Carries three lists from one JSON object: countries, heard-from entries and TV channels; only
 * countryList is a mutable var ArrayList, so callers can edit or replace it.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName

data class RegisterFormResponseModel(
    @SerializedName("countryList")
    var countryList: ArrayList<Country>,
    @SerializedName("heardFromList")
    val heardFromList: List<HeardFrom>,
    @SerializedName("tvChannelList")
    val tvChannelList: List<TvChannel>
)
