/*
 * Shows the user's contact preferences as four switches and keeps them in step with the server
 * through ContactPreferenceViewModel. onCreateView registers the fragment as an observer of the
 * view model before asking it to load the preferences, and the save button sends the current
 * switch states as an update. Both results come back through update, which closes the progress
 * dialog and rewrites the switches. isUpdatePreference is the state shared between the click
 * handlers and update that decides whether a success toast is shown.
 */
package com.dorleza.ui.fragments.contactpreference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.ContactPreferenceBinding
import com.dorleza.repository.model.requestModel.contactpreference.ContactPreferenceRequestModel
import com.dorleza.repository.model.responseModel.contactpreference.ContactPreferencesResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.contactpreference.ContactPreferenceViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer

class ContactPreferenceFragment : BaseFragment(), Observer {
    private var binding: ContactPreferenceBinding? = null
    private var contactPreferenceViewModel: ContactPreferenceViewModel? = null
    private var navController: NavController? = null
    /**
     * Set to true once a save request is sent and back to false when the user opens a web page;
     * update shows the success toast whenever this is true.
     */
    var isUpdatePreference = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.contact_preference, container, false)
        contactPreferenceViewModel = ContactPreferenceViewModel(requireContext())
        binding?.viewmodel = contactPreferenceViewModel
        // The observer is registered before the load call below so that update receives the
        // response.
        contactPreferenceViewModel?.addObserver(this)
        navController = findNavController()
        // The dialog opened here and again on save is closed at the top of update, whatever the
        // response type.
        Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
        contactPreferenceViewModel?.callgetContactPreferenceApi()
        binding?.btnSavepreference?.setOnClickListener{
            Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
            // Switch states are read at click time, so the request carries whatever the user
            // toggled since the last load; they are passed by position in the order email, post,
            // SMS, phone.
            val mail: Boolean = binding?.switchemailenable?.isChecked!!
            val post: Boolean =binding?.switchpostenable?.isChecked!!
            val sms : Boolean =binding?.switchsmsenable?.isChecked!!
            val phone : Boolean = binding?.switchphoneenable?.isChecked!!
            val contactPreferenceRequestModel =
                ContactPreferenceRequestModel(mail,post,sms,phone)
            contactPreferenceViewModel?.callUpdateContactPreferenceApi(contactPreferenceRequestModel)
            // Set after the call is issued; this is what makes update treat the next preference
            // response as the result of a save.
            isUpdatePreference=true;
        }
        binding?.constTermsandconditions?.setOnClickListener {
            try {
                val bundle = Bundle()
                // The web view destination gets its link and title through the bundle; any
                // exception during navigation is caught and the click then does nothing.
                bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
                bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.termsandconditions))
                navController?.navigate(R.id.webview, bundle)
                // Cleared so that a later preference response is not treated as the result of a
                // save.
                isUpdatePreference=false;
            } catch (e: java.lang.Exception) {
            }
        }
        binding?.constPrivacypolicy?.setOnClickListener {
            try {
                val bundle = Bundle()
                bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.PRIVACY_POLICY_LINK)
                bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.privacypolicy))
                navController?.navigate(R.id.webview, bundle)
                isUpdatePreference=false;
            } catch (e: java.lang.Exception) {
            }
        }
        // Journey log entry for this screen; setLogsToUpload adds the screen name and stored email
        // before handing it on.
        val _logObjectContactPreference = JsonObject()
        _logObjectContactPreference.addProperty(
            "track_journey",
            LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
        )
        setLogsToUpload(_logObjectContactPreference)
        return binding?.root
    }

    /**
     * Reapplies the header state through BaseFragment calls each time the fragment returns to the
     * foreground, so settings changed by other screens do not carry over.
     */
    override fun onResume() {
        super.onResume()

        setMenuenable(false)

        setBackenable(true)

        setHeaderTitle("CONTACT PREFERENCES")

        showLogo(false)

        profileMenu(true)

        showMenu(true)

        setCloseenable(false)

    }
    /**
     * Adds the screen name and the email from shared preferences, with an empty string as the
     * default. Any exception, such as a stored value that fails the String cast, is swallowed so
     * logging cannot interrupt the screen.
     */
    private fun setLogsToUpload(_logJsonObject: JsonObject ) {
        try {
            _logJsonObject.addProperty("screen", "ContactPreferencesFragment")
            val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            _logJsonObject.addProperty("email", email)
            updateLogData(_logJsonObject)
        }catch (ex:Exception){}
    }

    /**
     * Receives both load and save results from the view model. The content container is shown and
     * the dialog closed before the isAdded check, so both happen even after detaching; the
     * switches are changed only while the fragment is attached.
     */
    override fun update(o: Observable?, response: Any?) {
        binding?.constContactpreference?.visibility=View.VISIBLE
        Constants.getInstance()?.cancelProgressDialog()
        if (activity != null && isAdded)
        {
          try {

              if (response is View) {

              }
              else if(response is ContactPreferencesResponseModel)  {
                  // Every switch is overwritten from the response, so after a save the screen
                  // shows what the server returned rather than what was toggled.
                  binding?.switchemailenable?.isChecked= response.preferences.byEmail
                  binding?.switchphoneenable?.isChecked=response.preferences.byPhone
                  binding?.switchsmsenable?.isChecked=response.preferences.bySMS
                  binding?.switchpostenable?.isChecked=response.preferences.byMail
                  if(isUpdatePreference)
                  {
                      // Shown for every preference response that arrives while isUpdatePreference
                      // is true.
                      showCustomToastMessage("Your contact preference updated", resources.getColor(R.color.black), resources.getColor(R.color.all_toast_bg),R.drawable.ic_succes_toast, context)
                  }

              }

          }catch (_ex:java.lang.Exception){}

        }
    }

}
