package com.dorleza.ui.fragments.addressbook

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAddAddressBookBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.ui.fragments.checkout.CheckoutCallBack
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.addressbook.AddAddressBookViewModel
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import java.util.Observer

/**
 * Handles validating the address form, building and sending the OTP or
 * create/edit requests, and filling the form with an existing address.
 */
class AddAddressFragment : BaseFragment(), Observer, LifecycleOwner,
    View.OnClickListener, CheckoutCallBack, AddressSearchAdapter.ClickListener,
    BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {
    private lateinit var binding: FragmentAddAddressBookBinding
    private lateinit var viewModel: AddAddressBookViewModel
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    private var postalCode: String = ""
    private var registerFormResponseModel: RegisterFormResponseModel? = null
    /**
     * Default code, replaced only when an address's country matches the loaded list.
     */
    private var currentCountry: String="GB"
    private var mSendOtpRequestModel: SendOtpRequestModel? = null
    private var currentAddressId:String?=null
    private var isMFARequired:Boolean? = true

    private fun isValidateNew(): Boolean {

        // `&&` stops at the first failing check, so fields are validated in order (country,
        // postcode, address 1, town) and later ones are not checked.
        return validateEmptyField(
            binding.countryEt,
            binding.countryTextInputLayout,
            getString(R.string.country_empty_err_msg)
        ) && validatepostcode(
            binding.etPostalcode,
            binding.etPostalcodelayout,
            getString(R.string.postcode_err_msg)

        ) && (validateEmptyField(
            binding.AddressEt1,
            binding.Address1TextInputLayout,
            getString(R.string.address_empty_err_msg)
        ) && (validateEmptyField(
            binding.etTown,
            binding.townTextInputLayout,
            getString(R.string.twon_empty_err_msg)
        )))


    }


    private fun proccessEditAddressRequest(addAddresRequest: AddAddressRequestModel) {
       // Edits always go through OTP, whatever isMFARequired holds; the "edit"/"address-edit"
       // values tag the code for this flow.
       mSendOtpRequestModel = SendOtpRequestModel(StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String,true,null, null,true,"edit", null,false,"address-edit")
        sendResendOtpCode()
    }

    private fun proccessCreateAddressRequest(addAddresRequest: AddAddressRequestModel) {

        // Only an explicit true sends an OTP first; false or null skips verification and adds the
        // address at once.
        if(isMFARequired == true) {
            mSendOtpRequestModel = SendOtpRequestModel(StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String,true,null, null,true,"add", null,false,"address-add")
            sendResendOtpCode()
        }
        else
        {
            Constants.instance?.showProgressDialog(requireActivity() as Context, "")
            viewModel.callAddNewAddressBookApi(addAddresRequest, true)
        }
    }

    private fun sendResendOtpCode() {
        // When offline, only a toast is shown and no request is sent.
        if (Constants.instance?.isNetworkAvailable(requireContext()) == true) {
            // With no request model built, nothing is sent and no progress dialog appears.
            if (mSendOtpRequestModel != null) {
                Constants.instance?.showProgressDialog(requireActivity() as Context, resources.getString(R.string.progressmsg))
                updateProfileViewModel.callSendOtpApi(mSendOtpRequestModel!!)
            }

        } else {
            Constants.instance?.showToastMessage(resources.getString(R.string.network_msg), context)

        }
    }

    fun setDataAddress(editAddressRequestModel: AddAddressRequestModel){

        currentAddressId =  editAddressRequestModel.addressId
        binding.etFname.setText(editAddressRequestModel.addressId)
        postalCode =  editAddressRequestModel.postCode.toString()
        binding.etTown.setText(editAddressRequestModel.town)
        binding.AddressEt1.setText(editAddressRequestModel.address1)
        binding.AddressEt2.setText(editAddressRequestModel.address2)
        binding.optionaladdress1Et.setText(editAddressRequestModel.address3)
        binding.optionaddress2ET.setText(editAddressRequestModel.address4)
        binding.etPostalcode.setText(editAddressRequestModel.postCode)
        binding.addrestext.visibility = View.VISIBLE
        binding.addressdetail.visibility=View.VISIBLE
        binding.viewAddressdivider.visibility=View.VISIBLE
        binding.typeaddressManuallylayout.setBackgroundResource(R.drawable.grey_bg)
        binding.typeaddressManuallylayout.setPadding(40,40,40,40)
        // The country is normalised to "GB" before matching, and the change is written back into
        // the caller's model.
        if("great britain".equals(editAddressRequestModel.country,true)){
            editAddressRequestModel.country = "GB"
        }
        // With no form data or no country list this runs zero times, so the `!!` below is reached
        // only when the list exists. The country field then stays unset and currentCountry keeps
        // its last value.
        for(i in 0 until (registerFormResponseModel?.countryList?.size ?: 0)){
            val country = registerFormResponseModel!!.countryList[i]
            if(country.text.equals(editAddressRequestModel.country,true)){
                binding.countryEt.setText(editAddressRequestModel.country)
                currentCountry = country.code
                setFindMyAddressButton("responsefromapi")
                // The first country whose text matches wins.
                break
            }
        }

    }

}
