/*
 * Backs the order-done checkout screen. The click method forwards views to observers, and
 * callGetCartInfo queues a cart request through RetrofitConnect tagged GETCART. onReceiveResult
 * stores the response's authToken and cartId headers in shared preferences, then notifies
 * observers with the converted CartInformationResponse.
 */
package com.dorleza.viewmodel.checkout

import android.content.Context
import android.view.View

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

import java.util.Observable

import retrofit2.Response

class CheckoutOrderDoneViewModel(val context: Context?) : Observable(), ApiResponseListener {


    /**
     * Notifies the observers with the clicked view
     * */
    fun click(view: View) {
        // setChanged is required here because Observable skips the notification otherwise.
        setChanged()
        notifyObservers(view)
    }


    fun callGetCartInfo(authToken: String, cartId: String, userId: String) {

        try {
            var call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getCartInfo(ApiUtils.CARTINFO, cartId)
            RetrofitConnect.instance?.addRetrofitCalls(
                call!!, this@CheckoutOrderDoneViewModel, Request.GETCART
            )


        } catch (e: Exception) {
        }

    }

    /**
     * this function is used for contain the api response
     */
    override fun onReceiveResult(request: String, response: Response<*>) {

        when (request) {

            // Only GETCART is handled; any other tag produces no notification.
            Request.GETCART -> {

                val authToken = response.headers().get("authToken")
                val cartId = response.headers().get("cartId")



                context?.let {
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, authToken, it)
                }
                // Unlike the token, cartId is saved only when the header is present, so a missing
                // header leaves the stored cart id unchanged. It is written under the literal key
                // "cartId".
                if (cartId != null) {
                    context?.let {
                        StoreSharedPrefData.INSTANCE.savePrefValue("cartId", cartId, it)
                    }

                }


                val cartInfo = RetrofitConnect.instance?.dataConvertor(
                    response, CartInformationResponse::class.java
                )

                setChanged()
                notifyObservers(cartInfo)


            }


        }


    }

    /**
     * Errors are dropped here, so observers get no update when the cart request fails.
     */
    override fun onReceiveError(request: String, error: String) {



    }

}
