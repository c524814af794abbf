/*
 * Eight nullable retrieval options without defaults, so every one must be passed, null allowed, at
 * construction.
 */
package com.dorleza.repository.model.requestModel.addressbook

data class SearchAddressRetriveOptionsRequestModel(
    var MaxLineLength: Int?,
    var MaxLines: Int?,
    var FixTownCounty: Boolean?,
    var FixPostcode: Boolean?,
    var FixBuilding: Boolean?,
    var Formatter: String?,
    var PreferredLanguage: Boolean?,
    var IncludeCountry: Boolean?

)
