/*
 * Drives a pay-now screen for auctions by starting network calls and passing their results to
 * observers. Each call is queued through RetrofitConnect with this object as listener and a
 * Request tag, and onReceiveResult uses that tag to choose the response model to convert into.
 * Observers receive either the clicked View, a converted response model or an ErrorHandler, so
 * they must tell payloads apart by type.
 */
package com.dorleza.viewmodel.raisingauction.manageauction

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.cart.AddtoCartRequestModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.repository.model.responseModel.risingaction.PaynowResponseModel
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

/**
 * The context is nullable and is used only to store the cart auth token; when it is null, the
 * token is not saved.
 */
class ManageAuctionPaynowViewmodel(val context: Context?) : BaseViewModel(),
    LifecycleObserver, ApiResponseListener {

    /**
     * Forwards the tapped view to observers so that click handling stays with the observing
     * screen.
     */
    fun click(view: View) {
        setChanged()
        notifyObservers(view)
    }

    fun callRAPaynowListApi() {
        try {
            // If RetrofitConnect or the service is null, the call!! below throws, and the catch
            // reports it under the same tag as any other failure.
            val call = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getRAPaynowListData(ApiUtils.RAPAYNOWLIST)
            RetrofitConnect.getInstance()
                    ?.addRetrofitCalls(call!!, this, Request.RAPAYNOWLIST)
        } catch (e: Exception) {
            onReceiveError(Request.RAPAYNOWLIST, e.message ?: e.toString())
        }
    }

    /**
     * Fetches the cart identified by cartId; the reply is handled in the GETCART branch of
     * onReceiveResult.
     */
    fun callGetCartInfo(cartId: String) {
        try {
            val call = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getCartInfo(ApiUtils.CARTINFO,cartId)
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.GETCART)
        } catch (e: Exception) {
            onReceiveError(Request.GETCART, e.message ?: e.toString())
        }

    }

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
        warrantyUnitPrice: Double){
        try {
            // Both quantities are also sent encrypted with a random IV, so the encrypted strings
            // differ on each call even for the same values.
            val addtoCartRequestModel = ArrayList<AddtoCartRequestModel>()
            // A warranty-eligible product produces two entries in the one request: the product
            // itself and a warranty entry whose original-product flag is forced to false.
            if (isWarrantyEligible) {
                addtoCartRequestModel.add(AddtoCartRequestModel(installments, isBudgetPay, isOriginalProduct, isWarrantyEligible, isWarrantySelected, productId, quantity, warrantyDuration, warrantyId, warrantyQty, warrantyUnitPrice,CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString())))
                // Warranty entry: product and warranty ids swap places
                addtoCartRequestModel.add(AddtoCartRequestModel(installments, isBudgetPay, false, isWarrantyEligible, isWarrantySelected, warrantyId, quantity, warrantyDuration, productId, warrantyQty, warrantyUnitPrice,CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString())))
            } else {
                // Without warranty eligibility, only one entry is sent, with all warranty fields
                // zeroed or empty. For example, quantity 2 sends the encrypted texts of "2" and
                // "0".
                addtoCartRequestModel.add(AddtoCartRequestModel(installments, isBudgetPay, true, false, false, productId, quantity, 0, "", 0, 0.0,CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),CryptLib.encryptPlainTextWithRandomIV("0")))
            }

            val call = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getAddtoCart(ApiUtils.ADDTOCART,cartId, addtoCartRequestModel)
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.ADDTOCART)

        } catch (e: Exception) {
            onReceiveError(Request.ADDTOCART, e.message ?: e.toString())
        }

    }

    override fun onReceiveResult(request: String, response: Response<*>) {
        // When the base class check returns true, none of the tag branches run.
        if (onReceiveSuccessResult(request, response)) return
        if (request == Request.RAPAYNOWLIST) {
            val responseData =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, PaynowResponseModel::class.java)
            setChanged()
            notifyObservers(responseData)
        } else if (request == Request.ADDTOCART){
            val data = RetrofitConnect.getInstance()?.dataConvertor(response, AddtoCartResponse::class.java)
            setChanged()
            notifyObservers(data)

        }else if (request == Request.RABIDCOUNT) {
            val data = RetrofitConnect.getInstance()?.dataConvertor(response,
                BidCountInformationModel::class.java
            )
            setChanged()
            notifyObservers(data)
        } else if (request == Request.GETCART) {
            // The authToken response header is saved under ApiUtils.AUTHTOKEN before observers
            // receive the cart data. This only happens when a context is present.
            val authToken = response.headers()["authToken"]
            authToken.let {
                context?.let { it1 -> StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, it, it1) }
            }
            val data = RetrofitConnect.getInstance()?.dataConvertor(
                response,
                CartInformationResponse::class.java
            )
            setChanged()
            notifyObservers(data)
        } else if (request == Request.REVOORATING) {
            val data = RetrofitConnect.getInstance()?.dataConvertor(
                response,
                RevooResponse::class.java
            )
            setChanged()
            notifyObservers(data)
        }
    }

    /**
     * Every failure, whether thrown while building a call or reported by the listener, reaches
     * observers as an ErrorHandler with code 0 and the request tag.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }

}
