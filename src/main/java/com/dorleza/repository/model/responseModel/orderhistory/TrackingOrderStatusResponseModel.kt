/*
 * Carries an order's tracking status: total step count, its steps, and any error.
 */
package com.dorleza.repository.model.responseModel.orderhistory

import com.dorleza.repository.model.Error.Error

data class TrackingOrderStatusResponseModel(
    val totalSteps: Int?,
    val stepList: List<StepList>?,
    val error: Error?
)
