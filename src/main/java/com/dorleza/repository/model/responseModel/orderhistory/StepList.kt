package com.dorleza.repository.model.responseModel.orderhistory

data class StepList(
    val DeliveryPartner: String? = null,
    val ShippingStatus: String,
    val Status: String,
    val StatusDate: String,
    val TrackingCode: String,
    val TrackingURL: String
)
