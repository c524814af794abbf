/*
 * Loads a customer's order history pages and single order details, and hands each reply to the
 * observers of BaseViewModel. Customer identifiers are read from shared preferences on each call,
 * and the chosen order type and page are saved there too. Each call is queued with RetrofitConnect
 * under a Request key. onReceiveResult first lets BaseViewModel's onReceiveSuccessResult claim the
 * response, then converts it by key. History replies are stamped with an ordersType so observers
 * can tell phone orders from the rest.
 */
package com.dorleza.viewmodel.orderhistory

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.responseModel.orderhistory.OrderHistoryResponseModel
import com.dorleza.repository.model.responseModel.orderhistory.TrackOrderResponseModel
import com.dorleza.repository.model.responseModel.orderhistory.TrackingOrderStatusResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

class OrderHistoryViewModel(val context: Context): BaseViewModel(), LifecycleObserver, ApiResponseListener{


    /**
     * Forwards a clicked view to observers unchanged, so the observing screen decides what the
     * click does.
     */
    fun orderHistory(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * Saves type and page before the request is built, so they are stored even when the call
     * cannot be created.
     */
    fun callOrderHistorynApi(type: String,page:Int,count:Int) {

        //Save the order type and page to preferences
        context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.ORDERHISTORYTYPE, type, it) }
        context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.ORDERHISTORYPAGE, page, it) }

        //getting customer id
        val amsCustomerId: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        val customerCode: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERCODE, "", context) as String
        val customerNo: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERNO, "", context) as String
        val email: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
        try {

            val orderhistory = RetrofitConnect.getInstance()?.
            getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getOrderHistory(amsCustomerId,customerCode,customerNo,email,ApiUtils.ORDERHISTORY, type, page, count, 2)
            //phone orders are tagged with their own request key
            var requestType = Request.ORDERHISTORY
            // Only the exact string "phone" picks ORDERHISTORY_TV; "web" or "Phone", for example,
            // stay on ORDERHISTORY. onReceiveResult stamps the reply "phone" or "web" from this
            // key alone.
            if(type == "phone"){
                requestType = Request.ORDERHISTORY_TV
            }
            orderhistory?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, requestType)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Appends detailID to the details path; the reply is converted to TrackOrderResponseModel
     * under Request.ORDERHISTORYDETAILS.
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



    override fun onReceiveResult(request: String, response: Response<*>) {
        // When the base class reports the response as handled, nothing is converted or sent to
        // observers here.
        if(onReceiveSuccessResult(request, response)){
            return
        }
        if(request == Request.ORDERHISTORY){
            val responseModel: OrderHistoryResponseModel? =  RetrofitConnect.getInstance()?.dataConvertor(
                response,
                OrderHistoryResponseModel::class.java
            )
            // The tag is set after conversion because it comes from the request key, not from the
            // reply; a null model is passed on untagged.
            responseModel?.ordersType="web";
            setChanged()
            notifyObservers(responseModel)
        }  else if(request == Request.ORDERHISTORY_TV) {
            val responseModel: OrderHistoryResponseModel? = RetrofitConnect.getInstance()?.dataConvertor(
                response,
                OrderHistoryResponseModel::class.java
            )
            responseModel?.ordersType="phone";
            setChanged()
            notifyObservers(responseModel)
        }else if(request == Request.ORDERHISTORYDETAILS) {
            val responseModel: TrackOrderResponseModel? = RetrofitConnect.getInstance()?.dataConvertor(
                response,
                TrackOrderResponseModel::class.java
            )
            setChanged()
            notifyObservers(responseModel)
        }else if(request == Request.ORDERTRACKSTATUSNEW) {
            val responseModel: TrackingOrderStatusResponseModel? = RetrofitConnect.getInstance()?.dataConvertor(
                response,
                TrackingOrderStatusResponseModel::class.java
            )
            setChanged()
            notifyObservers(responseModel)
        }
    }

    /**
     * Any failed request reaches observers as an ErrorHandler with code 0 and the key it was
     * queued under.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }
}
