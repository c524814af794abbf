package com.dorleza.ui.fragments.checkout

import android.content.Context
import android.text.InputFilter
import android.view.View
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateShippingAddressRequestModel
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.checkout.ApplicableShippingMethod
import com.dorleza.repository.model.responseModel.checkout.GetShippingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import java.util.ArrayList
import java.util.Observer
import kotlin.text.startsWith

// Checkout screen: handles billing and delivery address choices, card-type input filters,
// delivery option selection, the Firebase warning popup and the address edit flow.
class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener, DeliveryAddressCustomview.DeliveryAddressListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, CheckoutPaymentCustomview.BillingAddressListener,
    CheckoutPaymentCustomview.CardDetailsListener, CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
    CheckOutPaymentCardAdapter.CheckoutAddCardClickListener, FullNameCustomView.FullNameListener {
    private lateinit var navController: NavController
    private var warrantyFlag = false
    private var isDeliveryAddressChecked = false
    private var isCardValueUpdated = false
    private var isAddingNewPaymentCard = false
    /**
     * Empty means no price adjustment is applied, and onItemClick relies on that.
     */
    private var priceAdjustmentId = ""
    private var shippingPriceAdjustmentId = ""
    private lateinit var bindingCheckOut: FragmentCheckoutBinding
    private var getShippingAddressResponseModel: GetShippingAddressResponseModel? = null
    private var deliveryAddressList: ArrayList<Addresse> = ArrayList()
    private var savedCardListList: ArrayList<SaveCardsInfo> = ArrayList()
    private var userFirstName: String? = null
    private var userLastName: String? = null
    private var paySafeToken: String? = null
    private var isDeliveryBillingAddress: Boolean = false
    private var cartId: String = ""
    private var applicableShippingMethods: ApplicableShippingMethod? = null
    private var selectedDeliveryCountryName: String? = null
    private var selectedBillingCountryName: String? = null
    private var cardType: String? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var userNameLogsData:String? =""

    override fun onChangeOrAddBillingAddress(isChangeorAdd: Boolean) {
        // This marks that the next address pick from the list applies to billing, and
        // onUseDefaultAddressClick and onEditClick branch on it.
        isDeliveryBillingAddress = true
        if (isChangeorAdd) {
            // The address book is loaded only once a delivery address is checked. Otherwise this
            // does nothing, whichever way isChangeorAdd points.
            if (isDeliveryAddressChecked) {
                Constants.getInstance()?.showProgressDialog(
                    activity as Context?, resources.getString(R.string.progressmsg)
                )
                checkoutViewModel.callAddressBookListApi()
            }
        } else {
            if (isDeliveryAddressChecked) {
                Constants.getInstance()?.showProgressDialog(
                    activity as Context?, resources.getString(R.string.progressmsg)
                )
                checkoutViewModel.callAddressBookListApi()
            }
        }
    }

    override fun onChangeorAddCardDetails(isChangeorAdd: Boolean, paymentMethod: String) {
        if (isChangeorAdd) {
            ViewUtil.hideKeyboard(requireActivity())
            if (isDeliveryAddressChecked) {
                showPaymentCardsBottomSheet(paymentMethod)
            }
        } else {
            // Only this branch warns when no delivery address is checked. The add branch above
            // simply does nothing.
            ViewUtil.hideKeyboard(requireActivity())
            if (isDeliveryAddressChecked) {
                showPaymentCardsBottomSheet(paymentMethod)
            } else {
                showCustomToastMessage(
                    resources.getString(R.string.strbillingaddr),
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    context
                )
            }
        }
    }

    override fun isAllDetailsFilled(isDetailsValid: Boolean) {
        // Validity changes from the card form affect the checkout button only while a new card is
        // being entered.
        if (isAddingNewPaymentCard) {
            changeCheckoutButtonBg(isDetailsValid)
        }
    }


    private fun cardTypeSetting() {
        // Both branches make the same scan, and the last checked card in the list wins. An empty
        // list, or one with nothing checked, leaves paySafeToken and cardType at their previous
        // values.
        if (isCardValueUpdated) {
            for (i in 0 until savedCardListList.size) {
                if (!savedCardListList[i].cardChecked) {
                } else {
                    paySafeToken = savedCardListList[i].paymentToken
                    cardType = savedCardListList[i].cardType
                }
            }
        } else {
            if (savedCardListList.size > 0) {
                for (i in 0..savedCardListList.size - 1 step 1) {
                    if (!savedCardListList[i].cardChecked) {
                    } else {
                        paySafeToken = savedCardListList[i].paymentToken
                        cardType = savedCardListList[i].cardType
                    }
                }
            }
        }


        // This assumes cardType is already set, either from a checked saved card above or from an
        // earlier call. If neither is true, the !! throws. Only the first letter matters: "A"
        // gives a limit of 4 characters, and every other prefix gives 3.
        if (cardType!!.startsWith("M")) {
            // setFilters replaces every filter already on the field, so each call leaves only this
            // one length limit. Both the credit/debit and budget-pay layouts get the same limit.
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
        } else if (cardType!!.startsWith("V")) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
        } else if (cardType!!.startsWith("A")) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(4)
                )
            )
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(4)
                )
            )
        } else {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
        }
    }

    override fun onItemClick(applicableShippingMethods: ApplicableShippingMethod) {
        // This clears any stored method first, so a choice saved by an earlier click is not reused
        // when no credits are applied.
        this.applicableShippingMethods = null
        // An empty string in either id means that adjustment is not applied. The delivery option
        // is updated straight away only when both are empty.
        if (priceAdjustmentId == "" && shippingPriceAdjustmentId == "") {
            startToCallUpdateDeliveryOptions(applicableShippingMethods)
        } else {
            // Remove applied credits first; the chosen method is kept for after that call
            this.applicableShippingMethods = applicableShippingMethods
            Constants.getInstance()
                ?.showProgressDialog(activity as Context?, resources.getString(R.string.progressmsg))
            checkoutViewModel.deletetjcCreditNew(priceAdjustmentId, requireActivity(), shippingPriceAdjustmentId)
        }
    }

    private fun startToCallUpdateDeliveryOptions(applicableShippingMethods: ApplicableShippingMethod) {
        // This reads the cart id from shared preferences rather than the cartId field.
        val cartid = StoreSharedPrefData.getPref(
            ApiUtils.getCARTID(), "", context
        ) as String
        // Nothing is sent when no delivery address is loaded.
        if (deliveryAddressList.size != 0) {
            if (deliveryAddressList != null) {
                // The !! requires getShippingAddressResponseModel and its delivery options to be
                // loaded before a delivery option can be clicked.
                val updateShippingAddressRequestModel = UpdateShippingAddressRequestModel(
                    applicableShippingMethods.id,
                    getShippingAddressResponseModel?.getDeliveryOptions?.defaultShippingMethodId!!
                )
                Constants.getInstance()?.showProgressDialog(
                    activity, resources.getString(R.string.progressmsg)
                )
                activity?.let {
                    checkoutViewModel.callUpdateShippingAddressApi(
                        cartid,
                        it as Context,
                        updateShippingAddressRequestModel
                    )
                }
            }
        }
    }

    private fun firebasePopupUpdate() {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val dtbaseRef = firebaseDatabase.getReference("MobileWarningPopup")
        // addValueEventListener fires once with the current value and again on every later change,
        // so the popup can reappear while this listener stays registered.
        dtbaseRef.child("Checkout").addValueEventListener(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val isShowPopup = dataSnapshot.child("PopUpShow").value
                val title = dataSnapshot.child("Title").value
                val message = dataSnapshot.child("Message").value
                val ButtonText = dataSnapshot.child("ButtonTxt").value
                // A missing child gives a null value, which toString turns into "null", so the
                // popup shows only when PopUpShow is exactly "true".
                val str_show = isShowPopup.toString()

                val str_title = title.toString()
                val str_message = message.toString()
                val st_button = ButtonText.toString()
                // The context check stops the dialog being shown after the fragment has detached.
                if (str_show == "true" && context != null) {
                    Constants.getInstance()?.showAlertFirebasePopupDialog(
                        activity as Context?,
                        str_title,
                        str_message,
                        st_button
                    )

                }
            }
            override fun onCancelled(error: DatabaseError) {

            }
        })
    }

    override fun onUseDefaultAddressClick(position: Int, addresslist: Addresse) {
        // True after the billing change/add flow, so the chosen address goes to the billing
        // update. Otherwise it becomes the delivery address.
        if (isDeliveryBillingAddress) {
            var strStreet = ""
            var strStreet2 = ""
            var strStreet3 = ""
            if (!addresslist.street2.isNullOrEmpty()) {
                strStreet2 = "" + addresslist.street2 + ","
            } else {
                strStreet2 = ""
            }

            if (!addresslist.street3.isNullOrEmpty()) {
                strStreet3 = "" + addresslist.street3 + ","
            } else {
                strStreet3 = ""
            }

            if (!addresslist.street4.isNullOrEmpty()) {
                strStreet = "" + addresslist.street4
            } else {
                strStreet = ""
            }

            // Joins the optional street lines, e.g. street2 "Flat 2", street3 "Block B", street4
            // "Park" gives "Flat 2,Block B,Park". With street4 empty the result is "Flat 2,Block
            // B,", with its trailing comma kept.
            strStreet = strStreet2 + strStreet3 + strStreet

            // This runs before the names are read so the request and logs use the checked values.
            checkUserFirstLastNameEmpty()
            selectedBillingCountryName = addresslist.country
            LogDebugUtils.logDebug("UserNameDetails","firstName="+userFirstName+" lastName="+userLastName+" at place 14")
            userNameLogsData = userNameLogsData + " [firstName="+userFirstName+" lastName="+userLastName+" at place 14]"
            val updateBillingAddressRequestModel = UpdateBillingAddressRequestModel(
                StoreSharedPrefData.getPref(
                    ApiUtils.getUSERTITLE(), "", context
                ) as String, userFirstName, userLastName, addresslist.street,
                strStreet, addresslist.city, addresslist.state,
                addresslist.zipCode, addresslist.countryCode,
                addresslist.phone
            )
            Constants.getInstance()?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            activity?.let {
                checkoutViewModel.callUpdateBillingAddressApi(
                    cartId,
                    it as Context, updateBillingAddressRequestModel
                )
            }

        } else {
            // A delivery choice also sets the billing country name, because the same address model
            // is sent as the delivery address.
            selectedDeliveryCountryName = addresslist.country
            selectedBillingCountryName = addresslist.country
            var strStreet = ""
            var strStreet1 = ""
            var strStreet2 = ""
            if (!addresslist.street2.isNullOrEmpty()) {
                strStreet2 = "" + addresslist.street2 + ","
            } else {
                strStreet2 = ""
            }

            if (!addresslist.street3.isNullOrEmpty()) {
                strStreet1 = "" + addresslist.street3 + ","
            } else {
                strStreet1 = ""
            }

            if (!addresslist.street4.isNullOrEmpty()) {
                strStreet = "" + addresslist.street4
            } else {
                strStreet = ""
            }

            strStreet = strStreet2 + strStreet1 + strStreet

            checkUserFirstLastNameEmpty()

            LogDebugUtils.logDebug("UserNameDetails","firstName="+userFirstName+" lastName="+userLastName+" at place 15")
            userNameLogsData = userNameLogsData + " [firstName="+userFirstName+" lastName="+userLastName+" at place 15]"

            val updateBillingAddressRequestModel = UpdateBillingAddressRequestModel(
                StoreSharedPrefData.getPref(
                    ApiUtils.getUSERTITLE(), "", context
                ) as String, userFirstName, userLastName, addresslist.street,
                strStreet, addresslist.city, addresslist.state,
                addresslist.zipCode, addresslist.countryCode,
                addresslist.phone
            )
            Constants.getInstance()?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            activity?.let {
                // Unlike the billing path, this call also passes the address id.
                checkoutViewModel.callUpdateDeliveryAddressApi(
                    cartId,
                    it as Context, updateBillingAddressRequestModel, addresslist.addressId
                )
            }

        }

    }

    override fun onEditClick(position: Int, addresslist: Addresse) {
        // This builds an edit request from the chosen address. The "0" and empty strings fill
        // fields that Addresse does not supply here.
        val addAddressRequestModel = AddAddressRequestModel(
            addresslist.addressId,"",
            addresslist.country, addresslist.zipCode, "0",
            addresslist.street, addresslist.street2,
            addresslist.street3, addresslist.street4,
            addresslist.city, "",
            false
        )
        // The bottom sheet is dismissed before navigating so it does not stay open over the edit
        // screen.
        bottomSheetDialog?.dismiss()
        // Navigate Edit Address
        if (isDeliveryBillingAddress) {
            navController.navigate(
                CheckOutFragmentDirections.actionCheckOutFragmentToAddAddressFragment2(
                    addAddressRequestModel, "isFromBillingAddressEdit", warrantyFlag, true
                )
            )
        } else {
            navController.navigate(
                CheckOutFragmentDirections.actionCheckOutFragmentToAddAddressFragment2(
                    addAddressRequestModel, "isFromDeliveryAddressEdit", warrantyFlag, true
                )
            )
        }
    }



    companion object {
        /**
         * Shared by every instance of this fragment. Reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var checkoutViewModel: CheckoutViewModel
    }

}
