/*
 * Connects a raising-auction home tab to its observers. It is the observer source for that tab and
 * also the listener for a bid-count request sent through RetrofitConnect. Clicks, converted
 * bid-count data and errors all reach observers through notifyObservers, each with a different
 * argument type.
 */
package com.dorleza.viewmodel.raisingauction.tabhome

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

class RaisingAuctionHomeTabViewmodel(val context: Context) : BaseViewModel(),
    LifecycleObserver,
    ApiResponseListener {

    /**
     * Observers receive the clicked View itself as the notification argument.
     */
    fun orderHistory(view: View) {
        setChanged()
        notifyObservers(view)
    }

    fun getBidCountApi() {
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        try {
            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getRABidCountData(ApiUtils.RABIDCOUNT)
            // The call is registered with this object as listener under the Request.RABIDCOUNT
            // tag, and onReceiveResult matches that tag to pick the model to convert into.
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.RABIDCOUNT)
        } catch (e: Exception) {
        }
    }

    override fun onReceiveResult(request: String, response: Response<*>) {
        // When the inherited onReceiveSuccessResult returns true, the method returns early and
        // this class sends observers nothing for that response.
        if (onReceiveSuccessResult(request, response)) {
            return
        } else {
            if (request == Request.RABIDCOUNT) {
                val bidCountData = RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    BidCountInformationModel::class.java
                )
                setChanged()
                notifyObservers(bidCountData)
            }
        }
    }

    override fun onReceiveError(request: String, error: String) {
        setChanged()
        // Errors reach observers as an ErrorHandler with code 0, the message and the request tag,
        // so observers can tell which call failed.
        notifyObservers(ErrorHandler(0, error, request))
    }
}
