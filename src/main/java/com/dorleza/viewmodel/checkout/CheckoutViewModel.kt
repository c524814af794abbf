/*
 * Runs the checkout screen's network calls and publishes their results to observers. Each call
 * method reads the ids it needs (user, cart, customer, auth token) from StoreSharedPrefData and
 * builds a Retrofit call on the service for ApiUtils.TJC_BASE_URL. It then registers that call
 * with RetrofitConnect, passing this object as the listener and a Request tag. Responses come back
 * through onReceiveResult or onReceiveError. These compare the tag, convert the body or error text
 * into the matching model, and publish it with setChanged followed by notifyObservers. Several
 * methods also save their request as JSON in shared preferences before building the call, so those
 * copies are written even when the call is never registered.
 */
package com.dorleza.viewmodel.checkout

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.cart.ShoppingBagGPayOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.AddCardRequestModel
import com.dorleza.repository.model.requestModel.checkout.AddPaymentRequestModel
import com.dorleza.repository.model.requestModel.checkout.DeletePromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.GiftMsgRequestModel
import com.dorleza.repository.model.requestModel.checkout.PlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.PromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.TJCCreditPlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.TjcApplyCreditRequestModel
import com.dorleza.repository.model.requestModel.checkout.TjcApplyCreditRequestModelNew
import com.dorleza.repository.model.requestModel.checkout.TjcDeleteCreditRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateCustomerDetailsRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateShippingAddressRequestModel
import com.dorleza.repository.model.responseModel.accountcredit.AccountCreditResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressProfileResponseModel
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
import com.dorleza.repository.model.responseModel.checkout.PaySafeProfileResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeResponseModel
import com.dorleza.repository.model.responseModel.checkout.PlaceOrderAPIResponse
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.repository.model.responseModel.checkout.UpdateBillingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateCustomerDetailsResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateDeliveryAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateShippingAddressResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

import unnamed.PromoBase

/**
 * The class both starts its own requests and listens for their replies, so no call method returns
 * a result. Outcomes reach the view only later, through notifyObservers. The call methods share no
 * fields with each other. What links them is the preference keys they read and write, such as
 * CARTID, USERID and AMSCUSTOMERID.
 */
class CheckoutViewModel() : BaseViewModel(), ApiResponseListener {

    /**
     * Public MutableLiveData of SaveCardsInfo. It is exposed as the mutable type, so holders of
     * the view model can both observe it and set its value.
     */
    val savedCardsInfo = MutableLiveData<SaveCardsInfo>()

    /**
     * Method to notify to activity for listener
     */
    fun click(view: View) {
        // Marking the state changed and then notifying is the same two-step used in every result
        // branch below. The clicked View itself is the payload, so observers receive views and
        // response models through one notify path and must tell them apart by type.
        setChanged()
        notifyObservers(view)
    }

    /**
     * Sends the add-card request for cartID with the card model as its body. The
     * ADDCARDBEFORECHECKOUT tag routes the reply to the AddCardResponseModel branch of
     * onReceiveResult.
     */
    fun callAddCardAPI(cartID: String,context: Context,addCardRequestModel: AddCardRequestModel) {

        try {
            // If getInstance() or the service lookup is null, the safe calls make call null and
            // call!! on the next line throws a NullPointerException. The catch below only logs it,
            // so no observer is notified for that attempt.
            val call = (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.saveCardBeforeCheckout(ApiUtils.ADDCARD, cartID, addCardRequestModel)
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.ADDCARDBEFORECHECKOUT)
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }

    }

    /**
     * Same shape as callAddCardAPI but with the DEFAULTSAVECARD endpoint constant and tag, and it
     * takes no Context.
     */
    fun callDefaultSaveCardAPI(cartID: String,addCardRequestModel: AddCardRequestModel) {

        try {
            val call = (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.defaultSaveCardBeforeCheckout(ApiUtils.DEFAULTSAVECARD, cartID,addCardRequestModel)
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.DEFAULTSAVECARD)
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }

    }

    /**
     * call CHECKOUTINFO API.
     */
    public fun callCheckoutApi(cartID: String,context: Context) {

        // This read sits outside the try, so if the stored USERID is not a String, the cast throws
        // to the caller instead of being caught. Only emptiness is sent. A missing key falls back
        // to the default "" and the flag is true, while a stored value such as "42" gives false.
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        try {
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.getCheckoutInfo(
                    ApiUtils.CHECKOUTINFO, cartID,userID == "")
            // The CHECKOUTINFO tag makes onReceiveResult convert the reply to
            // CheckoutResponseModel. Any exception from building or registering the call ends in
            // the catch below, which does nothing, so no notification follows.
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.CHECKOUTINFO)
        } catch (e: Exception) {

        }
    }

    /**
     * call Shipping Address API.
     */
    public fun callGetShippingAddressApi(cartID: String, isTJCPlusMember: String,warrantyFlag: Boolean,context: Context) {

        // As in callCheckoutApi, the preference read is outside the try. The call then sends
        // cartID, the isTJCPlusMember String and warrantyFlag, in that order, before the
        // empty-user flag. The reply is published as GetShippingAddressResponseModel.
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String

        try {
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.getShippingAddressInfo(
                    ApiUtils.GETSHIPPINGADDRESS, cartID, isTJCPlusMember,warrantyFlag,userID == "")
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.GETSHIPPINGADDRESS)
        } catch (e: Exception) {

        }
    }

    /**
     * call get saved cards for cartID
     * @param cartID: unique id for bag
     */
    fun callGetSavedCardsApi(cartID: String){
        try {
            // Needs no Context because nothing is read from preferences. cartID alone goes to the
            // GETSAVEDCARDS endpoint, and the reply is converted to GetSavedCardResponseModel.
            val call = (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.getSavedCards(ApiUtils.GETSAVEDCARDS,cartID)
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.GETSAVEDCARDS)
        }catch (e: Exception){

        }
    }

    public fun getDswid(context: Context) {

        // AUTHTOKEN is read before the try and defaults to "" when absent, and that value is sent
        // as is. GETDWSID also has a branch in onReceiveError that parses the error text as a
        // DwsidResponse, so observers receive that type on both success and failure.
        val authToken = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String

        try {
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.getDwsid(
                    ApiUtils.GETDWSID, authToken
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.GETDWSID)
        } catch (e: Exception) {

        }
    }

    /**
     * Both Booleans go out as the strings "true" or "false" from toString(), followed by a fixed
     * "true" argument. guestCustPass is passed through CryptLib.encryptPlainTextWithRandomIV
     * inside the try. An exception while encrypting therefore lands in the same catch and the call
     * is never registered.
     */
    public fun checkBPCustomerAuthentication(profileExists: Boolean, isTvCustomer: Boolean, guestCustPass : String) {
        try {
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.bpCustomerAuth(
                    ApiUtils.BPCUSTOMER_AUTH, profileExists.toString(),
                    isTvCustomer.toString(), "true",
                    CryptLib.encryptPlainTextWithRandomIV(guestCustPass)
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.BPCUSTOMER_AUTH)
        } catch (e: Exception) {

        }
    }

    /**
     * call Add Payment API.
     */
    public fun callAddPaymentApi(
        cartID: String,
        context: Context,
        addPaymentRequestModel: AddPaymentRequestModel,
        paymentid: String
    ) {
        // Gson serialises the model with its default rules, so null fields are left out of the
        // stored JSON. The JSON, paymentid and cartID are all written before the try. They are
        // saved even if building or registering the call then fails.
        val addPaymentJson = Gson().toJson(addPaymentRequestModel)
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.ADDPAYMENTRESPONSEMODEL, addPaymentJson, context)
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.ADDPAYMENTID, paymentid, context)
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.ADDPAYMENTCARTID, cartID, context)
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        try {
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.addPaymentMethod(
                    ApiUtils.ADDPAYMENTMETHOD, cartID, paymentid, addPaymentRequestModel,userID == "")
            // The ADDPAYMENTMETHOD tag makes onReceiveResult convert the reply to
            // AddPaymentResponseModel.
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.ADDPAYMENTMETHOD)
        } catch (e: Exception) {

        }
    }

    /**
     * call Update Shpping Address API.
     */
    public fun callUpdateShippingAddressApi(
        cartID: String,
        context: Context,
        addPaymentRequestModel: UpdateShippingAddressRequestModel
    ) {
        // The parameter named addPaymentRequestModel carries the shipping address body. It is sent
        // with cartID and the empty-user flag, and the reply becomes
        // UpdateShippingAddressResponseModel.
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        try {
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.updateShippingAddress(
                    ApiUtils.UPDATESHIPPINGADDRESS, cartID, addPaymentRequestModel,userID == "")
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.UPDATESHIPPINGADDRESS)
        } catch (e: Exception) {

        }
    }

    /**
     * call Update Billing Address API.
     */
    public fun callUpdateBillingAddressApi(
        cartID: String,
        context: Context,
        addPaymentRequestModel: UpdateBillingAddressRequestModel
    ) {

        // Same pattern for the billing address: an UpdateBillingAddressRequestModel body, the
        // empty-user flag last, and an UpdateBillingAddressResponseModel reply.
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String

        try {
            val call = (RetrofitConnect.getInstance()
                ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.updateBillingAddress(
                ApiUtils.UPDATEBILLINGADDRESS,
                cartID,
                addPaymentRequestModel,userID == ""
            )
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.UPDATEBILLINGADDRESS)
        } catch (e: Exception) {

        }
    }

    /**
     * call Update Delivery Address API.
     */
    public fun callUpdateDeliveryAddressApi(
        cartID: String,
        context: Context,
        addPaymentRequestModel: UpdateBillingAddressRequestModel,
        addressid: String,
        email: String = "",
        isEmailSelectedforPromotion:Boolean = false
    ) {
        // The delivery call reuses the UpdateBillingAddressRequestModel body type, with the target
        // address given by addressid. When callers omit the last two arguments, email is sent as
        // "" and the promotion flag as false. The argument order puts the empty-user flag before
        // email.
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String

        try {
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.updateDeliveryAddress(
                    ApiUtils.UPDATEDELIVERYADDRESS,
                    cartID,
                    addressid,
                    addPaymentRequestModel,
                    userID == "",
                    email,
                    isEmailSelectedforPromotion
                )
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.UPDATEDELIVERYADDRESS)
        } catch (e: Exception) {

        }
    }

    /**
     * call Update Customer Details API.
     */
    public fun callUpdateCustomerDetailsApi(
        cartID: String,
        context: Context,
        addPaymentRequestModel: UpdateCustomerDetailsRequestModel
    ) {
        // The request JSON is stored under UPDATECUSTOMERDETAILSMODEL before the try. Unlike the
        // address calls, no user id is read and no empty-user flag is sent, and context is used
        // only for this write.
        val addPaymentJson = Gson().toJson(addPaymentRequestModel)
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.UPDATECUSTOMERDETAILSMODEL, addPaymentJson, context)
        try {
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.updateCustomerDetails(
                    ApiUtils.UPDATECUSTOMERDETAILS, cartID, addPaymentRequestModel)
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.UPDATECUSTOMERDETAILS)
        } catch (e: Exception) {

        }
    }

    public fun callApplyPromoCode(promoRequestModel:PromoRequestModel,cartID: String,context: Context?){

        // context is nullable here and is passed to getPref as is. The PROMOCODE reply is
        // converted to PromoBase.
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String

        try{
            val call = (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.applyCouponCode(ApiUtils.PROMOCODE,cartID,promoRequestModel,userID == "")
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!,this,Request.PROMOCODE)
        }catch (e:Exception){

        }
    }

    public fun calldeletePromoCode(deletePromoRequestModel:DeletePromoRequestModel,cartID: String){

        try{
            // This service call takes no ApiUtils endpoint constant, only cartID and the body,
            // unlike the other calls in this class. It registers under DELETEPROMOCODE.
            val call = (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.deletecouponcode(cartID,deletePromoRequestModel)
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!,this,Request.DELETEPROMOCODE)
        }catch (e:Exception){

        }
    }

    public fun callSaveGiftMsg(giftMsgRequestModel: GiftMsgRequestModel,context: Context?){

        // Cart and customer ids come from preferences rather than from parameters, so they must be
        // stored before this call. If they are absent, both default to "" and are sent that way.
        val cartID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        val customerId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String

        val addPaymentJson = Gson().toJson(giftMsgRequestModel)
        // The JSON copy is saved only when context is non-null. The request itself is still sent
        // when context is null.
        if (context != null) {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.GIFTMESSAGEREQUESTMODEL, addPaymentJson, context)
        }

        try{
            val call = (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.saveGiftMessage(ApiUtils.GIFTMSG,cartID,customerId,giftMsgRequestModel)
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!,this,Request.GIFTMESSAGE)

        }catch (e:Exception){

        }
    }

    public fun callAddressBookListApi(){

        try{
            // Takes no arguments. The ADDRESSLIST reply is converted to
            // AddressProfileResponseModel.
            val call = (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.getAddress(ApiUtils.ADDRESSLIST)
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!,this,Request.ADDRESSLIST)
        }catch (e:Exception){

        }
    }

    public fun callApplyTjcCredit(context: Context, tjcApplyCreditParmsValues: TjcApplyCreditRequestModel) {
        try {

            // Here the CARTID read is inside the try, so a stored value of the wrong type is
            // caught rather than thrown to the caller, unlike the reads in callCheckoutApi.
            val cartID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.applytjcCredit(
                    ApiUtils.APPLYTJCCREDITAPI,
                    cartID,
                    tjcApplyCreditParmsValues
                )
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.APPLYTJCCREDITAPI)
        } catch (e: Exception) {

        }
    }


    public fun applytjcCreditNew(context: Context, tjcApplyCreditParmsValues: TjcApplyCreditRequestModelNew) {
        try {
            val cartID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.applytjcCreditNew(
                    ApiUtils.APPLYTJCCREDITAPINew, cartID,tjcApplyCreditParmsValues
                )
            // The endpoint and body type differ from callApplyTjcCredit, but the tag is the same
            // APPLYTJCCREDITAPI. Replies from either method go through one branch and are parsed
            // as ApplyTJCCreditResponseModel.
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.APPLYTJCCREDITAPI)
        } catch (e: Exception) {

        }
    }


    fun deletetjcCreditNew(priceAdjustmentId: String, context: Context, shippingPriceAdjustmentId:String) {

        try {
            // The model receives shippingPriceAdjustmentId first and priceAdjustmentId second, the
            // reverse of this method's parameter order. Keep that order when changing either side.
            val tjcDeleteCredit = TjcDeleteCreditRequestModel(shippingPriceAdjustmentId, priceAdjustmentId)
            val cartID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            var call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.deletetjcCreditNew(
                    cartID,tjcDeleteCredit)
            // This shares the DELETETJCCREDIT tag with calDeleteTJCCredit, so both delete paths
            // reach observers through the same branch.
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.DELETETJCCREDIT)
        } catch (e: Exception) {

        }

    }


    public fun calDeleteTJCCredit(priceAdjustmentId: String, context: Context) {

        try {
            val cartID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            // Sends only priceAdjustmentId, as a separate argument with the DELETETJCCREDIT
            // endpoint constant. deletetjcCreditNew instead wraps both adjustment ids in a request
            // body.
            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.deletetjcCredit(
                    ApiUtils.DELETETJCCREDIT, cartID,priceAdjustmentId
                )
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.DELETETJCCREDIT)
        } catch (e: Exception) {

        }

    }


    /**
     * call Place Order API.
     */
    public fun callPlaceOrderAPI(
        context: Context,
        placeOrderRequestModel: PlaceOrderRequestModel,
        isTJCPlusMember: String
    ) {
        try {
            // The order JSON and isTJCPlusMember are saved inside the try, before any id is read.
            // placeExpressOrder writes its own order under the same PLACEORDERRESPONSEMODEL key.
            val placeOrderModel = Gson().toJson(placeOrderRequestModel)
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.PLACEORDERRESPONSEMODEL, placeOrderModel, context)
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.PLACEORDERTJCPLUS, isTJCPlusMember, context)
            // Only whether the stored userId is empty is sent, as the last argument.
            val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
            // cartId and amsCustomerId are taken from preferences, not from the request model.
            // Absent keys are sent as "".
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            val amsCustomerId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String

            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.placeOrderAPI(
                    ApiUtils.PLACEORDER,
                    cartId,
                    amsCustomerId,
                    isTJCPlusMember,
                    placeOrderRequestModel,userId == ""
                )
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.PLACEORDER)
        } catch (e: Exception) {

        }
    }


    public fun placeExpressOrder(context: Context, placeOrderRequestModel: ShoppingBagGPayOrderRequestModel,
                                 email: String, isTJCPlusMember: String, isExpressCheckoutLiveTv : Boolean
    ) {
        try {

            // Like callPlaceOrderAPI, this stores the order JSON under PLACEORDERRESPONSEMODEL,
            // but it does not save isTJCPlusMember. email and isExpressCheckoutLiveTv are extra
            // arguments, and the latter is sent after the empty-user flag.
            val placeOrderModel = Gson().toJson(placeOrderRequestModel)
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.PLACEORDERRESPONSEMODEL, placeOrderModel, context)
            val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            val amsCustomerId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context)
                as String

           var call =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.
                    placeExpressOrder(ApiUtils.EXPRESS_ORDER_API, cartId,amsCustomerId,email,
                                      isTJCPlusMember,placeOrderRequestModel, userId == "",
                                      isExpressCheckoutLiveTv)
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.EXPRESS_ORDER)
        }
        catch (e: Exception) {

        }
    }

    /**
     * Uses the PLACEORDER endpoint constant and tag with a TJCCreditPlaceOrderRequestModel body.
     * It saves nothing to preferences and sends no empty-user flag. Its reply comes through the
     * same PLACEORDER branch as callPlaceOrderAPI.
     */
    public fun callTJCCreditPlaceOrderAPI(
        context: Context,
        tJCCreditPlaceOrderRequestModel: TJCCreditPlaceOrderRequestModel,
        isTJCPlusMember: String
    ) {
        try {
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            val amsCustomerId =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String

            val call =
                (RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL))?.placeOrderTJcCreditAPI(
                    ApiUtils.PLACEORDER,
                    cartId,
                    amsCustomerId,
                    isTJCPlusMember,
                    tJCCreditPlaceOrderRequestModel
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(call!!, this, Request.PLACEORDER)
        } catch (e: Exception) {

        }
    }

    /**
     * Each branch compares the tag with ==, which for Kotlin Strings compares content, then
     * converts the response with dataConvertor into that tag's model class. The converted value is
     * nullable, and null at least when getInstance() is null, and it is passed to observers
     * unchecked. A tag with no branch produces no notification.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        // When the inherited onReceiveSuccessResult returns true, the response counts as handled
        // and none of the branches below run.
        if (onReceiveSuccessResult(request, response)) {
            return
        } else {
            if (request == Request.CHECKOUTINFO) {

                val checkoutResponseModel: CheckoutResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, CheckoutResponseModel::class.java)

                setChanged()
                notifyObservers(
                    checkoutResponseModel
                )
            } else if (request == Request.PROMOCODE) {

                val promoResponseModel: PromoBase? =
                    RetrofitConnect.getInstance()?.dataConvertor(response, PromoBase::class.java)
                setChanged()
                notifyObservers(promoResponseModel)

            } else if (request == Request.ADDPAYMENTMETHOD) {

                val addPaymentResponseModel: AddPaymentResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, AddPaymentResponseModel::class.java)
                setChanged()
                notifyObservers(
                    addPaymentResponseModel
                )
            } else if (request == Request.GETDWSID) {

                val dwsidResponse: DwsidResponse? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, DwsidResponse::class.java)
                setChanged()
                notifyObservers(
                    dwsidResponse
                )

            } else if (request == Request.BPCUSTOMER_AUTH) {
                val bpCustomerAuth: BpCustomerAuth? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, BpCustomerAuth::class.java)
                setChanged()
                notifyObservers(
                    bpCustomerAuth
                )

            }
            else if (request == Request.GETSHIPPINGADDRESS) {

                val addShippingAddressAddress: GetShippingAddressResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, GetShippingAddressResponseModel::class.java)
                setChanged()
                notifyObservers(
                    addShippingAddressAddress
                )
            }
            else if (request == Request.UPDATESHIPPINGADDRESS) {

                val updateShippingAddress: UpdateShippingAddressResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, UpdateShippingAddressResponseModel::class.java)
                setChanged()
                notifyObservers(
                    updateShippingAddress
                )
            }
            else if (request == Request.UPDATEBILLINGADDRESS) {

                val updateBillingAddress: UpdateBillingAddressResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, UpdateBillingAddressResponseModel::class.java)
                setChanged()
                notifyObservers(
                    updateBillingAddress
                )
            }
            else if (request == Request.UPDATEDELIVERYADDRESS) {

                val updateDeliveryAddress: UpdateDeliveryAddressResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, UpdateDeliveryAddressResponseModel::class.java)
                setChanged()
                notifyObservers(
                    updateDeliveryAddress
                )
            }
            else if (request == Request.UPDATECUSTOMERDETAILS) {

                val updateCustomerDetails: UpdateCustomerDetailsResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, UpdateCustomerDetailsResponseModel::class.java)
                setChanged()
                notifyObservers(
                    updateCustomerDetails
                )
            }
            else if (request == Request.GETSAVEDCARDS) {

                val saveCardsResponse: GetSavedCardResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, GetSavedCardResponseModel::class.java)
                setChanged()
                notifyObservers(
                    saveCardsResponse
                )
            }
            else if (request == Request.DELETEPROMOCODE) {
                // PROMOCODE and DELETEPROMOCODE both yield PromoBase, so an observer cannot tell
                // an applied promo from a deleted one by type alone.
                val deletePromoResponse: PromoBase? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, PromoBase::class.java)

                setChanged()
                notifyObservers(
                    deletePromoResponse
                )
            }
            else if (request == Request.GIFTMESSAGE) {
                val giftMsgResponse: GiftSaveMessageResponseModel? =
                    RetrofitConnect.getInstance()
                        ?.dataConvertor(response, GiftSaveMessageResponseModel::class.java)
                setChanged()
                notifyObservers(
                    giftMsgResponse
                )

            }
            else if(request == Request.ADDRESSLIST){

                val addressProfileResponseModel:AddressProfileResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response,AddressProfileResponseModel::class.java)
                setChanged()
                notifyObservers(
                    addressProfileResponseModel
                )
            }
            else if(request == Request.PAYSAFE){
                // PAYSAFE, PAYSAFEPROFILES, PAYSAFEADDRESS and PAYSAFECARDS each map to their own
                // PaySafe model class. None of these types is shared with another tag.
                val paysafeKeyResponseModel : PaySafeResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response,PaySafeResponseModel::class.java)

                setChanged()
                notifyObservers(
                    paysafeKeyResponseModel
                )
            }
            else if(request == Request.PAYSAFEPROFILES){
                val paysafeProfileResponseModel : PaySafeProfileResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response,PaySafeProfileResponseModel::class.java)

                setChanged()
                notifyObservers(
                    paysafeProfileResponseModel
                )
            }
            else if(request == Request.PAYSAFEADDRESS){
                val paySafeAddressResponseModel : PaySafeAddressResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response,PaySafeAddressResponseModel::class.java)

                setChanged()
                notifyObservers(
                    paySafeAddressResponseModel
                )
            }
            else if(request == Request.PAYSAFECARDS){

                val paySafeCardResponseModel : PaySafeCardResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response,PaySafeCardResponseModel::class.java)

                setChanged()
                notifyObservers(
                    paySafeCardResponseModel
                )
            }
            else if(request == Request.ACCOUNTCREDIT){
                val accountCreditResponseModel : AccountCreditResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, AccountCreditResponseModel::class.java)

                setChanged()
                notifyObservers(
                    accountCreditResponseModel
                )
            }
            else if(request == Request.APPLYTJCCREDITAPI){
                // Both credit-apply methods register this tag, so this branch handles replies for
                // either request body.
                val applyTJCCreditResponseModel : ApplyTJCCreditResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, ApplyTJCCreditResponseModel::class.java)

                              setChanged()
                              notifyObservers(applyTJCCreditResponseModel)
            }
            else  if(request == Request.PLACEORDER){
                val placeOrderApiResponse : PlaceOrderAPIResponse? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, PlaceOrderAPIResponse::class.java)

                setChanged()
                // PLACEORDER covers both callPlaceOrderAPI and callTJCCreditPlaceOrderAPI. The
                // EXPRESS_ORDER branch below yields the same PlaceOrderAPIResponse type, so all
                // three order paths look identical to observers.
                notifyObservers(placeOrderApiResponse)
            }
            else  if(request == Request.EXPRESS_ORDER){

                val expressOrderRes : PlaceOrderAPIResponse? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, PlaceOrderAPIResponse::class.java)

                setChanged()
                notifyObservers(expressOrderRes)
            }
            else  if(request == Request.DELETETJCCREDIT){
                // Deleting credit is parsed into ApplyTJCCreditResponseModel, the same type used
                // when applying it.
                val deleteCreditResponse : ApplyTJCCreditResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, ApplyTJCCreditResponseModel::class.java)

                setChanged()
                notifyObservers(deleteCreditResponse)
            }

            else if (request == Request.PAYSAFECARDVERICATION){
                // PAYSAFECARDVERICATION and PAYSAFEPROFILES also have branches in onReceiveError
                // that parse the error text into these same models. Observers therefore get one
                // type whether the call succeeded or failed.
                val paySafeCardVerificationResponseModel : PaySafeCardVerificationResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response,PaySafeCardVerificationResponseModel::class.java)

                setChanged()
                notifyObservers(
                    paySafeCardVerificationResponseModel
                )
            }

            else if(request == Request.ADDCARDBEFORECHECKOUT) {

                // ADDCARDBEFORECHECKOUT and DEFAULTSAVECARD both yield AddCardResponseModel, so
                // the two card-saving paths share one type at the observer.
                val addCardModel : AddCardResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, AddCardResponseModel::class.java)
                setChanged()
                notifyObservers(
                    addCardModel
                )
            }
            else if(request == Request.DEFAULTSAVECARD){

                val addCardModel : AddCardResponseModel? = RetrofitConnect.getInstance()
                    ?.dataConvertor(response, AddCardResponseModel::class.java)
                setChanged()
                notifyObservers(
                    addCardModel
                )
            }
        }
    }

    /**
     * For three tags, the error string is parsed as JSON into the model the success path would
     * give. Gson.fromJson throws JsonSyntaxException on malformed text, and nothing in this method
     * catches it.
     */
    override fun onReceiveError(request: String, error: String) {
        if (request == Request.PAYSAFEPROFILES) {
            val paysafeProfileResponseModel = Gson().fromJson(error, PaySafeProfileResponseModel::class.java)
            setChanged()
            notifyObservers(paysafeProfileResponseModel)
        }
        else if (request == Request.PAYSAFECARDVERICATION) {

            val paySafeCardVerificationResponseModel = Gson().fromJson(error, PaySafeCardVerificationResponseModel::class.java)
            setChanged()
            notifyObservers(paySafeCardVerificationResponseModel)
        }
        else if (request == Request.GETDWSID) {

            val dwsidResponse = Gson().fromJson(error, DwsidResponse::class.java)
            setChanged()
            notifyObservers(dwsidResponse)
        } else {
            // Every other tag, including tags onReceiveResult has no branch for, produces an
            // ErrorHandler notification built from 0, the error text and the request tag. It is
            // the only object here that receives the tag itself.
            setChanged()
            notifyObservers(
                ErrorHandler(
                    0,
                    error,
                    request
                )
            )
        }
    }
}
