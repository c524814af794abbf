/*
 * Runs the product detail screen's server calls and passes every result to observers as one stream
 * of typed objects. Each call method builds a Retrofit Call from RetrofitConnect's service for
 * ApiUtils.TJC_BASE_URL and passes it to addRetrofitCalls, with this object as listener and a
 * Request tag. The reply comes back through onReceiveResult, which picks the response model by
 * tag, parses the body and calls setChanged then notifyObservers; onReceiveError sends an
 * ErrorHandler instead. The cart id, auth token, user id, visit id and hashed login are read from
 * StoreSharedPrefData through the context, and a cart reply writes its headers back there. Any
 * exception while a request is being built is caught and dropped, so observers then hear nothing.
 */
package com.dorleza.viewmodel.productdetail

import android.content.Context

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.auth.ValidateEmailRequestModel
import com.dorleza.repository.model.requestModel.cart.AddtoCartRequestModel
import com.dorleza.repository.model.requestModel.cart.JewellaryBoxRequest
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.requestModel.fpcpdp.ProductRecommendation
import com.dorleza.repository.model.requestModel.fpcpdp.ProductRecommendationRequestModel
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.pdp.CouponCodeResponseModel
import com.dorleza.repository.model.responseModel.pdp.GenericContentSlotResponse
import com.dorleza.repository.model.responseModel.pdp.PDPRecommendationModel
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewInfoDto
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * This viewmodel handles the product detail information
 */
class ProductDetailViewModel(val context: Context?) : BaseViewModel(), LifecycleObserver,
    ApiResponseListener {

    /**
     * A product's details read from the cache. Setting it hands them to the observers the way the
     * network reply does, as a ProductDetailInformationResponse with no error.
     */
    val productInformation = object : MutableLiveData<ProductDetailInformation>() {
        // Only setValue is overridden. super runs first, so LiveData observers are dispatched
        // before the setChanged/notifyObservers pair fires. A null value is stored and then
        // forwarded as a null notification, because the let block that would wrap it is skipped.
        override fun setValue(value: ProductDetailInformation?) {
            super.setValue(value)
            setChanged()
            notifyObservers(value?.let { ProductDetailInformationResponse(it, null) })
        }
    }

    /**
     * Fetches one content slot by contentSlotId. The reply is tagged Request.CONTENTSLOT_DATA and
     * reaches observers as a GenericContentSlotResponse.
     */
    fun callContentSlotApi(contentSlotId: String) {

        try {

            val request: Call<GenericContentSlotResponse>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.contentSlotDataApi(
                    ApiUtils.CONTENT_SLOT_API,
                    contentSlotId
                )
            // If RetrofitConnect has no instance or no service, the safe calls above yield null
            // and the !! throws. The empty catch then drops the request, so neither a reply nor an
            // ErrorHandler reaches observers. Every call method below follows the same pattern.
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                Request.CONTENTSLOT_DATA
            )
        } catch (e: Exception) {

        }

    }

    /**
     * Checks an email address for the given page. ValidateEmailRequestModel takes page before
     * email, the reverse of this method's parameter order, so swapping the arguments at either end
     * puts the email in the page slot. The reply is observed as ValidateEmailResponseModel.
     */
    fun callValidateEmail(email: String, page: String) {

        try {
            val request: Call<ValidateEmailResponseModel>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.validateEmail(
                    ApiUtils.VALIDATE_EMAIL,
                    ValidateEmailRequestModel(page, email)
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                Request.VALIDATE_EMAIL
            )
        } catch (e: Exception) {

        }

    }


    /**
     * Loads coupon details for a product link. The link goes to getProductCouponCodeDetails as the
     * only argument, with no ApiUtils path constant as the other calls here use. The reply is
     * observed as CouponCodeResponseModel.
     */
    fun callCouponCodeDataApi(link: String) {

        try {

            val request: Call<CouponCodeResponseModel>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getProductCouponCodeDetails(
                    link
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                Request.PRODUCTCOUPON_CODE
            )
        } catch (e: Exception) {

        }

    }


    /**
     * Requests full product details for a link and sends the stored cart id and a TJC plus flag
     * with it. The reply is tagged PRODUCTDETAILINFORMATION and parsed as
     * ProductDetailInformationResponse, the same type that productInformation emits.
     */
    fun callProductDetailInformationApi(link: String) {


        try {

            // getPref is given "" as its default, and the result is cast to String. If the stored
            // value has another type, the cast throws and the catch below drops the whole request.
            val tjcPlusUser = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJCPLUSUSER, "", context) as String
            // The match is exact and case-sensitive. A stored "yes" gives true, while "Yes",
            // "true" or the "" default all give false.
            val isTjcPlusUser = tjcPlusUser == "yes"
            // With no cart stored, the request still goes out, carrying an empty cart id.
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String

            val request: Call<ProductDetailInformationResponse>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getProductDetailInformation(
                    cartId,
                    isTjcPlusUser,
                    ApiUtils.PRODUCTDETAILINFORMATION,
                    link,
                    "true",
                )

            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                Request.PRODUCTDETAILINFORMATION
            )
        } catch (e: Exception) {

        }

    }

    /**
     * The page type is appended to the tag as "<PDP_RECOMMENDATION>_<pageType>".
     * onReceiveResult splits it back out, which lets several recommendation requests of different
     * types be told apart.
     */
    fun callPDPRecommendation(skuMasterId: String?, skuSimpleIdList: List<String>?, pageType: String) {

        try {

            // Both values default to "" when absent and are sent as they are, so the request is
            // built even when neither is stored.
            val visit_id = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VISIT_ID, "", context) as String
            val hashedLogin = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.HASHED_LOGIN, "", context) as String
            // The master SKU is the only entry this list ever gets. A null or empty skuMasterId
            // leaves the list empty, and a non-empty id gives a one-element list.
            val list = ArrayList<ProductRecommendation>()
            if (!skuMasterId.isNullOrEmpty()) {
                list.add(ProductRecommendation(skuMasterId))
            }
            val request =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.productRecommendationPDP(
                    ApiUtils.PDP_RECOMMENDATION,
                    ProductRecommendationRequestModel(
                        hashedLogin,
                        visit_id,
                        list,
                        requestType = pageType
                    ).apply {
                        // When skuSimpleIdList is null, viewSimilar keeps whatever the model's
                        // constructor set. An empty list is still assigned.
                        skuSimpleIdList?.let {
                            this.viewSimilar = it
                        }
                    }
                )

            // Two requests with the same pageType carry the same tag, so their replies cannot be
            // told apart in onReceiveResult. Only different page types are separated by the
            // requestType set there.
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                "${Request.PDP_RECOMMENDATION}_${pageType}"
            )
        } catch (e: Exception) {

        }

    }


    /**
     * Sends caller-built cart lines as they are, with cartId taken from preferences. Unlike
     * callAddtoCartInformationApi, this method adds no encrypted quantities of its own. Both
     * methods use Request.ADDTOCART, so both replies reach observers as AddtoCartResponse with
     * nothing marking which method sent them.
     */
    fun callAddToBagApi(addtoCartRequestModel: List<AddtoCartRequestModel>) {
        try {
            // Defaults to "" when no cart is stored, and the call goes out with that empty id.
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            val request: Call<AddtoCartResponse>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getAddtoCart(
                    ApiUtils.ADDTOCART,
                    cartId,
                    addtoCartRequestModel
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                Request.ADDTOCART
            )
        } catch (e: Exception) {

        }

    }

    /**
     * The list goes out in one add-to-cart request in a fixed order. When the product is
     * warranty-eligible, the order is product line, optional jewellery box line, then warranty
     * line. Otherwise it is product line, then optional jewellery box line. In the lines built
     * here, encryptedQuantity and encryptedWarrantyQty carry encrypted copies of the line's quantity
     * and warranty quantity, so each pair must change together with the numbers it copies.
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
        warrantyUnitPrice: Double,
        channel: String,
        subscriptionDetails: SubscriptionDetails? = null,
        isTJCPlusProduct: Boolean? = null,
        mJewellaryBoxRequest: JewellaryBoxRequest? = null,
        isTJCPlusChangePlan: Boolean? = null,
        deleteItemId: String? = null,
    ) {

        try {

            // Worked count: a warranty-eligible product with a jewellery box gives three lines
            // (product, box, warranty), and without a box it gives two. A product that is not
            // eligible gives one line, or two with a box. The list sent always holds at least the
            // product line.
            val mAddToCartRequestModel: ArrayList<AddtoCartRequestModel> = ArrayList()

            // The warranty line is added whenever isWarrantyEligible is true, even if
            // isWarrantySelected is false. The selection flag is only copied onto the lines.
            if (isWarrantyEligible) {

                // The product line passes isOriginalProduct positionally into the third slot,
                // which is named isOriginalProduct in the named-argument calls below.
                mAddToCartRequestModel.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        isOriginalProduct,
                        isWarrantyEligible,
                        isWarrantySelected,
                        productId,
                        quantity,
                        warrantyDuration,
                        warrantyId,
                        warrantyQty,
                        warrantyUnitPrice,
                        encryptedQuantity = CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        encryptedWarrantyQty = CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString()),
                        subscriptionDetails = subscriptionDetails,
                        isTJCPlusProduct = isTJCPlusProduct,
                        c_jewelryBoxProduct = mJewellaryBoxRequest,
                        isTJCPlusChangePlan = isTJCPlusChangePlan,
                        deleteItemId = deleteItemId
                    )
                )


                //check for JewelleryBox
                if (mJewellaryBoxRequest != null) {
                    // The jewellery box is always added as a single unit: quantity 1, repair
                    // quantity 0, with encryptedQuantity "1" and encryptedWarrantyQty "0" to match.
                    // Its JewellaryBoxRequest is rebuilt with the same pid and jewelryBoxPid and true
                    // as the third argument. The product line keeps the caller's request
                    // unchanged.
                    mAddToCartRequestModel.add(
                        AddtoCartRequestModel(
                            installments = 0,
                            isBudgetPay = false,
                            isOriginalProduct = true,
                            isWarrantyEligible = false,
                            isWarrantySelected = false,
                            productId = mJewellaryBoxRequest.jewelryBoxPid,
                            quantity = 1,
                            warrantyDuration = warrantyDuration,
                            warrantyId = "",
                            warrantyQty = 0,
                            warrantyUnitPrice = 0.0,
                            encryptedQuantity = CryptLib.encryptPlainTextWithRandomIV("1"),
                            encryptedWarrantyQty = CryptLib.encryptPlainTextWithRandomIV("0"),
                            subscriptionDetails = subscriptionDetails,
                            c_jewelryBoxProduct = JewellaryBoxRequest(
                                mJewellaryBoxRequest.pid,
                                mJewellaryBoxRequest.jewelryBoxPid,
                                true
                            )
                        )
                    )
                }

                // The warranty line swaps the two ids relative to the product line. warrantyId
                // goes in the sixth slot, which holds productId in the other calls, and productId
                // goes in the ninth, where warrantyId sits. The third slot gets false. The line
                // sends no TJC plus, jewellery box, change-plan or delete-item values, so those
                // take the constructor defaults.
                mAddToCartRequestModel.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        false,
                        isWarrantyEligible,
                        isWarrantySelected,
                        warrantyId,
                        quantity,
                        warrantyDuration,
                        productId,
                        warrantyQty,
                        warrantyUnitPrice,
                        encryptedQuantity = CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        encryptedWarrantyQty = CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString()),
                        subscriptionDetails = subscriptionDetails
                    )
                )
            } else {
                // Without warranty eligibility, every repair field is zeroed or empty and
                // encryptedWarrantyQty encrypts "0", whatever warranty values the caller passed.
                mAddToCartRequestModel.add(
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        isOriginalProduct = true,
                        isWarrantyEligible = false,
                        isWarrantySelected = false,
                        productId,
                        quantity,
                        warrantyDuration = 0,
                        warrantyId = "",
                        warrantyQty = 0,
                        warrantyUnitPrice = 0.0,
                        encryptedQuantity = CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        encryptedWarrantyQty = CryptLib.encryptPlainTextWithRandomIV("0"),
                        subscriptionDetails = subscriptionDetails,
                        isTJCPlusProduct = isTJCPlusProduct,
                        c_jewelryBoxProduct = mJewellaryBoxRequest,
                        isTJCPlusChangePlan = isTJCPlusChangePlan,
                        deleteItemId = deleteItemId
                    )
                )

                // This is the same box line as in the warranty branch. Its warrantyDuration still
                // takes warrantyDuration, even though the product line above sends 0.
                if (mJewellaryBoxRequest != null) {
                    mAddToCartRequestModel.add(
                        AddtoCartRequestModel(
                            installments = 0,
                            isBudgetPay = false,
                            isOriginalProduct = true,
                            isWarrantyEligible = false,
                            isWarrantySelected = false,
                            productId = mJewellaryBoxRequest.jewelryBoxPid,
                            quantity = 1,
                            warrantyDuration = warrantyDuration,
                            warrantyId = "",
                            warrantyQty = 0,
                            warrantyUnitPrice = 0.0,
                            encryptedQuantity = CryptLib.encryptPlainTextWithRandomIV("1"),
                            encryptedWarrantyQty = CryptLib.encryptPlainTextWithRandomIV("0"),
                            subscriptionDetails = subscriptionDetails,
                            c_jewelryBoxProduct = JewellaryBoxRequest(
                                mJewellaryBoxRequest.pid,
                                mJewellaryBoxRequest.jewelryBoxPid,
                                true
                            )
                        )
                    )
                }


            }
            // cartId here is the method parameter, not the stored preference that callAddToBagApi
            // and callProductDetailInformationApi read.
            val request: Call<AddtoCartResponse>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getAddtoCart(
                    ApiUtils.ADDTOCART,
                    cartId,
                    mAddToCartRequestModel
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                Request.ADDTOCART
            )
        } catch (e: Exception) {

        }

    }

    /**
     * Adds one auction item through addToCartForAuctionProducts, which takes a single
     * AddtoCartRequestModel instead of a list. The line is always marked original and not
     * warranty-eligible, with zero warranty duration and price and an empty warranty id, whatever
     * isWarrantySelected says.
     */
    fun callAddtoCartInformationApiForAuctionProducts(
        cartId: String,
        installments: Int,
        isBudgetPay: Boolean,
        productId: String,
        quantity: Int,
        subscriptionDetails: SubscriptionDetails? = null,
        auctionCode: String,
        isWarrantySelected: Boolean,
        warrantyQty: Int,
    ) {

        // Worked example: warrantyQty 2 with isWarrantySelected false gives 0, and the encrypted
        // warranty quantity is then "0". With the warranty selected, 2 is sent and "2" is
        // encrypted.
        val quantityForWarranty = if (!isWarrantySelected) 0 else warrantyQty

        try {
            // The positional quantityForWarranty sits in the tenth slot, the one that takes
            // warrantyQty in the other add-to-cart lines. The plain and encrypted warranty
            // quantities therefore come from the same value.
            val request: Call<AddtoCartResponse>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.addToCartForAuctionProducts(
                    ApiUtils.ADDTOCART,
                    cartId,
                    AddtoCartRequestModel(
                        installments,
                        isBudgetPay,
                        isOriginalProduct = true,
                        isWarrantyEligible = false,
                        isWarrantySelected,
                        productId,
                        quantity,
                        warrantyDuration = 0,
                        warrantyId = "",
                        quantityForWarranty,
                        warrantyUnitPrice = 0.0,
                        encryptedQuantity = CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        encryptedWarrantyQty = CryptLib.encryptPlainTextWithRandomIV(quantityForWarranty.toString()),
                        subscriptionDetails = subscriptionDetails,
                        auctionCode = auctionCode
                    )
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                Request.ADDTOCART
            )

        } catch (e: Exception) {

        }

    }

    /**
     * Posts a like for one product as a JSON body holding productId, together with the app key,
     * content type, auth token and user id. Both stored values are read before the try. A failing
     * read or cast here therefore reaches the caller instead of being swallowed like the rest of
     * this method.
     */
    fun likeProduct(productId: String) {
        val authToken = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        try {
            val jsonObject = JSONObject()
            jsonObject.put("productId", productId)

            val request: Call<LikeListPostResponse>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.likeProduct(
                    ApiUtils.LIKELIST_NEW,
                    ApiUtils.XAPPKEY,
                    ApiUtils.content_type,
                    authToken,
                    userId,
                    jsonObject.toString()
                )

            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                Request.POSTLIKELIST
            )
        } catch (e: Exception) {

        }

    }


    /**
     * Fetches the like list with only the path. Unlike likeProduct, it passes no token or user id.
     * The reply is tagged LIKELIST and observed as LikeListResponseModel.
     */
    fun callLikeListInformationApi() {


        try {

            val request: Call<LikeListResponseModel>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getLikeListResponse(
                    ApiUtils.LIKELIST_NEW
                )

            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                Request.LIKELIST
            )
        } catch (e: Exception) {

        }

    }

    /**
     * Fetches the cart contents for cartId. The matching branch in onReceiveResult also stores the
     * reply's authToken and cartId headers before notifying observers.
     */
    fun callGetCartInfo(cartId: String) {


        try {

            val request: Call<CartInformationResponse>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getCartInfo(
                    ApiUtils.CARTINFO, cartId
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                request!!,
                this,
                Request.GETCART
            )
        } catch (e: Exception) {

        }

    }

    /**
     * Asks to be told by email when an item becomes available. The caller's request model is
     * passed straight to the service call. The reply is observed as
     * InformItemAvailabilityResponseModel.
     */
    fun startRequestInformAvailabilityByEmailAPI(informItemAvailabilityRequestModel: InformItemAvailabilityRequestModel) {
        try {
            val informItemAvailabilityCall: Call<InformItemAvailabilityResponseModel>? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.informAvailabilityByEmail(
                    ApiUtils.INFORMMEAVAILABILITY,
                    informItemAvailabilityRequestModel
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                informItemAvailabilityCall!!,
                this,
                Request.INFORMAVAILABILITY

            )
        } catch (e: Exception) {

        }
    }



    /**
     * onReceiveSuccessResult runs first, and the tag dispatch below runs only when it returns
     * false. One branch at most then parses the body with dataConvertor and notifies, and an
     * unknown tag notifies nobody. A null parse result is still sent to observers as null.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        if (!onReceiveSuccessResult(request, response)) {
            // Recommendation requests carry their request type after the "_" separator
            if (request.startsWith("${Request.PDP_RECOMMENDATION}_")) {
                // Worked example with base tag P: "P_similar" splits into P and similar, so
                // requestType becomes "similar". An underscore in the page type shifts the parts:
                // "view_all" gives P, view and all, so requestType is "view". The same shift
                // happens if P itself holds an underscore.
                val typeRequest = request.split("_")
                // Always true for tags that passed the startsWith test, because the separator
                // alone yields two parts.
                if (typeRequest.size > 1) {
                    val parsedResponseModel: PDPRecommendationModel? =
                        RetrofitConnect.getInstance()?.dataConvertor(
                            response,
                            PDPRecommendationModel::class.java
                        )
                    if (parsedResponseModel != null) {
                        // requestType is set only on a non-null model. A failed parse still
                        // notifies observers, with null.
                        parsedResponseModel.requestType = typeRequest[1]
                    }
                    setChanged()
                    notifyObservers(parsedResponseModel)
                }
            } else if (request == Request.CONTENTSLOT_DATA) {
                val parsedResponseModel: GenericContentSlotResponse? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        GenericContentSlotResponse::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            } else if (request == Request.VALIDATE_EMAIL) {
                val parsedResponseModel: ValidateEmailResponseModel? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        ValidateEmailResponseModel::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            } else if (request == Request.PRODUCTREVIEWRATING) {
                val parsedResponseModel: ProductReviewInfoDto? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        ProductReviewInfoDto::class.java
                    )
                setChanged()
                // Observers get the result of convertToModel, not the ProductReviewInfoDto itself.
                // A null parse skips the conversion and sends null.
                notifyObservers(parsedResponseModel?.convertToModel())
            } else if (request == Request.PRODUCTCOUPON_CODE) {
                val parsedResponseModel: CouponCodeResponseModel? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        CouponCodeResponseModel::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            } else if (request == Request.PRODUCTDETAILINFORMATION) {
                val parsedResponseModel: ProductDetailInformationResponse? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        ProductDetailInformationResponse::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            } else if (request == Request.REVOORATING) {
                val parsedResponseModel: RevooResponse? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        RevooResponse::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            } else if (request == Request.PDP_RECOMMENDATION) {
                // Reached only by a tag equal to Request.PDP_RECOMMENDATION with no suffix. Such
                // replies are forwarded without requestType being set here, because the prefixed
                // branch above takes every tag built by callPDPRecommendation.
                val parsedResponseModel: PDPRecommendationModel? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        PDPRecommendationModel::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            } else if (request == Request.GETCART) {
                // The header names are exact strings, and a missing header gives null.
                val authToken = response.headers().get("authToken")
                val cartId = response.headers().get("cartId")
                // authToken is saved whenever a context exists, even when the header was missing
                // and the value is null. The cart id is saved only when its header is present,
                // under the literal key "cartId" rather than an ApiUtils constant. Both writes
                // happen before notifyObservers, so an observer that reads preferences sees the
                // new values.
                context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, authToken, it) }
                cartId?.let { context?.let { it1 -> StoreSharedPrefData.INSTANCE.savePrefValue("cartId", it, it1) } }
                val parsedResponseModel: CartInformationResponse? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        CartInformationResponse::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            } else if (request == Request.LIKELIST) {
                val parsedResponseModel: LikeListResponseModel? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        LikeListResponseModel::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            } else if (request == Request.ADDTOCART) {
                // Shared by callAddToBagApi, callAddtoCartInformationApi and the auction method,
                // since all three send Request.ADDTOCART.
                val parsedResponseModel: AddtoCartResponse? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        AddtoCartResponse::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            } else if (request == Request.POSTLIKELIST) {
                val parsedResponseModel: LikeListPostResponse? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        LikeListPostResponse::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            } else if (request == Request.INFORMAVAILABILITY) {
                val parsedResponseModel: InformItemAvailabilityResponseModel? =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        InformItemAvailabilityResponseModel::class.java
                    )
                setChanged()
                notifyObservers(parsedResponseModel)
            }

        }
    }

    /**
     * Every failure, whatever its tag, goes out as an ErrorHandler built from 0, the error text
     * and the request tag. Observers tell failures apart only by that tag.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }
}
