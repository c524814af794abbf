/*
 * Shows the signed-in user's profile and fills its fields from a profile request made as the view
 * is created. onCreateView builds the binding and view model, registers the fragment as the view
 * model's observer, shows a progress dialog and starts the request. update receives the result,
 * closes the dialog and either fills the fields or handles an error. The fragment also sends
 * screen-view analytics and a journey log entry, and onResume sets the shared header for this
 * screen.
 */
package com.dorleza.ui.fragments.myprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.MyProfileFragmentUpdatedBinding
import com.dorleza.repository.model.responseModel.myprofile.AccountProfileResponseModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.myprofile.MyProfileViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

import java.util.Observable
import java.util.Observer

/**
 * It implements java.util.Observer so that MyProfileViewModel can send its results back through
 * update.
 */
class MyProfileFragment : BaseFragment(), Observer {
    private lateinit var viewModel: MyProfileViewModel
    private lateinit var binding: MyProfileFragmentUpdatedBinding
    private lateinit var navController: NavController
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.my_profile_fragment_updated,
            container,
            false
        )
        // A new view model is made on each onCreateView, so each view creation starts a fresh
        // profile request.
        viewModel = MyProfileViewModel(requireContext())
        binding.viewmodel = viewModel
        navController = findNavController()
        // The fragment registers before the request starts so that the result reaches update.
        viewModel.addObserver(this)

        // load the profile
        Constants.getInstance()?.showProgressDialog(requireActivity(),resources.getString(R.string.progressmsg))
        viewModel.callgetEditProfileApi()
        binding.editProfileBtn.setOnClickListener {
            val action =
                MyProfileFragmentDirections.actionMyProfileFragmentToUpdateProfile()
            navController.navigate(action)
        }
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        FirebaseEvents.logProfileScreenView(
            firebaseAnalytic,
            (activity as MainActivity).APP_UI_VERSION
                )
        // firebase analytics logs
        FirebaseEvents.eventFirebaseScreenView(firebaseAnalytic, "My Profile",
            "MyProfileFragment", (activity as MainActivity).APP_UI_VERSION)
        // The journey step is set here, and setLogsToUpload adds the screen name and email before
        // the entry is handed on.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logJsonObject)
        return binding.root
    }

    private fun setLogsToUpload(logJsonObject: JsonObject){
        try {
            logJsonObject.addProperty("screen", "MyProfileFragment")
            // The email is read from shared preferences with an empty-string default and cast to
            // String.
            logJsonObject.addProperty("email", StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USEREMAIL,
                "",
                context
            ) as String)
            updateLogData(logJsonObject)
        }catch (e:java.lang.Exception){}
    }

    override fun update(o: Observable?, obj: Any?) {

        // The dialog is closed before the attachment check, so it is dismissed even when the
        // result arrives after the fragment has left.
        Constants.getInstance()?.cancelProgressDialog()

        // Results that arrive while the fragment is detached are dropped, because binding,
        // resources and requireContext need an attached fragment.
        if (activity != null && isAdded){
            try {
                // handle error response for invalid credentials
                if(checkInvalidPasswordAndRedirectToLogin(obj)) return

                // A View payload is ignored.
                if(obj is View){

                }else{
                    when(obj){
                        is AccountProfileResponseModel -> {
                            val profileData = obj.getProfileInformation
                            if(profileData != null) {
                                // The date is built as day/month/year, so "5", "3" and "1990" give
                                // "5/3/1990".
                                val dob = profileData.birthDate + "/" + profileData.birthMonth + "/" + profileData.birthYear

                                binding.etFname.setText(profileData.firstName)
                                binding.etLastName.setText(profileData.lastName)
                                binding.etMobileNumber.setText(if (profileData.phoneNumber.isNullOrEmpty()) "" else profileData.phoneNumber)
                                // The joined string always holds two slashes, so "//" means all
                                // three parts were empty and a single space is shown; anything
                                // else goes through dateBirthFormat.
                                binding.etDateBrith.setText(if (dob.isNullOrEmpty() || dob.equals("//", true)) " " else dateBirthFormat(dob))
                                binding.etEmail.setText(profileData.email)
                                // The full name is stored under USERNAME as first name, a space,
                                // then last name.
                                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.USERNAME, profileData.firstName + " " + profileData.lastName,requireContext())
                            }
                            else{
                                // Without profile data, error code M1005 shows a technical-problem
                                // toast and any other code goes to login; a response with neither
                                // data nor error changes nothing.
                                if(obj.error != null){
                                    if(obj.error.code == "M1005"){
                                        showCustomToastMessage(resources.getString(R.string.msg_technical_problem),resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed, context)
                                    }else{
                                        navController.navigate(R.id.loginFragment)
                                    }
                                }
                            }
                        }
                    }
                }
            }catch (e:Exception){ }
        }
    }


    override fun onResume() {
        super.onResume()
        // These header and menu settings are applied again on each resume, so this screen's title
        // and buttons are restored when the user comes back.
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("MY PROFILE")
        showLogo(false)
        profileMenu(true)
        setCloseenable(false)
    }




}
