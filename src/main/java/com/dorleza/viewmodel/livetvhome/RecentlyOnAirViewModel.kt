/*
 * Starts network calls for live TV slots, the program guide, recently aired product lists, buy-now
 * cart adds and cart info, and turns each reply into a typed object sent to observers. Each call
 * method builds a Retrofit Call against the TJC base URL and hands it to RetrofitConnect with this
 * model as listener and a string key. Replies come back through onReceiveResult, which picks the
 * response class by that key, and failures come through onReceiveError. The cart-info reply stores
 * the auth token and cart id headers in shared preferences, and callBitnowApi reads that cart id
 * back.
 */
package com.dorleza.viewmodel.livetvhome

import android.content.Context
import android.view.View

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.cart.BitnowRequestModel
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.livetv.LiveTvSlotResponse
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Call
import retrofit2.Response

import unnamed.ProgramGuideBase

/**
 * The context is kept so that onReceiveResult can write cart headers to preferences after a reply.
 */
class RecentlyOnAirViewModel(val context:Context) : BaseViewModel(), ApiResponseListener {

    /**
     * Forwards a clicked view to observers, so click handling stays with the observer rather than
     * in this model.
     */
    fun click(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * The request key LIVETV_SLOT must match the equality check in onReceiveResult, or the reply
     * is never converted.
     */
    fun callLiveTVSlotApi() {
        try {
            val url = ApiUtils.LIVE_TV_SLOT
            val call: Call<LiveTvSlotResponse>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                    ?.liveTvSlotApi(url)
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.LIVETV_SLOT)
        } catch (e: Exception) {
        }
    }
    /**
     * Any type other than exactly "BEAUTY", including lowercase "beauty", falls back to the
     * general program guide URL.
     */
    fun callprogrammeguideApi(type:String) {
        val url = if(type== "BEAUTY") ApiUtils.BEAUTY_PROGRAMGUIDE else ApiUtils.PROGRAMGUIDE
        try {
            val call: Call<ProgramGuideBase>?  =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getProgrammeGuide( url)
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.PROGRAMGUIDE)
        } catch (e: Exception) {
        }
    }
    /**
     * The request key carries date and time, so replies for different slots can be told apart by
     * observers.
     */
    fun callproductlistApi(type:String,date:Long,time:String){
        val url = if(type== "BEAUTY") ApiUtils.BEAUTY_RECENTLYMISSEDACTION else ApiUtils.RECENTLYMISSEDACTION
        try {
            val call: Call<ProductListInformationRequest>?  =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getrRecentlyMissedAuctions(url, date, time)
            // For example, date 20 and time "10:00" give the key RECENTLYMISSEDACTION plus
            // "_20_10:00".
            val registeredRequest =Request.RECENTLYMISSEDACTION+"_"+date+"_"+time
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, registeredRequest)
        } catch (e: Exception) {
        }
    }

    /**
     * Uses the newer endpoint with paging, sorting and presenter filters, but reuses the same key
     * prefix, so onReceiveResult handles it like callproductlistApi.
     */
    fun callRoaProductListApiNew(date:Long,time:String,isShopAll:Boolean,page:Int,sortBy:String,
                           presentername:String,presenterhour:String,numberOfItemsPerPage:Int){
        try {
            // An empty sort order is sent as "NO"
            val sortOrder = if (sortBy == "") "NO" else sortBy
            val call: Call<ProductListInformationRequest>?  =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getRecentlyMissedAuctionsNew(
                    ApiUtils.ROA_API_END_POINT_NEW,
                    date, time,isShopAll,page, numberOfItemsPerPage,sortOrder,presentername,
                    presenterhour)
            // A shop-all call appends "_shopall", so date 20, time "10:00" becomes
            // RECENTLYMISSEDACTION plus "_20_10:00_shopall", still matched by startsWith.
            var requestKey =Request.RECENTLYMISSEDACTION+"_"+date+"_"+time
            if(isShopAll){
                requestKey = "${requestKey}_shopall"
            }
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, requestKey)
        } catch (e: Exception) {
        }
    }

    /**
     * The context parameter shadows the constructor's context inside this method.
     */
    fun callBitnowApi(auctionCode:String,channel:String,installments:Long?,isBudgetPay:Boolean,isOriginalProduct:Boolean,isWarrantyEligible:Boolean,isWarrantySelected:Boolean,productId:String,quantity:Long?,warrantyDuration:Long?,warrantyId:String?,warrantyQty:Long?,warrantlyUnitPrice:Double?,context: Context, buyall:Boolean, buyAllAuction:String,subscriptionDetails:SubscriptionDetails? = null) {

        try {
            // If no cart id was ever saved, an empty string is sent as the cart id.
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            // Quantity and warranty quantity are sent both plain and encrypted with a random IV; a
            // null Long becomes the text "null" before encryption.
            var body = BitnowRequestModel(auctionCode,channel,installments,isBudgetPay,isOriginalProduct,isWarrantyEligible,isWarrantySelected,productId,quantity,warrantyDuration,warrantyId,warrantyQty,warrantlyUnitPrice,buyall, buyAllAuction,
                CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString()),
            subscriptionDetails)
            val call: Call<AddtoCartResponse> ?=  RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getBitnowCart(ApiUtils.BITNOWCART,cartId,body)
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.BITNOWCART
            )
        } catch (e: Exception) {
        }
    }

    fun callGetCartInfo(cartId:String) {

        try {
            val call: Call<CartInformationResponse> ?=  RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getCartInfo(ApiUtils.CARTINFO,cartId)
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.GETCART
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The base class is asked first, and if it reports the reply as handled, nothing here runs.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        if(super.onReceiveSuccessResult(request,response)) return
        var responseObj: Any? = null
        // startsWith rather than equality is needed because the product list keys carry date, time
        // and an optional shop-all suffix.
        if (request.startsWith(Request.RECENTLYMISSEDACTION)) {
            responseObj = RetrofitConnect.getInstance()?.dataConvertor(
                response,
                ProductListInformationRequest::class.java
            )
            // The full request key is copied onto the result so observers can tell which date,
            // time and shop-all variant it answers.
            if(responseObj!=null)
                (responseObj as ProductListInformationRequest).responseType = request
            setChanged()
            notifyObservers(responseObj)
        }else if (request == Request.LIVETV_SLOT) {
            responseObj = RetrofitConnect.getInstance()?.dataConvertor(response, LiveTvSlotResponse::class.java)
            setChanged()
            notifyObservers(responseObj)
        }else if (request == Request.PROGRAMGUIDE) {
            responseObj = RetrofitConnect.getInstance()?.dataConvertor(response, ProgramGuideBase::class.java)
            setChanged()
            notifyObservers(responseObj)
        } else if( request == Request.BITNOWCART) {
            responseObj = RetrofitConnect.getInstance()?.dataConvertor(response, AddtoCartResponse::class.java)
            setChanged()
            notifyObservers(responseObj)
        } else if (request == Request.GETCART) {
            // Headers are saved only when present, so a reply without them leaves the stored token
            // and cart id as they were.
            val authToken: String? = response.headers().get("authToken")
            val cartId: String? = response.headers().get("cartId")
            val mContext: Context = context
            if (authToken != null) StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, authToken, mContext)
            if (cartId != null) StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, cartId, mContext)
            responseObj = RetrofitConnect.getInstance()?.dataConvertor(response, CartInformationResponse::class.java)
            setChanged()
            notifyObservers(responseObj)
        }
    }

    /**
     * Errors are wrapped with code 0 and the request key, so observers can tell which call failed.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }


}
