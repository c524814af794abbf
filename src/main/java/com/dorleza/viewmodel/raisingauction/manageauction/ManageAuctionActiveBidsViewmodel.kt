/*
 * Sends the requests behind a rising-auction active-bids screen: server time, the active bid list,
 * a bid update built from a Pubnubs payload, and placing a bid. Each request method builds a
 * Retrofit call and registers it with RetrofitConnect under a request tag, with this object as the
 * listener. The reply comes back through onReceiveResult or onReceiveError with that tag.
 * onReceiveResult converts the body into the model class for that tag, and the screen receives the
 * model through setChanged and notifyObservers. Clicks travel the same observer path as the raw
 * View.
 */
package com.dorleza.viewmodel.raisingauction.manageauction

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.example.example.UpdateBidresponses
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.Request.Companion.RAACTIVEBIDSLIST
import com.dorleza.repository.data.remote.retrofit.Request.Companion.RABIDNOW
import com.dorleza.repository.data.remote.retrofit.Request.Companion.RAUPDATEBID
import com.dorleza.repository.data.remote.retrofit.Request.Companion.REVOORATING
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.risingauction.RABidnowRequestModel
import com.dorleza.repository.model.responseModel.pubnub.Pubnubs
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.ActiveBidsResponseModel
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.repository.model.responseModel.risingaction.BidnowInformationResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Call
import retrofit2.Response

class ManageAuctionActiveBidsViewmodel(val context: Context?) : BaseViewModel(),
    LifecycleObserver, ApiResponseListener {

    /**
     * Passes the clicked View itself to observers, so they must work out from the view which
     * control was pressed.
     */
    fun click(view: View) {
        setChanged()
        notifyObservers(view)
    }

    fun getServerTimeApi() {
        try {
            // Server time uses the RAOCAPI base URL, while the list and bid calls in this class
            // use TJC_BASE_URL.
            val api = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.RAOCAPI_BASE_URL)
                ?.getServerTime(ApiUtils.RASERVERTIME)
            api?.apply {
                RetrofitConnect.instance?.addRetrofitCalls(this, this@ManageAuctionActiveBidsViewmodel, Request.RASERVERTIME)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * active bids list API call
     */
    fun callRAActiveBidsListApi() {
        try {
            val call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getRAActiveBidListData(ApiUtils.RAACTIVEBIDSLIST)
            // call is null when RetrofitConnect.instance or its service is null; then nothing is
            // registered and no callback ever arrives.
            call?.apply {
                RetrofitConnect.instance?.addRetrofitCalls(this, this@ManageAuctionActiveBidsViewmodel, RAACTIVEBIDSLIST)
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Sends the Pubnubs payload unchanged to getBidDetails. If building the call throws or yields
     * null, the !! throws inside the outer try, which swallows it, so observers hear neither a
     * result nor an error.
     */
    fun updateBidApi(jsonObject: Pubnubs) {
        try {
            var updateBidDetail: Call<UpdateBidresponses>? = null
            try {
                updateBidDetail = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.RAOCAPI_BASE_URL)?.getBidDetails(jsonObject)
            } catch (e: java.lang.Exception) {
            }
            RetrofitConnect.instance?.addRetrofitCalls(updateBidDetail!!, this, RAUPDATEBID)
        } catch (e: java.lang.Exception) {

        }
    }

    fun callRABidnowApi(auctionid: String, productid: String, bidprice: Int) {
        try {
            // The bid price travels as an Int, so callRABidnowApi("a1", "p1", 150) sends 150 and
            // cannot carry fractional amounts.
            val requestModel = RABidnowRequestModel(
                auctionid,
                productid,
                bidprice
            )
            val call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getRABidnow(ApiUtils.RABIDNOW, requestModel)
            call?.apply {
                RetrofitConnect.instance?.addRetrofitCalls(this, this@ManageAuctionActiveBidsViewmodel, RABIDNOW)
            }
        } catch (e: java.lang.Exception) {

        }
    }

    override fun onReceiveResult(request: String, response: Response<*>) {
        // When the base class's onReceiveSuccessResult returns true, the response counts as
        // handled and no model is published for it.
        if (onReceiveSuccessResult(request, response)) return
        // Each branch converts the body to the model class that matches the tag the call was
        // registered under; tags not listed here produce no notification.
        if (request == RAACTIVEBIDSLIST) {
            // If RetrofitConnect.instance is null, model is null and observers are still notified,
            // with a null argument.
            val model = RetrofitConnect.instance?.dataConvertor(response, ActiveBidsResponseModel::class.java)
            setChanged()
            notifyObservers(model)
        }  else if (request == RABIDNOW) {
            val model = RetrofitConnect.instance?.dataConvertor(response, BidnowInformationResponseModel::class.java)
            setChanged()
            notifyObservers(model)
        }   else if (request == RAUPDATEBID) {
            val model = RetrofitConnect.instance?.dataConvertor(response, UpdateBidresponses::class.java)
            setChanged()
            notifyObservers(model)
        } else if (request == REVOORATING) {
            val model = RetrofitConnect.instance?.dataConvertor(response, RevooResponse::class.java)
            setChanged()
            notifyObservers(model)
        }else if (request == Request.RABIDCOUNT) {
            val model = RetrofitConnect.instance?.dataConvertor(
                response,
                BidCountInformationModel::class.java,
            )
            setChanged()
            notifyObservers(model)
        }
    }

    override fun onReceiveError(request: String, error: String) {
        setChanged()
        // Failures for every tag arrive here and go out as one ErrorHandler built from 0, the
        // error text and the request tag, so observers can tell which call failed.
        notifyObservers(ErrorHandler(0, error, request))
    }
}
