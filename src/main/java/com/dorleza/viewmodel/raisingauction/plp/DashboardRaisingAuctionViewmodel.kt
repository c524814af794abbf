/*
 * Sends the rising auction screen's network calls and hands each parsed reply to its observers:
 * the product list, server time, bid updates, bids, adding to cart and cart info. Each call method
 * builds a Retrofit Call from ApiServices and queues it with RetrofitConnect, passing itself as
 * the listener plus a Request tag. RetrofitConnect later calls onReceiveResult or onReceiveError,
 * and onReceiveResult uses that tag to pick the response model. Observers may receive a View, a
 * converted model or an ErrorHandler, so they must check the argument's type. The context is used
 * only to store the cart info auth token, and it may be null.
 */
package com.dorleza.viewmodel.raisingauction.plp

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.example.example.UpdateBidresponses
import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.ApiServices
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.cart.AddtoCartRequestModel
import com.dorleza.repository.model.requestModel.risingauction.RABidnowRequestModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.pubnub.Pubnubs
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.repository.model.responseModel.risingaction.BidnowInformationResponseModel
import com.dorleza.repository.model.responseModel.risingaction.GetServerTimeResponse
import com.dorleza.repository.model.responseModel.risingaction.RALoginResponseModel
import com.dorleza.repository.model.responseModel.risingaction.RAProductListResponseModel
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Call
import retrofit2.Response

/**
 * It is the ApiResponseListener passed with every call it queues, so all replies for these
 * requests come back through the two overrides at the bottom of the class.
 */
class DashboardRaisingAuctionViewmodel(val context: Context?) : BaseViewModel(), LifecycleObserver,
    ApiResponseListener {

    /**
     * Forwards the tapped View to observers; setChanged must come first, because notifyObservers
     * only delivers after the changed flag is set.
     */
    fun click(view: View) {
        setChanged();
        notifyObservers(view)

    }

    /**
     * currentPage goes out as a string, and the literal "2" is always sent as the last argument,
     * whatever the caller passes.
     */
    fun callRAPlpListApi(searchkey: String, sortby: String, filter: String, perPageProduct: String, currentPage: Int, cgid : String) {
        try {

            var call: Call<RAProductListResponseModel>? = null
            var services: ApiServices? = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            if (services != null) {
                call = services.getRAPlpListData(ApiUtils.RAPRODUCTLISTNEW,searchkey,sortby,filter,perPageProduct,currentPage.toString(),cgid,"2")
            }
            // If the service or the RetrofitConnect instance is null, call stays null and call!!
            // throws; the empty catch swallows it, so nothing is queued and observers get neither
            // a result nor an error. The other call methods behave the same way.
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.RAPRODUCTLISTNEW
            )
        } catch (er: Exception) {

        }
    }

    /**
     * Server time goes to the RAOCAPI base URL, not the TJC base URL that the list, cart and
     * bid-now calls use.
     */
    fun getServerTimeApi() {
        try {
            var call: Call<GetServerTimeResponse>? = null
            var services: ApiServices? = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.RAOCAPI_BASE_URL)
            if (services != null) {
                call = services.getServerTime(ApiUtils.RASERVERTIME)
            }
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.RASERVERTIME
            )
        } catch (er: Exception) {

        }
    }

    /**
     * The Pubnubs object is passed unchanged to getBidDetails; the result comes back under the
     * RAUPDATEBID tag.
     */
    fun updateBidApi(jsonObject: Pubnubs) {
        try {
            var call: Call<UpdateBidresponses>? = null
            var services: ApiServices? = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.RAOCAPI_BASE_URL)
            if (services != null) {
                // If building the call throws, this inner catch leaves call null, and the outer
                // catch then absorbs the failure at call!!.
                try {
                    call = services.getBidDetails(jsonObject)
                } catch (er: Exception) {
                }
            }
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.RAUPDATEBID
            )
        } catch (er: Exception) {

        }
    }

    /**
     * Builds the cart lines for one product and posts them to the given cart; each quantity is
     * also encrypted with a random IV, so the same quantity yields different ciphertext on every
     * call.
     */
    fun callAddtoCartInformationApi(cartId: String, installments: Int, isBudgetPay: Boolean, isOriginalProduct: Boolean, isWarrantyEligible: Boolean, isWarrantySelected: Boolean, productId: String, quantity: Int, warrantyDuration: Int, warrantyId: String, warrantyQty: Int, warrantyUnitPrice: Double,) {
        try {
            // The list holds two lines when the product has a warranty, otherwise one.
            val list = ArrayList<AddtoCartRequestModel>()
            // Example: productId "P" and warrantyId "W" give [P with W, original flag as passed]
            // and then [W with P, original false].
            if (isWarrantyEligible){
                list.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        isOriginalProduct,
                        isWarrantyEligible,
                        isWarrantySelected,
                        productId,
                        quantity,
                        warrantyDuration,
                        warrantyId,
                        warrantyQty,
                        warrantyUnitPrice,
                        CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString())
                    )
                )
                // The warranty goes in as its own line, with product and warranty ids swapped
                list.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        false,
                        isWarrantyEligible,
                        isWarrantySelected,
                        warrantyId,
                        quantity,
                        warrantyDuration,
                        productId,
                        warrantyQty,
                        warrantyUnitPrice,
                        CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString())
                    )
                )
            }else{
                // Without a warranty, the caller's isOriginalProduct, warranty selection and
                // warranty values are ignored: original is forced true, the warranty fields become
                // 0 or "", and the encrypted warranty quantity is "0".
                list.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        true,
                        false,
                        false,
                        productId,
                        quantity,
                        0,
                        "",
                        0,
                        0.0,
                        CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        CryptLib.encryptPlainTextWithRandomIV("0")
                    )
                )
            }
            var call: Call<AddtoCartResponse>? = null
            var services: ApiServices? = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            if (services != null) {
                // cartId is sent beside the list, so the lines go into the cart that id names.
                call = services.getAddtoCart(ApiUtils.ADDTOCART,cartId,list)
            }
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.ADDTOCART
            )
        } catch (er: Exception) {

        }
    }


    /**
     * The reply to this call is the only one whose auth token header is stored; see the GETCART
     * branch below.
     */
    fun callGetCartInfo(cartId: String) {
        try {
            var call: Call<CartInformationResponse>? = null
            var services: ApiServices? = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            if (services != null) {
                call = services.getCartInfo(ApiUtils.CARTINFO, cartId)
            }
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.GETCART
            )
        } catch (er: Exception) {

        }
    }

    /**
     * The three values are wrapped in one request model and sent as a single body.
     */
    fun callRABidnowApi(auctionid: String, productid: String, bidprice : Int) {
        try {
            val request = RABidnowRequestModel(auctionid, productid, bidprice)
            var call: Call<BidnowInformationResponseModel>? = null
            var services: ApiServices? = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            if (services != null) {
                call = services.getRABidnow(ApiUtils.RABIDNOW,request)
            }
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.RABIDNOW
            )
        } catch (er: Exception) {

        }
    }

    /**
     * Wraps the error with code 0 and the request tag, so observers can tell which call failed.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }

    override fun onReceiveResult(request: String, response: Response<*>) {
        // When the base class reports that it handled the response, nothing here runs and
        // observers are not notified by this method.
        if (onReceiveSuccessResult(request, response)) return
        // Each branch converts the body into the model that matches its tag; a tag not listed here
        // produces no notification.
        if (request == Request.RAPRODUCTLISTNEW) {
            setChanged()
            notifyObservers(
                RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    RAProductListResponseModel::class.java
                )
            )
        }else if (request == Request.RALOGIN) {
            setChanged()
            notifyObservers(
                RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    RALoginResponseModel::class.java
                )
            )
        } else if (request == Request.ADDTOCART) {
            setChanged()
            notifyObservers(
                RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    AddtoCartResponse::class.java
                )
            )
        }  else if (request == Request.GETCART) {
            // The header may be absent, and the value is saved as read, even if it is null.
            val header:String? = response.headers().get("authToken")
            // With a null context the token is not stored, but observers are still notified below.
            context?.let {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.AUTHTOKEN,
                    header,
                    it
                )
            }
            // Notifies only after the token is saved, so observers that react to the cart info can
            // already read the new token from preferences.
            setChanged()
            notifyObservers(
                RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    CartInformationResponse::class.java
                )
            )
        } else if (request == Request.RABIDNOW) {
            setChanged()
            notifyObservers(
                RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    BidnowInformationResponseModel::class.java
                )
            )
        } else if (request == Request.RABIDCOUNT) {
            // RABIDCOUNT, RALOGIN and REVOORATING are handled here, but no method in this class
            // sends a request with these tags.
            setChanged()
            notifyObservers(
                RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    BidCountInformationModel::class.java
                )
            )
        }else if (request == Request.REVOORATING) {
            setChanged()
            notifyObservers(
                RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    RevooResponse::class.java
                )
            )
        }else if (request == Request.RASERVERTIME) {
            // Observers get a GetServerTimeResponse here, the reply to getServerTimeApi.
            setChanged()
            notifyObservers(
                RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    GetServerTimeResponse::class.java
                )
            )
        }else if (request == Request.RAUPDATEBID) {
            // Replies to updateBidApi arrive here as UpdateBidresponses.
            setChanged()
            notifyObservers(
                RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    UpdateBidresponses::class.java
                )
            )
        }
    }
}
