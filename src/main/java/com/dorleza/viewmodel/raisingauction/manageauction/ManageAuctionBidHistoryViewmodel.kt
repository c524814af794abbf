/*
 * Drives a rising-auction bid-history screen that can also read a cart and add a won product to
 * it. Each request method builds a Retrofit call and registers it with RetrofitConnect under a
 * request tag, with this object as the listener. onReceiveResult turns the body into the model for
 * that tag and pushes it to observers. A cart read also saves the authToken response header into
 * shared preferences before its model is sent. Add-to-cart posts one entry for a product without
 * warranty, or two linked entries when a warranty applies, with quantities encrypted before
 * sending.
 */
package com.dorleza.viewmodel.raisingauction.manageauction

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request.Companion.ADDTOCART
import com.dorleza.repository.data.remote.retrofit.Request.Companion.GETCART
import com.dorleza.repository.data.remote.retrofit.Request.Companion.RABIDHISTORYLIST
import com.dorleza.repository.data.remote.retrofit.Request.Companion.REVOORATING
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.cart.AddtoCartRequestModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.BidHistoyResponseModel
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

class ManageAuctionBidHistoryViewmodel(val context: Context?) : BaseViewModel(),
    LifecycleObserver, ApiResponseListener {

    /**
     * Passes the clicked View itself to observers, so they must work out from the view which
     * control was pressed.
     */
    fun click(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * page and perPageProduct go to the history endpoint as strings, unchanged; the caller handles
     * the page arithmetic and number formatting.
     */
    fun callRABidHistoryListApi(page : String, perPageProduct : String) {
        try {

            val call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getRABidHistoryListData(ApiUtils.RABIDHISTORYLIST,page,perPageProduct)
            call?.apply {
                RetrofitConnect.instance?.addRetrofitCalls(
                    this,
                    this@ManageAuctionBidHistoryViewmodel,
                    RABIDHISTORYLIST
                )
            }
        } catch (e: java.lang.Exception) {

        }
    }


    fun callGetCartInfo(cartId: String) {
        try {
            // Registering under GETCART is what makes the reply refresh the stored auth token in
            // onReceiveResult, not only return cart data.
            val call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getCartInfo(ApiUtils.CARTINFO, cartId)
            call?.apply {
                RetrofitConnect.instance?.addRetrofitCalls(
                    this,
                    this@ManageAuctionBidHistoryViewmodel,
                    GETCART
                )
            }
        } catch (e: java.lang.Exception) {

        }
    }

     /**
      * Builds the list of AddtoCartRequestModel entries sent in a single add-to-cart request. Each
      * entry carries the plain quantity and warranty quantity along with copies encrypted by
      * CryptLib with a random IV, so the same number encrypts differently on each call.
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
        warrantyId: String,
        warrantyQty: Int,
        warrantyUnitPrice: Double
    ) {
        try {
            val addtoCartRequestModelList: MutableList<AddtoCartRequestModel> = ArrayList()

            // A warranty-eligible product yields two entries, for example productId P and
            // warrantyId W: first the product line keyed by P, then a warranty line keyed by W.
            if (isWarrantyEligible) {
                addtoCartRequestModelList.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        isOriginalProduct, isWarrantyEligible, isWarrantySelected,
                        productId, quantity,
                        warrantyDuration, warrantyId,
                        warrantyQty, warrantyUnitPrice, CryptLib.encryptPlainTextWithRandomIV(quantity.toString()), CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString())
                    )
                )

                // In the second entry the isOriginalProduct flag is forced to false, and productId
                // and warrantyId swap places. The warranty id fills the product slot and the
                // product id fills the warranty-id slot, which links the warranty line to its
                // product.
                addtoCartRequestModelList.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        false,
                        isWarrantyEligible, isWarrantySelected,
                        warrantyId, quantity,
                        warrantyDuration, productId,
                        warrantyQty, warrantyUnitPrice, CryptLib.encryptPlainTextWithRandomIV(quantity.toString()), CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString())
                    )
                )
            } else {
                // Without warranty eligibility, a single entry is marked as the original product
                // with both warranty flags false. Warranty duration, quantity and price are zero,
                // the warranty id is blank, and the encrypted warranty quantity is "0".
                addtoCartRequestModelList.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        true, false, false,
                        productId, quantity,
                        0, "",
                        0, 0.0, CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),   CryptLib.encryptPlainTextWithRandomIV("0")
                    )
                )
            }

            // The cart id goes beside the entry list, so both entries of a warranty pair are added
            // in one request.
            val call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getAddtoCart(ApiUtils.ADDTOCART, cartId, addtoCartRequestModelList)
            call?.apply {
                RetrofitConnect.instance?.addRetrofitCalls(
                    this,
                    this@ManageAuctionBidHistoryViewmodel,
                    ADDTOCART
                )
            }
        } catch (e: java.lang.Exception) {

        }
    }

    override fun onReceiveResult(request: String, response: Response<*>) {
        if (onReceiveSuccessResult(request, response)) return
        if (request == RABIDHISTORYLIST) {
            val model = RetrofitConnect.instance?.dataConvertor(response, BidHistoyResponseModel::class.java)
            setChanged()
            notifyObservers(model)
        }else if (request == ADDTOCART) {
            val model = RetrofitConnect.instance?.dataConvertor(response, AddtoCartResponse::class.java)
            setChanged()
            notifyObservers(model)
        }  else if (request == GETCART) {
            // The authToken header is read before the body is converted; it can be null if the
            // server leaves the header out.
            val authToken = response.headers().get("authToken")
            // The token is saved only when a Context was supplied; with a null context the cart
            // model is still published but nothing is stored.
            context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, authToken, it) }
            val model = RetrofitConnect.instance?.dataConvertor(response, CartInformationResponse::class.java)
            setChanged()
            notifyObservers(model)
        } else if (request == REVOORATING) {
            val model = RetrofitConnect.instance?.dataConvertor(response, RevooResponse::class.java)
            setChanged()
            notifyObservers(model)
        }
    }

    override fun onReceiveError(request: String, error: String) {
        setChanged()
        // Failures for every tag, including add-to-cart and cart reads, go out as one ErrorHandler
        // built from 0, the error text and the request tag.
        notifyObservers(ErrorHandler(0, error, request))
    }
}
