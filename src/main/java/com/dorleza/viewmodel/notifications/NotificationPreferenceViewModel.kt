/*
 * Requests, updates and deletes the signed-in customer's notification preferences through
 * RetrofitConnect, and passes each reply on to java.util.Observable observers. Each call method
 * builds a Retrofit call and queues it with this object as listener under a Request key. Later,
 * onReceiveResult matches that key to pick the response model to convert. Observers receive either
 * the converted model, which may be null, or an ErrorHandler on failure, so they must check the
 * payload's type.
 */
package com.dorleza.viewmodel.notifications

import android.content.Context

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.notification.UpdateNotificationRequestModel
import com.dorleza.repository.model.responseModel.notification.DeleteNotificationResponseModel
import com.dorleza.repository.model.responseModel.notification.NotificationPreferenceResponseModel
import com.dorleza.repository.model.responseModel.notification.UpdateNotificationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

import java.util.Observable

import retrofit2.Response

class NotificationPreferenceViewModel(val context: Context) : Observable(),
    ApiResponseListener {

    /**
     * Reads the stored customer id and asks for that customer's preferences; the reply arrives
     * later in onReceiveResult under Request.NOTIFICATION.
     */
    fun callgetNotificationPreference() {
        //getting customer id
        val amsCustomerId: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        try {
            val notificationprefrequest = RetrofitConnect.getInstance()?.
            getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getNotifications(ApiUtils.NOTIFICATION,amsCustomerId)
            // The call is queued only when the instance, the service and the call were all built;
            // if any is null, nothing is sent and no observer is told.
            notificationprefrequest?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.NOTIFICATION)
            }
            } catch (e: Exception) {
             }
            }

    fun callUpdateNotificationApi(updateNotificationRequestModel: UpdateNotificationRequestModel) {

        try {
            val updateNoitficationmodel = RetrofitConnect.getInstance()?.
            getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.updateNotification(ApiUtils.UPDATENOTIFICATION,updateNotificationRequestModel)
            updateNoitficationmodel?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.UPDATENOTIFICATION)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Takes the same request model type as the update call; only the Request.DELETENOTIFICATION
     * key lets onReceiveResult convert its reply to the delete model.
     */
    fun callDeleteNotificationApi(deleteNotificationRequestModel: UpdateNotificationRequestModel)
    {
        try {
            val deleteNoitficationRequest = RetrofitConnect.getInstance()?.
            getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.deleteNotification(deleteNotificationRequestModel)
            deleteNoitficationRequest?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.DELETENOTIFICATION)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Dispatches on the key given when the call was queued; a key outside these three is ignored
     * and observers are not notified.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        if(request == Request.NOTIFICATION){
            val dataPreferenceResponseModel: NotificationPreferenceResponseModel? =  RetrofitConnect.getInstance()?.dataConvertor(
                response,
                NotificationPreferenceResponseModel::class.java
            )
            // Observable.notifyObservers does nothing unless the changed flag is set, so
            // setChanged must come first; the flag is cleared again after notifying.
            setChanged()
            notifyObservers(dataPreferenceResponseModel)
        }  else if(request == Request.UPDATENOTIFICATION) {
            val updateNotificationResponse: UpdateNotificationResponse? = RetrofitConnect.getInstance()?.dataConvertor(
                response,
                UpdateNotificationResponse::class.java
            )
            setChanged()
            notifyObservers(updateNotificationResponse)
        }else if(request == Request.DELETENOTIFICATION) {
            val deleteNotificationResponse: DeleteNotificationResponseModel? = RetrofitConnect.getInstance()?.dataConvertor(
                response,
                DeleteNotificationResponseModel::class.java
            )
            setChanged()
            notifyObservers(deleteNotificationResponse)
        }
    }

    /**
     * Errors from any of the three requests are wrapped with code 0 and the request key, so
     * observers can tell which call failed.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }
}
