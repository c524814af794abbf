/*
 * Requests the account profile for the stored customer and publishes the result to observers.
 * callgetEditProfileApi reads the AMS customer id, customer code and email from shared
 * preferences, then passes them with ApiUtils.EDITPROFILE to getAccountProfile. It registers that
 * call with RetrofitConnect under Request.EDITPROFILE. Responses come back through
 * onReceiveResult, which first offers them to the inherited onReceiveSuccessResult. Failures come
 * back through onReceiveError, which wraps them in an ErrorHandler.
 */
package com.dorleza.viewmodel.myprofile

import android.content.Context

import androidx.lifecycle.LifecycleObserver

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.responseModel.myprofile.AccountProfileResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

class MyProfileViewModel(val context: Context) : BaseViewModel(), LifecycleObserver, ApiResponseListener {



    fun callgetEditProfileApi() {
        var amscustomerid =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        var customercode = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERCODE, "", context) as String
        var useremail = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String

        try {
            val call =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                    ?.getAccountProfile(
                        "" + amscustomerid,
                        "" + customercode,
                        "" + useremail,
                        "" + ApiUtils.EDITPROFILE
                    )
            // If RetrofitConnect or its service is null, call!! throws and the empty catch drops
            // the exception, so no call is queued and no observer is notified.
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.EDITPROFILE)
        } catch (e: Exception) {
        }
    }

    override fun onReceiveResult(request: String, response: Response<*>) {
        // When the inherited handler reports that it has consumed the response, the conversion and
        // notification below are skipped.
        if (onReceiveSuccessResult(request, response)) {
            return
        }

        if (request == Request.EDITPROFILE) {
            val responseData: AccountProfileResponseModel? =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, AccountProfileResponseModel::class.java)

            setChanged()
            notifyObservers(responseData)

            return
        }
    }


    override fun onReceiveError(request: String, error: String) {

        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }

}
