/*
 * Uploads log data through the repository on the IO dispatcher, inside coroutines started in
 * viewModelScope, so the calls return at once and the work stops when the ViewModel is cleared.
 * One overload sends a string as given. The other first adds device, app and time fields to a
 * JsonObject, serializes it and trims long output. Both log the outcome under the tag UPLOAD_LOGS
 * and return nothing to the caller.
 */
package com.dorleza.viewmodel.tjcapilogs

import android.app.Activity
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dorleza.repository.TjcDomainRepository
import com.dorleza.repository.model.ApiResult
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TjcApiLogsViewModel : ViewModel() {


    /**
     * One repository instance serves both overloads for the life of this ViewModel.
     */
    private val tjcDomainRepository = TjcDomainRepository()

    fun uploadLogsData(
        logData: String,
        context: Activity,
    ) {

        viewModelScope.launch {

            // Any Exception thrown by the upload is caught and dropped here, so callers never see
            // a failure.
            try {
                withContext(Dispatchers.IO)  {

                    val result =  tjcDomainRepository.uploadLogsData(logData)


                    // A result that is neither Success nor Error logs nothing.
                    if (result is ApiResult.Success) {

                        LogDebugUtils.logDebug("UPLOAD_LOGS", "SUCCESS")
                    } else if (result is ApiResult.Error) {
                        LogDebugUtils.logDebug("UPLOAD_LOGS", "FAILED")
                    }
                }
            } catch (ex: Exception) {

            }
        }
    }

    fun uploadLogsData(
        logJsonObject: JsonObject,
        context: Activity,
    ) {

        val versionName = "2.6.44175"
        val versionCode = "44492"

        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = System.currentTimeMillis()
        // "HH" is a 24-hour hour, so 14:05:09 is written as 14:05:09. The
        // time is taken when this method is called, not when the upload runs.
        val date = DateFormat.format("dd-MM-yyyy HH:mm:ss", calendar).toString()

        viewModelScope.launch {

            try {
                withContext(Dispatchers.IO)  {

                    // addProperty changes the caller's own JsonObject and replaces any existing
                    // key of the same name; deviceType becomes the DEVICETYPE prefix plus
                    // "2.6.44175(44492)".
                    logJsonObject.addProperty("deviceType", ApiUtils.DEVICETYPE + versionName + "(" + versionCode + ")")
                    logJsonObject.addProperty("mobileAppType", "APP=TJC_ANDROID_APP")
                    logJsonObject.addProperty("mobile_App", ApiUtils.MOBILE_APP)
                    logJsonObject.addProperty("timeStemp",date)

                    var json: String = logJsonObject.toString()

                    // Payloads over 11000 characters are cut down before upload
                    if (json.length > 11000) {
                        // A 12000-character string is cut to its first 10995 characters, while one
                        // of exactly 11000 is sent whole.
                        json = json.substring(0, 10995)
                    }


                    val result =  tjcDomainRepository.uploadLogsData(json)


                    if (result is ApiResult.Success) {

                        LogDebugUtils.logDebug("UPLOAD_LOGS", "SUCCESS")
                    } else if (result is ApiResult.Error) {
                        LogDebugUtils.logDebug("UPLOAD_LOGS", "FAILED")
                    }
                }
            } catch (ex: Exception) {

            }
        }

    }
}
