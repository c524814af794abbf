/*
 * Sends the search screen's requests (liking a product, product listing pages, search suggestions
 * and content slots) through the shared RetrofitConnect queue and passes the parsed answers to
 * observers. Each call method builds a Retrofit call on the TJC_BASE_URL service and registers it
 * with this object as listener under a request key string. When the answer arrives,
 * onReceiveResult uses that key to choose the model class to parse into, then calls setChanged and
 * notifyObservers with the model, which may be null. Failures reach onReceiveError and go out as
 * an ErrorHandler.
 */
package com.dorleza.viewmodel.search

import android.content.Context

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.search.SearchSlotResponse
import com.dorleza.repository.model.responseModel.search.SearchSuggestionResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class SearchViewModel(val context: Context) : BaseViewModel(), ApiResponseListener {

    /**
     * Posts a like for one product. The auth token and user id are read from shared preferences
     * with an empty-string default, and the body is the JSON text {"productId": productId}.
     */
    fun callLikeListApi(productId: String) {
        val authToken = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", this.context) as String
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this.context) as String
        try {
            val request = JSONObject()
            request.put("productId", productId)
            val call: Call<LikeListPostResponse>? =
                    RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.likeProduct(ApiUtils.LIKELIST_NEW,
                            ApiUtils.XAPPKEY,
                            ApiUtils.content_type,
                            authToken,
                            userId, request.toString())
            // If RetrofitConnect.instance or its service is null, call!! throws inside the try and
            // the empty catch absorbs it, so no request is queued and observers are not notified.
            RetrofitConnect.instance?.addRetrofitCalls(call!!, this, Request.POSTLIKELIST)
        } catch (e: Exception) {

        }
    }

    /**
     * listingType becomes the request key, and only PRODUCTLISTING_SEARCH_PRODUCTS and
     * PRODUCTLISTING_SEARCH_NOT_FOUND_PRODUCTS have a branch in onReceiveResult. A null page is
     * sent as the text "null", because Kotlin's toString on a null reference returns that.
     */
    fun callPageProductListApi(listingType: String, link: String, filter: String, sortby: String, page: Long?) {
        try {
            var productListing: Call<ProductListInformationRequest>? =
                    RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getProductListInformation(ApiUtils.PRODUCTLISTINFORMATION, link, filter, sortby, page.toString())
            RetrofitConnect.instance?.addRetrofitCalls(productListing!!, this, listingType)
        } catch (e: Exception) {

        }
    }

    fun callSearchSuggestionApi(searchType: String, search: String) {
        try {
            var searchUrl: String = ApiUtils.FPC_SEARCH
            // SEARCH_TYPE_RA picks the RA endpoint and any other searchType keeps the FPC one;
            // callSearchSlotApi chooses its slot URL by the same rule.
            if (searchType == ApiUtils.SEARCH_TYPE_RA) {
                searchUrl = ApiUtils.RA_SEARCH
            }
            val searchSuggestionCall: Call<*>? =
                    RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.searchSuggestionApi(searchUrl, search)
            // The search term is appended to the request key so the response can be tied back to it
            RetrofitConnect.instance?.addRetrofitCalls(searchSuggestionCall!!, this, Request.SEARCH_SUGGESTION + "_" + search)
        } catch (e: Exception) {

        }
    }

    fun callSearchSlotApi(searchType: String) {
        try {
            var searchSlotUrl: String = ApiUtils.FPC_SEARCH_CONTENT_SLOT
            if (searchType == ApiUtils.SEARCH_TYPE_RA) {
                searchSlotUrl = ApiUtils.RA_SEARCH_CONTENT_SLOT
            }
            val searchSlotCall: Call<SearchSlotResponse>? =
                    RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.searchSlotApi(searchSlotUrl)
            RetrofitConnect.instance?.addRetrofitCalls(searchSlotCall!!, this, Request.SEARCH_SLOT)
        } catch (e: Exception) {

        }
    }

    override fun onReceiveResult(request: String, response: Response<*>) {

        // When the base class's onReceiveSuccessResult returns true, the response counts as
        // handled and none of the branches below run.
        if (onReceiveSuccessResult(request, response))
            return
        // The key is matched by prefix rather than equality because each suggestion key carries
        // its own search term.
        if (request.startsWith(Request.SEARCH_SUGGESTION)) {
            val searchSuggestionResponse: SearchSuggestionResponse? =
                    RetrofitConnect.instance?.dataConvertor(response, SearchSuggestionResponse::class.java)
            // The part of the key after the prefix and its underscore is written back as the
            // response's search term. A key with no underscore, or a null model, leaves it unset.
            var arrRequestType: List<String> = request.removePrefix(Request.SEARCH_SUGGESTION).split("_", limit = 2)
            // For the search "rose_gold" the key minus its prefix is "_rose_gold", which splits
            // into "" and "rose_gold"; the limit of 2 keeps underscores inside the term intact.
            if (arrRequestType.size > 1 && searchSuggestionResponse != null) {
                searchSuggestionResponse.search = arrRequestType[1]
            }
            setChanged()
            notifyObservers(searchSuggestionResponse)
        }

        if (request == (Request.POSTLIKELIST)) {
            val likeListResponse = RetrofitConnect.instance?.dataConvertor(response, LikeListPostResponse::class.java)
            setChanged()
            notifyObservers(likeListResponse)
        } else if (request == Request.PRODUCTLISTING_SEARCH_PRODUCTS) {
            var data: ProductListInformationRequest? = null
            data = RetrofitConnect.instance?.dataConvertor(response, ProductListInformationRequest::class.java)
            if (data != null) {
                // responseType carries the request key, so an observer can tell a found-products
                // listing from a not-found one even though both arrive as the same model class.
                data.responseType = request
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.PRODUCTLISTING_SEARCH_NOT_FOUND_PRODUCTS) {
            var data: ProductListInformationRequest? = null
            data = RetrofitConnect.instance?.dataConvertor(response, ProductListInformationRequest::class.java)
            if (data != null) {
                data.responseType = request
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.SEARCH_SLOT) {
            val searchSlotResponse: SearchSlotResponse? =
                    RetrofitConnect.instance?.dataConvertor(response, SearchSlotResponse::class.java)
            setChanged()
            notifyObservers(searchSlotResponse)
        }
    }

    override fun onReceiveError(request: String, error: String) {
        setChanged()
        // Errors go out with code 0 and the request key, so an observer can match each one to the
        // call that failed.
        notifyObservers(ErrorHandler(0, error, request))
    }

}
