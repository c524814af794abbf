/*
 * Authorizes the order token against the current total price and publishes the returned status as
 * a one-shot event. On error it first posts a JSON log entry with the step name and message, then
 * a FAILED status.
 */
package com.dorleza.viewmodel.paysafe

import com.google.gson.JsonObject
import com.dorleza.viewmodel.paysafe.data.authentications.Result
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

suspend fun PreviewViewModel.authorizeAndPostStatus(orderToken: String) {
    // A total that is not set yet is sent as 0.0.
    val total = _totalPrice.value ?: 0.0
    when (val res = authenticationRepository.authorize(orderToken, total)) {
        is Result.Success -> _transactionStatus.postValue(Event(res.data.status))
        is Result.Error -> {
            // Uses the step name when the exception has no message.
            val msg = res.exception.message ?: LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
            val json = JsonObject().apply {
                addProperty("step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName)
                addProperty("error", msg)
            }
            _logData.postValue(json)
            _transactionStatus.postValue(Event("FAILED"))
        }
    }
}
