package com.dorleza.ui.fragments.addressbook

import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.LifecycleOwner
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAddAddressBookBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseResult
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.ui.fragments.checkout.CheckoutCallBack
import com.dorleza.utils.Constants
import com.dorleza.viewmodel.addressbook.AddAddressBookViewModel
import com.dorleza.widgets.CollapsedHintTextInputLayout
import com.dorleza.widgets.CustomEditText
import java.util.Observer

class AddAddressFragment : BaseFragment(), Observer, LifecycleOwner,
    View.OnClickListener, CheckoutCallBack, AddressSearchAdapter.ClickListener,
    BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {

    private lateinit var addAddresRequest: AddAddressRequestModel
    var addresssearchadapter: AddressSearchAdapter? = null
    private lateinit var binding: FragmentAddAddressBookBinding
    private var currentAddressRequestModel: AddAddressRequestModel? = null
    var isWarrantyProduct: Boolean? = null
    private var mSendOtpRequestModel: SendOtpRequestModel? = null
    var manager: TelephonyManager? = null
    var titleListPopupWindow: ListPopupWindow? = null
    private lateinit var viewModel: AddAddressBookViewModel
    private var addressSearchList = ArrayList<AddressSearchSuggestionResponseResult>()
    var temp = ""
    var postalCode = ""
    var isFromPage: String? = ""
    var isMFARequired: Boolean? = true
    var characterFilter: String? = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_ /:;.,'+_\\|.,'#&@()"
    private var currentCountry = "GB"
    var textWatcherCount = 3
    var data8SearchKey = ""

    override fun onResume() {
        super.onResume()
        setMenuenable(false)
        showLogo(false)
        showMenu(false)
        setBackenable(true)
        setCloseenable(false)
        // A non-empty addressId means an existing address is being edited.
        if (currentAddressRequestModel != null && !currentAddressRequestModel?.addressId.isNullOrEmpty()) {
            setHeaderTitle("EDIT ADDRESS")
            binding.addAddressBtn.setText(R.string.update_to_address_book)
        } else {
            binding.addAddressBtn.setText(R.string.add_to_new_address)
            setHeaderTitle("ADD ADDRESS")
        }
    }

    /**
     * When address1 is empty, address2 moves up to the first line. A null model clears all five
     * fields.
     */
    fun setTypeNewAdderss(typeNewAddress: AddressModel?) {
        if (typeNewAddress != null) {
            if (typeNewAddress.address1.isNullOrEmpty()) {
                binding.AddressEt1.setText(typeNewAddress.address2)
                binding.AddressEt2.setText("")
            } else {
                binding.AddressEt1.setText(typeNewAddress.address1)
                binding.AddressEt2.setText(typeNewAddress.address2)
            }
            binding.optionaladdress1Et.setText(typeNewAddress.address3)
            binding.optionaddress2ET.setText(typeNewAddress.address4)
            binding.etTown.setText(typeNewAddress.town)
        } else {
            binding.AddressEt1.setText("")
            binding.AddressEt2.setText("")
            binding.optionaladdress1Et.setText("")
            binding.optionaddress2ET.setText("")
            binding.etTown.setText("")
        }
    }

    private fun validatepostcode(
        searchEts: CustomEditText,
        postcodeTextInputLayout: CollapsedHintTextInputLayout,
        errMsg: String
    ): Boolean {
        // Input made only of spaces counts as empty.
        if (searchEts.text.toString().trim().isEmpty()) {
            postcodeTextInputLayout.error = errMsg
            // Drops the error icon so only the message shows.
            postcodeTextInputLayout.errorIconDrawable = null
            searchEts.requestFocus()
            return false
        } else {
            postcodeTextInputLayout.isErrorEnabled = false
        }
        return true
    }

    override fun onScrool() {}

    override fun onPause() {
        super.onPause()
        keyPadClose(requireActivity())
    }

    fun ignoreFirstWhiteSpace(addressEt1: CustomEditText): InputFilter {
        return object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // An empty source is what a deletion sends, so returning "" here still lets the
                // deletion happen.
                if (source?.length == 0) {
                    return ""
                }
                // This checks only the first character of the inserted text, wherever the cursor
                // is. A whitespace-led insertion is dropped whole, and returning null keeps any
                // other insertion unchanged.
                if (source?.get(0)?.isWhitespace()!!) {
                    Constants.instance?.showToast(addressEt1.context, "Space is not allowed at beginning!")
                    return ""
                }
                return null
            }
        }
    }

    override fun onClick(position: Int) {
        // A container entry is drilled into for more suggestions. Any other entry is retrieved as
        // a full address, and an entry with a null value sends no request.
        if (addressSearchList[position].container == true) {
            if (addressSearchList[position].value != null) {
                Constants.instance?.showProgressDialog(requireActivity(), "")
                if (activity != null) {
                    viewModel.requestDrilDownAddressData8(currentCountry, addressSearchList[position].value.orEmpty(), data8SearchKey)
                }
            }
        } else {
            if (addressSearchList[position].value != null) {
                Constants.instance?.showProgressDialog(requireActivity(), "")
                activity?.let { keyPadClose(it) }
                if (activity != null) {
                    viewModel.requestRetriveSearchAddressData8(addressSearchList[position].value!!, currentCountry, data8SearchKey)
                }
            }
        }
        // The dropdown is shown again for every click, including one that sent no request.
        binding.searchEt.showDropDown()
        addresssearchadapter?.notifyDataSetChanged()
    }

    // Keeps only the characters of the input that are listed in characterFilter
    fun safeChar(input: String): String {
        // Kept characters stay in input order and repeats are kept. For example, "A1 b!" becomes
        // "A1 b" because '!' is not listed. Empty input gives "", and a null characterFilter
        // throws here.
        val allowedChars = characterFilter!!.toCharArray()
        val builder = StringBuilder()
        for (c in input.toCharArray()) {
            for (allowed in allowedChars) {
                if (c == allowed) {
                    builder.append(allowed)
                    break
                }
            }
        }
        return builder.toString()
    }

    override fun setCheckOutUpdated(checkoutUpdate: Boolean) {

    }

    /**
     * Nothing happens when there is no network. The otp is set on the same addAddresRequest for
     * both add and edit, so that request must already be initialised.
     */
    override fun onVerifyOtpClick(otp : String) {
        if (Constants.instance?.isNetworkAvailable(context)!!) {
            // The verification type saved in mSendOtpRequestModel picks the API call.
            // "address-delete" and any other type send nothing.
            if (mSendOtpRequestModel?.verificationType == "address-add") {
                addAddresRequest.otp = otp
                Constants.instance?.showProgressDialog(requireActivity(),"")
                viewModel.callAddNewAddressBookApi(addAddresRequest, false)
            }else if (mSendOtpRequestModel?.verificationType == "address-edit") {
                addAddresRequest.otp = otp
                Constants.instance?.showProgressDialog(requireActivity(),"")
                viewModel.callEditAddressBookListApi(addAddresRequest)
            }else if (mSendOtpRequestModel?.verificationType == "address-delete") {
            }
        }
    }

    override fun onResendOtpClick(resendOtpRequestModel : SendOtpRequestModel) {
        // Stored first so that the next onVerifyOtpClick follows the verification type of this
        // resend.
        mSendOtpRequestModel = resendOtpRequestModel
        sendResendOtpCode()
    }
}
