package com.dorleza.ui.fragments.addressbook

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAddAddressBookBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.responseModel.addressbook.Country
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.adapter.addressbook.DropdownListAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.ui.fragments.checkout.CheckoutCallBack
import java.util.Observer

class AddAddressFragment : BaseFragment(), Observer, LifecycleOwner, View.OnClickListener,
    CheckoutCallBack,
    AddressSearchAdapter.ClickListener, BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {

    private lateinit var binding: FragmentAddAddressBookBinding
    private var currentAddressRequestModel: AddAddressRequestModel? = null
    private var locationPopup: ListPopupWindow? = null
    private var mSelectionchange = false
    private var registerFormResponseModel: RegisterFormResponseModel? = null
    private var currentCountry = "GB"

    fun setFormData(registerFormResponseModel: RegisterFormResponseModel) {
        val countryList = registerFormResponseModel.countryList
        // Entry i of the dropdown is countryList[i].text; the click handler depends on this index
        // match.
        val dropdownData = Array(countryList.size) { countryList[it].text }
        setListPopupWindow(dropdownData, binding.countryEt, locationPopup, true)
    }

    /**
     * Popup window for the dropDown
     *
     * @param textView
     * @param listPopupWindow
     * @param canreset
     */
    fun setListPopupWindow(
        data: Array<String>,
        textView: TextView,
        listPopupWindow: ListPopupWindow?,
        canreset: Boolean
    ) {
        var listPopupWindow = listPopupWindow
        val id = textView.id
        // An existing popup is reused. Only the country popup is kept in locationPopup, so later
        // setFormData calls reuse it.
        if (listPopupWindow == null) listPopupWindow =
            ListPopupWindow(requireActivity()) else listPopupWindow
        if (id == binding.countryEt.id) {
            locationPopup = listPopupWindow
        }

        setDataDropdown(data, textView, listPopupWindow, canreset)
    }

    fun setDataDropdown(
        data: Array<String>,
        textView: TextView,
        listPopupWindow: ListPopupWindow,
        canreset: Boolean
    ) {
        val listAdapter = DropdownListAdapter(requireActivity(), data)
        if (currentAddressRequestModel != null) {
            // When currentAddressRequestModel is set, registerFormResponseModel must be non-null,
            // or the !! throws.
            for (index in registerFormResponseModel!!.countryList.indices) {
                val country: Country = registerFormResponseModel!!.countryList[index]
                // Matching is by display text, not code, and only the first matching country is
                // preselected.
                if (country.text == currentAddressRequestModel!!.country) {
                    listAdapter.setSelection(index)
                    if (!country.addressCheckEnabled) {
                        binding.postcodeTextInputLayoutCostraint.setVisibility(View.GONE)
                    }
                    break
                }
            }
        }

        listPopupWindow.setAnchorView(textView)
        listPopupWindow.setModal(true)
        listPopupWindow.setAdapter(listAdapter)
        listPopupWindow.setOnItemClickListener { parent, view, position, id ->
            val item = listAdapter.getItem(position) as String
            textView.text = item
            when (textView.id) {
                binding.countryEt.id -> {
                    val country = registerFormResponseModel!!.countryList[position]
                    currentCountry = country.code
                    // The code "UK" is stored as "GB", the same value currentCountry starts with.
                    if (country.code == "UK") {
                        currentCountry = "GB" //United Kingdom
                    }
                    setFindMyAddressButton("Country")
                }
                else -> {}
            }
            // The popup position is used directly as a countryList index, so the dropdown data
            // must keep countryList's order, as setFormData builds it.
            val country = registerFormResponseModel!!.countryList[position]
            if (!country.addressCheckEnabled) {
                binding.postcodeTextInputLayoutCostraint.visibility = View.GONE
                // Countries without an address check hide the postcode search and go straight to
                // the manual-entry click handler.
                binding.enterAddress.callOnClick()
            } else {
                binding.postcodeTextInputLayoutCostraint.visibility = View.VISIBLE
            }
            view.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dropdown_highlight
                )
            )
            listAdapter.setSelection(position)
            // When canreset is true, choosing a country clears every typed address field,
            // including search and postcode.
            if (canreset) {
                mSelectionchange = true
                resetFields()
            }
            // The dismissal is posted 100 ms later on the main thread, so it runs after the row
            // highlight and selection above have been applied.
            Handler(Looper.getMainLooper()).postDelayed({
                listPopupWindow.dismiss()
            }, 100)
        }
    }

    private fun setFindMyAddressButton(countrys: String) {
        // The branch depends on the exact button label. In this state the button is disabled and
        // shown at half opacity.
        if (binding.addAddressBtn.getText().toString() == "Add to Address Book") {

            binding.constraintLayoutTypeMyAddress.setVisibility(View.GONE)
            binding.addAddressBtn.setClickable(false)
            binding.addAddressBtn.setAlpha(0.5f)
            binding.addrestext.setVisibility(View.GONE)
            binding.addressdetail.setVisibility(View.GONE)
            binding.viewAddressdivider.setVisibility(View.GONE)

            binding.typeaddressManuallylayout.setVisibility(View.VISIBLE)
            binding.constraintLayoutTypeMyAddressCheckbox.setVisibility(View.VISIBLE)
        } else if (countrys.equals("responsefromapi")) {
            binding.addressdetail.setVisibility(View.GONE)
            binding.addrestext.setVisibility(View.GONE)
            binding.viewAddressdivider.setVisibility(View.GONE)
            binding.constraintLayoutTypeMyAddress.setVisibility(View.VISIBLE)
            binding.typeaddressManuallylayout.setVisibility(View.GONE)
            binding.constraintLayoutTypeMyAddressCheckbox.setVisibility(View.GONE)
            binding.addAddressBtn.setClickable(true)
            binding.addAddressBtn.setAlpha(1f)
        } else {
            binding.addressdetail.setVisibility(View.GONE)
            binding.viewAddressdivider.setVisibility(View.GONE)
            binding.addressdetail.setVisibility(View.GONE)
            binding.typeaddressManuallylayout.setVisibility(View.VISIBLE)
            binding.constraintLayoutTypeMyAddressCheckbox.setVisibility(View.VISIBLE)
            binding.constraintLayoutTypeMyAddress.setVisibility(View.GONE)
            binding.addAddressBtn.setClickable(false)
            binding.addAddressBtn.setAlpha(0.5f)
            binding.addrestext.setVisibility(View.GONE)

            binding.typeaddressManuallylayout.setBackgroundResource(R.color.grey01)
            binding.typeaddressManuallylayout.setPadding(0, 0, 0, 0)
        }
    }

    private fun resetFields() {
        binding.AddressEt1.setText("")
        binding.AddressEt2.setText("")

        binding.optionaladdress1Et.setText("")
        binding.optionaddress2ET.setText("")
        binding.etTown.setText("")

        binding.searchEt.setText("")
        binding.etPostalcode.setText("")
    }

}
