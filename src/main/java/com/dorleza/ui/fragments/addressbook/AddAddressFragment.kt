package com.dorleza.ui.fragments.addressbook

import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAddAddressBookBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseResult
import com.dorleza.repository.model.responseModel.addressbook.PostCodeAddressResponseModel
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.ui.fragments.checkout.CheckoutCallBack
import com.dorleza.viewmodel.addressbook.AddAddressBookViewModel
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import com.dorleza.viewmodel.productlist.ProductViewModel
import java.util.ArrayList
import java.util.Objects
import java.util.Observer

/**
 * This fragment adds or edits an address and uses typed-ahead address suggestions and OTP
 * verification.
 */
class AddAddressFragment : BaseFragment(), Observer, LifecycleOwner,
    View.OnClickListener,CheckoutCallBack,
    AddressSearchAdapter.ClickListener,BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {
    private lateinit var binding: FragmentAddAddressBookBinding
    private lateinit var model: ProductViewModel
    private lateinit var viewModel: AddAddressBookViewModel
    private var updateProfileViewModel:UpdateProfileViewModel? = null
    private var navController: NavController? = null
    private var locationPopup: ListPopupWindow? = null
    private var titleListPopupWindow: ListPopupWindow? = null
    private var currentAddressRequestModel: AddAddressRequestModel? = null
    private var addAddresRequest: AddAddressRequestModel? = null
    private var addresssearchadapter: AddressSearchAdapter? = null
    private var addressSearchList: ArrayList<AddressSearchSuggestionResponseResult> = ArrayList()
    private var isWarrantyProduct: Boolean? = null
    private var firebaseAnalytic: FirebaseAnalytics? = null
    private var isDefaultCountry:Boolean = true
    private var registerFormResponseModel: RegisterFormResponseModel? = null
    private var postCodeAddressResponseModel: PostCodeAddressResponseModel? = null
    private var currentAddress: AddressModel? = null
    private var currentAddressId:String? = null
    private var isfindpostcodesuccess: Boolean = false
    private var titleList :ArrayList<String> = ArrayList()
    var manager: TelephonyManager? = null
    private var temp:String = ""
    private var postalCode:String = ""
    private var isFromPage:String = ""
    private var mSendOtpRequestModel: SendOtpRequestModel? = null
    private var mBottomSheetVerifyOtp: BottomSheetVerifyOtp? = null
    private var mSelectionchange:Boolean = false
    private var isMFARequired:Boolean? = true
    private var characterFilter:String = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_ /:;.,\'+_\\|.,\'#&@()"
    /**
     * This country code is sent with every address search request.
     */
    private var currentCountry:String = "GB"

    private var isFromAddressListEdit = "isFromAddressListEdit"
    private var isFromAddressListAdd = "isFromAddressListAdd"
    private var isFromBillingAddressEdit = "isFromBillingAddressEdit"
    private var isFromBillingAddressAdd = "isFromBillingAddressAdd"
    private var isFromDeliveryAddressEdit = "isFromDeliveryAddressEdit"
    private var isFromDeliveryAddressAdd = "isFromDeliveryAddressAdd"

    /**
     * This is the minimum query length before address suggestions are requested.
     */
    var textWatcherCount = 3

    /**
     * This stays -1 until text is first entered.
     */
    private var initialEndPaddingSearchView = -1

    var data8SearchKey: String = ""

    // Toggles the search icon / clear button and requests address suggestions once enough text is typed
    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

           s?.let {
                if (it.isEmpty()) {
                    binding.clearText.visibility = View.GONE
                    binding.searchEt.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_search_icon,
                        0
                    )

                    binding.searchEt.setPadding(
                        binding.searchEt.paddingLeft,
                        binding.searchEt.paddingTop,
                        initialEndPaddingSearchView, // Set it back to the original value
                        binding.searchEt.paddingBottom
                    )
                } else {
                    // The field's original end padding is captured once, before the first widening
                    // below, so the empty-text branch can restore it. -1 marks "not yet captured".
                    if (initialEndPaddingSearchView == -1) {
                        initialEndPaddingSearchView = binding.searchEt.paddingEnd
                    }

                    // The search icon is shown only while the field is empty. Clear button and
                    // icon are never visible together.
                    binding.searchEt.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )


                    binding.clearText.visibility = View.VISIBLE
                    // The end padding stays widened while clearText is visible and is reset only
                    // when the text becomes empty.
                    val customRightDrawablePadding =
                        requireContext().resources.getDimension(R.dimen._60sdp).toInt()

                    binding.searchEt.setPadding(
                        binding.searchEt.paddingLeft,
                        binding.searchEt.paddingTop,
                        customRightDrawablePadding,
                        binding.searchEt.paddingBottom
                    )

                }
            }

            // Old suggestions are dropped on every change, so stale results never mix with the
            // next search.
            addressSearchList.clear()

            // A lone space never triggers a search.
            if(s.toString() != " ")
            {
                // With telephony present, a change with count 0 (a pure deletion) sends no search.
                // Without telephony, deletions also search. Objects.requireNonNull throws
                // NullPointerException if manager has not been set before text changes.
                if (Objects.requireNonNull(manager)!!.phoneType != TelephonyManager.PHONE_TYPE_NONE && count != 0) {
                    // Searches start at textWatcherCount characters, so with 3, "AB" sends nothing
                    // and "ABC" sends a request. The activity check skips requests once the
                    // fragment is detached.
                    if (s.toString().length >= textWatcherCount && activity != null) {
                        viewModel.requestSearchAddressData8(currentCountry,binding.searchEt.text.toString(),data8SearchKey)
                    }
                }
                else if (s.toString().length >= textWatcherCount && activity != null) {
                    viewModel.requestSearchAddressData8(currentCountry,binding.searchEt.text.toString(),data8SearchKey)
                }
            }


        }

        override fun afterTextChanged(s: Editable?) {
            // Nothing
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ProductViewModel is scoped to the activity, so this fragment shares one instance
        // with other fragments of the same activity. The !! throws if the fragment has no
        // activity.
        model = activity?.let { ViewModelProvider(it).get(ProductViewModel::class.java) }!!
    }


}
