package com.dorleza.ui.fragments.myprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomSheetUpdateprofileBinding
import com.dorleza.databinding.UpdateProfileLayoutBinding
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateEmailRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateProfileRequestModel
import com.dorleza.repository.model.responseModel.myprofile.AccountProfileResponseModel
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class UpdateProfile : BaseFragment(), Observer, BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {

    lateinit var navController: NavController
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    private var accountProfileResponseModel: AccountProfileResponseModel? = null
    private var updateProfileRequestModel: UpdateProfileRequestModel? = null
    private var updateEmailRequestModel: UpdateEmailRequestModel? = null
    private var mSendOtpRequestModel: SendOtpRequestModel? = null
    private var bottomsheetUpdateprofile: BottomSheetUpdateprofileBinding? = null
    private var titleList = ArrayList<String>()
    private var inputMethodManager: InputMethodManager? = null
    private lateinit var titleListPopupWindow: ListPopupWindow
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var firebaseAnalytic: FirebaseAnalytics? = null
    private var iscallUpdatePasswrod = false
    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    private val job = Job()
    /**
     * Coroutines run on the main thread and are tied to job.
     */
    private val uiScope =
        CoroutineScope(Dispatchers.Main + job)
    private var mBottomSheetVerifyOtp: BottomSheetVerifyOtp? = null

    private lateinit var updateProfileBinding: UpdateProfileLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        updateProfileBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.update_profile_layout,
            container,
            false
        )
        // This replaces the mode set before inflation. Combining the flags keeps the keyboard
        // hidden when the screen opens while still resizing the window once it shows.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        apiLogViewModel =
            ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)
        navController = findNavController()
        // Reset each time the view is created, so no OTP request carries over from an earlier view
        // of this fragment.
        mSendOtpRequestModel = null
        updateProfileViewModel = UpdateProfileViewModel(requireContext())
        updateProfileBinding.viewmodel = updateProfileViewModel
        updateProfileViewModel.addObserver(this)
        // The progress dialog is shown before the fetch starts so it covers the whole request.
        Constants.getInstance()
            ?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
        updateProfileViewModel.callgetEditProfileApi()
        // Both are lateinit and are assigned before setTitleAdapter and setUplisteners run, so any
        // access from those calls finds them set.
        titleListPopupWindow = ListPopupWindow(requireActivity())
        bottomSheetDialog = BottomSheetDialog(
            requireActivity(),
            R.style.SheetDialog
        )
        setTitleAdapter()
        setUplisteners()
        val logJsonObject = JsonObject()
        logJsonObject.addProperty(
            "track_journey",
            LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
        )
        setLogsToUpload(logJsonObject)
        // The cast throws if the stored preference is not a Boolean. Social-login accounts get no
        // password, PIN or image-edit controls.
        val isFromSocial =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.IS_SOCIAL_LOGIN, false, context) as Boolean
        if (isFromSocial) {
            updateProfileBinding.updatePassword.visibility = View.GONE
            updateProfileBinding.updatePin.visibility = View.GONE
            updateProfileBinding.imgEdit.visibility = View.GONE
        }
        return updateProfileBinding.root

    }

    /**
     * Expression-bodied try with an empty catch: any failure while building or sending the log,
     * including a failed String cast, is swallowed so it never breaks view creation.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) = try {
        logJsonObject.addProperty("screen", "UpdateProfileFragment")
        logJsonObject.addProperty(
            "email",
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
        )
        updateLogData(logJsonObject)
    } catch (ex: Exception) {
    }

    override fun onDestroy() {
        // Cancelling the job cancels every coroutine started in uiScope. This happens in
        // onDestroy, not onDestroyView, so work can outlive a destroyed view.
        job.cancel()
        super.onDestroy()
    }

}
