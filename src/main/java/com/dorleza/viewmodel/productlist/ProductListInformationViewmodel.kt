/*
 * Builds Retrofit calls for product lists, search, product detail, the like list, liking a product
 * and the cart, and hands each call to RetrofitConnect with a Request tag and this object as
 * listener. The call methods only queue work, and results come back later through onReceiveResult.
 * That method picks the model class by matching the tag string, converts the reply and pushes it
 * to observers. Observers receive either a converted model, which may be null, or an ErrorHandler,
 * and must tell them apart by type. The cart reply writes the cart id and auth token back into the
 * same shared preferences that likeProduct and the detail call read.
 */
package com.dorleza.viewmodel.productlist

import android.content.Context

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.RAProductListResponseModel
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import org.json.JSONObject

import retrofit2.Call

/**
 * The context is nullable: it is passed as is to getPref, while the saves in the GETCART branch
 * are skipped when it is null.
 */
class ProductListInformationViewmodel(val context: Context?) : BaseViewModel(), ApiResponseListener {

    /**
     * Sends currentPage as decimal text (3 becomes "3") together with a fixed last argument; the
     * reply is decoded in the RAPRODUCTLISTNEW branch as RAProductListResponseModel.
     */
    fun callRAPlpListApi(
        searchkey: String,
        sortby: String,
        filter: String,
        perPageProduct: String,
        currentPage: Int,
        cgid: String
    ) {
        try {

            val call: Call<RAProductListResponseModel>? = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getRAPlpListData(
                    ApiUtils.RAPRODUCTLISTNEW, searchkey, sortby,
                    filter, perPageProduct, currentPage.toString(), cgid, "2"
                )

            // call!! throws when the instance or service is null; the empty catch swallows it, so
            // nothing is queued and no observer is ever told.
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.RAPRODUCTLISTNEW)

        } catch (e: Exception) {

        }
    }
    /**
     * A null page goes out as the text "null", because toString on a null Long? yields that word.
     */
    fun callProductListInformationApi(
        link: String,
        filter: String,
        sortby: String,
        page: Long?
    ) {
        try {

            val call: Call<ProductListInformationRequest>? = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getProductListInformation(
                    ApiUtils.PRODUCTLISTINFORMATION,
                    link,
                    filter,
                    sortby,
                    page.toString()
                )

            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.PRODUCTLISTINFORMATION)

        } catch (e: Exception) {
        }
    }

    /**
     * The reply is decoded in the LIKELIST branch as LikeListResponseModel.
     */
    fun callLikeListInformationApi() {
        try {

            val call: Call<LikeListResponseModel>? = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getLikeListResponse(ApiUtils.LIKELIST_NEW)

            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.LIKELIST)

        } catch (e: Exception) {

        }
    }

    /**
     * The reply is decoded in the GETCART branch, which also stores the cartId and authToken
     * headers.
     */
    fun callGetCartInfo(cartId: String) {
        try {

            val call: Call<CartInformationResponse>? = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getCartInfo(
                    ApiUtils.CARTINFO,
                    cartId
                )

            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.GETCART)

        } catch (e: Exception) {

        }
    }
    /**
     * These two reads sit outside the try, so an exception from them, such as a failed cast,
     * reaches the caller instead of being swallowed.
     */
    fun likeProduct(productId: String){
        val authToken=StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN,"",context) as String
        val userId =StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID,"",context) as String
        try {
            // The body is a one-field JSON object sent as a string, for example
            // {"productId":"123"}.
            val reqParams = JSONObject()
            reqParams.put("productId",productId)
            val call: Call<LikeListPostResponse>? = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.likeProduct(
                    ApiUtils.LIKELIST_NEW,
                    ApiUtils.XAPPKEY,
                    ApiUtils.Content_type,
                    authToken,userId,reqParams.toString()
                )

            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.POSTLIKELIST)

        } catch (e: Exception) {

        }
    }

    /**
     * Same shape as callProductListInformationApi, but with a different endpoint and tag; both
     * replies decode to ProductListInformationRequest.
     */
    fun callSearchListInformationApi(
        searchKey: String,
        filter: String,
        sortby: String,
        page: Long?
    ) {
        try {

            val call: Call<ProductListInformationRequest>? = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getSearchListInformation(
                    ApiUtils.PRODUCTSEARCHINFORMATION,
                    searchKey,
                    filter,
                    sortby,
                    page.toString()
                )

            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.PRODUCTSEARCHINFORMATION)

        } catch (e: Exception) {
        }
    }

    fun callProductDetailInformationApi(
       link: String
    ) {
        try {
            // The plus-user flag is sent as true only when the stored value is exactly "yes"; a
            // missing preference gives the default and so false.
            val actAsTJCPlusUser = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJCPLUSUSER,"",context) as String
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID,"",context) as String
            val call: Call<ProductDetailInformationResponse>? = RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getProductDetailInformation(
                    cartId, actAsTJCPlusUser == "yes",
                    ApiUtils.PRODUCTDETAILINFORMATION,
                    link,"true"
                )
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.PRODUCTDETAILINFORMATION)
        } catch (e: Exception) {

        }
    }

    /**
     * If the base handler reports that it handled the reply, none of the branches below run.
     */
    override fun onReceiveResult(request: String, response: retrofit2.Response<*>) {
        if (onReceiveSuccessResult(request, response)) {
            return
        }
        // The branches are matched by string equality on the tag. A tag with no branch here
        // produces no notification from this method.
        if (request == Request.PRODUCTDETAILINFORMATION) {
            val dataConversionModel = RetrofitConnect
                .getInstance()?.dataConvertor(
                    response,
                    ProductDetailInformationResponse::class.java
                )
            // Observers get the converted model, or null when RetrofitConnect has no instance.
            setChanged()
            notifyObservers(dataConversionModel)
        }else if (request == Request.RAPRODUCTLISTNEW) {
            val dataConversionModel = RetrofitConnect
                .getInstance()?.dataConvertor(
                    response,
                    RAProductListResponseModel::class.java
                )
            setChanged()
            notifyObservers(dataConversionModel)
        }  else if (request == Request.PRODUCTLISTINFORMATION) {
            var dataConversionModel = RetrofitConnect
                .getInstance()?.dataConvertor(
                    response,
                    ProductListInformationRequest::class.java
                )
            // Tagging the model lets observers tell a list reply from a search reply, since both
            // share this class; the search branch leaves responseType as conversion produced it.
            if (dataConversionModel != null) {
                dataConversionModel.responseType = request
            }
            setChanged()
            notifyObservers(dataConversionModel)
        } else if (request == Request.REVOORATING) {
            val dataConversionModel = RetrofitConnect
                .getInstance()?.dataConvertor(
                    response,
                    RevooResponse::class.java
                )
            setChanged()
            notifyObservers(dataConversionModel)
        } else if (request == Request.LIKELIST) {
            val dataConversionModel = RetrofitConnect
                .getInstance()?.dataConvertor(
                    response,
                    LikeListResponseModel::class.java
                )
            setChanged()
            notifyObservers(dataConversionModel)
        }else if (request == Request.POSTLIKELIST) {
            val dataConversionModel = RetrofitConnect
                .getInstance()?.dataConvertor(
                    response,
                    LikeListPostResponse::class.java
                )
            setChanged()
            notifyObservers(dataConversionModel)
        } else if (request == Request.PRODUCTSEARCHINFORMATION) {
            val dataConversionModel = RetrofitConnect
                .getInstance()?.dataConvertor(
                    response,
                    ProductListInformationRequest::class.java
                )
            setChanged()
            notifyObservers(dataConversionModel)
        } else if (request == Request.GETCART) {
            // get returns null when the header is absent.
            val authToken = response.headers().get("authToken")
            // The stored cart id is replaced only when the header is present and non-empty, so an
            // earlier id survives a reply without it.
            if (!response.headers().get("cartId").isNullOrEmpty()) {
                val cartId = response.headers().get("cartId")
                context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID,cartId, it) }
            }
            // A plain let, not ?.let, so this block runs even when the header is missing and then
            // passes null to savePrefValue whenever context exists.
            authToken.let {
                context?.let { it1 ->
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.AUTHTOKEN,
                        authToken,
                        it1
                    )
                }
            }
            val dataConversionModel = RetrofitConnect
                .getInstance()?.dataConvertor(
                    response,
                    CartInformationResponse::class.java
                )
            setChanged()
            notifyObservers(dataConversionModel)
        }
    }

    /**
     * Failures go to the same observers, wrapped with the tag so they can see which call failed;
     * the first argument is always 0 here.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }
}
