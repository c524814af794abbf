/*
 * Declares the Retrofit contract the app uses to reach its backend and several outside services.
 * Each abstract method stands for one HTTP request, and Retrofit's generated proxy turns the
 * annotations into the method, URL, headers, query string and serialized body. Most methods take
 * their endpoint through an @Url argument, so the caller chooses the address, and a relative value
 * resolves against the Retrofit base URL; a few methods fix a relative path instead. Every method
 * returns an unstarted Call, so nothing goes over the network until the caller executes or
 * enqueues it, and a given Call runs only once. No session state is kept here: cartId, authToken,
 * userId and the customer identifiers are passed as headers on each call.
 */
package com.dorleza.repository.data.remote

import com.example.example.UpdateBidresponses
import com.dorleza.repository.TjcDomainRepository
import com.dorleza.repository.model.requestModel.accountcredit.AddCreditRequestModel
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.addressbook.DeleteAddressRequestModel
import com.dorleza.repository.model.requestModel.addressbook.SearchAddressRetriveRequestModel
import com.dorleza.repository.model.requestModel.addressbook.SearchAddressSuggestionRequestModel
import com.dorleza.repository.model.requestModel.addressbook.SearchDrilDownAddressRequestModel
import com.dorleza.repository.model.requestModel.auth.ForgetRequestModel
import com.dorleza.repository.model.requestModel.auth.LoginRequestModel
import com.dorleza.repository.model.requestModel.auth.SocialLoginRequestModel
import com.dorleza.repository.model.requestModel.auth.ValidateEmailRequestModel
import com.dorleza.repository.model.requestModel.cart.AddtoCartRequestModel
import com.dorleza.repository.model.requestModel.cart.BitnowRequestModel
import com.dorleza.repository.model.requestModel.cart.ShoppingBagGPayOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.AddCardRequestModel
import com.dorleza.repository.model.requestModel.checkout.AddPaymentRequestModel
import com.dorleza.repository.model.requestModel.checkout.DeletePromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.GiftMsgRequestModel
import com.dorleza.repository.model.requestModel.checkout.GpaySingleUseTokenRequest
import com.dorleza.repository.model.requestModel.checkout.PaySafeAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCVVVerificationRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardVerificationRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardsRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeProfileRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeSingleUseTokenRequestModel
import com.dorleza.repository.model.requestModel.checkout.PlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.PromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.TJCCreditPlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.TJCFirstTimeAPPlyRequstModel
import com.dorleza.repository.model.requestModel.checkout.TjcApplyCreditRequestModel
import com.dorleza.repository.model.requestModel.checkout.TjcApplyCreditRequestModelNew
import com.dorleza.repository.model.requestModel.checkout.TjcDeleteCreditRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateCustomerDetailsRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateShippingAddressRequestModel
import com.dorleza.repository.model.requestModel.contactpreference.ContactPreferenceRequestModel
import com.dorleza.repository.model.requestModel.fpcpdp.ProductRecommendationRequestModel
import com.dorleza.repository.model.requestModel.likelist.DeleteLikeListRequestModel
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.requestModel.logout.LogoutRequestModel
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateContactRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateEmailRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdatePasswordRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdatePinRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateProfileRequestModel
import com.dorleza.repository.model.requestModel.notification.UpdateNotificationRequestModel
import com.dorleza.repository.model.requestModel.passwordSet.SetPasswordRequestModel
import com.dorleza.repository.model.requestModel.reviewrating.AddReviewRatingRequestModel
import com.dorleza.repository.model.requestModel.reviewrating.AddReviewRatingRequestModelYotpo
import com.dorleza.repository.model.requestModel.reviewrating.UploadImagesRequestModel
import com.dorleza.repository.model.requestModel.reviewrating.YotPoImageProcessRequestModel
import com.dorleza.repository.model.requestModel.risingauction.RABidnowRequestModel
import com.dorleza.repository.model.requestModel.risingauction.RALoginRequestModel
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.accountcredit.AccountCreditResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseModel
import com.dorleza.repository.model.responseModel.addressbook.DeleteAddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.EditAddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.PostCodeAddressResponseModel
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.repository.model.responseModel.auth.ForgotPasswordResponseModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.RegisterInformationRequest
import com.dorleza.repository.model.responseModel.auth.TokenModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.checkout.AddCardResponseModel
import com.dorleza.repository.model.responseModel.checkout.AddPaymentResponseModel
import com.dorleza.repository.model.responseModel.checkout.ApplyTJCCreditResponseModel
import com.dorleza.repository.model.responseModel.checkout.BpCustomerAuth
import com.dorleza.repository.model.responseModel.checkout.CheckoutResponseModel
import com.dorleza.repository.model.responseModel.checkout.DwsidResponse
import com.dorleza.repository.model.responseModel.checkout.GetSavedCardResponseModel
import com.dorleza.repository.model.responseModel.checkout.GetShippingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.GiftSaveMessageResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeCardResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeCardVerificationResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeGPaySingleUseTokenResponse
import com.dorleza.repository.model.responseModel.checkout.PaySafeProfileResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeSingleUseTokenResponseModel
import com.dorleza.repository.model.responseModel.checkout.PlaceOrderAPIResponse
import com.dorleza.repository.model.responseModel.checkout.UpdateBillingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateCustomerDetailsResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateDeliveryAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateShippingAddressResponseModel
import com.dorleza.repository.model.responseModel.contactpreference.ContactPreferencesResponseModel
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.model.responseModel.home.HomeResponseModel
import com.dorleza.repository.model.responseModel.home.LiveTVConfigurationResponse
import com.dorleza.repository.model.responseModel.home.TJCLookBookResponseModel
import com.dorleza.repository.model.responseModel.likelist.AddDeleteLikeListResponseModel
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.livetv.LiveTvSlotResponse
import com.dorleza.repository.model.responseModel.livetv.URLstreamingResponse
import com.dorleza.repository.model.responseModel.myprofile.AccountProfileResponseModel
import com.dorleza.repository.model.responseModel.myprofile.SendOtpResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdateEmailResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdatePasswordResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdatePinResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdateProfileResponseModel
import com.dorleza.repository.model.responseModel.mysubscriptions.MySubscriptionResponseModel
import com.dorleza.repository.model.responseModel.notification.DeleteNotificationResponseModel
import com.dorleza.repository.model.responseModel.notification.NotificationPreferenceResponseModel
import com.dorleza.repository.model.responseModel.notification.UpdateNotificationResponse
import com.dorleza.repository.model.responseModel.orderhistory.OrderHistoryResponseModel
import com.dorleza.repository.model.responseModel.orderhistory.OrderHistorycount
import com.dorleza.repository.model.responseModel.orderhistory.TrackOrderResponseModel
import com.dorleza.repository.model.responseModel.orderhistory.TrackingOrderStatusResponseModel
import com.dorleza.repository.model.responseModel.passwordSet.SetPasswordResponseModel
import com.dorleza.repository.model.responseModel.pdp.CouponCodeResponseModel
import com.dorleza.repository.model.responseModel.pdp.GenericContentSlotResponse
import com.dorleza.repository.model.responseModel.pdp.PDPRecommendationModel
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.pubnub.Pubnubs
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewCreateResponse
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewCreateResponseYotpo
import com.dorleza.repository.model.responseModel.reviewrating.UpdateYotpoRatingResponse
import com.dorleza.repository.model.responseModel.reviewrating.UploadImagesResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewVoteUpDown
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.ActiveBidsResponseModel
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.repository.model.responseModel.risingaction.BidHistoyResponseModel
import com.dorleza.repository.model.responseModel.risingaction.BidnowInformationResponseModel
import com.dorleza.repository.model.responseModel.risingaction.GetServerTimeResponse
import com.dorleza.repository.model.responseModel.risingaction.PaynowResponseModel
import com.dorleza.repository.model.responseModel.risingaction.RALoginResponseModel
import com.dorleza.repository.model.responseModel.risingaction.RAProductDetailResponseModel
import com.dorleza.repository.model.responseModel.risingaction.RAProductListResponseModel
import com.dorleza.repository.model.responseModel.search.SearchSlotResponse
import com.dorleza.repository.model.responseModel.search.SearchSuggestionResponse
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.repository.model.responseModel.version.VersionResponseModel
import com.dorleza.viewmodel.newaddressbook.AddressRevtrive
import com.dorleza.viewmodel.newaddressbook.NewAddressBookSearchModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.LogoutResponseModel
import unnamed.ProductCategoryBase
import unnamed.ProgramGuideBase
import unnamed.PromoBase

interface ApiServices {

    @GET()
    fun appVersion(@Url url: String,@Header("x-api-key") api_key:String,@Header("Content-Type") content:String): Call<VersionResponseModel>

    /**
     * Only the URL is sent, so any selection of content has to be encoded in the URL the caller
     * builds. The response is parsed as HomePageSlot1Response, so the endpoint's JSON must match
     * that model.
     */
    @GET()
    fun getHomePageSlot1(@Url url: String): Call<HomePageSlot1Response>

    /**
     * Same shape as getHomePageSlot1. Only the response model differs, so pointing either method
     * at the other's endpoint would fail or produce empty fields when the JSON is parsed.
     */
    @GET()
    fun getHomePageSlot2(@Url url: String): Call<HomePageSlot2Response>

    /**
     * The ValidateEmailRequestModel argument is serialized as the request body by whichever
     * converter the Retrofit instance registers. Although the parameter is named
     * loginRequestModel, only its type decides the JSON that is sent.
     */
    @POST()
    fun validateEmail(
        @Url url: String, @Body loginRequestModel: ValidateEmailRequestModel
    ): Call<ValidateEmailResponseModel>

    /**
     * The Boolean auction value is written in its string form, so passing true adds auction=true
     * to the query. The flag argument goes out under the name isUpdatedProductDetails exactly as
     * the caller supplies it.
     */
    @GET()
    fun getAuctionProductCurrentlyAir(
        @Url url: String, @Query("auction") auction: Boolean,
        @Query("isUpdatedProductDetails") flag: String
    ): Call<CurrentlyOnAirResponse>

    /**
     * Differs from getAuctionProductCurrentlyAir only by the extra link query. Retrofit appends
     * query parameters in declaration order, so a call yields
     * url?auction=true&link=...&isUpdatedProductDetails=... (joined with & if the url already has
     * a query string).
     */
    @GET()
    fun getAuctionProductCurrentlyAirSize(
        @Url url: String, @Query("auction") auction: Boolean,
        @Query("link") link: String, @Query("isUpdatedProductDetails") flag: String
    ): Call<CurrentlyOnAirResponse>

    /**
     * Has the same parameters and response type as getAuctionProductCurrentlyAir. Which of the two
     * the server handles is decided entirely by the url the caller passes.
     */
    @GET()
    fun getAuctionProductNormalCurrentlyAirSize(
        @Url url: String, @Query("auction") auction: Boolean,
        @Query("isUpdatedProductDetails") flag: String
    ): Call<CurrentlyOnAirResponse>

    /**
     * date is a Long and time a String; both become plain query values. Because encoded is left at
     * its default, Retrofit percent-encodes any reserved characters in time.
     */
    @GET()
    fun getrRecentlyMissedAuctions(
        @Url url: String, @Query("date") date: Long, @Query("time") time: String
    ): Call<ProductListInformationRequest>

    /**
     * All eight query values are non-null, so every request carries every parameter. The Ints are
     * written as decimal text: page 2 with pagesize 20 becomes page=2&pagesize=20. Presenter names
     * containing spaces or & are percent-encoded rather than breaking the query.
     */
    @GET()
    fun getRecentlyMissedAuctionsNew(
        @Url url: String, @Query("date") date: Long, @Query("time") time: String,
        @Query("shopall") shopall: Boolean, @Query("page") page: Int,
        @Query("pagesize") pagesize: Int, @Query("sort") sort: String, @Query("presentername") presentername: String,
        @Query("presenterhour") presenterhour: String
    ): Call<ProductListInformationRequest>

    /**
     * Fetches the live TV slot content by URL alone.
     */
    @GET()
    fun liveTvSlotApi(@Url url: String): Call<LiveTvSlotResponse>

    /**
     * Returns GetServerTimeResponse. With no parameters beyond url, the caller must build the
     * complete endpoint itself.
     */
    @GET()
    fun getServerTime(@Url url: String): Call<GetServerTimeResponse>


    /**
     * The body is a List, so the converter serializes it as an array of AddtoCartRequestModel
     * entries. The cartId header identifies the cart the items are added to.
     */
    @POST
    fun getAddtoCart(
        @Url url: String, @Header("cartId") cartId: String, @Body addtoCartRequestModel: List<AddtoCartRequestModel>
    ): Call<AddtoCartResponse>


    /**
     * Unlike getAddtoCart, the body is a single AddtoCartRequestModel object rather than a list,
     * although the response is parsed into the same AddtoCartResponse.
     */
    @POST
    fun addToCartForAuctionProducts(
        @Url url: String, @Header("cartId") cartId: String, @Body addtoCartRequestModel: AddtoCartRequestModel
    ): Call<AddtoCartResponse>

    /**
     * Also returns AddtoCartResponse, but the body is BitnowRequestModel. The cart is still chosen
     * through the cartId header.
     */
    @POST
    fun getBitnowCart(
        @Url url: String, @Header("cartId") cartId: String, @Body bitnowRequestModel: BitnowRequestModel
    ): Call<AddtoCartResponse>


    /**
     * Fetches search page slot content by URL only.
     */
    @GET()
    fun searchSlotApi(@Url url: String): Call<SearchSlotResponse>

    /**
     * The search text is sent as the search query value and is percent-encoded by Retrofit, so
     * input such as "rings & bands" reaches the server as a single value.
     */
    @GET()
    fun searchSuggestionApi(
        @Url url: String, @Query("search") search: String
    ): Call<SearchSuggestionResponse>


    /**
     * isnewapp is a Boolean written as true or false in the query. client_id is passed through as
     * given.
     */
    @GET()
    fun getHomeList(
        @Url url: String,
                    @Query("client_id") client_id: String,
                    @Query("isnewapp") isnewapp: Boolean
    ): Call<HomeResponseModel>

    /**
     * Returns URLstreamingResponse. Which stream is returned depends only on the url.
     */
    @GET()
    fun getLiveTvResponse(@Url url: String): Call<URLstreamingResponse>

    /**
     * Takes no paging arguments, so any paging has to be expressed in the url. Compare
     * getLikeListNewApiResponse below.
     */
    @GET()
    fun getLikeListResponse(
        @Url url: String
    ): Call<LikeListResponseModel>

    /**
     * page and count are Strings, so callers convert numbers themselves. Both parse into the same
     * LikeListResponseModel as getLikeListResponse.
     */
    @GET()
    fun getLikeListNewApiResponse(
        @Url url: String, @Query("page") page: String, @Query("count") count: String
    ): Call<LikeListResponseModel>


    /**
     * The Kotlin parameter named link is sent as search. With encoded = false, characters such as
     * & and = inside filter are percent-encoded, so a filter like color=red&size=M arrives as one
     * filter value instead of being split into extra parameters.
     */
    @GET()
    fun getSearchListInformation(
        @Url url: String,
        @Query("search") link: String,
        @Query(value = "filter", encoded = false) filter: String,
        @Query("sortBy") sort: String,
        @Query("page") page: String
    ): Call<ProductListInformationRequest>


    /**
     * Same encoding rule for filter as getSearchListInformation; here the category or listing is
     * selected through the link query instead of search. sortBy and page are also passed as
     * Strings.
     */
    @GET()
    fun getProductListInformation(
        @Url url: String,
        @Query("link") link: String,
        @Query(value = "filter", encoded = false) filter: String,
        @Query("sortBy") sort: String,
        @Query("page") page: String
    ): Call<ProductListInformationRequest>

    /**
     * Returns ProgramGuideBase, whose structure is whatever that model declares.
     */
    @GET()
    fun getProgrammeGuide(@Url url:String):Call<ProgramGuideBase>

    @GET("product/coupon")
    fun getProductCouponCodeDetails(
        @Query("id") id: String
    ): Call<CouponCodeResponseModel>

    @GET()
    fun getProductDetailInformation(
        @Header("cartId") cartId: String, @Header("isTJCPlusUser") isTJCPlusUser: Boolean, @Url url: String,
                                            @Query("link") link: String, @Query("isUpdatedProductDetails") flag: String
    ): Call<ProductDetailInformationResponse>

    /**
     * isShoppingBag is a Boolean header written as true or false. The cart is again selected
     * through cartId.
     */
    @GET()
    fun getShoppingBagCartInfo(
        @Url url: String, @Header("cartId") cartId: String,@Header("isShoppingBag") shoppingBag:Boolean
    ): Call<CartInformationResponse>

    @DELETE()
    fun removeShoppingCartInfo(
        @Url url: String, @Header("cartId") cartId: String,
                                   @Header("authToken") auth: String
    ): Call<CartInformationResponse>

    @HTTP(method = "DELETE", hasBody = true)
    fun removeShoppingCartInfo(
        @Url url: String,
                               @Header("x-api-key") x_api_key: String, @Header("Content-Type") content: String, @Header("authToken") auth: String,
                               @Header("userId") userId: String, @Header("cartId") cartId: String, @Header("warrantyitemid") warrantyId: String,
                               @Body body: String
    ): Call<CartInformationResponse>

    /**
     * Passes both productitemid and warrantyitemid as headers plus a String body.
     * updateCheckBocShoppingCartInfo below has the same shape without warrantyitemid.
     */
    @PUT()
    fun updateShoppingCartInfo(
            @Url url: String,
    @Header("x-api-key") x_api_key: String, @Header("Content-Type") content: String, @Header("authToken") auth: String,
            @Header("userId") userId: String, @Header("cartId") cartId: String, @Header("productitemid") productId: String,
            @Header("warrantyitemid") warrantyId: String, @Body body: String
    ): Call<CartInformationResponse>


    /**
     * Identical to updateShoppingCartInfo except that warrantyitemid is absent, so only the
     * product item header goes with the body.
     */
    @PUT()
    fun updateCheckBocShoppingCartInfo (
            @Url url: String,
            @Header("x-api-key") x_api_key: String, @Header("Content-Type") content: String, @Header("authToken") auth: String,
            @Header("userId") userId: String, @Header("cartId") cartId: String, @Header("productitemid") productId: String,
            @Body body: String
    ): Call<CartInformationResponse>

    /**
     * Returns ProductCategoryBase for the given url.
     */
    @GET()
    fun getCategories(@Url url: String): Call<ProductCategoryBase>

    /**
     * isGuestUser comes after the body and defaults to false. A Kotlin caller that omits it still
     * sends isGuestUser: false, because the default is filled in before the proxy runs.
     */
    @POST()
    fun applyCouponCode(
        @Url url: String, @Header("cartId") cartId: String,
        @Body parms: PromoRequestModel, @Header("isGuestUser") isGuestUser: Boolean = false
    ): Call<PromoBase>

    /**
     * The like payload is a prebuilt String body sent with explicit Content-Type, authToken and
     * userId headers. Its encoding follows the converter rule described for
     * removeShoppingCartInfo.
     */
    @POST
    fun likeProduct(
        @Url url: String, @Header("x-api-key") x_api_key: String,
        @Header("Content-Type") content: String, @Header("authToken") auth: String,
        @Header("userId") userId: String, @Body body: String
    ): Call<LikeListPostResponse>

    /**
     * The fixed path account/likelistnew resolves against the base URL. The item to remove travels
     * in the DeleteLikeListRequestModel body of the DELETE request, which hasBody = true allows.
     */
    @HTTP(method = "DELETE", path = "account/likelistnew", hasBody = true)
    fun deleteLikeList(
        @Body body: DeleteLikeListRequestModel
    ): Call<AddDeleteLikeListResponseModel>

    /**
     * Sends the cartId header together with the credentials body. LoginModel is the same response
     * type that getSocialLogin returns.
     */
    @POST()
    fun getLogin(
        @Url url: String, @Header("cartId") cartId: String, @Body loginRequestModel: LoginRequestModel
    ): Call<LoginModel>


    /**
     * Same parameters, annotations and response type as logout; only the url passed in can
     * separate the two requests.
     */
    @POST()
    fun splashlogout(
        @Url url: String, @Header("userId") uuid: String, @Header("amscustomerid") amscustomerid: String,
        @Body loginRequestModel: LogoutRequestModel
    ): Call<LogoutResponseModel>

    /**
     * Differs from getLogin only in its body type, SocialLoginRequestModel; both parse into
     * LoginModel.
     */
    @POST()
    fun getSocialLogin(
        @Url url: String, @Header("cartId") cartId: String, @Body loginRequestModel: SocialLoginRequestModel
    ): Call<LoginModel>

    /**
     * The fixed Content-Type header replaces the media type the converter would attach to the
     * String body, so the server always sees application/json whatever converter handles the
     * String.
     */
    @Headers("Content-Type: application/json")
    @POST()
    fun getRegister(
        @Url url: String, @Header("authToken") auth: String, @Header("cartId") cartId: String,
        @Body loginRequest: String
    ): Call<RegisterInformationRequest>

    @GET()
    fun getAccountProfile(
        @Header("customerId") customerId: String, @Header("customerCode") customerCode: String, @Header("email") email: String,
        @Url url: String
    ): Call<AccountProfileResponseModel>

    /**
     * The server receives the capitalised names Countries, Container, Key and Text. The Kotlin
     * argument called query is sent as Countries. The response is parsed into
     * NewAddressBookSearchModel.
     */
    @GET()
    fun searchAddress(
        @Url url: String,
        @Query("Countries") query: String,
        @Query("Container") container: String, @Query("Key") key:String, @Query("Text")text:String
    ): Call<NewAddressBookSearchModel>

    /**
     * Sends UpdatePasswordRequestModel with POST, with no identifying headers. Whatever identifies
     * the account must be in the body or the url.
     */
    @POST()
    fun updatePassword(
        @Url url: String, @Body updatePasswordRequestModel: UpdatePasswordRequestModel
    ): Call<UpdatePasswordResponseModel>

    /**
     * Requests an OTP using SendOtpRequestModel as the body and returns SendOtpResponseModel.
     */
    @POST
    fun sendOTPBeforeUpdate(
        @Url url: String,
        @Body mSendOtpRequestModel: SendOtpRequestModel
    ): Call<SendOtpResponseModel>

    /**
     * One of two overloads on the fixed path account/profilenew. The Kotlin compiler picks this
     * one when the body is an UpdateContactRequestModel.
     */
    @PUT("account/profilenew")
    fun updateProfile(
        @Header("customerId") customerId: String, @Header("customerCode") customerCode: String,
        @Header("cartId") cartId: String, @Header("email") email: String,
        @Body mUpdateProfileRequestModel: UpdateContactRequestModel
    ): Call<UpdateProfileResponseModel>

    /**
     * Same path and headers as the overload above, chosen at compile time when the body is an
     * UpdateProfileRequestModel. Both return UpdateProfileResponseModel.
     */
    @PUT("account/profilenew")
    fun updateProfile(
        @Header("customerId") customerId: String, @Header("customerCode") customerCode: String,
        @Header("cartId") cartId: String, @Header("email") email: String,
        @Body mUpdateProfileRequestModel: UpdateProfileRequestModel
    ): Call<UpdateProfileResponseModel>

    /**
     * Uses PUT with the UpdateEmailRequestModel body and no headers.
     */
    @PUT()
    fun updateEmail(
        @Url url: String, @Body updateEmailRequestModel: UpdateEmailRequestModel
    ): Call<UpdateEmailResponseModel>

    /**
     * customerId and customerCode headers accompany the UpdatePinRequestModel body.
     */
    @PUT()
    fun changePin(
        @Header("customerId") customerId: String, @Header("customerCode") customerCode: String,
        @Url url: String, @Body updatePinRequestModel: UpdatePinRequestModel
    ): Call<UpdatePinResponseModel>


    /**
     * page, count and version are Ints written as decimal query text: type "all", page 1, count 10
     * and version 2 give type=all&page=1&count=10&version=2. Identity goes in four headers.
     */
    @GET()
    fun getOrderHistory(
        @Header("customerId") customerId: String, @Header("customerCode") customerCode: String,
        @Header("customerNo") customerNo: String, @Header("email") email: String,
        @Url url: String, @Query("type") type: String, @Query("page") page: Int,
        @Query("count") count: Int, @Query("version") version: Int
    ): Call<OrderHistoryResponseModel>


    /**
     * Unlike getOrderHistory, the count request identifies the user through x-api-key, authToken
     * and userId headers rather than customer headers.
     */
    @GET()
    fun getCount(
        @Url url: String, @Header("x-api-key") api_key: String,
        @Header("Content-Type") content: String, @Header("authToken") auth: String,
        @Header("userId") userId: String
    ): Call<OrderHistorycount>

    /**
     * The version Int is added as a query after the url. customerId and customerCode go as
     * headers.
     */
    @GET()
    fun getOrderDetails(
        @Header("customerId") customerId: String, @Header("customerCode") customerCode: String,
        @Url url: String, @Query("version") version: Int
    ): Call<TrackOrderResponseModel>

    /**
     * Takes only a url and returns TrackingOrderStatusResponseModel.
     */
    @GET()
    fun getTrackOrderTracking(@Url url: String): Call<TrackingOrderStatusResponseModel>

    /**
     * Same signature and response type as getTrackOrderTracking; the two differ only in the url
     * the caller passes.
     */
    @GET()
    fun getTrackOrderTrackingNew(@Url url: String): Call<TrackingOrderStatusResponseModel>

    /**
     * Selects saved cards by the cartId header.
     */
    @GET()
    fun getSavedCards(@Url url: String, @Header("cartId") cartId: String): Call<GetSavedCardResponseModel>

    /**
     * Reads preferences using the same three identity headers that updateContactPreferences sends.
     */
    @GET()
    fun getContactPreferences(
        @Header("customerId") customerId: String,
        @Header("customerCode") customerCode: String, @Header("email") email: String,
        @Url url: String
    ): Call<ContactPreferencesResponseModel>

    /**
     * The response is parsed into the same ContactPreferencesResponseModel as the GET above, so
     * callers can read the updated state from it.
     */
    @PUT()
    fun updateContactPreferences(
        @Header("customerId") customerId: String,
        @Header("customerCode") customerCode: String, @Header("email") email: String,
        @Url url: String,
        @Body myPreferencesModel: ContactPreferenceRequestModel
    ): Call<ContactPreferencesResponseModel>


    /**
     * Sends ForgetRequestModel as the body.
     */
    @POST()
    fun forgotPassword(
        @Url url: String, @Body loginRequestModel: ForgetRequestModel
    ): Call<ForgotPasswordResponseModel>

    /**
     * Returns SetPasswordResponseModel.
     */
    @POST()
    fun setPassword(
        @Url url: String, @Body setPasswordRequestModel: SetPasswordRequestModel
    ): Call<SetPasswordResponseModel>

    /**
     * Takes only a url and returns ProductListInformationRequest, the same model as the other
     * listing calls.
     */
    @GET()
    fun getMissedAuctions(@Url url: String): Call<ProductListInformationRequest>

    /**
     * Here membership is the String header istjcplusmember, whereas getProductDetailInformation
     * sends a Boolean isTJCPlusUser. warrantydelivery is a Boolean header, and isGuestUser
     * defaults to false when omitted.
     */
    @GET()
    fun getShippingAddressInfo(
        @Url url: String, @Header("cartId") cartId: String,
        @Header("istjcplusmember") str_ISTJCUserType: String, @Header("warrantydelivery") warranty: Boolean,
        @Header("isGuestUser") isGuestUser: Boolean = false
    ): Call<GetShippingAddressResponseModel>

    /**
     * Has the same signature as saveCardBeforeCheckout; only the url separates the two requests.
     */
    @POST()
    fun defaultSaveCardBeforeCheckout(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Body addCardRequestModel: AddCardRequestModel
    ): Call<AddCardResponseModel>

    /**
     * See defaultSaveCardBeforeCheckout: same body model, header and response type.
     */
    @POST()
    fun saveCardBeforeCheckout(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Body addCardRequestModel: AddCardRequestModel
    ): Call<AddCardResponseModel>


    /**
     * Sends UpdateCustomerDetailsRequestModel with PUT to the cart named by cartId.
     */
    @PUT()
    fun updateCustomerDetails(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Body updateBillingAddressRequestModel: UpdateCustomerDetailsRequestModel
    ): Call<UpdateCustomerDetailsResponseModel>

    /**
     * The guest flag is the Kotlin parameter guestUser but goes out as the isGuestUser header,
     * defaulting to false.
     */
    @PUT()
    fun updateBillingAddress(
        @Url url: String, @Header("cartId") cartId: String,
        @Body updateBillingAddressRequestModel: UpdateBillingAddressRequestModel,@Header("isGuestUser")guestUser:Boolean = false
    ): Call<UpdateBillingAddressResponseModel>


    /**
     * Same pattern as updateBillingAddress, with UpdateShippingAddressRequestModel as the body.
     */
    @PUT()
    fun updateShippingAddress(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Body updateBillingAddressRequestModel: UpdateShippingAddressRequestModel,
        @Header("isGuestUser") isGuestUser: Boolean = false
    ): Call<UpdateShippingAddressResponseModel>

    /**
     * Reuses UpdateBillingAddressRequestModel as the body but parses
     * UpdateDeliveryAddressResponseModel. When a Kotlin caller omits them, the defaults send
     * isGuestUser and isEmailSelectedforPromotion as false.
     */
    @PUT()
    fun updateDeliveryAddress(
        @Url url: String, @Header("cartId") cartId: String,
        @Header("addressid") addressId: String,
        @Body updateBillingAddressRequestModel: UpdateBillingAddressRequestModel,@Header("isGuestUser")guestUser: Boolean = false,
        @Header("email") email: String = "",@Header("isEmailSelectedforPromotion") selected:Boolean=false
    ): Call<UpdateDeliveryAddressResponseModel>

    /**
     * The relative path is fixed and the key is a query value, so the host comes from the base URL
     * of whichever Retrofit instance created this proxy.
     */
    @POST("PredictiveAddress/Search.json")
    fun searchAddressData8(
        @Query("key") key: String,
        @Body loginRequestModel: SearchAddressSuggestionRequestModel
    ): Call<AddressSearchSuggestionResponseModel>

    //Download full address data
    @POST("PredictiveAddress/Retrieve.json")
    fun retriveAddressData8(
        @Query("key") key: String,
        @Body loginRequestModel: SearchAddressRetriveRequestModel
    ): Call<AddressSearchRetriveResponseModel>

    /**
     * Returns the same AddressSearchSuggestionResponseModel as searchAddressData8, so a drill-down
     * result can be handled like a first-level suggestion list.
     */
    @POST("PredictiveAddress/DrillDown.json")
    fun drilDownAddressData8(
        @Query("key") key: String,
        @Body loginRequestModel: SearchDrilDownAddressRequestModel
    ): Call<AddressSearchSuggestionResponseModel>

    /**
     * The caller's text argument is sent as Id and key as Key. The response is parsed into
     * AddressRevtrive.
     */
    @GET()
    fun retriveAddress(
        @Url url: String,
        @Query("Key") key: String, @Query("Id") text: String
    ): Call<AddressRevtrive>

    /**
     * isGuestUser is last and defaults to false. amscustomerid and istjcplusmember are required
     * String headers.
     */
    @POST()
    fun placeOrderAPI(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Header("amscustomerid") amscustomerid: String,
        @Header("istjcplusmember") str_ISTJCUserType: String,
        @Body placeOrderRequestModel: PlaceOrderRequestModel,
        @Header("isGuestUser") isGuestUser: Boolean=false
    ): Call<PlaceOrderAPIResponse>

    /**
     * email has a default but is followed by required parameters. A Kotlin caller who wants to
     * skip it must pass str_ISTJCUserType and the body as named arguments. isExpressCheckoutLiveTv
     * defaults to false and is sent as a header.
     */
    @POST()
    fun placeExpressOrder(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Header("amscustomerid") amscustomerid: String,
        @Header("email") email: String="",
        @Header("istjcplusmember") str_ISTJCUserType: String,
        @Body placeOrderRequestModel: ShoppingBagGPayOrderRequestModel,
        @Header("isGuestUser") isGuestUser: Boolean=false,
        @Header("isExpressCheckoutLiveTv") isExpressCheckoutLiveTv: Boolean=false
    ): Call<PlaceOrderAPIResponse>

    /**
     * Same headers as placeOrderAPI except isGuestUser, with TJCCreditPlaceOrderRequestModel as
     * the body.
     */
    @POST()
    fun placeOrderTJcCreditAPI(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Header("amscustomerid") amscustomerid: String,
        @Header("istjcplusmember") str_ISTJCUserType: String,
        @Body tJCCreditPlaceOrderRequestModel: TJCCreditPlaceOrderRequestModel
    ): Call<PlaceOrderAPIResponse>

    /**
     * Posts the new address and returns AddressProfileResponseModel, the same model getAddress
     * reads.
     */
    @POST()
    fun addAddress(
        @Url url: String,
        @Body addAddressRequestModel: AddAddressRequestModel
    ): Call<AddressProfileResponseModel>

    /**
     * Returns the address book for the given url.
     */
    @GET()
    fun getAddress(@Url url: String): Call<AddressProfileResponseModel>

    /**
     * Uses the same AddAddressRequestModel as addAddress but with PUT, and parses
     * EditAddressProfileResponseModel.
     */
    @PUT()
    fun editAddress(
        @Url url: String,
        @Body addAddressRequestModel: AddAddressRequestModel
    ): Call<EditAddressProfileResponseModel>

    /**
     * addressId is appended as a query value while DeleteAddressRequestModel is also sent as the
     * DELETE body, which hasBody = true allows.
     */
    @HTTP(method = "DELETE", hasBody = true)
    fun removeAddress(
        @Url url: String, @Query("addressId") addressId: String,
        @Body mDeleteAddressRequestModel: DeleteAddressRequestModel
    ): Call<DeleteAddressProfileResponseModel>

    /**
     * isGuestUser defaults to false when a Kotlin caller omits it.
     */
    @GET()
    fun getCheckoutInfo(
        @Url url: String, @Header("cartId") cartId: String, @Header("isGuestUser") isGuestUser: Boolean = false
    ): Call<CheckoutResponseModel>

    /**
     * Returns the same CartInformationResponse as getShoppingBagCartInfo but sends no
     * isShoppingBag header.
     */
    @GET()
    fun getCartInfo(
        @Url url: String, @Header("cartId") cartId: String
    ): Call<CartInformationResponse>

    //Yotpo
    @GET()
    fun getProductReviews(
        @Url url: String, @Query("sort") sort: String,
        @Query("direction") direction: String, @Query("per_page") per_page: Int,
        @Query("page") page: Int, @Query("star") star: Int?
    ): Call<YotpoReviewListingResponse>

    /**
     * Posts AddReviewRatingRequestModel and returns ProductReviewCreateResponse.
     */
    @POST()
    fun createProductReview(
        @Url url: String,
        @Body requestModel: AddReviewRatingRequestModel
    ): Call<ProductReviewCreateResponse>

    /**
     * Parallel to createProductReview, with separate request and response models.
     */
    @POST()
    fun createProductReviewYotpo(
        @Url url: String,
        @Body requestModel: AddReviewRatingRequestModelYotpo
    ): Call<ProductReviewCreateResponseYotpo>

    /**
     * Sends UploadImagesRequestModel as the body.
     */
    @POST()
    fun uploadImages(
        @Url url: String,
        @Body imagesModel: UploadImagesRequestModel
    ): Call<UploadImagesResponse>

    /**
     * Parses the same ProductReviewCreateResponseYotpo as createProductReviewYotpo.
     */
    @POST()
    fun reviewImagesProcessYotpo(
        @Url url: String,
        @Body imagesModel: YotPoImageProcessRequestModel
    ): Call<ProductReviewCreateResponseYotpo>

    /**
     * All three values go as query parameters on a GET, with the star rating passed as a String,
     * for example yotpoStarRating=4.
     */
    @GET()
    fun updateYotpoRating(
        @Url url: String,
        @Query("pid") pid: String, @Query("orderID") orderID: String,
        @Query("yotpoStarRating") yotpoStarRating: String
    ): Call<UpdateYotpoRatingResponse>


    /**
     * The postCode is percent-encoded as a query value, so a space in a postcode does not break
     * the URL.
     */
    @GET()
    fun getPostCodeAddress(
        @Url url: String,
        @Query("postCode") postCode: String
    ):
            Call<PostCodeAddressResponseModel>

    /**
     * Returns RegisterFormResponseModel for the given url.
     */
    @GET()
    fun getRegisterFormData(@Url url: String):
            Call<RegisterFormResponseModel>

    ////////////Rising Bidding

    @POST()
    fun getRALogin(
        @Url url: String,
        @Body raLoginRequestModel: RALoginRequestModel
    ):
            Call<RALoginResponseModel>

    /**
     * Every query is a String, so page numbers, page sizes and the version code are formatted by
     * the caller. filter follows the same single-value encoding as getProductListInformation, and
     * the search text is sent as q.
     */
    @GET()
    fun getRAPlpListData(
        @Url url: String,
        @Query("q") search: String,
        @Query("sortBy") sort: String,
        @Query(value = "filter", encoded = false) filter: String,
        @Query("perPageProduct") itemsPerPage: String,
        @Query("page") page: String,
        @Query("cgid") cgid: String,
        @Query("version") versionCode: String
    ):
            Call<RAProductListResponseModel>

    /**
     * cartId is sent as a header before the url. The product is chosen through the id query, not
     * link as in getProductDetailInformation.
     */
    @GET()
    fun getRAProductDetailInformation(
        @Header("cartId") cartId: String,
        @Url url: String, @Query("id") id: String,
        @Query("isUpdatedProductDetails") flag: String
    ):
            Call<RAProductDetailResponseModel>

    /**
     * Takes only a url and returns BidCountInformationModel.
     */
    @GET()
    fun getRABidCountData(
        @Url url: String
    ):
            Call<BidCountInformationModel>

    /**
     * Takes only a url and returns ActiveBidsResponseModel.
     */
    @GET()
    fun getRAActiveBidListData(
        @Url url: String
    ):
            Call<ActiveBidsResponseModel>

    /**
     * Takes only a url and returns PaynowResponseModel.
     */
    @GET()
    fun getRAPaynowListData(
        @Url url: String
    ):
            Call<PaynowResponseModel>

    /**
     * page and perPageProduct are Strings appended after the url.
     */
    @GET()
    fun getRABidHistoryListData(
        @Url url: String, @Query("page") page: String, @Query("perPageProduct") perPageProduct: String
    ):
            Call<BidHistoyResponseModel>


    //////Reevoo RatingList
    @GET()
    fun getReevooRatingList(
        @Url url: String,
        @Header("Authorization") authorication: String,
        @Query("skus") productIDs: String,
        @Query("format") format: String
    ): Call<RevooResponse>


    /**
     * Posts RABidnowRequestModel to the caller's url and returns BidnowInformationResponseModel.
     */
    @POST()
    fun getRABidnow(@Url url: String, @Body bodyjsonObject: RABidnowRequestModel): Call<BidnowInformationResponseModel>


    /**
     * The fixed relative path resolves against the Retrofit base URL. The Pubnubs argument is
     * serialized as the body, and the result is parsed into UpdateBidresponses.
     */
    @POST("en/MultiProductsForRA-MultiProductRA")
    abstract fun getBidDetails(@Body bodyjsonObject: Pubnubs): Call<UpdateBidresponses>


    /**
     * Returns TJCLookBookResponseModel for the given url.
     */
    @GET()
    fun getTJCLookBook(@Url url: String): Call<TJCLookBookResponseModel>

    /**
     * paymentid is a required header; isGuestUser defaults to false.
     */
    @POST()
    fun addPaymentMethod(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Header("paymentid") paymentid: String,
        @Body addPaymentRequestModel: AddPaymentRequestModel,
        @Header("isGuestUser") isGuestUser: Boolean = false
    ): Call<AddPaymentResponseModel>

    /**
     * Uses POST with AddCreditRequestModel rather than GET to read account credit.
     */
    @POST()
    fun getAccountCredit(
        @Url url: String,
        @Body addPaymentRequestModel: AddCreditRequestModel
    ): Call<AccountCreditResponseModel>

    /**
     * The three apply methods share the url, cartId and response type and differ only in the body
     * model the caller builds.
     */
    @POST()
    fun applytjcCredit(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Body tjcApplyCreditParmsValues: TjcApplyCreditRequestModel
    ): Call<ApplyTJCCreditResponseModel>

    /**
     * Same contract as applytjcCredit with TjcApplyCreditRequestModelNew as the body.
     */
    @POST()
    fun applytjcCreditNew(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Body tjcApplyCreditParmsValues: TjcApplyCreditRequestModelNew
    ): Call<ApplyTJCCreditResponseModel>

    /**
     * Same contract again, with TJCFirstTimeAPPlyRequstModel as the body.
     */
    @POST()
    fun applyFirsttjcCredit(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Body tjcApplyCreditParmsValues: TJCFirstTimeAPPlyRequstModel
    ): Call<ApplyTJCCreditResponseModel>

    /**
     * Without a body, the credit to remove is identified only by the price_adjustments_id header
     * and the url.
     */
    @DELETE
    fun deletetjcCredit(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Header("price_adjustments_id") price_adjustments_id: String
    ): Call<ApplyTJCCreditResponseModel>

    /**
     * This variant sends TjcDeleteCreditRequestModel in a DELETE body to the fixed path
     * account/creditNew. It returns the same model as deletetjcCredit.
     */
    @HTTP(method = "DELETE", path = "account/creditNew", hasBody = true)
    fun deletetjcCreditNew(
        @Header("cartId") cartId: String,
        @Body deletePromoRequestModel: TjcDeleteCreditRequestModel
    ): Call<ApplyTJCCreditResponseModel>

    /**
     * The Authorization header is passed exactly as given, so the caller must include any scheme
     * prefix in autherizationKey.
     */
    @GET()
    fun getCheckPaySafe(
        @Url url: String,
        @Header("Authorization") autherizationKey: String
    ): Call<PaySafeResponseModel>

    /**
     * Uses the same Authorization convention as getCheckPaySafe and posts the card data model to
     * obtain a single-use token.
     */
    @POST()
    fun paysafeSingleUseToken(
        @Url url: String,
        @Header("Authorization") autherizationKey: String,
        @Body paySafeAddCardRequestModel: PaySafeSingleUseTokenRequestModel
    ): Call<PaySafeSingleUseTokenResponseModel>

    /**
     * Separate from paysafeSingleUseToken because both the request and response models differ.
     */
    @POST()
    fun paysafeGooglePaySingleUseToken(
        @Url url: String,
        @Header("Authorization") autherizationKey: String,
        @Body gpaySingleUseTokenRequest: GpaySingleUseTokenRequest
    ): Call<PaySafeGPaySingleUseTokenResponse>

    /**
     * Reads cards with GET, returning PaySafeCardResponseModel, the same type as the add and
     * delete calls.
     */
    @GET()
    fun paysafegetcards(
        @Url url: String,
        @Header("Authorization") autherizationKey: String
    ): Call<PaySafeCardResponseModel>

    /**
     * Returns the same PaySafeCardResponseModel as paysafegetcards.
     */
    @POST()
    fun paysafeaddcards(
        @Url url: String,
        @Header("Authorization") autherizationKey: String,
        @Body paySafeAddCardRequestModel: PaySafeCardsRequestModel
    ): Call<PaySafeCardResponseModel>


    /**
     * Only the url and the Authorization header are sent, so the card to delete has to be
     * identified inside the url.
     */
    @DELETE()
    fun paysafecarddelete(
        @Url url: String,
        @Header("Authorization") autherizationKey: String
    ): Call<PaySafeCardResponseModel>


    /**
     * Posts PaySafeProfileRequestModel with the caller's Authorization value.
     */
    @POST()
    fun paysafeprofile(
        @Url url: String,
        @Header("Authorization") autherizationKey: String,
        @Body paySafeProfileRequestModel: PaySafeProfileRequestModel
    ): Call<PaySafeProfileResponseModel>

    /**
     * The body model is PaySafeAddressRequestModel even though the parameter is named
     * paySafeProfileRequestModel.
     */
    @POST()
    fun paysafeaddress(
        @Url url: String,
        @Header("Authorization") autherizationKey: String,
        @Body paySafeProfileRequestModel: PaySafeAddressRequestModel
    ): Call<PaySafeAddressResponseModel>

    /**
     * Shares PaySafeCardVerificationResponseModel with paysafecardsverifications; only the request
     * model differs.
     */
    @POST()
    fun paysafecardcvvverifications(
        @Url url: String,
        @Header("Authorization") autherizationKey: String,
        @Body paySafeAddCardRequestModel: PaySafeCVVVerificationRequestModel
    ): Call<PaySafeCardVerificationResponseModel>


    /**
     * See paysafecardcvvverifications: same response, with PaySafeCardVerificationRequestModel as
     * the body.
     */
    @POST()
    fun paysafecardsverifications(
        @Url url: String,
        @Header("Authorization") autherizationKey: String,
        @Body paySafeAddCardRequestModel: PaySafeCardVerificationRequestModel
    ): Call<PaySafeCardVerificationResponseModel>


    /**
     * Here userId is a query value, not the header used by likeProduct and logout.
     */
    @GET()
    fun getNotifications(
        @Url url: String,
        @Query("userId") userId: String
    ): Call<NotificationPreferenceResponseModel>

    /**
     * Sends UpdateNotificationRequestModel with POST.
     */
    @POST()
    fun updateNotification(
        @Url url: String,
        @Body updateNotificationRequestModel: UpdateNotificationRequestModel
    ): Call<UpdateNotificationResponse>

    /**
     * Sends the same UpdateNotificationRequestModel type as updateNotification, but in a DELETE
     * body to the fixed path notification/type.
     */
    @HTTP(method = "DELETE", path = "notification/type", hasBody = true)
    fun deleteNotification(
        @Body deleteNotificationRequestModel: UpdateNotificationRequestModel
    ): Call<DeleteNotificationResponseModel>


    /**
     * Takes only a url and returns LiveTVConfigurationResponse.
     */
    @GET()
    fun getLiveTVConfigurations(@Url url: String): Call<LiveTVConfigurationResponse>


    /**
     * customerId is the only identity header.
     */
    @GET()
    fun getMySubscriptionList(
        @Header("customerId") customerId: String,
        @Url url: String
    ): Call<MySubscriptionResponseModel>

    /**
     * Fixed relative path with a DELETE body. It returns PromoBase, the same type as
     * applyCouponCode, so callers can handle both results alike.
     */
    @HTTP(method = "DELETE", path = "account/coupon", hasBody = true)
    fun deletecouponcode(
        @Header("cartId") cartId: String,
        @Body deletePromoRequestModel: DeletePromoRequestModel
    ): Call<PromoBase>


    /**
     * The query names differ from the Kotlin names: atgId is sent as profileExists and flag as
     * guestCustPass. All four values are Strings.
     */
    @GET()
    fun bpCustomerAuth(
        @Url url: String,
        @Query("profileExists") atgId: String,
        @Query("isTvCustomer") isTvCustomer: String,
        @Query("isMobileApp") isMobileApp: String,
        @Query("guestCustPass") flag: String
    ): Call<BpCustomerAuth>

    /**
     * id is appended as a query value after the url.
     */
    @GET()
    fun contentSlotDataApi(
        @Url url: String,
        @Query("id") id: String
    ): Call<GenericContentSlotResponse>

    // Product PDP page recommendation api call
    @POST()
    fun productRecommendationPDP(
        @Url url: String,
        @Body addCardRequestModel: ProductRecommendationRequestModel
    ): Call<PDPRecommendationModel>

    /**
     * The Authorization header is passed through unchanged, as in the payment calls.
     */
    @GET()
    fun getDwsid(
        @Url url: String,
        @Header("Authorization") Authorization: String
    ): Call<DwsidResponse>

// GiftCard Messages
    @POST()
    fun saveGiftMessage(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Header("amscustomerid")accountId:String,
        @Body giftMsgRequestModel: GiftMsgRequestModel
    ): Call<GiftSaveMessageResponseModel>

    //Inform Me When Item Is Available
    @POST
    fun informAvailabilityByEmail(
        @Url url: String,
        @Body giftMsgRequestModel: InformItemAvailabilityRequestModel
    ): Call<InformItemAvailabilityResponseModel>


    /**
     * Fixed path addlogs. The result is a raw ResponseBody, which the caller must close after
     * reading so the connection is released.
     */
    @POST("addlogs")
    fun uploadLogsData(
        @Body logsApi: TjcDomainRepository.LogsRequestModel
    ): Call<ResponseBody>

    /**
     * Same signature and response as splashlogout. userId and amscustomerid headers accompany the
     * LogoutRequestModel body.
     */
    @POST()
    fun logout(@Url url: String,
        @Header("userId") uuid: String,
        @Header("amscustomerid") amscustomerid: String,
        @Body loginRequestModel: LogoutRequestModel): Call<LogoutResponseModel>

    //Yotpo Review Like And Dislike
    @POST()
    fun onReviewLikeDislike(@Url url: String): Call<YotpoReviewVoteUpDown>

    /**
     * Sends the cartId and amscustomerid headers with no body and parses the reply into
     * TokenModel.
     */
    @GET()
    fun getRefreshTokenResponse(
        @Url url: String,
        @Header("cartId") cartId: String,
        @Header("amscustomerid")accountId:String,
    ): Call<TokenModel>


}
