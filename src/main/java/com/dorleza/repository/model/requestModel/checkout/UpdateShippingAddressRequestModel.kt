/*
 * Pairs two required, mutable identifier strings; neither is nullable or defaulted.
 */
package com.dorleza.repository.model.requestModel.checkout

data class UpdateShippingAddressRequestModel(
    var shipment_id : String,
    var shipment_method_id : String
)
