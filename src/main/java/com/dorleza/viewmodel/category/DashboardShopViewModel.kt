/*
 * Backs a dashboard screen as a java.util.Observable. The click method forwards views to
 * observers, and the two call methods queue Retrofit requests through RetrofitConnect, passing
 * this object as listener along with a Request tag. RetrofitConnect later calls onReceiveResult or
 * onReceiveError with that tag, which decides how the response is converted and what observers
 * receive. Observers must tell updates apart by argument type: a View, a ProductCategoryBase, a
 * CartInformationResponse or an ErrorHandler.
 */
package com.dorleza.viewmodel.category

import android.content.Context
import android.view.View

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

import java.util.Observable

import retrofit2.Response

import unnamed.ProductCategoryBase

class DashboardShopViewModel(val context: Context?) : Observable(), ApiResponseListener {


    /**
     * Notifies the observers with the clicked view
     * */
    fun click(view: View) {
        // java.util.Observable only notifies when the changed flag is set, and notifyObservers
        // clears it, so each notification needs its own setChanged call.
        setChanged()
        notifyObservers(view)
    }

    fun callCategoryInformationApi() {

        try {
            var call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getCategories(ApiUtils.CATEGORYPRODUCTS)
            // The tag passed here is the key that onReceiveResult switches on. If the service or
            // call is null, the !! throws, the empty catch swallows it, and neither a request nor
            // a notification follows.
            RetrofitConnect.instance?.addRetrofitCalls(
                call!!, this, Request.CATEGORYPRODUCTS
            )



        } catch (e: Exception) {
        }


    }

    fun callGetCartInfo(authToken: String, cartId: String, userId: String) {

        try {
            var call = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getCartInfo(ApiUtils.CARTINFO, cartId)
            RetrofitConnect.instance?.addRetrofitCalls(
                call!!, this@DashboardShopViewModel, Request.GETCART
            )


        } catch (e: Exception) {
        }

    }

    /**
     * this function is used for contain the api response
     */
    override fun onReceiveResult(request: String, response: Response<*>) {

        when (request) {

            Request.CATEGORYPRODUCTS -> {

                val productCategoryBase = RetrofitConnect.instance?.dataConvertor(
                    response,
                    ProductCategoryBase::class.java
                )

                setChanged()
                notifyObservers(productCategoryBase)
            }

            Request.GETCART -> {

                // The headers are read and stored before observers are notified, so an observer
                // that reads preferences sees the token and cart id from this response.
                val authToken = response.headers().get("authToken")
                val cartId = response.headers().get("cartId")

                context?.let {
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, authToken, it)
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, cartId, it)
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
     * this function is used for API Error Handle
     */
    override fun onReceiveError(request: String, error: String) {

        setChanged()
        notifyObservers(ErrorHandler(0, error, request))

    }

}
