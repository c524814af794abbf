package com.dorleza.ui.fragments.addressbook

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAddAddressBookBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressModel
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.ui.fragments.checkout.CheckoutCallBack
import java.util.Observer

class AddAddressFragment : BaseFragment(), Observer, LifecycleOwner, View.OnClickListener,
    CheckoutCallBack, AddressSearchAdapter.ClickListener,
    BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {

    private var currentAddress: AddressModel? = null

    private lateinit var binding: FragmentAddAddressBookBinding

    private var currentAddressId: String? = null

    private lateinit var addAddresRequest: AddAddressRequestModel

    private var isDefaultCountry = true

    private var isFromPage = ""
    /**
     * Used as the request country unless changed elsewhere.
     */
    private var currentCountry = "GB"
    private var isFromAddressListEdit = "isFromAddressListEdit"
    private var isFromAddressListAdd = "isFromAddressListAdd"

    private var isFromBillingAddressEdit = "isFromBillingAddressEdit"
    private var isFromBillingAddressAdd = "isFromBillingAddressAdd"

    private var isFromDeliveryAddressEdit = "isFromDeliveryAddressEdit"
    private var isFromDeliveryAddressAdd = "isFromDeliveryAddressAdd"

    // Builds the address request from the form fields and hands it to the
    // create or edit flow depending on the page that opened this screen.
    private fun startCreateAddressRequest() {
        // Every field starts as a placeholder and is overwritten below, except the trailing flag,
        // which stays false here.
        addAddresRequest = AddAddressRequestModel("", "", "",
            "", "", "", "",
            "", "", "",
            "", false)

        // Edit keeps the existing id and attaches a fresh 10-character newAddressId with addresses
        // blank. Create instead gets a random id and addresses set to "0".
        if (currentAddressId != null) {
            addAddresRequest.addressId = currentAddressId
            addAddresRequest.newAddressId = getRandomString(10)
            addAddresRequest.addresses = ""
        } else {
            addAddresRequest.addressId = getRandomString(10)
            addAddresRequest.addresses = "0"
        }

        addAddresRequest.country = currentCountry
        // The postcode goes in as typed for both UK and international paths; it isn't passed
        // through safeChar.
        addAddresRequest.postCode = binding.etPostalcode.text.toString()

        addAddresRequest.address1 = safeChar(binding.AddressEt1.text.toString())
        addAddresRequest.address2 = safeChar(binding.AddressEt2.text.toString())

        addAddresRequest.address3 = safeChar(binding.optionaladdress1Et.text.toString())
        addAddresRequest.address4 = safeChar(binding.optionaddress2ET.text.toString())

        addAddresRequest.town = safeChar(binding.etTown.text.toString())


        /* For UK Customers */
        if (isDefaultCountry) {
            // For UK customers with a picked address, its stored fields replace whatever was typed
            // into the form. With no picked address, the values read from the form above stay.
            if (currentAddress != null) {
                addAddresRequest.address1 = currentAddress!!.address1
                addAddresRequest.address2 = currentAddress!!.address2

                addAddresRequest.address3 = currentAddress!!.address3
                addAddresRequest.address4 = currentAddress!!.address4
                addAddresRequest.town = currentAddress!!.town
            }
        } else { /* International Customers */
            addAddresRequest.address1 =
                binding.AddressEt1.text.toString().trim().replace("\\s{2,}".toRegex(), " ")

            addAddresRequest.address2 =
                binding.AddressEt2.text.toString().trim().replace("\\s{2,}".toRegex(), " ")


            addAddresRequest.address3 =
                binding.optionaladdress1Et.text.toString().trim().replace("\\s{2,}".toRegex(), " ")

            addAddresRequest.address4 =
                binding.optionaddress2ET.text.toString().trim().replace("\\s{2,}".toRegex(), " ")

            addAddresRequest.town = binding.etTown.text.toString()


            addAddresRequest.address1 = safeChar(binding.AddressEt1.text.toString())
            addAddresRequest.address2 = safeChar(binding.AddressEt2.text.toString())

            addAddresRequest.address3 = safeChar(binding.optionaladdress1Et.text.toString())
            addAddresRequest.address4 = safeChar(binding.optionaddress2ET.text.toString())

            addAddresRequest.town = safeChar(binding.etTown.text.toString())
        }


        // Page keys are matched ignoring case. If isFromPage matches none of them, including its
        // empty default, nothing is sent.
        if (isFromPage.equals(isFromAddressListEdit,true)) {
            // Edit paths need an existing id. The && stops isValidateNew from running when that id
            // is null.
            if (currentAddressId != null && isValidateNew()) {
                proccessEditAddressRequest(addAddresRequest)
            }
        }
        else if (isFromPage.equals(isFromAddressListAdd,true)) {
            // Add paths don't check currentAddressId, because create already assigned a random id
            // above.
            if (isValidateNew()) {
                proccessCreateAddressRequest(addAddresRequest)
            }
        }
        else if (isFromPage.equals(isFromDeliveryAddressEdit,true)) {
            if (currentAddressId != null && isValidateNew()) {
                proccessEditAddressRequest(addAddresRequest)
            }
        }
        else if (isFromPage.equals(isFromBillingAddressEdit,true)) {
            if (currentAddressId != null && isValidateNew()) {
                proccessEditAddressRequest(addAddresRequest)
            }
        }
        else if (isFromPage.equals(isFromDeliveryAddressAdd,true)) {
            if (isValidateNew()) {
                proccessCreateAddressRequest(addAddresRequest)
            }
        }
        else if (isFromPage.equals(isFromBillingAddressAdd,true)) {
            if (isValidateNew()) {
                proccessCreateAddressRequest(addAddresRequest)
            }
        }
    }

}
