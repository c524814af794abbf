/*
 * Loads and updates a customer's contact preferences. Both call methods read three identifiers
 * from shared preferences and pass them, with an endpoint constant, to the Retrofit service. Each
 * then queues the call through RetrofitConnect with this object as listener. onReceiveResult
 * converts either response to ContactPreferencesResponseModel and notifies observers.
 */
package com.dorleza.viewmodel.contactpreference

import android.content.Context

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.contactpreference.ContactPreferenceRequestModel
import com.dorleza.repository.model.responseModel.contactpreference.ContactPreferencesResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

import java.util.Observable

import retrofit2.Response

class ContactPreferenceViewModel(val context: Context?) : Observable(),
    ApiResponseListener {


    fun callgetContactPreferenceApi() {

        // Each identifier is read with an empty-string default and cast to String. These reads sit
        // outside the try, so a failure here reaches the caller.
        val customerCodeValue =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String

        val userEmail = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String

        val tJCCustomerCode =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERCODE, "", context) as String


        try {
            var call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getContactPreferences(
                    customerCodeValue, tJCCustomerCode, userEmail, ApiUtils.CONTACTPREFERENCE
                )
            // The Request tag chosen here selects the branch in onReceiveResult. If the call is
            // null, the !! throws into the empty catch and nothing is sent.
            RetrofitConnect.instance?.addRetrofitCalls(
                call!!,
                this@ContactPreferenceViewModel,
                Request.CONTACTPREFERENCE
            )


        } catch (e: Exception) {
        }

    }

    /**
     * Sends the same three identifiers plus the edited model, under the update endpoint constant.
     */
    fun callUpdateContactPreferenceApi(myPreferencesModel: ContactPreferenceRequestModel) {

        val customerCodeValue =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String

        val userEmail = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String

        val tJCCustomerCode =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERCODE, "", context) as String


        try {
            var call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.updateContactPreferences(
                    customerCodeValue,
                    tJCCustomerCode,
                    userEmail,
                    ApiUtils.UPDATECONTACTPREFERENCE,
                    myPreferencesModel
                )
            RetrofitConnect.instance?.addRetrofitCalls(
                call!!,
                this@ContactPreferenceViewModel,
                Request.UPDATECONTACTPREFERENCE
            )


        } catch (e: Exception) {
        }

    }


    /**
     * this function is used for contain the api response
     */
    override fun onReceiveResult(request: String, response: Response<*>) {

        // Tags other than the two set by this class are ignored.
        when (request) {

            Request.CONTACTPREFERENCE -> {

                val contactPreferenceResponse = RetrofitConnect.instance?.dataConvertor(
                    response,
                    ContactPreferencesResponseModel::class.java
                )

                setChanged()
                notifyObservers(contactPreferenceResponse)
            }

            // Both branches notify with the same type, so observers cannot tell a load from an
            // update by the argument alone.
            Request.UPDATECONTACTPREFERENCE -> {


                val updateContactPreferenceResponse = RetrofitConnect.instance?.dataConvertor(
                    response, ContactPreferencesResponseModel::class.java
                )

                setChanged()
                notifyObservers(updateContactPreferenceResponse)


            }


        }


    }

    /**
     * Failures of either request are ignored, and observers receive nothing.
     */
    override fun onReceiveError(request: String, error: String) {



    }

}
