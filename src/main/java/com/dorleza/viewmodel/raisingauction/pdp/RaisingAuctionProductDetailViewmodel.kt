/*
 * Sends the product detail, bid, bid update, add-to-cart, cart and like requests behind an auction
 * product screen and relays each reply to its observers. Each call method takes its inputs from
 * its parameters or StoreSharedPrefData, builds a Retrofit Call from RetrofitConnect's service,
 * and queues it with a Request tag and this object as listener. Replies return through
 * onReceiveResult, which picks the response type from that tag, converts the body and hands the
 * model to notifyObservers. Failures arrive in onReceiveError as an ErrorHandler, and
 * productDetailsActions sends clicked Views on the same channel, so observers tell results apart
 * by their type.
 */
package com.dorleza.viewmodel.raisingauction.pdp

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
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.pubnub.Pubnubs
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewInfoDto
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.BidnowInformationResponseModel
import com.dorleza.repository.model.responseModel.risingaction.RAProductDetailResponseModel
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * Serves as the ApiResponseListener for every call it queues, so replies and errors for those tags
 * land in the two overrides at the end. context may be null: it is only passed to
 * StoreSharedPrefData, and the GETCART branch skips saving the token when it is null.
 */
class RaisingAuctionProductDetailViewmodel(val context: Context?) : BaseViewModel(), LifecycleObserver,
    ApiResponseListener {

    //region product detail actions

    fun productDetailsActions(view: View) {
        // A click is published as the View itself, so observers receive it on the same channel as
        // network results and separate the two by type.
        setChanged()
        notifyObservers(view)
    }
    //endregion

    //region Api calls
    fun callProductDetailInformationApi(id: String) {
        try {
            // The value stored under ApiUtils.CARTID is sent as the first argument of the detail
            // request. The as String cast throws if the stored value is not a String, and the
            // catch below then drops the request.
            val auth_token =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            val apiService: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(
                    ApiUtils.TJC_BASE_URL
                )
            // Stays null when RetrofitConnect gives no service. The !! below then throws, and the
            // empty catch ends the method with nothing queued and no observer notified.
            var callProductDetailApi: Call<RAProductDetailResponseModel>? = null
            if (apiService != null) {
                callProductDetailApi =
                    apiService.getRAProductDetailInformation(
                        auth_token,
                        ApiUtils.RAPRODUCTDETAILINFORMATION,
                        id,
                        "true"
                    )
            }
            // onReceiveResult matches this tag to convert the reply to
            // RAProductDetailResponseModel.
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                callProductDetailApi!!,
                this,
                Request.RAPRODUCTDETAILINFORMATION
            )
        } catch (e: Exception) {

        }
    }


    fun callRABidnowApi(auctionid: String, productid: String, bidprice: Int) {
        try {
            // Packs the three bid values into the request body. bidprice is sent as given, with no
            // check here on its sign or range.
            val bidnow = RABidnowRequestModel(auctionid, productid, bidprice)
            val apiService: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(
                    ApiUtils.TJC_BASE_URL
                )
            var callbiddetails: Call<BidnowInformationResponseModel>? = null
            if (apiService != null) {
                callbiddetails =
                    apiService.getRABidnow(
                        ApiUtils.RABIDNOW,
                        bidnow
                    )
            }
            // Tagged RABIDNOW, so the reply becomes a BidnowInformationResponseModel. Unlike the
            // detail call, no stored preference value is sent.
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                callbiddetails!!,
                this,
                Request.RABIDNOW
            )
        } catch (e: Exception) {

        }
    }



    //endregion

    //region AddommeticartInformation api calling

    fun callAddtoCartInformationApi(
        cartId: String,
        installments: Int,
        isBudgetPay: Boolean,
        isOriginalProduct: Boolean,
        isWarrantyEligible: Boolean,
        isWarrantySelected: Boolean,
        productId: String,
        quantity: Int,
        warrantyDuration: Int,
        warrantyId: String,
        warrantyQty: Int,
        warrantyUnitPrice: Double,
        channel: String
    ) {
        try {
            // Every entry carries quantity and warranty quantity both as plain Ints and passed
            // through CryptLib.encryptPlainTextWithRandomIV. If that call throws, the catch ends
            // the method and nothing is sent.
            val addtocart = ArrayList<AddtoCartRequestModel>()
            // For a warranty-eligible product, two cart lines are built. Example: productId "P1"
            // and warrantyId "W1" give a first entry with product "P1" and warranty "W1", then a
            // second entry with the two ids swapped and isOriginalProduct false.
            if (isWarrantyEligible) {
                addtocart.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        isOriginalProduct,
                        isWarrantyEligible,
                        isWarrantySelected,
                        productId,quantity,
                        warrantyDuration,
                        warrantyId,
                        warrantyQty,
                        warrantyUnitPrice,
                        CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString())
                    )
                )
                // The second line reuses quantity, warrantyDuration, warrantyQty and
                // warrantyUnitPrice unchanged, so both entries carry the same counts and price.
                // Only the id order and the original-product flag differ.
                addtocart.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        false,
                        isWarrantyEligible,
                        isWarrantySelected,
                        warrantyId,quantity,
                        warrantyDuration,
                        productId,
                        warrantyQty,
                        warrantyUnitPrice,
                        CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString())
                    )
                )
            } else {
                // For a product that is not eligible, a single line is built and marked as the
                // original product. The warranty flags are set false and the warranty duration,
                // quantity and price are set to zero, whatever the warranty parameters held. The
                // encrypted warranty quantity is made from "0" to match warrantyQty 0.
                addtocart.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        true,
                        false,
                        false,
                        productId,quantity,
                        0,
                        "",
                        0,
                        0.0,
                        CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        CryptLib.encryptPlainTextWithRandomIV("0")
                    )
                )
            }
            val apiService: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(
                    ApiUtils.TJC_BASE_URL
                )
            var callAddtoCartInformationApi: Call<AddtoCartResponse>? = null
            if (apiService != null) {
                // The whole list goes in one call with cartId, so a product and its warranty are
                // added together.
                callAddtoCartInformationApi =
                    apiService.getAddtoCart(
                        ApiUtils.ADDTOCART,
                        cartId,
                        addtocart
                    )
            }
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                callAddtoCartInformationApi!!,
                this,
                Request.ADDTOCART
            )
        } catch (e: Exception) {
        }
    }


    fun updateBidApi(jsonObject: Pubnubs) {
        try {

            // Uses ApiUtils.RAOCAPI_BASE_URL rather than the TJC base URL used by the other calls,
            // and sends the Pubnubs object unchanged as the body.
            val apiService: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(
                    ApiUtils.RAOCAPI_BASE_URL
                )
            var callbiddetails: Call<UpdateBidresponses>? = null
            if (apiService != null) {
                // If building the call throws, this inner catch leaves callbiddetails null. The !!
                // below then throws, and the outer catch ends the method without queuing anything.
                try {
                    callbiddetails =
                        apiService.getBidDetails(

                            jsonObject

                        )
                } catch (e: Exception) {
                }
            }
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                callbiddetails!!,
                this,
                Request.RAUPDATEBID
            )
        } catch (e: Exception) {
        }
    }


    //endregion

    //region Like Product api call
    fun likeProduct(productId: String) {
        // These two reads sit outside the try, so a failed String cast leaves likeProduct as an
        // exception instead of being swallowed. The token read here is the one the GETCART reply
        // stores.
        val auth_token =  StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN,"",context) as String
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        try {
            // The body is sent as JSON text. For example, productId "P1" becomes
            // {"productId":"P1"}, and it goes with explicit app key and content type values.
            val postParams = JSONObject()
            postParams.put("productId", productId)
            val apiService: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(
                    ApiUtils.TJC_BASE_URL
                )
            var calllikeproductApi: Call<LikeListPostResponse>? = null
            if (apiService != null) {
                calllikeproductApi =
                    apiService.likeProduct(
                        ApiUtils.LIKELIST_NEW,
                        ApiUtils.XAPPKEY,
                        ApiUtils.Content_type,
                        auth_token,
                        userId,
                        postParams.toString()
                    )
            }
            // Tagged POSTLIKELIST, so the reply maps to LikeListPostResponse, not to the
            // LikeListResponseModel of the LIKELIST branch.
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                calllikeproductApi!!,
                this,
                Request.POSTLIKELIST
            )
        } catch (e: Exception) {

        }
    }
    //endregion

    //region Getting cart information from api

    fun callGetCartInfo(cartId: String) {
        try {


            // Only cartId is sent. The authToken header on the reply is stored by onReceiveResult.
            val apiService: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(
                    ApiUtils.TJC_BASE_URL
                )
            var callgetCartApi: Call<CartInformationResponse>? = null
            if (apiService != null) {
                callgetCartApi =
                    apiService.getCartInfo(
                        ApiUtils.CARTINFO,
                        cartId

                    )
            }
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                callgetCartApi!!,
                this,
                Request.GETCART
            )

        } catch (e: Exception) {
        }
    }
    //endregion

    override fun onReceiveResult(request: String, response: Response<*>) {
        // onReceiveSuccessResult in BaseViewModel sees the reply first. When it returns true, none
        // of the branches below runs.
        if (onReceiveSuccessResult(request, response)) return
        // Each branch converts the body with dataConvertor to the type tied to its tag and
        // notifies observers with it. The model is null when RetrofitConnect.getInstance() returns
        // null, and a tag that matches no branch produces no notification.
        if (request == Request.PRODUCTREVIEWRATING) {
            val responseModel: ProductReviewInfoDto? =
                RetrofitConnect.getInstance()?.dataConvertor(
                    response,
                    ProductReviewInfoDto::class.java
                )
            setChanged()
            // Only this branch passes its DTO through convertToModel, so observers get the
            // converted form, or null.
            notifyObservers(responseModel?.convertToModel())
        } else if (request == Request.RAPRODUCTDETAILINFORMATION) {
            val responseModel: RAProductDetailResponseModel? =
                RetrofitConnect.getInstance()?.dataConvertor(
                    response, RAProductDetailResponseModel::class.java
                )
            setChanged()
            notifyObservers(responseModel)


        } else if (request == Request.REVOORATING) {
            val responseModel: RevooResponse? =
                RetrofitConnect.getInstance()?.dataConvertor(
                    response, RevooResponse::class.java
                )
            setChanged()
            notifyObservers(responseModel)
        } else if (request == Request.GETCART) {
            // Header lookup gives null when authToken is absent. The value is saved before
            // observers are notified, so any call they trigger next, such as likeProduct, reads
            // it.
            val auth_token = response.headers()["authToken"]
            context?.let { it1 ->
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, auth_token, it1)
            }
            val responseModel: CartInformationResponse? =
                RetrofitConnect.getInstance()?.dataConvertor(
                    response, CartInformationResponse::class.java
                )
            setChanged()
            notifyObservers(responseModel)
        } else if (request == Request.LIKELIST) {
            val responseModel: LikeListResponseModel? =
                RetrofitConnect.getInstance()?.dataConvertor(
                    response, LikeListResponseModel::class.java
                )
            setChanged()
            notifyObservers(responseModel)
        } else if (request == Request.ADDTOCART) {
            val responseModel: AddtoCartResponse? =
                RetrofitConnect.getInstance()?.dataConvertor(
                    response, AddtoCartResponse::class.java
                )
            setChanged()
            notifyObservers(responseModel)
        } else if (request == Request.POSTLIKELIST) {
            val responseModel: LikeListPostResponse? =
                RetrofitConnect.getInstance()?.dataConvertor(
                    response, LikeListPostResponse::class.java
                )
            setChanged()
            notifyObservers(responseModel)
        }else if (request == Request.RABIDNOW) {
            val responseModel: BidnowInformationResponseModel? =
                RetrofitConnect.getInstance()?.dataConvertor(
                    response, BidnowInformationResponseModel::class.java
                )
            setChanged()
            notifyObservers(responseModel)


        }


        else if (request == Request.RAUPDATEBID) {
            // Handles the reply to updateBidApi, which reaches observers as UpdateBidresponses
            // like the other converted replies.
            val responseModel: UpdateBidresponses? =
                RetrofitConnect.getInstance()?.dataConvertor(
                    response, UpdateBidresponses::class.java
                )
            setChanged()
            notifyObservers(responseModel)
        }

    }

    override fun onReceiveError(request: String, error: String) {
        setChanged()
        // Errors are not split by tag. One ErrorHandler carries code 0, the message and the
        // request tag, so observers can tell which call failed.
        notifyObservers(ErrorHandler(0, error, request))
    }
}
