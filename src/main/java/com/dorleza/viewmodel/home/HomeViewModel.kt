/*
 * Sends the home screen's network requests and turns their replies into observer notifications.
 * Each call method reads any values it needs from StoreSharedPrefData, builds a Retrofit call
 * against ApiUtils.TJC_BASE_URL, and hands it to RetrofitConnect.addRetrofitCalls with this object
 * as listener and a Request key. Replies come back through onReceiveResult, which converts the
 * body to the model type chosen by that key and passes it to observers after setChanged. Failures
 * arrive at onReceiveError instead. The login and cart branches also write response header values
 * into shared preferences, where later calls read their auth token and user id.
 */
package com.dorleza.viewmodel.home

import android.content.Context
import android.view.View

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.model.responseModel.home.HomeResponseModel
import com.dorleza.repository.model.responseModel.home.TJCLookBookResponseModel
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.livetv.URLstreamingResponse
import com.dorleza.repository.model.responseModel.orderhistory.OrderHistorycount
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

import unnamed.ProgramGuideBase

/**
 * context may be null. Reads pass it to getPref as it is, while every preference write in this
 * class is skipped when it is null.
 */
class HomeViewModel(val context: Context?) : BaseViewModel(), ApiResponseListener {


    /**
     * Forwards the clicked View itself to observers, so observers receive View objects through the
     * same channel as response models and have to tell them apart by type.
     */
    fun click(view: View) {
        setChanged()
        notifyObservers(view)

    }

    /**
     * Posts a like for productId. The body is a JSON object with the single key productId. The
     * auth token and user id come from preferences and default to empty strings when nothing is
     * stored. The reply is converted to LikeListPostResponse by the POSTLIKELIST branch of
     * onReceiveResult.
     */
    fun callLikeListApi(productId: String) {
        val authToken =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String
        val userID =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String

        try {
            val jsonobject = JSONObject().apply {
                put("productId", productId)
            }

            // If RetrofitConnect.getInstance or the service returns null, call is null and call!!
            // below throws. The catch then ends the method with nothing queued and no observer
            // notified.
            val call: Call<LikeListPostResponse>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.likeProduct(
                    ApiUtils.LIKELIST_NEW,
                    ApiUtils.XAPPKEY,
                    ApiUtils.Content_type,
                    authToken, userID,
                    jsonobject.toString())

            // Because this is passed as the listener, the reply returns to onReceiveResult or
            // onReceiveError carrying the POSTLIKELIST key.
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(
                    call!!,
                    this,
                    Request.POSTLIKELIST
                )
        } catch (e: Exception) {

        }
    }



    /**
     * Requests the order history count with the stored auth token and user id. The reply is routed
     * by NOOFRECORDS and converted to OrderHistorycount.
     */
    fun callCountAPI() {
        val authToken =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String
        val userID =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        try {

            val call: Call<OrderHistorycount>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getCount(
                    ApiUtils.ORDERHISTORYCOUNT,
                    "YOUR_APP_KEY",
                    "application/json",authToken, userID)

            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(
                    call!!,
                    this,
                    Request.NOOFRECORDS
                )

        } catch (e: Exception) {
        }

    }

    /**
     * Fetches the first home slot without headers or stored values. The reply is converted to
     * HomePageSlot1Response in onReceiveResult.
     */
    fun callHomePageSlot1Api() {

        try {

            val call: Call<HomePageSlot1Response>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getHomePageSlot1(
                    ApiUtils.HOME_PAGE_SLOT1)

            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(
                    call!!,
                    this,
                    Request.HOME_PAGE_SLOT_1
                )

        } catch (e: Exception) {
        }

    }

    /**
     * Same flow as slot 1, keyed by HOME_PAGE_SLOT_2 and converted to HomePageSlot2Response.
     */
    fun callHomePageSlot2Api() {

        try {

            val call: Call<HomePageSlot2Response>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getHomePageSlot2(
                    ApiUtils.HOME_PAGE_SLOT2)

            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(
                    call!!,
                    this,
                    Request.HOME_PAGE_SLOT_2
                )

        } catch (e: Exception) {
        }

    }

    /**
     * listingType is used as the request key in place of a fixed Request constant, so the caller
     * picks the onReceiveResult branch. A key equal to PRODUCTLISTING_DEALSOF_DAYS,
     * PRODUCTLISTING_LUXURY_DEALS_LISTING or MISSEDACTION, or one beginning with
     * PRODUCTLISTING_NEW_ARRIVAL_LISTING, produces a ProductListInformationRequest notification.
     * Any other key matches no branch of the when.
     */
    fun callHomePageProductListApi(
            listingType: String,
            link: String,
            filter: String,
            sortby: String,
            page: Long?
    ) {

        try {

            // Kotlin's toString on a nullable Long returns the text "null" when page is null, so
            // that text is what gets sent as the page value.
            val call: Call<ProductListInformationRequest>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getProductListInformation(
                    ApiUtils.PRODUCTLISTINFORMATION,
                    link,
                    filter,
                    sortby,
                    page.toString(),
                    )

            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(
                    call!!,
                    this,
                    listingType
                )

        } catch (e: Exception) {
        }

    }

    /**
     * Fetches the live TV stream data. The reply is routed by LIVETV and converted to
     * URLstreamingResponse.
     */
    fun callLiveTvStreaming() {
        try {

            val call: Call<URLstreamingResponse>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getLiveTvResponse(
                    ApiUtils.LIVETV
                )

            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(
                    call!!,
                    this,
                    Request.LIVETV
                )

        } catch (e: Exception) {
        }
    }

    /**
     * Passes client_id and a fixed true flag to getHomeList. The reply is converted to
     * HomeResponseModel under the HOME key.
     */
    fun callHomePageApi(client_id: String) {

        try {

            val call: Call<HomeResponseModel>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getHomeList(
                    ApiUtils.HOME,
                    client_id,
                    true
                )
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(
                    call!!,
                    this,
                    Request.HOME
                )

        } catch (e: Exception) {
        }

    }

    /**
     * Fetches the lookbook. The reply is converted to TJCLookBookResponseModel under the
     * TJCLOOKBOOK key.
     */
    fun callTJCLookBook() {

        try {

            val call: Call<TJCLookBookResponseModel>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getTJCLookBook(
                    ApiUtils.TJCLOOKBOOK
                )

            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(
                    call!!,
                    this,
                    Request.TJCLOOKBOOK
                )

        } catch (e: Exception) {
        }

    }

    /**
     * Here ?.let queues the call only when it was actually built, so a null instance or service
     * skips the request without throwing. onReceiveResult below has no branch for GETDWSID.
     */
    fun getDswid() {
        try {
            val authToken =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getDwsid(
                ApiUtils.GETDWSID, authToken)?.let {
                RetrofitConnect.getInstance()
                    ?.addRetrofitCalls(
                        it,
                        this,
                        Request.GETDWSID
                    )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The reply is routed by GETCART. That branch stores the authToken and cartId response headers
     * before converting the body.
     */
    fun callGetCartInfo(cartId: String) {

        try {
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getCartInfo(
                ApiUtils.CARTINFO,
                cartId
            )?.let {
                RetrofitConnect.getInstance()
                    ?.addRetrofitCalls(
                        it,
                        this,
                        Request.GETCART
                    )
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Uses the same LIKELIST_NEW path as callLikeListApi but a different key, LIKELIST. The reply
     * is therefore converted to LikeListResponseModel rather than LikeListPostResponse.
     */
    fun callLikeListInformationApi() {

        try {
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getLikeListResponse(
                    ApiUtils.LIKELIST_NEW
            )?.let {
                RetrofitConnect.getInstance()
                        ?.addRetrofitCalls(
                                it,
                                this,
                                Request.LIKELIST
                        )
            }
        } catch (e: Exception) {

        }

    }


    /**
     * Routes every reply by its request key. onReceiveSuccessResult is asked first, and when it
     * returns true no branch here runs. Each branch converts the body through
     * RetrofitConnect.getInstance()?, so responseData is null when no instance exists, and
     * observers are then notified with null.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {

        if (onReceiveSuccessResult(request, response))
            return

        when {
            // This branch is checked first and matches by prefix, so any key beginning with
            // PRODUCTLISTING_NEW_ARRIVAL_LISTING lands here, for example that constant followed by
            // extra text in listingType. responseType is set to the full key so observers can tell
            // which listing the data belongs to.
            request.startsWith(Request.PRODUCTLISTING_NEW_ARRIVAL_LISTING) -> {

                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        ProductListInformationRequest::class.java
                    )

                responseData?.responseType = request
                setChanged()
                notifyObservers(responseData)



            }

            request == Request.POSTLIKELIST -> {
                val responseData =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, LikeListPostResponse::class.java)

               setChanged()
                notifyObservers(responseData)
            }

            request == Request.PRODUCTLISTING_DEALSOF_DAYS -> {


                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        ProductListInformationRequest::class.java
                    )
                // The deals and luxury branches tag responseType with their fixed constant. This
                // equals request, because these branches match by equality.
                responseData?.responseType = Request.PRODUCTLISTING_DEALSOF_DAYS

                setChanged()
                notifyObservers(responseData)

            }

            request == Request.PRODUCTLISTING_LUXURY_DEALS_LISTING -> {


                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        ProductListInformationRequest::class.java
                    )
                responseData?.responseType = Request.PRODUCTLISTING_LUXURY_DEALS_LISTING

                setChanged()
                notifyObservers(responseData)

            }


            request == Request.HOME -> {
                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        HomeResponseModel::class.java
                    )

                setChanged()
                notifyObservers(responseData)
            }

            // No method in this class queues LOGIN. A non-null status saves the userId and
            // amsCustomerId response headers and notifies observers. A null status with an error
            // set only notifies, and if both are null observers hear nothing.
            request == Request.LOGIN -> {
                val loginModel =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, LoginModel::class.java)
                if (loginModel!!.loginInformation?.status != null) {
                    // A missing header reads as null, and that null is passed to savePrefValue as
                    // it is.
                    val userId = response.headers()["userId"]
                    val amsCustomerId = response.headers()["amsCustomerId"]
                    context?.let { it1 -> StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.USERID, userId, it1) }
                    context?.let { it1 ->
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AMSCUSTOMERID, amsCustomerId,
                                it1)
                    }
                    setChanged()
                    notifyObservers(loginModel)
                } else if (loginModel.error != null) {
                    setChanged()
                    notifyObservers(loginModel)
                }
            }
            request == Request.HOME_PAGE_SLOT_1 -> {
                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        HomePageSlot1Response::class.java
                    )

                setChanged()
                notifyObservers(responseData)
            }

            request == Request.HOME_PAGE_SLOT_2 -> {
                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        HomePageSlot2Response::class.java
                    )

                setChanged()
                notifyObservers(responseData)
            }

            request == Request.TJCLOOKBOOK -> {
                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        TJCLookBookResponseModel::class.java
                    )

                setChanged()
                notifyObservers(responseData)
            }

            request == Request.LIVETV -> {
                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertors(
                        response,
                        URLstreamingResponse::class.java
                    )

                setChanged()
                notifyObservers(responseData)
            }

            // Each header is stored only when present and non-empty, so a reply without it leaves
            // the earlier stored value in place. The inner try lets the conversion and
            // notification below still run if saving throws.
            request == Request.GETCART -> {
                try {
                    if (!response.headers()["authToken"].isNullOrEmpty()) {
                        val authToken = response.headers()["authToken"]
                        context?.let { it1 ->
                            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN,
                                    authToken, it1)
                        }
                    }

                    if (!response.headers()["cartId"].isNullOrEmpty()) {
                        val cartId = response.headers()["cartId"]
                        context?.let { it1 -> StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, cartId, it1) }
                    }

                } catch (e: Exception) {
                }
                val responseData =
                        RetrofitConnect.getInstance()?.dataConvertor(
                                response,
                                CartInformationResponse::class.java
                        )

                setChanged()
                notifyObservers(responseData)
            }

            request == Request.LIKELIST -> {
                val responseData =
                        RetrofitConnect.getInstance()
                                ?.dataConvertor(response, LikeListResponseModel::class.java)

                setChanged()
                notifyObservers(responseData)
            }

            // No method in this class queues PROGRAMGUIDE. Replies under that key are converted to
            // ProgramGuideBase.
            request == Request.PROGRAMGUIDE -> {
                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        ProgramGuideBase::class.java
                    )

                setChanged()
                notifyObservers(responseData)
            }


            // Converts to the same ProductListInformationRequest model as the listing branches,
            // but without setting responseType.
            request == Request.MISSEDACTION -> {
                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        ProductListInformationRequest::class.java
                    )

                setChanged()
                notifyObservers(responseData)
            }

            request == Request.NOOFRECORDS -> {
                val responseData =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        OrderHistorycount::class.java
                    )

                setChanged()
                notifyObservers(responseData)
            }

        }
    }

    /**
     * Every failure becomes an ErrorHandler built from 0, the error text and the request key, so
     * observers can tell which call failed by its key.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }

}
