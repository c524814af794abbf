package com.dorleza.ui.fragments.addressbook

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentAddAddressBookBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.ui.fragments.checkout.CheckoutCallBack
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.addressbook.AddAddressBookViewModel
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observer

/**
 * Screen for adding an address, either picked from search results or typed by hand. It observes
 * both view models, so results from either arrive through the Observer callback.
 */
class AddAddressFragment : BaseFragment(), Observer, LifecycleOwner,
    View.OnClickListener, CheckoutCallBack, AddressSearchAdapter.ClickListener,
    BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {

    private lateinit var viewModel: AddAddressBookViewModel
    private lateinit var binding: FragmentAddAddressBookBinding
    private var navController: NavController? = null
    private var titleListPopupWindow: ListPopupWindow? = null
    private val titleList = arrayListOf<String>()
    private var isFromPage: String? = ""
    private  var currentAddressRequestModel: AddAddressRequestModel? = null
    private var isWarrantyProduct: Boolean? = null
    /**
     * Starts as true but is overwritten from the arguments: false when the key is absent, null
     * when there are no arguments.
     */
    private var isMFARequired: Boolean? = true
    private var locationPopup: ListPopupWindow? = null
    private var currentCountry = "GB"
    private lateinit var manager: TelephonyManager
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var data8SearchKey = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_address_book, container, false)
        manager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        viewModel = AddAddressBookViewModel()
        updateProfileViewModel = UpdateProfileViewModel(requireContext())
        navController = findNavController()
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // The stored search key is encrypted; the default is used when no config value is saved
        data8SearchKey = CryptLib.decryptCipherTextWithRandomIV(
                StoreSharedPrefData.getINSTANCE().getPref(
                        ApiUtils.CONFIG_KEY_DATA8_KEY,
                        "mAcuamS9BEKHDcEoY+UDBdUoSLjLg4CrQLvoovYQVjnMTUu1ky+IjDkIHMKw7SEm",
                        context
                ) as String, firebaseAnalytic
        )

        binding.viewmodel = viewModel
        // Both view models report to this fragment, so the update handling must tell their results
        // apart.
        viewModel.addObserver(this)
        updateProfileViewModel.addObserver(this)

        Constants.getInstance()?.showProgressDialog(requireActivity(), "")
        viewModel.requestRegisterFormData()

        // The add button stays dimmed and unclickable until the manual-entry fields are filled in.
        binding.addAddressBtn.setClickable(false)
        binding.addAddressBtn.alpha = 0.5f

        currentAddressRequestModel = arguments?.getParcelable<AddAddressRequestModel>("addaddress")
        isFromPage = arguments?.getString("pagename")
        // Bundle.getBoolean returns false for a missing key, so these are null only when no
        // arguments were passed.
        isWarrantyProduct = arguments?.getBoolean("warrantyProduct")
        isMFARequired = arguments?.getBoolean("isMFARequired")

        binding.searchEt.dropDownVerticalOffset

        binding.searchEt.addTextChangedListener(textWatcher)

        if (activity != null) {
            titleListPopupWindow = ListPopupWindow(requireActivity())
        }
        if (activity != null) {
            locationPopup = ListPopupWindow(requireActivity())
        }

        // Warranty products are fixed to GB and never open the country picker. Any exception here
        // is swallowed, so the tap simply does nothing.
        binding.countryEt.setOnClickListener {
            try {
                if (isWarrantyProduct!!) {
                    currentCountry = "GB"
                } else if (locationPopup != null) {
                    ViewUtil.hideKeyboard(requireActivity())
                    locationPopup!!.show()
                }
            } catch (ex: Exception) {

            }

        }

        binding.enterAddress.setOnClickListener {

            binding.addrestext.visibility = View.VISIBLE
            val enterAddress1 =
                safeChar(binding.AddressEt1.text!!.toString())
            val enterDtown = safeChar(binding.etTown.text!!.toString())
            val enterDPostcode =
                safeChar(binding.etPostalcode.text!!.toString())

            if (enterAddress1!!.length > 0) {
                if (enterDtown!!.length > 0) {
                    if (enterDPostcode!!.length > 0) {
                        binding.addAddressBtn.isClickable = true
                        binding.addAddressBtn.alpha = 1F

                    } else {
                        binding.addAddressBtn.alpha = 0.5F
                    }
                } else {
                    binding.addAddressBtn.alpha = 0.5F
                }
            } else {
                binding.addAddressBtn.alpha = 0.5F
            }
            // Clearing the search and switching layouts moves the form from search mode to manual
            // entry.
            binding.searchEt.setText("")
            binding.constraintLayoutTypeMyAddress.visibility = View.VISIBLE
            binding.typeaddressManuallylayout.visibility = View.GONE
            binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.GONE
        }
        binding.titleEt.setOnClickListener {
            // The title picker opens only after the title list has been filled.
            if (titleListPopupWindow != null && titleList.size > 0) {
                ViewUtil.hideKeyboard(requireActivity())
                titleListPopupWindow!!.show()
            }
        }
        binding.clearText.setOnClickListener {
            binding.searchEt.setText("")
        }
        binding.addAddressBtn.setOnClickListener {
            ViewUtil.hideKeyboard(requireActivity())
            // The checks short-circuit, so only the first failing field shows its error. The
            // request is sent only when all three pass.
            if (validateEmptyField(
                    binding.AddressEt1,
                    binding.Address1TextInputLayout,
                    getString(R.string.address_hint_msg)
                )
                && validateEmptyField(
                    binding.etTown,
                    binding.townTextInputLayout,
                    getString(R.string.twon_empty_err_msg)
                )
                && validatepostcode(
                    binding.etPostalcode,
                    binding.etPostalcodelayout,
                    getString(R.string.postcode_err_msg)
                )
            ) {

                Constants.getInstance()?.showProgressDialog(requireActivity(), "")
                startCreateAddressRequest()
            }
        }
        setTitleAdapter()
        setupListeners()
        // Records the full-journey step each time the view is created.
        setLogsToUpload(
            JsonObject().apply {
                addProperty(
                    "track_journey",
                    LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
                )
            }
        )
        return binding.root
    }

}
