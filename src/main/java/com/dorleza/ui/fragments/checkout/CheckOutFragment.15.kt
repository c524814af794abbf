package com.dorleza.ui.fragments.checkout

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BillingAddressBottomSheetBinding
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.AddCardRequestModel
import com.dorleza.repository.model.requestModel.checkout.CardExpiry
import com.dorleza.repository.model.responseModel.checkout.PaySafeCardResponseModel
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import java.util.ArrayList
import java.util.Observer

class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener, DeliveryAddressCustomview.DeliveryAddressListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, CheckoutPaymentCustomview.BillingAddressListener,
    CheckoutPaymentCustomview.CardDetailsListener,
    CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
    CheckOutPaymentCardAdapter.CheckoutAddCardClickListener, FullNameCustomView.FullNameListener {

    //View
    private lateinit var bindingCheckOut: FragmentCheckoutBinding
    private lateinit var checkOutPaymentCardAdapter: CheckOutPaymentCardAdapter

    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var navController: NavController

    //Variable
    private var selectedRadioButton: String? = null
    private var savedCardListList: ArrayList<SaveCardsInfo> = ArrayList()
    private var isDeliveryBillingAddress = false
    private var isCardSelectedorNot = false
    private var isCardValueUpdated = false
    private var newCardAdded = false
    private var isAddingNewPaymentCard = false
    private var initialAPICallFlag = false
    private var bottomSheetCardDetails: BillingAddressBottomSheetBinding? = null
    private var cartId: String? = null
    private var netbanxUserId: String? = null

    /**
     * Appends the card without touching its checked flag. The newcard value decides whether
     * callCheckoutAPI restores the card view.
     */
    fun onNewCardAdded(newcard: Boolean, newcardResponse: PaySafeCardResponseModel) {
        newCardAdded = newcard
        var expiry = newcardResponse?.cardExpiry
        val cardType = newcardResponse?.cardType
        val cardid = newcardResponse?.id
        val mask = newcardResponse?.lastDigits
        val token = newcardResponse?.paymentToken
        val cardBin = newcardResponse?.cardBin

        val payCard = SaveCardsInfo(expiry, cardType, cardid, mask, token, cardBin);
        savedCardListList.add(payCard)
    }

    override fun onResume() {
        super.onResume()
        showMenu(false)
        // The out-of-stock message takes precedence, so at most one PayPal dialog is shown per
        // resume.
        if ((activity as MainActivity).isFromPayPal()) {
            val message = getString(R.string.paypal_item_out_of_stock)
            checkOutAlertDialog(message)

        } else if ((activity as MainActivity).isCartFailedFromPayPal()) {
            val errorMsg = getString(R.string.paypal_cart_error)
            checkOutAlertDialog(errorMsg)
        }

        // Registered on every resume. A new listener for the same request key replaces the earlier
        // one, so only one handler is active. The bundle carries the chosen card under
        // "paysafeCardRequestModel".
        setFragmentResultListener("tjcwarranty") { requestKey, bundle ->

            val paysafeCardRequestModel = bundle.getParcelable<SaveCardsInfo>("paysafeCardRequestModel")
            paysafeCardRequestModel?.let {
                var payCardcheck: Boolean
                // Clears every existing check first, so the card received here is the only checked
                // one in the list at this point.
                savedCardListList?.let {
                    if (savedCardListList.size > 0) {
                        for (payval in savedCardListList) {
                            payCardcheck = false
                            payval.cardChecked = payCardcheck
                        }
                    }

                }
                paysafeCardRequestModel.cardChecked = true
                savedCardListList.add(paysafeCardRequestModel);
                ///api call and reload adapter

                val expiry: CardExpiry? = CardExpiry(paysafeCardRequestModel.cardExpiry?.month, paysafeCardRequestModel.cardExpiry?.year)
                var addCardRequestModel =
                    AddCardRequestModel(
                        expiry,
                        paysafeCardRequestModel.cardType,
                        paysafeCardRequestModel.lastDigits,
                        paysafeCardRequestModel.paymentToken,
                        paysafeCardRequestModel.netbanxUserId,
                        paysafeCardRequestModel.id,
                        paysafeCardRequestModel.cardBin
                    )
                Constants.getInstance()
                    ?.showProgressDialog(
                        activity as Context?,
                        resources.getString(R.string.progressmsg)
                    )
                // The card is sent for this cart and appended locally before any response, so the
                // list shows it right away.
                checkoutViewModel.callAddCardAPI(
                    cartId,
                    requireContext(),
                    addCardRequestModel
                )

                cardTypeSetting()

                // The adapter may not exist yet if the card sheet was never filled. In that case
                // one is built over savedCardListList and attached to the sheet binding, if that
                // binding exists. The !! throws when the fragment has no context.
                if (::checkOutPaymentCardAdapter.isInitialized) {
                    netbanxUserId = paysafeCardRequestModel.netbanxUserId
                    checkOutPaymentCardAdapter.notifyDataSetChanged()
                } else {
                    checkOutPaymentCardAdapter = context?.let {
                        CheckOutPaymentCardAdapter(
                            it,
                            savedCardListList
                        )
                    }!!
                    bottomSheetCardDetails?.recyclerViewDeliveryAddress?.adapter =
                        checkOutPaymentCardAdapter
                    checkOutPaymentCardAdapter.setAddCardClickListener(this)
                    bottomSheetCardDetails?.textViewNoAddressAvailable?.visibility = View.GONE
                }

            }
        }

    }

    private fun callCheckoutAPI() {

        // Falls back to an empty cart id when none is stored.
        cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        // A new view model replaces the previous one on every call.
        checkoutViewModel = CheckoutViewModel()
        // The !! throws if Constants.getInstance() returns null.
        if (Constants.getInstance()?.isNetworkAvailable(activity as Context?)!!) {
            // Runs the full checkout load only when no address edit is pending. The "Delivery" and
            // "Billing" cases go through callAPI instead.
            if (Constants.addressUpdateFlag == "") {
                Constants.getInstance()?.showProgressDialog(
                    activity as Context?,
                    resources.getString(R.string.progressmsg)
                )

                isDeliveryBillingAddress = false
                initialAPICallFlag = true
                activity?.let { checkoutViewModel?.callCheckoutApi(cartId, it) }
                clickTermsNdCondition()
                var defaultIndex: Int = 0
                // Only set by onNewCardAdded. It makes a fresh checkout call restore the payment
                // view with the local card list.
                if (newCardAdded) {
                    if (savedCardListList.size != 0) {
                        // Picks the last checked card. If none is checked, index 0 is kept. For
                        // example, flags [false, true, true] give 2.
                        for (i in 0..savedCardListList.size - 1) {
                            if (savedCardListList.get(i).cardChecked == true) {
                                defaultIndex = i
                            }

                        }

                    }
                    bindingCheckOut.customViewCheckOutPayment.setCardValues(
                        defaultIndex, savedCardListList,
                        selectedRadioButton, isCardSelectedorNot
                    )
                }

            }
        } else {
            showCustomToastMessage(
                getString(R.string.isNetwork),
                resources.getColor(R.color.black),
                resources.getColor(R.color.all_toast_bg),
                R.drawable.ic_succes_toast,
                context
            );
        }
    }

    private fun callAPI() {

        if (Constants.addressUpdateFlag == "Delivery" || Constants.addressUpdateFlag == "Billing") {
            // Cleared before the reload, so the address list is fetched once per edit and later
            // checkout calls are no longer skipped.
            Constants.addressUpdateFlag = ""
            Constants.getInstance()?.showProgressDialog(
                activity as Context?,
                resources.getString(R.string.progressmsg)
            )
            checkoutViewModel?.callAddressBookListApi()
        }
    }

    override fun onUseDefaultAddCardClick(
        position: Int,
        saveCardInfo: SaveCardsInfo,
        shouldUpdateIsAddingNewCard: Boolean
    ) {
        // Marks a card as chosen before the sheet closes and the payment view is reset for the
        // selected option.
        isCardValueUpdated = true
        isCardSelectedorNot = true
        if (shouldUpdateIsAddingNewCard) {
            isAddingNewPaymentCard = false
        }
        cardTypeSetting()
        bottomSheetDialog?.dismiss()
        bindingCheckOut.customViewCheckOutPayment.setDefaultViewForNewCardPayment(
            selectedRadioButton
        )
        //Post Api Call
        val expiry: CardExpiry? =
            CardExpiry(saveCardInfo.cardExpiry?.month, saveCardInfo.cardExpiry?.year)
        var addCardRequestModel =
            AddCardRequestModel(
                expiry,
                saveCardInfo.cardType,
                saveCardInfo.lastDigits,
                saveCardInfo.paymentToken,
                saveCardInfo.netbanxUserId,
                saveCardInfo.id,
                saveCardInfo.cardBin
            )
        Constants.getInstance()?.showProgressDialog(
            activity as Context?,
            resources.getString(R.string.progressmsg)
        )
        // Sends the chosen saved card as the default for this cart. The view is then updated
        // locally with the same position, without waiting for the response.
        checkoutViewModel?.callDefaultSaveCardAPI(cartId, addCardRequestModel)

        bindingCheckOut.customViewCheckOutPayment.setCardValues(
            position, savedCardListList,
            selectedRadioButton, isCardSelectedorNot
        )
    }

    //SET TOOL TIP
    private fun callTolltip(img_info: View, message: String) {

        // A 200 by 80 tooltip with its arrow centred (0.5f). It fades in, renders the message as
        // HTML, and closes itself after 4000 ms, that is 4 seconds.
        val builder = Balloon.Builder(requireActivity())
            .setArrowSize(10)
            .setWidth(200)
            .setHeight(80)
        builder.setArrowPosition(0.5f)
        builder.setCornerRadius(4f)
        builder.setAlpha(0.9f)
        builder.setTextIsHtml(true)
        builder.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
        builder.setTextColorResource(R.color.white)
        builder.setTextSize(12f)
        builder.setPaddingLeft(3)
        builder.setPaddingRight(3)
        builder.setAutoDismissDuration(4000L)
        builder.setBackgroundColorResource(R.color.black)
        if (builder.onBalloonClickListener != null) {
            builder.onBalloonClickListener?.let { builder.setOnBalloonClickListener(it) }

        }
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.setLifecycleOwner(builder?.lifecycleOwner)
        img_info.showAlignTop(builder.build())

    }

    private fun clickTermsNdCondition() {
        //TERMS AND CONDITION separate- should should open in web view
        val termsAndCondition = SpannableString(getString(R.string.termsStrcheckour))
        val termsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
                bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.termsandconditions))


                // Opens the web view screen, passing the terms link key and the page title in the
                // bundle.
                navController.navigate(R.id.webview, bundle)

            }
        }

        // The link and its colour cover characters 49 to 69 of the string resource, so they move
        // with the text only if these offsets are changed too. If the string is shorter than 69
        // characters, setSpan throws IndexOutOfBoundsException.
        termsAndCondition.setSpan(termsClick, 49, 69, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        termsAndCondition.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.dark_blue)),
            49,
            69,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        bindingCheckOut.textViewTermsAndCondition.text = termsAndCondition
        bindingCheckOut.textViewTermsAndCondition.movementMethod = LinkMovementMethod.getInstance()
    }

}
