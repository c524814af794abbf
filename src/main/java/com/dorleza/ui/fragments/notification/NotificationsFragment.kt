/*
 * Shows six notification switches, three for promotions and three for transactions, and keeps them
 * in step with the server through NotificationPreferenceViewModel. The fragment registers itself
 * as the view model's Observer, asks it for the current preferences, and gets every result back
 * through update(). A user toggle sends one notification id to the enable or the delete call.
 * Whether that call succeeds or is refused, the preferences are fetched again, and
 * setNotificationStatus then rewrites all the switches. A progress dialog opens before each
 * request and closes in the result handlers.
 */
package com.dorleza.ui.fragments.notification

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.NotifcationLayoutBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.requestModel.notification.UpdateNotificationRequestModel
import com.dorleza.repository.model.responseModel.notification.DeleteNotificationResponseModel
import com.dorleza.repository.model.responseModel.notification.NotificationA
import com.dorleza.repository.model.responseModel.notification.NotificationPreferenceResponseModel
import com.dorleza.repository.model.responseModel.notification.UpdateNotificationResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.notifications.NotificationPreferenceViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer

class NotificationsFragment : BaseFragment(), Observer, CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: NotifcationLayoutBinding
    private lateinit var navController: NavController
    private lateinit var notificationPreferenceViewModel: NotificationPreferenceViewModel
    /**
     * These ids are matched against the ids in the server's preference response, and the same
     * strings are sent as the notification id when a switch changes.
     */
    private val spcPromotionsText = "spcpromotions"
    val catalogPromotionsText = "catalogpromotions"
    val tvPromotionsText = "tvpromotions"
    val informMeText = "informme"
    val abandonedBagText = "abandonedbag"
    val orderShippedText = "ordershipped"
    /**
     * These are group names compared exactly against each notification entry's type; entries of
     * any other type are ignored.
     */
    val promotionsText = "Promotions"
    val transactionText = "Transactions"
    var isuserInterated = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view =
            DataBindingUtil.inflate(inflater, R.layout.notifcation_layout, container, false) as NotifcationLayoutBinding
        binding = view
        navController = findNavController()
        // The view model is built here rather than obtained from a provider, and it reports
        // results to update() only after this fragment is added as its observer.
        notificationPreferenceViewModel = NotificationPreferenceViewModel(requireContext())
        binding.viewmodel = notificationPreferenceViewModel
        notificationPreferenceViewModel.addObserver(this)
        // This dialog stays open until a preference response reaches setPromotionStatus or
        // setTransactionStatus, or an error path cancels it.
        Constants.getInstance()?.showProgressDialog(
            requireActivity(), resources.getString(R.string.progressmsg)
        )
        notificationPreferenceViewModel.callgetNotificationPreference()
        setUplisteners()
        // The log carries the journey step, and setLogsToUpload adds the screen name and the
        // stored email before handing it to updateLogData.
        val logJsonOject = JsonObject()

        logJsonOject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logJsonOject)

        return view.root
    }
    private fun setLogsToUpload(logJsonObject: JsonObject){
        // Any exception here, such as a failed String cast of the stored email, silently skips the
        // log upload.
        try {
            logJsonObject.addProperty("screen", "NotifcationsFragment")
            logJsonObject.addProperty(
                "email", StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USEREMAIL,
                    "",
                    context) as String)

            updateLogData(logJsonObject)
        }catch (e:Exception){}
    }

    private fun setUplisteners() {
        binding.switchspecialpromotionsenable.setOnCheckedChangeListener(this)
        binding.switchcatalogpromotionsenable.setOnCheckedChangeListener(this)
        binding.switchtvpromotionsenable.setOnCheckedChangeListener(this)

        binding.switchinformavailableenable.setOnCheckedChangeListener(this)
        binding.switchabandonedbagenable.setOnCheckedChangeListener(this)
        binding.switchordershippedenable.setOnCheckedChangeListener(this)

        val builder = SpannableString(getString(R.string.notificationsentence))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                navController.navigate(R.id.contactPreferenceFragment)
            }
        }
        // Fixed character range of the sentence that links to contact preferences
        builder.setSpan(clickableSpan, 78, 97, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvNotificationtxt.text = builder
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan, so
        // the link to contactPreferenceFragment would not respond.
        binding.tvNotificationtxt.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * One listener serves all six switches, and each switch id is mapped to its notification id
     * string. For example, a change on switchtvpromotionsenable becomes
     * callSwitchbuttonchange("tvpromotions", ...).
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.switchspecialpromotionsenable -> {
                callSwitchbuttonchange(spcPromotionsText, isChecked, buttonView)
            }
            R.id.switchcatalogpromotionsenable -> {
                callSwitchbuttonchange(catalogPromotionsText, isChecked, buttonView)
            }
            R.id.switchtvpromotionsenable -> {
                callSwitchbuttonchange(tvPromotionsText, isChecked, buttonView)
            }
            R.id.switchinformavailableenable -> {
                callSwitchbuttonchange(informMeText, isChecked, buttonView)
            }
            R.id.switchabandonedbagenable -> {
                callSwitchbuttonchange(abandonedBagText, isChecked, buttonView)
            }
            R.id.switchordershippedenable -> {
                callSwitchbuttonchange(orderShippedText, isChecked, buttonView)
            }
        }
    }

    fun callSwitchbuttonchange(notificationId: String, isChecked: Boolean, buttonView: CompoundButton) {
        // setNotificationStatus sets isChecked from code, which also fires onCheckedChanged.
        // isPressed is false in that case, so only a real touch sends a request and the refetch
        // does not loop.
        if (buttonView.isPressed) {
            if (isChecked) {
                updateNotification(notificationId)
            } else {
                deleteNotification(notificationId)
            }
        }
    }

    fun updateNotification(notificationId: String) {
        Constants.getInstance()?.showProgressDialog(
            requireActivity(), resources.getString(R.string.progressmsg)
        )
        // The customer id comes from shared preferences and falls back to an empty string when it
        // is missing.
        val AMSCUSTOMERID: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.AMSCUSTOMERID,
            "",
            context) as String
        // Each request carries a list holding just one id. Turning on the catalog switch, for
        // example, sends ["catalogpromotions"] with the customer id.
        val requestmodel = UpdateNotificationRequestModel(listOf(notificationId), AMSCUSTOMERID)
        notificationPreferenceViewModel.callUpdateNotificationApi(requestmodel)
    }

    fun deleteNotification(notificationId: String) {
        Constants.getInstance()?.showProgressDialog(
            requireActivity(), resources.getString(R.string.progressmsg)
        )
        val AMSCUSTOMERID: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.AMSCUSTOMERID,
            "",
            context) as String
        val requestmodel = UpdateNotificationRequestModel(listOf(notificationId), AMSCUSTOMERID)
        // The request has the same shape as in updateNotification; only the view model call
        // differs, and it goes to the delete endpoint.
        notificationPreferenceViewModel.callDeleteNotificationApi(requestmodel)
    }

    /**
     * A refused enable or disable: the progress dialog closes, the server's message shows (none
     * when it sent none) and the switches are fetched again.
     */
    private fun showRefusalAndRefetch(message: String?) {
        Constants.getInstance()?.cancelProgressDialog()
        Constants.getInstance()?.showToastMessage(message, context)
        notificationPreferenceViewModel.callgetNotificationPreference()
    }

    override fun update(o: Observable?, response: Any?) {
        // A response can arrive after the fragment has left its activity. Touching the binding or
        // calling requireActivity then would fail, so such results are dropped.
        if (activity != null && isAdded) {
            try {
                if (response is View) {

                } else if (response is NotificationPreferenceResponseModel) {
                    // When the response has a notification list, that list is applied and any
                    // error in the same response is not shown.
                    if (response.notification != null) {
                        setNotificationStatus(response)
                    } else if (response.error != null) {
                        Constants.getInstance()?.showToastMessage(
                            response.error.message,
                            context)
                    }
                } else if (response is UpdateNotificationResponse) {
                    // On success the dialog is left open. The refetch that follows closes it when
                    // its response reaches setPromotionStatus or setTransactionStatus.
                    if (response.enableNotification != null && response.enableNotification.status) {
                        notificationPreferenceViewModel.callgetNotificationPreference()
                    } else {
                        showRefusalAndRefetch(response.error?.message)
                    }
                } else if (response is DeleteNotificationResponseModel) {
                    if (response.disableNotification != null && response.disableNotification.status) {
                        notificationPreferenceViewModel.callgetNotificationPreference()
                    } else {
                        showRefusalAndRefetch(response.error?.message)
                    }
                } else if (response is ErrorHandler) {
                    // A failed update or delete is also followed by a refetch, so the switch shows
                    // the server's state again.
                    Constants.getInstance()?.cancelProgressDialog()
                    // An error whose request type is Request.NOTIFICATION only closes the dialog
                    // and triggers no fetch.
                    if (response.requestType != Request.NOTIFICATION) {
                        notificationPreferenceViewModel.callgetNotificationPreference()
                    }
                }

            } catch (e: Exception) {
                // Any exception while handling a response only closes the dialog, and the switches
                // keep their current state.
                Constants.getInstance()?.cancelProgressDialog()
            }
        }
    }

    /**
     * Groups are handled in response order. If a type appears twice, the later group's values
     * overwrite the earlier ones on the same switches.
     */
    private fun setNotificationStatus(response: NotificationPreferenceResponseModel) {
        for (i in response.notification.indices) {
            if (response.notification[i].type == promotionsText) {
                setPromotionStatus(response.notification[i].notificationA)
            } else if (response.notification[i].type == transactionText) {
                setTransactionStatus(response.notification[i].notificationA)
            }
        }
    }

    private fun setPromotionStatus(notificationA: List<NotificationA>) {
        // The switch container becomes visible only once a promotions group has arrived; a
        // response with neither group leaves it hidden and the dialog open.
        binding.constNotification.visibility = View.VISIBLE
        Constants.getInstance()?.cancelProgressDialog()
        for (i in notificationA.indices) {
            if (notificationA[i].id == spcPromotionsText) {
                binding.switchspecialpromotionsenable.isChecked = notificationA[i].isEnable
            } else if (notificationA[i].id == "allpromotions") {
                for (j in notificationA[i].subNotification.indices) {
                    if (notificationA[i].subNotification[j].id == catalogPromotionsText) {
                        binding.switchcatalogpromotionsenable.isChecked =
                            notificationA[i].subNotification[j].isEnable
                    } else if (notificationA[i].subNotification[j].id == tvPromotionsText) {
                        binding.switchtvpromotionsenable.isChecked =
                            notificationA[i].subNotification[j].isEnable
                    }
                }
            }
        }
    }

    /**
     * Transaction ids are flat, with no nesting, and each matching id sets its switch directly
     * from isEnable.
     */
    private fun setTransactionStatus(notificationA: List<NotificationA>) {
        binding.constNotification.visibility = View.VISIBLE
        Constants.getInstance()?.cancelProgressDialog()
        for (i in notificationA.indices) {
            if (notificationA[i].id == informMeText) {
                binding.switchinformavailableenable.isChecked = notificationA[i].isEnable
            } else if (notificationA[i].id == abandonedBagText) {
                binding.switchabandonedbagenable.isChecked = notificationA[i].isEnable
            } else if (notificationA[i].id == orderShippedText) {
                binding.switchordershippedenable.isChecked = notificationA[i].isEnable
            }
        }
    }

    /**
     * The header settings are applied on every resume, so they are restored after returning from
     * another screen such as contact preferences.
     */
    override fun onResume() {
        super.onResume()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("NOTIFICATIONS")
        showLogo(false)
        profileMenu(true)
        setCloseenable(false)
    }
}
