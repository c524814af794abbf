/*
 * Shows the contact screen: creating the view builds a journey log entry with the screen name and
 * stored user email and passes it to updateLogData. Once the view exists, the phone and email
 * entries open external dialer and mail apps, and a missing handler app shows a toast instead of a
 * crash. Each resume resets the shared header to a titled bar with back enabled.
 */
package com.dorleza.ui.fragments.contact_us

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.gson.JsonObject
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentContactUsBinding
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

class ContactUsFragment : BaseFragment() {

    private lateinit var binding: FragmentContactUsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentContactUsBinding.inflate(inflater, container, false)
        // Starts the log payload with the journey step; setLogsToUpload adds the screen and email
        // fields before handing it on.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logJsonObject)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCallUkValue.setOnClickListener {
            startCallDialer("08000000000")
        }
        binding.tvCallRoiValue.setOnClickListener {
            startCallDialer("1800000000")
        }
        binding.tvEmailValue.setOnClickListener {
            openEmailPopup()
        }
    }
    private fun openEmailPopup() {
        try {
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps, and the
            // recipient goes in EXTRA_EMAIL as an array.
            val intent = Intent(android.content.Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@shop.example"))
            // Throws ActivityNotFoundException when no app handles the intent. The user is then
            // shown a short message.
            startActivity(intent)
        } catch (exception: java.lang.Exception) {
            context?.let { Toast.makeText(it, "No email app found", Toast.LENGTH_SHORT).show() }
        }
    }

    private fun startCallDialer(callNumber: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user places the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$callNumber")
            startActivity(intent)
        } catch (exception: java.lang.Exception) {
            context?.let { Toast.makeText(it, "No dialer app found", Toast.LENGTH_SHORT).show() }
        }
    }

    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "ContactUsFragment")
            // Reads the stored email with an empty-string fallback; if the stored value is not a
            // String the cast throws, the empty catch swallows it and updateLogData is never
            // called.
            val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", email)
            updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        // Header state is reapplied here rather than once at creation, so returning to this screen
        // from another restores its bar.
        super.onResume()
        (activity as MainActivity).setHeaderSectionForShoppingBag()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("CONTACT US")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
    }
}
