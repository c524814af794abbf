/*
 * Links the 3-D Secure start callback to a suspended coroutine. Success resumes the continuation
 * with the device fingerprint ID. On error it posts status R and a JSON log entry built from the
 * error's code and messages.
 */
package com.dorleza.viewmodel.paysafe

import com.google.gson.JsonObject
import com.paysafe.threedsecure.ThreeDSStartCallback
import com.paysafe.threedsecure.ThreeDSecureError
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import kotlin.Result
import kotlin.coroutines.Continuation

class PreviewViewModelStart3dsCallback(
    private val continuation: Continuation<String>,
    private val model: PreviewViewModel
) : ThreeDSStartCallback {
    override fun onSuccess(deviceFingerprintId: String) {
        continuation.resumeWith(Result.success(deviceFingerprintId))
    }

    override fun onError(error: ThreeDSecureError) {
        model._transactionStatus.postValue(Event("R"))
        var errMessage = "GETTING_ERROR_START_3DS"
        // Each field is read in its own try, so a getter that throws skips only its own part and
        // the log is still posted.
        try { errMessage += " errorCode=${error.code}" } catch (_: Exception) {}
        try { errMessage += " errorDetiledMsg=${error.detailedMessage}" } catch (_: Exception) {}
        try { errMessage += " errorDisplayMsg=${error.displayMessage}" } catch (_: Exception) {}
        val json = JsonObject().apply {
            addProperty("step", LOG_STEP_NAME.ERROR_3DS_PROCESS.stepName)
            addProperty("error", errMessage)
        }
        model._logData.postValue(json)
    }
}
