/*
 * A view model that sends like-list, cart, product-detail, email-validation and availability-alert
 * requests through the shared Retrofit client and hands each parsed reply to its observers. Every
 * call method builds a call against ApiUtils.TJC_BASE_URL and queues it with
 * RetrofitConnect.addRetrofitCalls, passing this object as listener and a Request key. The reply
 * returns through onReceiveResult, which uses that key to choose the response model, or through
 * onReceiveError, which wraps the message in an ErrorHandler. Observers therefore get either a
 * model, which may be null, or an ErrorHandler, and must tell them apart by type. Each
 * notification is preceded by setChanged.
 */
package com.dorleza.viewmodel.likelist

import android.content.Context

import androidx.lifecycle.LifecycleObserver

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.auth.ValidateEmailRequestModel
import com.dorleza.repository.model.requestModel.cart.AddtoCartRequestModel
import com.dorleza.repository.model.requestModel.likelist.DeleteLikeListRequestModel
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.likelist.AddDeleteLikeListResponseModel
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

/**
 * The context may be null: preference reads then receive null, and the GETCART branch skips saving
 * the cart id and token.
 */
class LikeListViewModel(val context: Context?) : BaseViewModel(),
    LifecycleObserver,
    ApiResponseListener {

    fun callValidateEmail(email: String, page: String) {
        // Any exception while building or queuing the call is passed to onReceiveError. In that case
        // no request is sent and observers get an ErrorHandler. The same holds for every call* method below.
        try {
            val validateEmailRequestModel =
                ValidateEmailRequestModel(page, email)
            // Both getInstance and getRetrofitApiService are null-safe calls, so if either yields
            // null, call is null and nothing is queued. No error is reported in that case, and
            // observers hear nothing.
            val call = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.validateEmail(
                    ApiUtils.VALIDATE_EMAIL,
                    validateEmailRequestModel
                )
            call?.let {
                // The Request key passed here is what onReceiveResult later matches to pick
                // ValidateEmailResponseModel.
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.VALIDATE_EMAIL)
            }
        } catch (e: Exception) {
            onReceiveError(Request.VALIDATE_EMAIL, e.message ?: e.toString())
        }
    }

    /**
     * The page number is sent as a string, with the page size fixed at "10".
     */
    fun callLikeListInformationApi(page: Int) {
        try {
            val call = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getLikeListNewApiResponse(
                    ApiUtils.LIKELIST_NEW, page.toString(), "10"
                )
            call?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.LIKELIST)
            }
        } catch (e: Exception) {
            onReceiveError(Request.LIKELIST, e.message ?: e.toString())
        }
    }

    /**
     * Unlike the other requests, deleteLikeList receives only the body and no ApiUtils path
     * constant.
     */
    fun callRemoveLikeListApi(
        deleteLikeListRequestModel: DeleteLikeListRequestModel
    ) {
        try {
            val call = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.deleteLikeList(
                    deleteLikeListRequestModel
                )
            call?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.REMOVELIKELIST)
            }
        } catch (e: Exception) {
            onReceiveError(Request.REMOVELIKELIST, e.message ?: e.toString())
        }
    }

    /**
     * The reply is announced as an InformItemAvailabilityResponseModel under the
     * INFORMAVAILABILITY key.
     */
    fun startRequestInformAvailabilityByEmailAPI(informItemAvailabilityRequestModel: InformItemAvailabilityRequestModel) {
        try {
            val call = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.informAvailabilityByEmail(
                    ApiUtils.INFORMMEAVAILABILITY,
                    informItemAvailabilityRequestModel
                )
            call?.let {
                RetrofitConnect.getInstance()
                    ?.addRetrofitCalls(it, this, Request.INFORMAVAILABILITY)
            }
        } catch (e: Exception) {
            onReceiveError(Request.INFORMAVAILABILITY, e.message ?: e.toString())
        }
    }

    /**
     * cartId is passed through unchanged. The GETCART reply may also carry new cartId and
     * authToken headers, which onReceiveResult stores.
     */
    fun callGetCartInfo(cartId: String) {
        try {
            val call = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getCartInfo(ApiUtils.CARTINFO, cartId)
            call?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.GETCART)
            }
        } catch (e: Exception) {
            onReceiveError(Request.GETCART, e.message ?: e.toString())
        }
    }

    /**
     * Builds one or two cart entries and sends them in a single request. Each entry carries the
     * quantity and warranty quantity both as plain numbers and as CryptLib-encrypted strings.
     */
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
        warrantyQty: Int,
        warrantyUnitPrice: Double,
        channel: String
    ) {
        try {
            val addtoCartRequestModel = ArrayList<AddtoCartRequestModel>()

            // Example: with isWarrantyEligible true and productId "P1", two entries are sent. The
            // first has productId "P1", an empty parent SKU and the caller's isOriginalProduct.
            // The second has an empty productId, parent SKU "P1" and isOriginalProduct false.
            // isWarrantySelected is passed as given in both, even when false.
            if (isWarrantyEligible) {
                addtoCartRequestModel.add(
                    AddtoCartRequestModel(
                        installments, isBudgetPay, isOriginalProduct, isWarrantyEligible, isWarrantySelected,
                        productId, quantity, warrantyDuration,
                        "", warrantyQty, warrantyUnitPrice,
                        CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString())
                    )
                )

                // Warranty entry, linked to the product through its parent SKU
                addtoCartRequestModel.add(
                    AddtoCartRequestModel(
                        installments, isBudgetPay, false, isWarrantyEligible, isWarrantySelected,
                        "", quantity, warrantyDuration,
                        productId, warrantyQty, warrantyUnitPrice,
                        CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString())
                    )
                )
            } else {
                // For a product without warranty, the single entry forces isOriginalProduct true,
                // both warranty flags false, and warranty duration, quantity and price to zero.
                // The encrypted warranty quantity is "0". The installments, quantity and
                // budget-pay values still come from the caller.
                addtoCartRequestModel.add(
                    AddtoCartRequestModel(
                        installments, isBudgetPay, true, false,false,
                        productId, quantity,
                        0, "",0, 0.0,
                        CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        CryptLib.encryptPlainTextWithRandomIV("0")
                    )
                )
            }

            val call = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getAddtoCart(ApiUtils.ADDTOCART, cartId, addtoCartRequestModel)
            call?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.ADDTOCART)
            }
        } catch (e: Exception) {
            onReceiveError(Request.ADDTOCART, e.message ?: e.toString())
        }
    }

    fun callProductDetailInformationApi(link: String) {
        try {
            // The flag is true only when the stored value is exactly "yes"; a missing preference
            // defaults to "" and gives false. If the stored value is not a String, the cast
            // throws, and the catch below reports it as an error.
            val tcbScore: Boolean =
                (StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJCPLUSUSER, "", context) as String) == "yes"

            // A missing cart id is sent as the empty string.
            val cartId: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String

            val call = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getProductDetailInformation(
                    cartId, tcbScore, ApiUtils.PRODUCTDETAILINFORMATION, link, "true"
                )
            // The PRODUCTDETAILINFORMATION key makes onReceiveResult parse the body as
            // ProductDetailInformationResponse.
            call?.let {
                RetrofitConnect.getInstance()
                    ?.addRetrofitCalls(it, this, Request.PRODUCTDETAILINFORMATION)
            }
        } catch (e: Exception) {
            onReceiveError(Request.PRODUCTDETAILINFORMATION, e.message ?: e.toString())
        }
    }

    /**
     * The base class gets the first look at each response. If onReceiveSuccessResult returns true,
     * the response counts as handled, and no model is parsed or announced here.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        if (onReceiveSuccessResult(request, response)) {
            return
        }
        // A request key not listed below falls through without any notification.
        when (request) {
            Request.VALIDATE_EMAIL -> {
                // dataConvertor can yield null, and the null-safe instance call can too. The null
                // is still passed on to observers.
                val validateEmailResponseModel =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, ValidateEmailResponseModel::class.java)

                setChanged()
                notifyObservers(validateEmailResponseModel)
            }
            Request.LIKELIST -> {
                val likeListResponseModel: LikeListResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, LikeListResponseModel::class.java)

                setChanged()
                notifyObservers(likeListResponseModel)
            }
            Request.REMOVELIKELIST -> {
                val addDeleteLikeListResponseModel: AddDeleteLikeListResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(
                            response,
                            AddDeleteLikeListResponseModel::class.java
                        )

                setChanged()
                notifyObservers(addDeleteLikeListResponseModel)
            }
            Request.GETCART -> {
                // The headers are read before the body is converted, so both preferences are
                // updated before observers receive the cart model.
                val authToken = response.headers()["authToken"]

                // The cart id is overwritten only when the header holds a non-empty value;
                // otherwise the stored id is kept.
                if (!response.headers()["cartId"].isNullOrEmpty()) {
                    val cartId = response.headers()["cartId"]
                    context?.let {
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, cartId, it)
                    }
                }

                // The auth token is replaced only when the header is present and non-empty.
                if (!authToken.isNullOrEmpty()) {
                    context?.let {
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, authToken, it)
                    }
                }

                val cartModelResponseModel: CartInformationResponse? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, CartInformationResponse::class.java)

                setChanged()
                notifyObservers(cartModelResponseModel)
            }
            Request.ADDTOCART -> {
                // Observers receive the add-to-cart result and must call callGetCartInfo
                // themselves if they need the refreshed cart.
                val addtoCartResponse =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, AddtoCartResponse::class.java)

                setChanged()
                notifyObservers(addtoCartResponse)
            }
            Request.INFORMAVAILABILITY -> {
                val informItemAvailabilityResponseModel =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(
                            response,
                            InformItemAvailabilityResponseModel::class.java
                        )

                setChanged()
                notifyObservers(informItemAvailabilityResponseModel)
            }
            Request.PRODUCTDETAILINFORMATION -> {
                val productDetailInformationResponse: ProductDetailInformationResponse? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(
                            response,
                            ProductDetailInformationResponse::class.java
                        )
                setChanged()
                notifyObservers(productDetailInformationResponse)
            }
        }
    }

    /**
     * Failures use code 0 and carry the Request key, so an observer can tell which call failed.
     * This path receives both exceptions from the call methods above and errors reported for
     * queued calls.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }
}
