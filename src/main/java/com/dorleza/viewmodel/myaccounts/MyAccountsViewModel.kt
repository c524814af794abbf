/*
 * Sends a logout request for the stored user and device and reports the outcome to
 * java.util.Observable observers. calllogout reads the user, customer and device ids from shared
 * preferences and the device name from Constants, builds the Retrofit call, and registers it with
 * RetrofitConnect under Request.LOGOUT with this class as the listener. RetrofitConnect then calls
 * onReceiveResult or onReceiveError, so observers receive either a LogoutResponseModel, which may
 * be null, or an ErrorHandler.
 */
package com.dorleza.viewmodel.myaccounts

import android.content.Context

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.logout.LogoutRequestModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData

import java.util.Observable

import retrofit2.Call
import retrofit2.Response

import unnamed.LogoutResponseModel

class MyAccountsViewModel(val context: Context) : Observable(), ApiResponseListener {


    fun calllogout() {
        val userid = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val amscustomerid = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        val deviceid = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
        val devicename = Constants.getInstance()?.deviceName as String
        var call: Call<LogoutResponseModel>? = null
        try {
            val requestObj = LogoutRequestModel(
                "" + deviceid,
                "" + ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                "" + devicename,
                "" + amscustomerid
            )
            call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.logout(
                "" + ApiUtils.LOGOUT,
                "" + userid,
                "" + amscustomerid,
                requestObj
            )
            // If RetrofitConnect or its API service is null, call!! throws and the empty catch
            // swallows the exception, so no request is queued and observers are never notified.
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.LOGOUT
            )
        } catch (e: Exception) {
        }
    }
    override fun onReceiveResult(request: String, response: Response<*>) {
        if (request == Request.LOGOUT) {
            val responseData: LogoutResponseModel? =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, LogoutResponseModel::class.java)
            // notifyObservers only delivers after setChanged has marked the object as changed.
            // Results for any other request tag are ignored.
            setChanged()
            notifyObservers(responseData)
        }
    }
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }
}
