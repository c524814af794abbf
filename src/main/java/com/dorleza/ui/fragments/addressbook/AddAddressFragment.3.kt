package com.dorleza.ui.fragments.addressbook

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAddAddressBookBinding
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.ui.fragments.checkout.CheckoutCallBack
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import java.util.Observer
import java.util.UUID

class AddAddressFragment : BaseFragment(), View.OnClickListener, LifecycleOwner, CheckoutCallBack,
    BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener, Observer, AddressSearchAdapter.ClickListener {
    private lateinit var binding: FragmentAddAddressBookBinding
    private var titleListPopupWindow: ListPopupWindow? = null
    private val titleList: java.util.ArrayList<String> = java.util.ArrayList()

    private fun setLogsToUpload(logJsonObject: JsonObject) {
        // Logging failures, including a non-String email preference, are swallowed so they never
        // reach the screen.
        try {
            logJsonObject.addProperty(
                "screen",
                "AddAddressFragment"
            )
            logJsonObject.addProperty(
                "email",
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            )
            // The screen name and email are added before updateLogData sends the object.
            updateLogData(logJsonObject)
        } catch (errorMsg: Exception) {
        }
    }

    private fun setupListeners() {
        binding.etFname.addTextChangedListener(
            TextFieldValidation(
                binding.etFname
            )
        )
        binding.etLastName.addTextChangedListener(
            TextFieldValidation(
                binding.etLastName
            )
        )
        binding.countryEt.addTextChangedListener(TextFieldValidation(binding.countryEt))
        binding.searchEt.addTextChangedListener(TextFieldValidation(binding.searchEt))
        binding.AddressEt1.addTextChangedListener(
            TextFieldValidation(
                binding.AddressEt1
            )
        )
        binding.AddressEt1.addTextChangedListener(
            TextFieldValidation(
                binding.etPostalcode
            )
        )
        binding.etPostalcode.addTextChangedListener(
            TextFieldValidation(
                binding.etPostalcode
            )
        )

        // Assigning filters replaces any filters already set on the field, such as a length limit
        // from the layout.
        binding.etPostalcode.filters = arrayOf(
            ignoreFirstWhiteSpace(
                binding.etPostalcode
            )
        )
        binding.AddressEt1.filters =
            arrayOf(ignoreFirstWhiteSpace(binding.AddressEt1))

        binding.AddressEt2.addTextChangedListener(
            TextFieldValidation(
                binding.AddressEt2
            )
        )
        binding.AddressEt2.filters =
            arrayOf(ignoreFirstWhiteSpace(binding.AddressEt2))

        binding.optionaladdress1Et.addTextChangedListener(
            TextFieldValidation(
                binding.optionaladdress1Et
            )
        )
        binding.optionaladdress1Et.filters =
            arrayOf(ignoreFirstWhiteSpace(binding.optionaladdress1Et))

        binding.optionaddress2ET.addTextChangedListener(
            TextFieldValidation(
                binding.optionaddress2ET
            )
        )
        binding.optionaddress2ET.filters =
            arrayOf(ignoreFirstWhiteSpace(binding.optionaddress2ET))

        binding.etTown.addTextChangedListener(TextFieldValidation(binding.etTown))
        binding.etTown.filters =
            arrayOf(ignoreFirstWhiteSpace(binding.etTown))
    }

    private fun setTitleAdapter() {
        // Entries are appended, so a second call lists each title twice.
        titleList.add("Mr")
        titleList.add("Mrs")
        titleList.add("Miss")
        titleList.add("Ms")
        var adapter: ArrayAdapter<String>? = null
        // Without a context the adapter stays null and the popup gets no adapter.
        context?.let {
            adapter = ArrayAdapter(
                it, android.R.layout.simple_list_item_1, titleList
            )
        }
        // titleListPopupWindow must be created before this runs, or the !! calls throw.
        titleListPopupWindow!!.anchorView = binding.titleEt
        titleListPopupWindow!!.isModal = true
        titleListPopupWindow!!.setAdapter(adapter)
        titleListPopupWindow!!.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            binding.titleEt.setText(titleList[position])
            titleListPopupWindow!!.dismiss()
        })
    }

    fun getRandomString(length: Int): String {
        return try {
            val allowedChars =
                "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789".toCharArray()
            // Maps each character of a dash-free UUID onto the allowed alphabet
            val uuid = UUID.randomUUID().toString().replace("-", "")
            // A dash-free UUID has 32 hex characters, so at most 32 characters come back whatever
            // length asks for. Only 16 distinct input characters exist, so the output uses at most
            // 16 symbols.
            val rString = uuid.toCharArray().map { it.code % allowedChars.size }.map{allowedChars[it]}.joinToString("").take(length)
            LogDebugUtils.logDebug(
                "GenereatedAddresId",
                rString
            )
             return rString

        } catch (ex: Exception) {
            // The fallback gives exactly length characters. A negative length makes take throw,
            // and the range here is then empty, so the result is "".
            val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789"
            return (1..length)
                .map { allowedChars.random() }
                .joinToString("");
        }
    }
}
