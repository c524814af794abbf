/*
 * Fetches one order's details and the tracking status of a single item, and passes each reply to
 * BaseViewModel observers. Both calls are queued with RetrofitConnect under distinct Request keys.
 * After BaseViewModel's onReceiveSuccessResult declines a response, onReceiveResult uses the key
 * to pick the model to convert. Failures reach observers as an ErrorHandler carrying the request
 * key.
 */
package com.dorleza.viewmodel.orderhistory

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.responseModel.orderhistory.TrackOrderResponseModel
import com.dorleza.repository.model.responseModel.orderhistory.TrackingOrderStatusResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

class OrderTrackViewModel(val context: Context): BaseViewModel(), LifecycleObserver, ApiResponseListener{


    fun orderHistory(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * Same details request as in OrderHistoryViewModel, using the customer id and code stored in
     * shared preferences.
     */
    fun callOrderHistoryDetailsApi(detailID: String) {
        //getting customer id
        val amsCustomerId: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        val customerCode: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERCODE, "", context) as String
        try {

            val orderhistorydetails = RetrofitConnect.getInstance()?.
            getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getOrderDetails(amsCustomerId,customerCode,ApiUtils.ORDERHISTORYDETAILS + detailID, 2)
            orderhistorydetails?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.ORDERHISTORYDETAILS)
            }
        } catch (e: Exception) {
        }
    }

    fun callOrderTrackStatusApi(orderId: String,itemId:String) {
        try {

            // The query is built by concatenation: orderId "A1" and itemId "B2" give
            // ORDERTRACKSTATUSNEW followed by "?AMSOrderId=A1&ItemCode=B2".
            val ordertrackstatus = RetrofitConnect.getInstance()?.
            getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getTrackOrderTrackingNew(ApiUtils.ORDERTRACKSTATUSNEW + "?AMSOrderId=" + orderId + "&ItemCode=" + itemId)
            ordertrackstatus?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.ORDERTRACKSTATUSNEW)
            }
        } catch (e: Exception) {
        }
    }



    override fun onReceiveResult(request: String, response: Response<*>) {
        // A true result from the base check means the response was dealt with there, so neither
        // branch runs.
        if(onReceiveSuccessResult(request, response)){
            return
        }
        if(request == Request.ORDERTRACKSTATUSNEW) {
            val responseModel: TrackingOrderStatusResponseModel? = RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    TrackingOrderStatusResponseModel::class.java
            )
            setChanged()
            notifyObservers(responseModel)
        }else if(request == Request.ORDERHISTORYDETAILS) {
            val responseModel: TrackOrderResponseModel? = RetrofitConnect.getInstance()?.dataConvertor(
                response,
                TrackOrderResponseModel::class.java
            )
            setChanged()
            notifyObservers(responseModel)
        }
    }

    /**
     * Code 0 with the request key lets observers match the error to the tracking call or the
     * details call.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }
}
