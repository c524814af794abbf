/*
 * Sends the live TV screen's network requests and hands each parsed result to its observers. Each
 * call method builds a Retrofit call and registers it with RetrofitConnect, passing this object as
 * the listener and a Request tag. When the reply arrives, onReceiveResult uses that tag to pick
 * the response model, converts the body and notifies observers. The two cart replies also store
 * any non-empty cartId and authToken headers in shared preferences through the held context.
 * Errors reach observers as an ErrorHandler with code 0 and the same tag, so observers tell
 * results apart by their type and tag.
 */
package com.dorleza.viewmodel.livetvhome

import android.content.Context

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.cart.BitnowRequestModel
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.livetv.URLstreamingResponse
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

/**
 * The context is kept for the whole object's life because the cart branches of onReceiveResult
 * need it to write preferences.
 */
class LivetvHomeViewmodel(val context: Context) : BaseViewModel(), ApiResponseListener {
    /**
     * Passes every argument into the request body and also adds encrypted copies of quantity and
     * warrantyQty. A null Long becomes the text "null" before it is encrypted. cartId is not put
     * in the body; it goes to getBitnowCart as a separate argument.
     */
    fun callBitnowApi(
        auctionCode: String,
        channel: String,
        installments: Long?,
        isBudgetPay: Boolean,
        isOriginalProduct: Boolean,
        isWarrantyEligible: Boolean,
        isWarrantySelected: Boolean,
        productId: String,
        quantity: Long?,
        warrantyDuration: Long?, warrantyId: String?,
        warrantyQty: Long?,
        warrantlyUnitPrice: Double?,
        cartId: String,
        isBuyAll: Boolean,
        applicableProductCodes: String,
        subscriptionDetails: SubscriptionDetails? = null,
        isExpressCheckoutLiveTv: Boolean? = null
    ) {
        // Any exception thrown while building or queuing the call is caught and dropped, so no
        // request is sent and observers get no error.
        try {
            val bitNowRequestModel = BitnowRequestModel(
                auctionCode,
                channel,
                installments,
                isBudgetPay,
                isOriginalProduct,
                isWarrantyEligible,
                isWarrantySelected,
                productId,
                quantity, warrantyDuration, warrantyId, warrantyQty, warrantlyUnitPrice, isBuyAll, applicableProductCodes,
                CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString()),
                subscriptionDetails,
                isExpressCheckoutLiveTv
            )
            // The !! throws if the RetrofitConnect instance or the API service is null. The catch
            // below then absorbs that exception.
            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getBitnowCart(ApiUtils.BITNOWCART,cartId, bitNowRequestModel)!!
            // The BITNOWCART tag makes the reply go to the branch that parses AddtoCartResponse
            // and saves the cart headers.
            RetrofitConnect.getInstance()?.addRetrofitCalls(call, this, Request.BITNOWCART)

        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Takes no arguments; the reply is parsed into URLstreamingResponse under the LIVETV tag.
     */
    fun callLiveTvStreaming() {
        try {
            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getLiveTvResponse(
                ApiUtils.LIVETV)!!
            RetrofitConnect.getInstance()?.addRetrofitCalls(call, this, Request.LIVETV)

        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Only the exact string "BEAUTY" picks the beauty endpoint and tag. Any other value, such as
     * "beauty" or "LIVE", uses the normal feed.
     */
    fun callLiveTVCurrentlyOnAir(url: String) {
        val currentlyonairStr: String
        val callStr: String
        if (url == "BEAUTY") {
            currentlyonairStr = ApiUtils.CURRENTLYONAIRBEAUTY
            callStr = Request.CURRENTLYONAIR_BEAUTY
        } else {
            currentlyonairStr = ApiUtils.CURRENTLYONAIR
            callStr = Request.CURRENTLYONAIR
        }
        // Both boolean-like flags are sent as fixed values, so callers cannot change them.
        try {
            val call =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)!!
                    .getAuctionProductCurrentlyAir(
                        currentlyonairStr,
                        true, "true"
                    )
            RetrofitConnect.getInstance()?.addRetrofitCalls(call, this, callStr)
        } catch (e: Exception) {

        }
    }

    /**
     * Uses the same endpoint choice as callLiveTVCurrentlyOnAir, but calls the size-aware variants
     * of the request.
     */
    fun callLiveTVCurrentlyOnAirChangeSize(url: String, link: String) {
        val currentlyonairStr: String
        val callStr: String
        if (url == "BEAUTY") {
            currentlyonairStr = ApiUtils.CURRENTLYONAIRBEAUTY
            callStr = Request.CURRENTLYONAIR_BEAUTY
        } else {
            currentlyonairStr = ApiUtils.CURRENTLYONAIR
            callStr = Request.CURRENTLYONAIR
        }
        try {
            // An empty link or the literal text "null" uses the request that sends no link. Any
            // other text is passed to the server as is.
            if (link != "" && link != "null") {
                val call =
                    RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)!!
                        .getAuctionProductCurrentlyAirSize(
                            currentlyonairStr,
                            true, link, "true"
                        )
                // Both branches register under the same tag, so the reply cannot show which
                // variant was sent.
                RetrofitConnect.getInstance()?.addRetrofitCalls(call, this, callStr)
            } else {
                val call =
                    RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)!!
                        .getAuctionProductNormalCurrentlyAirSize(
                            currentlyonairStr,
                            true, "true"
                        )
                RetrofitConnect.getInstance()?.addRetrofitCalls(call, this, callStr)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The reply comes back under the GETCART tag and is parsed into CartInformationResponse.
     */
    fun callGetCartInfo(cartId: String) {

        try {


            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getCartInfo(ApiUtils.CARTINFO, cartId)!!
            RetrofitConnect.getInstance()?.addRetrofitCalls(call, this, Request.GETCART)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The tag branches run only when onReceiveSuccessResult returns false. A tag with no matching
     * branch sends nothing to observers.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {

        if (!onReceiveSuccessResult(request, response)) {
            var data: Any? = null
            if (request == Request.PRODUCTDETAILINFORMATION) {
                data = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, ProductDetailInformationResponse::class.java)


                setChanged()
                notifyObservers(data)
            } else if (request == Request.CURRENTLYONAIR) {
                data = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, CurrentlyOnAirResponse::class.java)

                // Both on-air feeds parse to the same CurrentlyOnAirResponse type. The requestType
                // label ("LIVE" or "BEAUTY") is how observers tell them apart.
                data?.requestType = "LIVE"
                setChanged()
                notifyObservers(data)
            } else if (request == Request.CURRENTLYONAIR_BEAUTY) {
                data = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, CurrentlyOnAirResponse::class.java)

                data?.requestType = "BEAUTY"
                setChanged()
                notifyObservers(data)
            } else if (request == Request.CURRENTLYONAIR_BEAUTY) {
                data = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, CurrentlyOnAirResponse::class.java)

                data?.requestType = "BEAUTY"
                setChanged()
                notifyObservers(data)
            } else if (request == Request.LIVETV) {
                data = RetrofitConnect.getInstance()
                    ?.dataConvertors(response, URLstreamingResponse::class.java)
                setChanged()
                notifyObservers(data)
            } else if (request == Request.REVOORATING) {
                data = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, RevooResponse::class.java)

                setChanged()
                notifyObservers(data)
            } else if (request == Request.BITNOWCART) {
                data =
                    RetrofitConnect.getInstance()?.dataConvertor(response, AddtoCartResponse::class.java)
                // A header is saved only when it is present and not empty. Otherwise the value
                // already stored in preferences stays.
                if (response.headers()["cartId"].isNullOrEmpty().not()){
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, response.headers()["cartId"], context)
                }
                if (response.headers()["authToken"].isNullOrEmpty().not()) {
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, response.headers()["authToken"], context)
                }

                setChanged()
                notifyObservers(data)
            }else if (request == Request.GETCART) {
                if (response.headers()["cartId"].isNullOrEmpty().not()){
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, response.headers()["cartId"],context)
                }
                if (response.headers()["authToken"].isNullOrEmpty().not()) {
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, response.headers()["authToken"], context)
                }
                data =
                    RetrofitConnect.getInstance()?.dataConvertor(response, CartInformationResponse::class.java)


                setChanged()
                notifyObservers(data)
            }
        }


    }

    /**
     * The error text is wrapped with code 0 and the request tag, so observers can tell which call
     * failed.
     */
    override fun onReceiveError(request: String, error: String) {

        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }

}
