/*
 * Requests the customer's subscription list through the shared Retrofit client and hands the
 * result to observers via setChanged and notifyObservers. The call is queued under the
 * MYSUBSCRIPTIONS tag with this object as listener, so the reply comes back through
 * onReceiveResult or onReceiveError.
 */
package com.dorleza.viewmodel.mysubscriptions

import android.content.Context

import androidx.lifecycle.LifecycleObserver

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.responseModel.mysubscriptions.MySubscriptionResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

class MySubscriptionsViewModel(val context: Context) : BaseViewModel(), LifecycleObserver,
    ApiResponseListener {

    fun callMySubscriptionsApi() {
        // The customer id comes from shared preferences with an empty default, and the cast
        // assumes the stored value is a String.
        val amsCustomerId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        try {
            val loginCall = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                    ?.getMySubscriptionList(amsCustomerId, ApiUtils.MYSUBSCRIPTIONS)

            // If the client or service is null, no request is queued and observers are never
            // notified.
            loginCall?.let {
                RetrofitConnect.getInstance()
                        ?.addRetrofitCalls(it, this, Request.MYSUBSCRIPTIONS)

            }
        } catch (e: Exception) {
        }
    }

    override fun onReceiveResult(request: String, response: Response<*>) {
        // When the base check reports the response as handled, nothing is converted or broadcast.
        if (onReceiveSuccessResult(request, response)) {
            return
        }
        // Only the MYSUBSCRIPTIONS tag is handled, and observers receive the converted model,
        // which may be null.
        if (request == Request.MYSUBSCRIPTIONS) {
            val responseData: MySubscriptionResponseModel? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                            response,
                            MySubscriptionResponseModel::class.java
                    )

            setChanged()
            notifyObservers(responseData)
        }
    }

    override fun onReceiveError(request: String, error: String) {
        setChanged()
        // Errors reach observers as an ErrorHandler with code 0, the message and the request tag,
        // so observers can tell them from the success model by type.
        notifyObservers(ErrorHandler(0, error, request))
    }
}
