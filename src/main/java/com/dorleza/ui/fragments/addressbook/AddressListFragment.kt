/*
 * Shows the user's saved addresses, marks the default one, and lets the user add, edit, set as
 * default or delete an address, where deleting needs a one-time code. Both view models are
 * java.util.Observables and push every API response into update, which branches on the response
 * type. Each request first shows a progress dialog, and update cancels it. Deleting runs in a
 * fixed order: removeAddress stores the id and an OTP request, the send-OTP response opens
 * BottomSheetVerifyOtp with this fragment as its listener, onVerifyOtpClick calls the delete API,
 * and the delete response refreshes the list and clears the stored request.
 */
package com.dorleza.ui.fragments.addressbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAddressListBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.addressbook.DeleteAddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.EditAddressProfileResponseModel
import com.dorleza.repository.model.responseModel.myprofile.SendOtpResponseModel
import com.dorleza.ui.adapter.orderhistory.AddressBookListAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.addressbook.AddressListViewModel
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer

/**
 * Acts as the Observer for both view models, as the row listener for the address adapter and as
 * the listener for the OTP bottom sheet, so every path in and out of the screen passes through
 * this one object.
 */
class AddressListFragment : BaseFragment(), Observer, LifecycleOwner,
    AddressBookListAdapter.AddressListClickListener,BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener
{
    private lateinit var binding: FragmentAddressListBinding
    private lateinit var navController: NavController
    private lateinit var viewModel: AddressListViewModel
    // Rebuilt on every non-empty list response, and needed later by the delete response to show
    // the remaining addresses.
    var addressBookListAdapter: AddressBookListAdapter? = null
    // Holds the default address found by the last list response, and is the source the header edit
    // button copies its fields from.
    var address: Addresse? = null
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    //bottomsheetfor otp
    private var mBottomSheetVerifyOtp: BottomSheetVerifyOtp? = null
    // The OTP request for the current delete. It is reused for resends, checked by
    // onVerifyOtpClick, and set to null once the delete succeeds.
    private var mSendOtpRequestModel: SendOtpRequestModel? = null
    // Set by removeAddress and read by onVerifyOtpClick; a verify click does nothing while it is
    // null.
    private var removeAddressId: String? = null


    // Builds the binding and both view models, registers for their responses, and starts the first
    // list load, which later reaches update as an AddressProfileResponseModel.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_address_list,
            container, false
        )
        viewModel = AddressListViewModel()
        updateProfileViewModel = UpdateProfileViewModel(requireContext())
        binding.viewmodel = viewModel
        navController = findNavController()
        // Both registrations are needed because the OTP responses come from updateProfileViewModel
        // while list, edit and delete responses come from viewModel.
        viewModel.addObserver(this)
        updateProfileViewModel.addObserver(this)
        // The dialog stays up until update runs for the list response, since update cancels it
        // first thing for any response.
        Constants.getInstance()
            ?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
        viewModel.callAddressBookListApi()


        // Edits the default address kept in the address field. Its street, city and zip go into
        // the request's address1, town and postCode, and city and newAddressId are sent as empty
        // strings.
        binding.tvEdit.setOnClickListener {
            try {
                val action =
                    AddressListFragmentDirections.actionAddressListFragmentToAddAddressFragment(
                        addaddress = AddAddressRequestModel(
                            addressId = address!!.addressId,
                            newAddressId = "",
                            country = address!!.country,
                            postCode = address!!.zipCode,
                            addresses = "0",
                            address1 = address!!.street,
                            address2 = address!!.street2,
                            address3 = address!!.street3,
                            address4 = address!!.street4,
                            town = address!!.city,
                            city = "",
                            defaultAddress = false
                        ),
                        pagename = "isFromAddressListEdit",
                        warrantyProduct = false, isMFARequired = true
                    )
                navController.safeNavigate(action)
            } catch (e: IllegalArgumentException) {

            }
        }
        // A null request model opens the add screen empty, and pagename tells that screen it was
        // reached from this list in add mode.
        binding.addNewAddressBtn.setOnClickListener {
            try {
                val action =
                    AddressListFragmentDirections.actionAddressListFragmentToAddAddressFragment(
                        addaddress = null,
                        pagename = "isFromAddressListAdd",
                        warrantyProduct = false,
                        isMFARequired = true
                    )
                navController.safeNavigate(action)
            } catch (e: IllegalArgumentException) {

            }
        }

        // Tags the upload with the full-journey step before setLogsToUpload adds the screen name
        // and email.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty(
            "track_journey",
            LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
        )
        setLogsToUpload(logJsonObject)
        return binding.root
    }

    // Adds the screen name and the stored user email to the log object and hands it to
    // updateLogData. Any exception, such as a stored email that is not a String, is caught so
    // logging never stops the screen from opening.
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "AddressListFragment")
            logJsonObject.addProperty(
                "email", StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USEREMAIL, "", context
                ) as String
            )
            this.updateLogData(logJsonObject)
        } catch (e: java.lang.Exception) {
        }
    }

    // Single entry point for every response from both view models. The cast in each when branch
    // picks the handling, and a response of any other type is ignored once the dialog is closed.
    override fun update(observable: Observable?, response: Any?) {
        Constants.getInstance()
            ?.cancelProgressDialog()
        // When the base check handles the response, for example by sending the user to login,
        // nothing below runs.
        if (checkInvalidPasswordAndRedirectToLogin(response)) return
        when (response) {


            is SendOtpResponseModel -> {
                Constants.getInstance()?.cancelProgressDialog()
                val data: SendOtpResponseModel = response
                // An error message from the server is shown when present, otherwise a generic
                // technical-problem text.
                if (data.error != null) {
                    val msg = if (data.error?.message != null) {
                        data.error?.message
                    } else {
                        resources.getString(R.string.msg_technical_problem)
                    }
                    showCustomToastMessage(
                        msg!!, resources.getColor(R.color.red_color),
                        resources.getColor(R.color.like_list_remove_bg),
                        R.drawable.ic_like_list_removed, context
                    )
                } else if (data.sendOtp?.status == true &&  mSendOtpRequestModel?.isResendingCode != true ) {
                    // The sheet opens only for a successful first send. A resend response, whose
                    // request has isResendingCode true, leaves the sheet that is already open in
                    // place.
                    val data = BottomSheetVerifyOtp.BottomSheetVerifyOtpData(
                        StoreSharedPrefData.INSTANCE
                            .getPref(ApiUtils.USEREMAIL, "", context) as String,
                        this@AddressListFragment,
                        mSendOtpRequestModel)
                    // A new sheet is made for each first send, and the field keeps it so the
                    // delete response can write its error or success message into it.
                    mBottomSheetVerifyOtp = BottomSheetVerifyOtp(requireContext())
                    mBottomSheetVerifyOtp?.show(data)
                }
            }
            is AddressProfileResponseModel -> {
                val data: AddressProfileResponseModel = response

                if (data.addresses != null && data.addresses.isNotEmpty()) {
                    // With no context the adapter stays null and the list gets no adapter.
                    addressBookListAdapter = context?.let {
                        AddressBookListAdapter(
                            it,
                            activity,
                            data.addresses
                        )
                    }
                    // A GridLayoutManager with one span lays the rows out as a single vertical
                    // column.
                    val linearLayoutManager = GridLayoutManager(context, 1)
                    linearLayoutManager.orientation = RecyclerView.VERTICAL
                    binding.rvAddressBookList.layoutManager = linearLayoutManager
                    binding.rvAddressBookList.isNestedScrollingEnabled = false
                    binding.rvAddressBookList.adapter = addressBookListAdapter
                    addressBookListAdapter?.setAddressListener(this)

                    // The additional-address header, divider and spacer show only when there are
                    // two or more addresses; with one address all three are hidden.
                    if(data.addresses.size<=1)
                    {
                        binding.tvAdditionalAddress.visibility = View.GONE
                        binding.view2.visibility = View.GONE
                        binding.spaceView1.visibility = View.GONE
                    }else{
                        binding.tvAdditionalAddress.visibility = View.VISIBLE
                        binding.view2.visibility = View.VISIBLE
                        binding.spaceView1.visibility = View.VISIBLE
                    }
                    if (data.addresses.isNotEmpty()) {
                        binding.constraintLayoutDefault.visibility = View.VISIBLE
                        binding.constAdditional.visibility = View.VISIBLE
                    } else {
                        binding.constraintLayoutDefault.visibility = View.GONE
                    }
                    // Each non-default address met before the first default hides the default
                    // section, and the default then shows it again. For [A, B] with only B
                    // default, i = 0 hides the section and i = 1 shows it and sets address to B.
                    // With no default at all, the section stays hidden.
                    for (i in data.addresses.indices) {
                        if (data.addresses[i].isDefault) {
                            binding.constraintLayoutDefault.visibility = View.VISIBLE
                            address = data.addresses[i]
                            binding.tvDefaultName.text = data.addresses[i].city
                            if (data.addresses[i].street2 != null && data.addresses[i].street2?.isNotEmpty()!!)
                                data.addresses[i].street2
                            if (data.addresses[i].street3 != null && data.addresses[i].street3?.isNotEmpty()!!)
                                data.addresses[i].street3
                            if (data.addresses[i].street4 != null && data.addresses[i].street4?.isNotEmpty()!!)
                                data.addresses[i].street4
                            // the first default address is shown and ends the update
                            try {
                                // With a street, the text is street, street2, street3, street4,
                                // city, zip and country. For "1 High St", "", null, null, "Leeds",
                                // "LS1", "UK", the null is dropped, the join gives "1 High St, ,
                                // Leeds, LS1, UK", and the regex reduces it to "1 High St, Leeds,
                                // LS1, UK".
                                if (data.addresses[i].street!= null && data.addresses[i].street!!.isNotEmpty()!!){
                                    var addressString = "";
                                    addressString = listOf(
                                        data.addresses[i].street?.trim(),
                                        data.addresses[i].street2?.trim(),
                                        data.addresses[i].street3?.trim(),
                                        data.addresses[i].street4?.trim(),
                                        data.addresses[i].city?.trim(),data.addresses[i].zipCode?.trim(),data.addresses[i].country?.trim()
                                    ).filterNotNull().joinToString(", ").replace("null","")
                                    // Runs of commas and spaces left by empty parts become a
                                    // single ", ", and none is left at either end.
                                    addressString = addressString.replace(Regex("(\\,\\s*)+"), ", ").trim { it == ',' || it.isWhitespace() }
                                    binding.tvAddress.text = addressString
                                    return
                                }
                                else{
                                    // Without a street, the same text is built starting from
                                    // street2.
                                    var addressString = "";
                                    addressString = listOf(
                                        data.addresses[i].street2?.trim(),
                                        data.addresses[i].street3?.trim(),
                                        data.addresses[i].street4?.trim(),
                                        data.addresses[i].city?.trim(),data.addresses[i].zipCode?.trim(),data.addresses[i].country?.trim()
                                    ).filterNotNull().joinToString(", ").replace("null","")
                                    addressString = addressString.replace(Regex("(\\,\\s*)+"), ", ").trim { it == ',' || it.isWhitespace() }
                                    binding.tvAddress.text = addressString
                                    return
                                }
                            }catch (e:Exception)
                            {
                                // Any failure here ends update with the address text left as it
                                // was.
                                return
                            }
                        } else {
                            binding.spaceView1.visibility = View.GONE
                            binding.constraintLayoutDefault.visibility = View.GONE
                        }
                    }
                } else if (data.error != null) {
                    // A login error code sends the user to the login screen. With any error the
                    // additional-address section is hidden.
                    if (data.error!!.code == ApiUtils.LOGINERRORCODE) {
                        val action = AddressListFragmentDirections.actionAddressListFragmentToLoginFragment()
                        navController.navigate(action)
                        binding.constAdditional.visibility = View.GONE
                    }
                    binding.constAdditional.visibility = View.GONE
                } else {
                    binding.constAdditional.visibility = View.GONE
                    binding.constraintNoImage.visibility = View.VISIBLE
                }
            }
            is DeleteAddressProfileResponseModel -> {
                val data: DeleteAddressProfileResponseModel = response

                // Delete errors are shown inside the OTP sheet, so the user can retry the code
                // without leaving it.
                if (data.error != null) {
                    mBottomSheetVerifyOtp?.showErrorMessageOnOTPView(data.error!!.message)
                } else {
                    // The delete response carries the addresses that remain, and they replace the
                    // adapter's data without a new list call. This needs the adapter made by an
                    // earlier list response.
                    addressBookListAdapter!!.setAddressData(data.deleteAddressInformation?.addresses!!)
                    if(data.deleteAddressInformation?.addresses!!.size<=1)
                    {
                        binding.tvAdditionalAddress.visibility = View.GONE
                        binding.view2.visibility = View.GONE
                        binding.spaceView1.visibility = View.GONE
                    }else{
                        binding.tvAdditionalAddress.visibility = View.VISIBLE
                        binding.view2.visibility = View.VISIBLE
                        binding.spaceView1.visibility = View.VISIBLE
                    }
                    // clear the otp request so it is no longer used for resend or verify
                    mSendOtpRequestModel= null

                    mBottomSheetVerifyOtp?.setVerificationSuccessfullyMessage(getString(R.string.your_address_removed))
                }
            }

            is EditAddressProfileResponseModel -> {
                val data: EditAddressProfileResponseModel = response

                // A non-empty result reloads the whole list, so the default section and address
                // text are rebuilt by the AddressProfileResponseModel branch.
                if (data.editAddressInformation.addresses.isNotEmpty()) {
                    viewModel.callAddressBookListApi()
                    binding.constraintLayoutDefault.visibility = View.VISIBLE
                } else {
                    binding.constraintLayoutDefault.visibility = View.GONE
                    binding.tvAdditionalAddress.visibility = View.GONE
                }
            }
            is ErrorHandler -> {
                // Any transport or parsing failure reported as ErrorHandler gets the same generic
                // technical-problem toast.
                showCustomToastMessage(
                    resources.getString(R.string.msg_technical_problem), resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed, context
                )
            }
        }

    }

    // Only the address id is sent, with defaultAddress true. Every other field is left empty.
    override fun setDefault(addressId: String) {
        val default = AddAddressRequestModel(
            addressId = addressId,
            newAddressId = "",
            country = "",
            postCode = "",
            addresses = "",
            address1 = "",
            address2 = "",
            address3 = "",
            address4 = "",
            town = "",
            city = "",
            defaultAddress = true
        )
        // The dialog is closed when the set-default response reaches update.
        Constants.getInstance()
            ?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
        viewModel.callSetDefaultAddressBookApi(default)

    }

    // Called by the adapter for a row. It builds the same edit request as the header edit button,
    // but from the tapped row's address, so it works for non-default addresses too.
    override fun editAddress(address: Addresse) {
        try {
            val action =
                AddressListFragmentDirections.actionAddressListFragmentToAddAddressFragment(
                    addaddress = AddAddressRequestModel(
                        addressId = address.addressId,
                        newAddressId = "",
                        country = address.country,
                        postCode = address.zipCode,
                        addresses = "0",
                        address1 = address.street,
                        address2 = address.street2,
                        address3 = address.street3,
                        address4 = address.street4,
                        town = address.city,
                        city = "",
                        defaultAddress = false
                    ),
                    pagename = "isFromAddressListEdit",
                    warrantyProduct = false, isMFARequired = true
                )
            navController.safeNavigate(action)
        } catch (e: IllegalArgumentException) {

        }
    }

    // Starts a delete: nothing is removed here, only the OTP is requested, and the actual delete
    // waits for onVerifyOtpClick.
    override fun removeAddress(addressId: String) {
        // this addressId is for  removeAddressBookListApi
        removeAddressId =addressId
        // otp request model, kept for resending and verifying the otp in the dialog
        mSendOtpRequestModel = SendOtpRequestModel(
            StoreSharedPrefData.INSTANCE
                    .getPref(ApiUtils.USEREMAIL, "", context) as String,
            true,
            null,
            null,
            true,
            "delete",
            null,
            false,
            "address-delete"
        )
        // Sends the code with the request just stored, which has no resend flag set, so its
        // success response opens the verify sheet.
        sendResendOtpCode()
    }



    /*
     *  Resend otp click
     */
    override fun onResendOtpClick(resendOtpRequestModel: SendOtpRequestModel){
        // The sheet supplies its own request model for a resend, and it replaces the stored one so
        // later checks and resends use it.
        mSendOtpRequestModel = resendOtpRequestModel
        sendResendOtpCode()
    }

    // Sends mSendOtpRequestModel through updateProfileViewModel. With no stored request, nothing
    // is sent and no dialog is shown; with no network, only a toast is shown.
    private fun sendResendOtpCode(){
        if(Constants.getInstance()?.isNetworkAvailable(requireContext()) == true ){
            mSendOtpRequestModel?.apply {
                Constants.getInstance()?.showProgressDialog(requireActivity(),
                    resources.getString(R.string.progressmsg)
                )
                updateProfileViewModel.callSendOtpApi(this)
            }
        }else {
            Constants.getInstance()?.showToastMessage(resources.getString(R.string.network_msg) , context = context)

        }

    }


    /*
    * verifyOtp click
    */
    override fun onVerifyOtpClick(otp:String){
        // Verification only proceeds when the network is up, the stored request is an
        // address-delete one and an id is waiting. After a successful delete the request is null,
        // so a repeated tap does nothing.
        if(Constants.getInstance()?.isNetworkAvailable(context)!! && mSendOtpRequestModel?.verificationType == "address-delete" && removeAddressId!=null) {
            Constants.getInstance()?.showProgressDialog(requireActivity(),getString(R.string.progressmsg))
            viewModel.callRemoveAddressBookListApi(removeAddressId!!, otp )
        }

    }

    // Sets the shared header for this screen each time it resumes, since other screens change the
    // same header state.
    override fun onResume() {
        super.onResume()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("ADDRESS BOOK")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)

    }
    // Navigates only when the current destination has an action with this id; otherwise the call
    // does nothing instead of navigating.
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

}
