/*
 * Gives dialog fragments shared helpers: field validation that shows errors on a TextInputLayout
 * and moves focus, toolbar and drawer control on a MainActivity host, one app-wide progress dialog
 * held in Constants.dialog, plain and custom toasts, keyboard hiding, date reformatting and log
 * upload. onCreateView creates the log view model, so updateLogData can only upload after the view
 * has been created. The toolbar helpers read views from the host's activityBinding. Where they
 * cast without an instance check, a host that is not MainActivity throws ClassCastException.
 */
package com.dorleza.baseutils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements the click and navigation listeners itself, so subclasses can pass this class to views
 * and a NavigationView, and clicks reach onClick and onNavigationItemSelected below.
 */
@Suppress("PLUGIN_IS_NOT_ENABLED")
@SuppressLint("NotifyDataSetChanged", "SimpleDateFormat", "InflateParams")
open class BaseDialogFragment : DialogFragment(), View.OnClickListener,
    NavigationView.OnNavigationItemSelectedListener {
    private var drawerLayout: DrawerLayout? = null
    /**
     * Assigned in onCreateView and scoped to this fragment, so it stays null until the view is
     * created.
     */
    var tjcLogsViewModel: TjcApiLogsViewModel? = null


    /**
     * Text that is blank after trimming fails, so "   " returns false; passing input turns off the
     * layout's error state, which clears any earlier message.
     */
    fun validateEmptyField(
        editText: EditText,
        textInputLayout: TextInputLayout,
        errMsg: String
    ): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            textInputLayout.error = errMsg
            textInputLayout.errorIconDrawable = null
            editText.requestFocus()
            return false
        } else {
            textInputLayout.isErrorEnabled = false
        }
        return true
    }

    /**
     * Does nothing when the host is not MainActivity or the fragment is detached.
     */
    fun setToolbarTitle(title: String) {
        if (activity is MainActivity) {
            val activity = activity as (MainActivity)
            activity.activityBinding.toolbarMain.tvToolbarTitle.text = title
        }
    }


    /**
     * Subclasses that override this must call super; otherwise tjcLogsViewModel stays null and
     * updateLogData uploads nothing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        tjcLogsViewModel =
            ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Adds the stored device and cart ids to the given object and uploads it. Any value that was
     * never stored is sent as an empty string. Gson's addProperty replaces a property that already
     * has the same name. requireActivity throws if the fragment is detached.
     */
    fun updateLogData(logJsonObject: JsonObject) {
        val deviceId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.DEVICEID, "", context
        ) as String

        val cartId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CARTID, "", context
        ) as String

        logJsonObject.addProperty("deviceId", deviceId)
        logJsonObject.addProperty("cartId", cartId)


        tjcLogsViewModel?.uploadLogsData(logJsonObject, requireActivity())

    }

    /**
     * With show true, the instance check guards the cast. With show false, the cast has no guard
     * and requires a MainActivity host.
     */
    fun showBack(show: Boolean) {
        if (show) {
            if (activity is MainActivity) {
                val activity = activity as (MainActivity)
                activity.activityBinding.toolbarMain.backIcon.visibility = View.VISIBLE
                (getActivity() as (MainActivity)).activityBinding.toolbarMain.backIcon.setOnClickListener {
                    gotoBackPress()
                }
            }
        } else {
            (activity as (MainActivity)).activityBinding.toolbarMain.backIcon.visibility =
                View.GONE
        }

    }


    /**
     * Finishes the whole host activity rather than dismissing this dialog; does nothing when
     * detached.
     */
    private fun gotoBackPress() {
        if (activity != null) {
            if (activity != null)
                activity!!.finish()
        }
    }

    /**
     * Toggles the start-edge drawer: closes it if open, otherwise opens it.
     */
    open fun drawerMethod() {
        if (drawerLayout!!.isDrawerOpen(Gravity.START)) {
            drawerLayout!!.closeDrawer(
                Gravity.START
            )
        } else {
            drawerLayout!!.openDrawer(
                Gravity.START
            )
        }
    }


    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {

            else -> {
            }
        }

        // Closing is skipped when no drawer is set; returning true marks the tapped item as
        // selected.
        if (drawerLayout != null) {
            drawerLayout!!.closeDrawer(
                Gravity.START
            )
        }

        return true
    }

    fun showHamburger(show: Boolean) {
        if (show) {
            if (activity is MainActivity) {
                val activity = activity as (MainActivity)
                activity.activityBinding.toolbarMain.imageViewDrawerIcon.visibility = View.VISIBLE
                (getActivity() as (MainActivity)).activityBinding.toolbarMain.imageViewDrawerIcon.setOnClickListener {
                }
            } else {
                (activity as (MainActivity)).activityBinding.toolbarMain.imageViewDrawerIcon.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Requires a MainActivity host; the cast throws otherwise.
     */
    fun showMenu(show: Boolean) {
        val activity = activity as (MainActivity)
        activity.showMenu(show)
    }

    fun validateConfirmPassword(
        etNewPwd: EditText,
        etConfirmPwd: EditText,
        confirmPasswordTextInputLayout: TextInputLayout
    ): Boolean {
        // Emptiness is checked on trimmed text, but the match below compares untrimmed text, so
        // "abc " against "abc" fails with the mismatch message.
        if (etConfirmPwd.text.toString().trim().isEmpty()) {
            confirmPasswordTextInputLayout.error = getString(R.string.confirmPwd_empty_err_msg)
            confirmPasswordTextInputLayout.errorIconDrawable = null
            // When the confirm field is empty, focus goes to the confirm field.
            etConfirmPwd.requestFocus()
            return false
        } else if (etConfirmPwd.text.toString() != etNewPwd.text.toString()) {
            confirmPasswordTextInputLayout.error = getString(R.string.comfirm_pwd_err_msg)
            confirmPasswordTextInputLayout.errorIconDrawable = null
            etConfirmPwd.requestFocus()
            return false
        } else {
            confirmPasswordTextInputLayout.isErrorEnabled = false
        }
        return true
    }

    /**
     * Blank input is checked first, so "   " gets the empty message; otherwise the untrimmed
     * length must be at least 4, so "abc" fails and "abcd" passes.
     */
    fun loginvalidatePassword(editText: EditText, textInputLayout: TextInputLayout): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            textInputLayout.error = getString(R.string.pwd_empty_err_msg)
            textInputLayout.errorIconDrawable = null
            editText.requestFocus()
            return false
        } else if (editText.text.toString().length < 4) {
            textInputLayout.error = getString(R.string.password_err_msg)
            textInputLayout.errorIconDrawable = null
            editText.requestFocus()
            return false
        } else {
            textInputLayout.isErrorEnabled = false
        }

        return true
    }

    fun showProgressDialog(activity: Context?, msg: String?) {
        try {
            // cancelProgressDialog leaves Constants.dialog null, so the first branch builds a
            // fresh non-cancelable dialog with a transparent window background on each call.
            cancelProgressDialog(activity)

            if (Constants.dialog == null) {
                // With a null context no dialog is made and Constants.dialog stays null, so later
                // safe calls do nothing.
                Constants.dialog = if (activity != null) Dialog(activity) else null
                Constants.dialog?.setContentView(R.layout.layout_progress_dialog)
                Constants.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                Constants.dialog?.setCancelable(false)
                Constants.dialog?.show()

            } else if (Constants.dialog?.isShowing == false) {
                Constants.dialog = if (activity != null) Dialog(activity) else null
                Constants.dialog?.setContentView(R.layout.layout_progress_dialog)
                Constants.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                Constants.dialog?.setCancelable(false)
                Constants.dialog?.show()
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Only a showing dialog is dismissed. The shared reference is always dropped.
     */
    fun cancelProgressDialog(ctxt: Context?) {
        try {
            if (Constants.dialog != null) {
                if (Constants.dialog?.isShowing == true) {
                    Constants.dialog?.dismiss()
                }
                Constants.dialog = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Nothing is shown for a null context or an empty message. Blank text such as " " still shows.
     */
    fun showToastMessage(message: String, con: Context?) {
        val toast: Toast?
        if (con != null && message != "" && message.isNotEmpty()) {
            toast = Toast.makeText(
                con,
                message, Toast.LENGTH_SHORT
            )
        } else {

            toast = null
        }

        if (toast != null) {
            // getView can return null for a text toast, and a null view also passes this check, so
            // the toast is shown.
            if (toast.view?.isShown != true) {
                toast.setText(message)
                toast.show()
            }
        }
    }

    /**
     * Hides the soft keyboard for whichever view holds focus. If no view is focused, nothing
     * happens.
     */
    fun keyPadClose(activity: Activity) {
        try {
            val view: View? = activity.getCurrentFocus()
            if (view != null) {
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
            }

        } catch (e: Exception) {
        }
    }



    fun hideToolbar() {
        (activity as (MainActivity)).activityBinding.mainAppbar.visibility = View.GONE
    }

    fun showToolbar() {
        (activity as (MainActivity)).activityBinding.mainAppbar.visibility = View.VISIBLE
    }


    /**
     * Handles only the drawer icon and back icon ids; clicks on any other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.imageViewDrawerIcon -> {
                drawerMethod()
            }
            R.id.back_icon -> {
                gotoBackPress()
            }

        }
    }

    /**
     * Converts "dd/MM/yyyy" text to weekday name, two-digit day, short month name and four-digit
     * year, using the default locale.
     */
    fun dateFormat(date: String?): String {

        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        var strDate: Date?
        try {
            // A null argument makes parse throw, and text that does not match also throws; both
            // are caught and give an empty result. Parsing is lenient, so an out-of-range day
            // rolls over into the next month instead of failing.
            strDate = simpleDateFormat.parse(date)
        } catch (e: Exception) {
            strDate = null
        }

        val newFormat: SimpleDateFormat = SimpleDateFormat("EEEE, dd MMM yyyy")
        return if (strDate != null) newFormat.format(strDate) else ""

    }

    /**
     * Same parsing as dateFormat, but the output is day, full month name and year, with no
     * weekday; null or unparsable input gives "".
     */
    fun dateBirthFormat(date: String?): String {

        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        var strDate: Date?
        try {
            strDate = simpleDateFormat.parse(date)
        } catch (e: Exception) {
            strDate = null
        }

        val newFormat: SimpleDateFormat = SimpleDateFormat("dd MMMM yyyy")
        return if (strDate != null) newFormat.format(strDate) else ""

    }

    fun showCustomToastMessage(message: String, textcolor: Int, bgcolor: Int, icon: Int,con: Context?) {

        // Uses the fragment's own inflater and requireContext, so this must be called while the
        // fragment is attached even if con is non-null.
        val mInflater = layoutInflater
        val layout: View = mInflater.inflate(R.layout.custom_toast_message, null, false)

        val tv_msg = layout.findViewById(R.id.text_toast) as TextView
        val cardview = layout.findViewById(R.id.cardview) as CardView

        val layoutCustomToast = layout.findViewById(R.id.lin_customtoast) as LinearLayout
        val imgToast = layout.findViewById(R.id.imgToast) as ImageView
        layoutCustomToast.setBackgroundColor(bgcolor)

        // The card border colour follows the chosen background colour
        if (bgcolor == ContextCompat.getColor(requireContext(), R.color.all_toast_bg)) {
            cardview.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.all_toast_bg_border))
        }else if(bgcolor == ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg))
        {
            cardview.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.all_toastfailure_bg_border))
        }
        else if(bgcolor == ContextCompat.getColor(requireContext(), R.color.like_list_added_bg))
        {
            cardview.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.like_list_added_bg_border))
        }
        else if(bgcolor == ContextCompat.getColor(requireContext(), R.color.empty_shopping_bag_bg))
        {
            cardview.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.empty_shopping_bag_bg_border))
        }

        tv_msg.setTextColor(textcolor)
        imgToast.setImageResource(icon)
        tv_msg.text = message

        val toast = Toast(con)
        // Places the toast at the bottom centre, 10 pixels right and 150 pixels up from the
        // default position, and shows it for the long duration.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 10, 150)
        toast.setDuration(Toast.LENGTH_LONG)
        toast.setView(layout)
        toast.show()
    }
}
