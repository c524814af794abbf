/*
 * Asks the repository for an order ID and posts the orderID field as a one-shot event. On error it
 * posts a JSON log entry, then FAILED in place of an ID.
 */
package com.dorleza.viewmodel.paysafe

import com.google.gson.JsonObject
import com.dorleza.viewmodel.paysafe.data.authentications.Result
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

suspend fun PreviewViewModel.fetchOrderIdAndPost() {
    when (val res = authenticationRepository.getOrderId()) {
        is Result.Success -> _orderId.postValue(Event(res.data["orderID"].asString))
        is Result.Error -> {
            val msg = res.exception.message ?: LOG_STEP_NAME.ERROR_3DS_ORDER_ID.stepName
            val json = JsonObject().apply {
                addProperty("step", LOG_STEP_NAME.ERROR_3DS_ORDER_ID.stepName)
                addProperty("error", msg)
            }
            _logData.postValue(json)
            // Observers get FAILED on the same channel as real IDs, so they must check for it.
            _orderId.postValue(Event("FAILED"))
        }
    }
}
