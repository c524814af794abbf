/*
 * Sends log text to a remote service and turns the reply into an ApiResult. A success status gives
 * Success with the body; a failed status or any exception other than cancellation gives Error.
 */
package com.dorleza.repository

import com.dorleza.repository.data.remote.TjcDomainService
import com.dorleza.repository.model.ApiResult
import okhttp3.ResponseBody
import kotlin.coroutines.cancellation.CancellationException

class TjcDomainRepository {

    val tjcDomainService = TjcDomainService.create()

    data class LogsRequestModel (
        val mobile_logs: String
    )

    suspend fun uploadLogsData(logData: String): ApiResult<ResponseBody> {

        try {

            val requestBody = LogsRequestModel(logData)
            val responseData = tjcDomainService.uploadLogsData(requestBody)

            return if (responseData.isSuccessful) {
                // A missing body throws here, and the catch turns that into Error.
                ApiResult.Success(responseData.body()!!)
            } else {
                ApiResult.Error(Exception("Failed to upload Logs Data"))
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working instead of reporting it as a failed
            // upload.
            if (e is CancellationException) throw e
            return ApiResult.Error(Exception("Failed to upload Logs Data", e))
        }
    }
}
