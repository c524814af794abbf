/*
 * Drives the shopping bag screen: loads cart information, updates an item's quantity or warranty,
 * removes items and asks for back-in-stock emails, all through the shared RetrofitConnect queue.
 * Each call is registered with this object as listener under a Request key, and onReceiveResult
 * uses that key to parse the body and hand the model to observers via setChanged and
 * notifyObservers. The update and remove calls read the auth token, user id and cart id from
 * shared preferences, and a cart information response writes its cartId and authToken headers back
 * there, so values from that response feed later calls. View clicks and errors go to the same
 * observers.
 */
package com.dorleza.viewmodel.shoppingbag

import android.content.Context
import android.view.View

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class ShoppingBagViewModel(val context: Context) : BaseViewModel(), ApiResponseListener {


    /**
     * Forwards the clicked view to observers unchanged; the observer, not this class, decides how
     * to handle the click.
     */
    fun click(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * Loads the cart for cartID without reading any preference values; its answer is the one whose
     * headers are stored in onReceiveResult.
     */
    fun callCategoryInformationApi(cartID: String, context: Context, isShoppingBag: Boolean) {
        try {
            val categoryRequestCall: Call<CartInformationResponse>? =
                    RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getShoppingBagCartInfo(ApiUtils.CARTINFO, cartID, isShoppingBag)
            // As with the other calls here, a null RetrofitConnect.instance or service makes the
            // !! throw inside the try, which the empty catch absorbs, so nothing is sent and
            // observers hear nothing.
            RetrofitConnect.instance?.addRetrofitCalls(categoryRequestCall!!, this, Request.CARTINFORMATIONRESPONSE)
        } catch (e: Exception) {

        }
    }


    fun callUpdateQuantityCartInfoAPI(cartUpdateParmsValues: String, productId: String, warrantyID: String, context: Context) {
        // These preferences are read through the context argument rather than the class field,
        // default to an empty string when unset, and are read outside the try.
        val authToken = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        val call: Call<CartInformationResponse>?
        try {
            // The literal strings "null" and "empty" mean the item has no warranty, so the call
            // without a warranty id is used; any other value, an empty string included, takes the
            // warranty endpoint below. Both branches register under CARTUPDATERESPONSE.
            if (warrantyID.equals("null") || warrantyID.equals("empty")) {
                call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.updateCheckBocShoppingCartInfo(
                        ApiUtils.CARTINFO,
                        "YOUR_API_KEY",
                        "application/json",
                        authToken,
                        userId,
                        cartId,
                        productId,
                        cartUpdateParmsValues)
                RetrofitConnect.instance?.addRetrofitCalls(call!!, this, Request.CARTUPDATERESPONSE)
            } else {
                call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.updateShoppingCartInfo(ApiUtils.CARTINFO,
                        "YOUR_API_KEY",
                        "application/json",
                        authToken,
                        userId,
                        cartId,
                        productId,
                        warrantyID,
                        cartUpdateParmsValues)
                RetrofitConnect.instance?.addRetrofitCalls(call!!, this, Request.CARTUPDATERESPONSE)
            }
        } catch (e: Exception) {

        }
    }

    fun callRemoveItemApi(ID: String, liveTv: Boolean, context: Context, warrantyId: String, isTjcPlusProduct: Boolean, productSetId: String?) {
        try {
            val authToken = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String
            val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            // For ID "42", liveTv false, isTjcPlusProduct true and productSetId "", the body holds
            // id "42", isLiveTvProduct false and isTJCPlusProduct true with no productSetId, which
            // is added only when non-null and non-empty. The warranty id travels as a separate
            // argument.
            val removeParam = JSONObject()
            removeParam.put("id", ID)
            removeParam.put("isLiveTvProduct", liveTv)
            removeParam.put("isTJCPlusProduct", isTjcPlusProduct)
            productSetId?.let {
                if (productSetId.length > 0) {
                    removeParam.put("productSetId", productSetId)
                }
            }
            val call: Call<CartInformationResponse>? =
                    RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.removeShoppingCartInfo(ApiUtils.CARTINFO, "YOUR_API_KEY",
                            "application/json", authToken,
                            userId,
                            cartId,
                            warrantyId, removeParam.toString())
            RetrofitConnect.instance?.addRetrofitCalls(call!!, this, Request.CARTREMOVERESPONSE)
        } catch (e: Exception) {

        }
    }

    fun startRequestInformAvailabilityByEmailAPI(informItemAvailabilityRequestModel: InformItemAvailabilityRequestModel) {

        try {
            // The request model is handed to the service as an object, not turned into JSON text
            // as in the remove call.
            val informMeAvailabilityCall: Call<InformItemAvailabilityResponseModel>? =
                    RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.informAvailabilityByEmail(ApiUtils.INFORMMEAVAILABILITY, informItemAvailabilityRequestModel)
            RetrofitConnect.instance?.addRetrofitCalls(informMeAvailabilityCall!!, this, Request.INFORMAVAILABILITY)
        } catch (e: Exception) {

        }
    }

    override fun onReceiveResult(request: String, response: Response<*>) {

        // When the base class's onReceiveSuccessResult returns true, the response is taken as
        // handled and no branch below runs.
        if (onReceiveSuccessResult(request, response))
            return
        if (request == Request.CARTINFORMATIONRESPONSE) {
            // Keep the cart id and auth token sent back by the server
            if (!response.headers().get("cartId").isNullOrEmpty()) {
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, response.headers().get("cartId"), context)
            }
            if (!response.headers().get("authToken").isNullOrEmpty()) {
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, response.headers().get("authToken"), context)
            }
            // The headers are saved before the body is parsed, so they are stored even if parsing
            // yields null.
            val cartInfoModel: CartInformationResponse? =
                    RetrofitConnect.instance?.dataConvertor(response, CartInformationResponse::class.java)
            setChanged()
            notifyObservers(cartInfoModel)
        } else if (request == Request.CARTREMOVERESPONSE) {
            // Remove and update answers both arrive as CartInformationResponse, so observers
            // cannot tell them apart by type alone.
            val removeCartModel: CartInformationResponse? =
                    RetrofitConnect.instance?.dataConvertor(response, CartInformationResponse::class.java)
            setChanged()
            notifyObservers(removeCartModel)
        } else if (request == Request.CARTUPDATERESPONSE) {
            val removeCartModel: CartInformationResponse? =
                    RetrofitConnect.instance?.dataConvertor(response, CartInformationResponse::class.java)
            setChanged()
            notifyObservers(removeCartModel)
        } else if (request == Request.INFORMAVAILABILITY) {
            val informAvilability: InformItemAvailabilityResponseModel? =
                    RetrofitConnect.instance?.dataConvertor(response, InformItemAvailabilityResponseModel::class.java)
            setChanged()
            notifyObservers(informAvilability)
        }
    }

    override fun onReceiveError(request: String, error: String) {
        setChanged()
        // Errors go out with code 0 and the request key of the call that failed.
        notifyObservers(ErrorHandler(0, error, request))
    }
}
