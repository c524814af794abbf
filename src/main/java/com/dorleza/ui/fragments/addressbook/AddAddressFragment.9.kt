package com.dorleza.ui.fragments.addressbook

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAddAddressBookBinding
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.ui.fragments.checkout.CheckoutCallBack
import java.util.Observer

class AddAddressFragment : BaseFragment(), Observer, LifecycleOwner,
    View.OnClickListener, CheckoutCallBack, AddressSearchAdapter.ClickListener, BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {
    private lateinit var binding: FragmentAddAddressBookBinding

    // Validates the address form fields as they change and enables or disables the add button.
    inner class TextFieldValidation(private val view: View) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Runs on every edit; the before and after hooks stay empty because each branch reads the
         * current field values straight from the binding.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The watched view's id picks the rule, so a view whose id is not listed here is left
            // unchecked.
            when (view.id) {
                // Names, title and country only get an empty-field error and never change the add
                // button here.
                R.id.et_fname -> validateEmptyField(
                    binding.etFname,
                    binding.firstNameTextInputLayout,
                    getString(R.string.firstname_empty_err_msg)
                )
                R.id.et_lastName -> validateEmptyField(
                    binding.etLastName,
                    binding.lastNameTextInputLayout,
                    getString(R.string.lastname_empty_err_msg)
                )
                R.id.titleEt -> validateEmptyField(
                    binding.titleEt,
                    binding.titleTextInputLayout,
                    getString(R.string.title_empty_err_msg)
                )
                // Address line, town and postcode are checked together, so editing any one of them
                // updates the add button. Only this field's error is cleared, and no error is set
                // here.
                R.id.AddressEt1 -> {
                    binding.Address1TextInputLayout.isErrorEnabled = false
                    val address = safeChar(binding.AddressEt1.text!!.toString())
                    val town = safeChar(binding.etTown.text!!.toString())
                    val postalCode = safeChar(binding.etPostalcode.text!!.toString())
                    // Taps are accepted only when all three values returned by safeChar are
                    // non-empty; e.g. a filled address and postcode with an empty town leave the
                    // button off.
                    if( address!!.isNotEmpty() && town!!.isNotEmpty() && postalCode!!.isNotEmpty() ){
                        binding.addAddressBtn.isClickable = true
                        binding.addAddressBtn.alpha = 1f
                    }else{
                        binding.addAddressBtn.isClickable = false
                        // Half opacity marks the off state.
                        binding.addAddressBtn.alpha = 0.5F
                    }
                }
                R.id.countryEt -> validateEmptyField(
                    binding.countryEt,
                    binding.countryTextInputLayout,
                    getString(R.string.country_empty_err_msg)
                )
                // Same combined check, clearing only the town error.
                R.id.et_town -> {
                    binding.townTextInputLayout.isErrorEnabled = false
                    val address = safeChar(binding.AddressEt1.text!!.toString())
                    val town = safeChar(binding.etTown.text!!.toString())
                    val postalCode = safeChar(binding.etPostalcode.text!!.toString())
                    if( address!!.isNotEmpty() && town!!.isNotEmpty() && postalCode!!.isNotEmpty() ){
                        binding.addAddressBtn.isClickable = true
                        binding.addAddressBtn.alpha = 1f
                    }else{
                        binding.addAddressBtn.isClickable = false
                        binding.addAddressBtn.alpha = 0.5F
                    }
                }
                // Same combined check, clearing only the postcode error.
                R.id.et_postalcode -> {
                    binding.etPostalcodelayout.isErrorEnabled = false
                    val address = safeChar(binding.AddressEt1.text!!.toString())
                    val town = safeChar(binding.etTown.text!!.toString())
                    val postalCode = safeChar(binding.etPostalcode.text!!.toString())
                    if( address!!.isNotEmpty() && town!!.isNotEmpty() && postalCode!!.isNotEmpty() ){
                        binding.addAddressBtn.isClickable = true
                        binding.addAddressBtn.alpha = 1f
                    }else{
                        binding.addAddressBtn.isClickable = false
                        binding.addAddressBtn.alpha = 0.5F
                    }
                }
            }
        }

    }

}
