package com.dorleza.ui.fragments.checkout

import android.view.View
import com.google.gson.JsonObject
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.PaySafeAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeProfileRequestModel
import com.dorleza.repository.model.requestModel.checkout.TjcApplyCreditRequestModelNew
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observer

class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
        CheckoutPromoCodeAdapter.RemoveProductClickListener, DeliveryAddressCustomview.DeliveryAddressListener,
        CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, CheckoutPaymentCustomview.BillingAddressListener,
        CheckoutPaymentCustomview.CardDetailsListener, CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
        CheckOutPaymentCardAdapter.CheckoutAddCardClickListener, FullNameCustomView.FullNameListener {

    private lateinit var paymentAddViewModel: PaymentAddViewModel

    private lateinit var bindingCheckOut: FragmentCheckoutBinding

    private var checkoutInfo: CheckoutInfo? = null

    private var billingAddressObect: BillingAddress? = null

    /**
     * Starts as "" rather than null, so the non-null assertion in callPaysafeProfileApi passes
     * until this is set to null.
     */
    private var customerId: String? = ""
    private var paysafeProfileId: String? =null

    private var userNameLogsData: String? = null
    private var priceAdjustmentId: String? = null
    private var shippingPriceAdjustmentId: String? = null

    private fun callPaysafeProfileApi() {

        val razorPayProfileRequestModel = PaySafeProfileRequestModel(
                customerId!!,
                "en_US",
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String,
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String,
                "",
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String,
                ""
        )
        paymentAddViewModel.callPaySafeProfileApi(razorPayProfileRequestModel)
    }

    private fun callPaysafeBillingAddressApi() {

        // No address request is made while no billing address has been selected.
        billingAddressObect?.let {
            val paysafeAddressRequestModel = PaySafeAddressRequestModel(
                    it.city,
                    it.countryCode,
                    StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String,
                    it.stateCode,
                    it.address1,
                    it.postalCode
            )
            paymentAddViewModel.callPaySafeAddressApi(paysafeProfileId, paysafeAddressRequestModel)
        }
    }

    private var userFirstName: String? = null
    private var userLastName: String? = null

    /**
     * Every exception is swallowed so that logging never interrupts checkout. A product whose
     * fields fail to format is skipped rather than aborting the loop.
     */
    private fun uploadLogsForOnePoundAuction(logJsonObject: JsonObject, shouldWeAddProductDetailsAndUserNameLogs: Boolean) {
        try {

            var productInfoForLog = ""
            val itemsList = checkoutInfo?.productItems
            if (shouldWeAddProductDetailsAndUserNameLogs && itemsList != null) {
                itemsList.forEach {
                    try {
                        var productId = it.productId
                        var quantity = it.quantity
                        var price = it.price
                        var priceAfterDiscount = it.priceAfterDiscount

                        productInfoForLog = productInfoForLog + "  productId:-POUND_ONE_PRODUCT_ID_" + productId +
                                "  quantity:-" + quantity +
                                " price:-" + price +
                                " priceAfterDiscount:-" + priceAfterDiscount +
                                "}"
                    } catch (ex: Exception) {
                    }
                }
            }

            val userName = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String


            logJsonObject.addProperty("track_journey", LOG_STEP_NAME.POUND_ONE_AUCTION_ISSUE.stepName)
            logJsonObject.addProperty("track_journey_2", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            logJsonObject.addProperty("screen", "CheckOutFragment")
            logJsonObject.addProperty("total_amount", checkoutInfo?.orderTotal)
            logJsonObject.addProperty("subtotal_amount", checkoutInfo?.productSubTotal)
            logJsonObject.addProperty("couponDiscount", checkoutInfo?.couponDiscount)
            logJsonObject.addProperty("productSubTotal", checkoutInfo?.productSubTotal)
            logJsonObject.addProperty("shippingTotal", checkoutInfo?.shippingTotal)
            logJsonObject.addProperty("userName", userName)
            logJsonObject.addProperty("email", StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String)
            logJsonObject.addProperty("orderDiscountTotal", checkoutInfo?.orderDiscountTotal)
            // A null item list is logged as the text "null", not omitted.
            logJsonObject.addProperty("product_item_count", checkoutInfo?.productItems?.size.toString())

            // Product details and user name data are added only when asked for, even though the
            // totals are always logged.
            if (shouldWeAddProductDetailsAndUserNameLogs) {
                logJsonObject.addProperty("productInfoForLog", productInfoForLog)
                logJsonObject.addProperty("userNameLogsData", userNameLogsData)
            }

            updateLogData(logJsonObject)

        } catch (e: Exception) {
        }
    }

    private fun uploadLogsForFirstNameLastNameMissing(logJsonObject: JsonObject) {
        try {
            val userName = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String


            logJsonObject.addProperty("email", StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String)
            logJsonObject.addProperty("userName", userName)
            logJsonObject.addProperty("firstName", userFirstName)
            logJsonObject.addProperty("lastName", userLastName)

            logJsonObject.addProperty("track_journey", LOG_STEP_NAME.FIRST_NAME_LAST_NAME_MISSING.stepName)
            logJsonObject.addProperty("track_journey_2", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            logJsonObject.addProperty("screen", "CheckOutFragment")
            logJsonObject.addProperty("userNameLogsData", userNameLogsData)

            updateLogData(logJsonObject)

        } catch (e: Exception) {
        }
    }

    private fun fetchApplyCreditRequestModel(checkoutInfo: CheckoutInfo): TjcApplyCreditRequestModelNew {
        var orderTotalWithoutShipping = 0.0
        try {
            // Until the subtraction, this holds the parsed shipping total. If parsing fails, it
            // stays 0.0 and the whole order total is treated as creditable to the order.
            orderTotalWithoutShipping = checkoutInfo.shippingTotal.toDouble()
        } catch (ex: Exception) {
            // do nothing
        }

        // An order total of 25.50 with shipping "4.99" leaves 20.51.
        orderTotalWithoutShipping = checkoutInfo.orderTotal - orderTotalWithoutShipping

        //rounding off order total if order total has more then 2 decimals values
        try {
            // If the formatted text cannot be parsed back, the unrounded difference is kept.
            orderTotalWithoutShipping = String.format("%.2f", orderTotalWithoutShipping).toDouble()
        } catch (ex: Exception) {
            // do nothing
        }

        //entered credit adjustment
        val enteredCreditAdjustment = bindingCheckOut.customViewCheckOutPayment.getPaymentBinding().textInputLayoutTjcCreditAmount.text.toString().toDouble()

        //credit beyond the order total goes to the shipping price adjustment
        var orderPriceAdjustment: Double? = enteredCreditAdjustment
        var shippingPriceAdjustment: Double? = null
        var shipmentId: String? = null

        // Credit beyond the order total without shipping is split: the order part is capped, and
        // the excess goes to shipping. With credit 25.00 against 20.51, the order gets 20.51 and
        // shipping gets 4.49.
        if (enteredCreditAdjustment > orderTotalWithoutShipping) {
            orderPriceAdjustment = orderTotalWithoutShipping
            try {
                // shipmentId stays null when there are no shipping items.
                shipmentId = checkoutInfo.shippingItems[0].itemId
            } catch (ex: Exception) {
                //do nothing
            }

            shippingPriceAdjustment = enteredCreditAdjustment - orderTotalWithoutShipping

            //round shipping adjustment to 2 decimals
            shippingPriceAdjustment = String.format("%.2f", shippingPriceAdjustment).toDouble()
        }

        //Order Price Adjustment
        var orderPriceAdjustmentId = if (priceAdjustmentId != "") priceAdjustmentId else null

        var creditAppliedOnOrderTotal: Double? = null
        // Zero or negative order credit sends neither an id nor an amount for the order
        // adjustment.
        if (orderPriceAdjustment <= 0.0) {
            orderPriceAdjustmentId = null
        } else {
            // The amount sent is cumulative: the newly entered order credit plus credit already
            // applied, e.g. 10.00 entered with 5.00 applied sends 15.00.
            creditAppliedOnOrderTotal = orderPriceAdjustment + checkoutInfo.appliedTjcCredit
        }

        //Shipping Price Adjustment
        var shippingAdjustmentId: String? = null
        // Any value other than an empty string, including null, enters this branch, so a null id
        // still clears shipmentId.
        if (shippingPriceAdjustmentId != "") {
            shippingAdjustmentId = shippingPriceAdjustmentId
            var shippingPrice = 0.0

            try {
                if (checkoutInfo.shippingItems.size != 0 && checkoutInfo.shippingItems[0].priceAdjustments.size != 0) {
                    // Credit already on the first shipping item is found by its "TJC Credit"
                    // promotion id and added, so the shipping amount is cumulative like the order
                    // amount.
                    val it = checkoutInfo.shippingItems[0].priceAdjustments.filter { stringToBeFind -> stringToBeFind.promotionId == "TJC Credit" }.firstOrNull()
                    shippingPrice = it?.appliedDiscount?.amount ?: 0.0
                }
            } catch (e: Exception) {
            }

            // With an adjustment id present, the request refers to the shipping adjustment by that
            // id rather than by shipment.
            shipmentId = null
            // This stays null when the credit did not exceed the order total, so existing shipping
            // credit is not re-sent.
            shippingPriceAdjustment = shippingPriceAdjustment?.plus(shippingPrice)
        }

        val tjcApplyCreditModel = TjcApplyCreditRequestModelNew(
                shippingAdjustmentId,
                orderPriceAdjustmentId,
                creditAppliedOnOrderTotal,
                shipmentId,
                shippingPriceAdjustment

        )

        LogDebugUtils.logDebug("tjcApplyCreditModel", tjcApplyCreditModel.toString())

        return tjcApplyCreditModel
    }

}
