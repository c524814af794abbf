package com.dorleza.ui.fragments.addressbook

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAddAddressBookBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseResult
import com.dorleza.repository.model.responseModel.addressbook.EditAddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.repository.model.responseModel.myprofile.SendOtpResponseModel
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.ui.fragments.checkout.CheckoutCallBack
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.newaddressbook.AddressRevtrive
import com.dorleza.viewmodel.newaddressbook.NewAddressBookSearchModel
import com.dorleza.viewmodel.productlist.ProductViewModel
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Screen for adding or editing an address. It receives view model results through
 * java.util.Observer and handles each one in update according to its runtime type.
 */
class AddAddressFragment : BaseFragment(), Observer, LifecycleOwner, View.OnClickListener,
    CheckoutCallBack, AddressSearchAdapter.ClickListener,
    BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {
    private lateinit var binding: FragmentAddAddressBookBinding
    private lateinit var navController: NavController
    private var currentAddressRequestModel: AddAddressRequestModel? = null
    private var mBottomSheetVerifyOtp: BottomSheetVerifyOtp? = null
    private var mSendOtpRequestModel: SendOtpRequestModel? = null
    private var model: ProductViewModel? = null
    private var isMFARequired: Boolean? = true

    private var addresssearchadapter: AddressSearchAdapter? = null
    private var addressSearchList: ArrayList<AddressSearchSuggestionResponseResult> = arrayListOf()
    private var temp: String = ""
    private var postalCode: String = ""

    private var isFromPage: String = ""

    private var isFromAddressListEdit: String = "isFromAddressListEdit"
    private var isFromBillingAddressEdit: String = "isFromBillingAddressEdit"
    private var isFromBillingAddressAdd: String = "isFromBillingAddressAdd"
    private var isFromDeliveryAddressEdit: String = "isFromDeliveryAddressEdit"
    private var isFromDeliveryAddressAdd: String = "isFromDeliveryAddressAdd"
    private var registerFormResponseModel: RegisterFormResponseModel? = null

    // Handles the responses delivered by the observed view models.
    override fun update(observable: Observable?, data: Any?) {
        // The progress dialog is closed for every result, before the attachment check, so it never
        // stays up when the result arrives after the fragment has left its activity.
        Constants.instance?.cancelProgressDialog()
        // Results can arrive after the fragment is detached. requireContext() and
        // requireActivity() further down would throw without this guard.
        if (activity != null && isAdded) {
            try {
                // When this returns true, nothing else in this update runs.
                if (checkInvalidPasswordAndRedirectToLogin(data)) return
                // View objects passed as data are ignored; only response models are handled.
                if (data !is View) {
                    if (data is SendOtpResponseModel) {
                        Constants.instance?.cancelProgressDialog()
                        if (data.error != null) {
                            val message =
                                data.error?.message ?: getResources().getString(
                                    R.string.msg_technical_problem
                                )
                            showCustomToastMessage(
                                message,
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        } else {
                            val sendOTP = data.sendOtp
                            if (sendOTP != null && sendOTP.status == true) {
                                // The sheet opens only on a first send. On a resend
                                // (isResendingCode true) the sheet is already open, so no second
                                // one is stacked on top of it.
                                if (mSendOtpRequestModel == null || mSendOtpRequestModel?.isResendingCode != true) {
                                    // The sheet gets the stored user email (empty string if none),
                                    // this fragment as its click listener, and the request that
                                    // triggered the send.
                                    val bottomSheetVerifyOtpData =
                                        BottomSheetVerifyOtp.BottomSheetVerifyOtpData(
                                            StoreSharedPrefData.INSTANCE.getPref(
                                                ApiUtils.USEREMAIL, "", context
                                            ) as String, this, this.mSendOtpRequestModel
                                        )
                                    mBottomSheetVerifyOtp = BottomSheetVerifyOtp(requireContext())
                                    mBottomSheetVerifyOtp?.show(bottomSheetVerifyOtpData)
                                }
                            }
                        }
                    } else if (data is RegisterFormResponseModel) {
                        this.registerFormResponseModel = data
                        setFormData(data)
                        setFindMyAddressButton("responsefromapi")
                        // A non-empty addressId means an existing address is being edited. It is
                        // applied after setFormData so the stored values land on the form just
                        // built from the response.
                        if (currentAddressRequestModel != null && !currentAddressRequestModel?.addressId.isNullOrEmpty()) {
                            binding.countryEt.isEnabled = true
                            currentAddressRequestModel?.let { setDataAddress(it) }
                            binding.addrestext.visibility = View.VISIBLE
                            binding.addressdetail.visibility = View.VISIBLE
                            binding.viewAddressdivider.visibility = View.VISIBLE
                            binding.typeaddressManuallylayout.setBackgroundResource(R.drawable.grey_bg)
                            binding.typeaddressManuallylayout.setPadding(40, 40, 40, 40)
                        }
                    } else if (data is NewAddressBookSearchModel) {
                        // Results with no items, or whose first item has no id, leave the previous
                        // suggestion list and dropdown untouched.
                        if (!data.items.isNullOrEmpty() && !data.items?.get(0)?.id.isNullOrEmpty()) {
                            if (this.addressSearchList.isNotEmpty()) {
                                this.addressSearchList.clear()
                            }
                            // Suggestions are collected only when the search text differs from
                            // temp. Otherwise the list stays cleared and no dropdown is shown.
                            if (binding.searchEt.text.toString() != temp) {
                                try {
                                    data.items?.forEach { }
                                } catch (e: Exception) {
                                }
                            }
                            if (this.addressSearchList.isNotEmpty()) {
                                // A new adapter is built over the same list instance every time
                                // results arrive.
                                addresssearchadapter = AddressSearchAdapter(
                                    requireContext(), this.addressSearchList, this
                                )
                                binding.searchEt.setAdapter(addresssearchadapter)
                                addresssearchadapter?.notifyDataSetChanged()
                                binding.searchEt.showDropDown()
                            }
                        }
                    } else if (data is AddressSearchSuggestionResponseModel) {
                        // Null or empty results leave the previous suggestion list and dropdown as
                        // they were.
                        if (data.results != null && data.results.size > 0) {
                            if (this.addressSearchList.isNotEmpty()) {
                                this.addressSearchList.clear()
                            }
                            if (binding.searchEt.text.toString() != temp) {
                                try {
                                    data.results.forEach {
                                        if (it != null) {
                                            // Entries with a null or empty value are skipped, so
                                            // the dropdown shows no blank rows.
                                            if (!it.value.isNullOrEmpty()) {
                                                this.addressSearchList.add(it)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            if (this.addressSearchList.isNotEmpty()) {
                                addresssearchadapter = AddressSearchAdapter(
                                    requireContext(), this.addressSearchList, this
                                )
                                binding.searchEt.setAdapter(addresssearchadapter)
                                addresssearchadapter?.notifyDataSetChanged()
                                binding.searchEt.showDropDown()
                            }
                        }
                    } else if (data is AddressRevtrive) {
                        if (!data.items.isNullOrEmpty()) {
                            // Picking an address closes the dropdown and resets both the search
                            // text and temp before the address fields are filled.
                            binding.searchEt.dismissDropDown()
                            temp = ""
                            binding.searchEt.setText("")
                            // A null postal code throws here, and the outer catch then drops the
                            // rest of this update.
                            postalCode = data.items?.get(0)?.postalCode!!
                            postalCode = data.items?.get(0)?.postalCode!!
                            binding.addrestext.visibility = View.VISIBLE
                            binding.addressdetail.visibility = View.VISIBLE
                            binding.viewAddressdivider.visibility = View.VISIBLE
                            binding.typeaddressManuallylayout.setBackgroundResource(R.drawable.grey_bg)
                            binding.typeaddressManuallylayout.setPadding(40, 40, 40, 40)
                            binding.addressdetail.text = (data.items?.get(0)?.label).toString().trim()
                            binding.typeaddressManuallylayout.visibility = View.VISIBLE
                            binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.VISIBLE
                            binding.constraintLayoutTypeMyAddress.visibility = View.GONE
                            // After an address is picked, the add button becomes clickable and
                            // fully opaque.
                            binding.addAddressBtn.isClickable = true
                            binding.addAddressBtn.alpha = 1F

                            if (isFromPage.equals(isFromAddressListEdit)) {
                                binding.addrestext.visibility = View.VISIBLE
                            } else {
                                binding.addrestext.visibility = View.VISIBLE
                            }
                            binding.AddressEt1.setText(data.items?.get(0)?.line1)
                            binding.AddressEt2.setText(data.items?.get(0)?.line2)
                            binding.optionaladdress1Et.setText(data.items?.get(0)?.line3)
                            binding.optionaddress2ET.setText(data.items?.get(0)?.line4)
                            binding.etTown.setText(data.items?.get(0)!!.city)
                            binding.etPostalcode.setText(data.items?.get(0)!!.postalCode)
                        }

                    } else if (data is AddressSearchRetriveResponseModel) {
                        if (data.result != null) {
                            val result = data.result
                            binding.searchEt.dismissDropDown()
                            temp = ""
                            binding.searchEt.setText("")
                            // The postal code is kept in a field as well as shown in etPostalcode.
                            postalCode = (result?.fetchPostalCode()).toString()
                            binding.addrestext.visibility = View.VISIBLE
                            binding.addressdetail.visibility = View.VISIBLE
                            binding.viewAddressdivider.visibility = View.VISIBLE
                            binding.typeaddressManuallylayout.setBackgroundResource(R.drawable.grey_bg)
                            binding.typeaddressManuallylayout.setPadding(40, 40, 40, 40)
                            binding.addressdetail.text = result?.fetchFullAddressDetails()?.trim()
                            binding.typeaddressManuallylayout.visibility = View.VISIBLE
                            binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.VISIBLE
                            binding.constraintLayoutTypeMyAddress.visibility = View.GONE
                            binding.addAddressBtn.isClickable = true
                            binding.addAddressBtn.alpha = 1F
                            if (isFromPage.equals(isFromAddressListEdit)) {
                                binding.addrestext.visibility = View.VISIBLE
                            } else {
                                binding.addrestext.visibility = View.VISIBLE
                            }
                            binding.AddressEt1.setText(result?.fetchAddressLine1())
                            binding.AddressEt2.setText(result?.fetchAddressLine2())
                            binding.optionaladdress1Et.setText(result?.fetchAddressLine3())
                            binding.optionaddress2ET.setText(result?.fetchAddressLine4())
                            binding.etTown.setText(result?.fetchCity())
                            binding.etPostalcode.setText(result?.fetchPostalCode())
                        }
                    } else if (data is AddressProfileResponseModel) {
                        // Save errors are shown inside the OTP sheet, which stays open so the code
                        // can be entered again.
                        if (data.error != null) {
                            this.mBottomSheetVerifyOtp?.showErrorMessageOnOTPView(data.error.message)
                        } else {
                            // An existing "NOTGB" flag is left as it is. Otherwise only the two
                            // add flows set the flag, and any other isFromPage keeps the previous
                            // value.
                            if (Constants.addressUpdateFlag == "NOTGB") {
                                Constants.addressUpdateFlag = "NOTGB"
                            } else {
                                if (isFromPage == isFromDeliveryAddressAdd) {
                                    Constants.addressUpdateFlag = "Delivery"
                                } else if (isFromPage == isFromBillingAddressAdd) {
                                    Constants.addressUpdateFlag = "Billing"
                                }
                            }

                            keyPadClose(requireActivity())
                            // Clearing the request means the next successful OTP send sees a null
                            // request and opens a fresh sheet.
                            this.mSendOtpRequestModel = null
                            // isMFARequired starts as true. A null or false value takes the
                            // immediate-close path.
                            if (isMFARequired == true) {
                                this.mBottomSheetVerifyOtp?.setVerificationSuccessfullyMessage(
                                    getString(R.string.your_address_added)
                                )
                                // The success message stays up for 3000 ms and cannot be dismissed
                                // by touch or the close button before the delayed task closes the
                                // sheet and leaves the screen.
                                this.mBottomSheetVerifyOtp?.stopToCancelOnTouchAndCrossClick()
                                Handler(Looper.getMainLooper()).postDelayed({
                                    this.mBottomSheetVerifyOtp?.dismiss()
                                    navController.popBackStack()
                                }, 3000)
                            } else {
                                this.mBottomSheetVerifyOtp?.dismiss()
                                navController.popBackStack()
                            }
                        }
                    } else if (data is EditAddressProfileResponseModel) {
                        if (data.error != null) {
                            this.mBottomSheetVerifyOtp?.showErrorMessageOnOTPView(data.error.message)
                        } else {
                            // Only the two edit flows set the flag here. Any other isFromPage
                            // leaves it unchanged.
                            if (isFromPage == isFromDeliveryAddressEdit) {
                                Constants.addressUpdateFlag = "Delivery"
                            } else if (isFromPage == isFromBillingAddressEdit) {
                                Constants.addressUpdateFlag = "Billing"
                            }
                            keyPadClose(requireActivity())
                            this.mSendOtpRequestModel = null
                            // Edits always take the 3000 ms success path, whatever the value of
                            // isMFARequired.
                            this.mBottomSheetVerifyOtp?.setVerificationSuccessfullyMessage(
                                getString(R.string.your_address_updated)
                            )
                            this.mBottomSheetVerifyOtp?.stopToCancelOnTouchAndCrossClick()
                            Handler(Looper.getMainLooper()).postDelayed({
                                this.mBottomSheetVerifyOtp?.dismiss()
                                navController.popBackStack()
                            }, 3000)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
