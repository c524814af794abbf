/*
 * Holds app-wide constant keys, codes and mutable flags in a companion object shared by every
 * screen, plus helpers run on a Constants object usually reached through the lazily created
 * instance. The helpers cover a custom toast, several modal dialogs, a device description string,
 * reading saved login details with a decrypt-or-raw fallback, a network check, a single shared
 * progress dialog, Room access to cached live-TV rows and hiding the keyboard. The progress dialog
 * lives in the companion, so it is shared across all Constants objects. The last toast and the
 * database handle are kept per object.
 */
package com.dorleza.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.room.Room
import com.dorleza.repository.db.AppDao
import com.dorleza.repository.db.AppDataBase
import com.dorleza.ui.fragments.livetvhome.RoaCachingData
import com.dorleza.R
import com.dorleza.ui.activity.MainActivity
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

class Constants {

    companion object {
        const val ROA_PROGRAM_GUIDE: String = "roa_program_guide"
        const val ROA_BEST_BUY: String = "roa_best_buy"
        const val ROA_SHOP_ALL_ITEMS: String = "roa_shop_all_items"
        var TVORDERFRAGMENG: Boolean = false
        const val INVALID_EMAIL_PASSOWRD_ERROR_CODE = "M1026"
        const val CONFIGURATION_KEY_DATA8KEY =
            "mAcuamS9BEKHDcEoY+UDBdUoSLjLg4CrQLvoovYQVjnMTUu1ky+IjDkIHMKw7SEm"
        const val CONFIGURATION_KEY_YotpUToken =
            "e3u4qePPnCoG3z/MXjVI1AnQbckqRgW61IVWx9KzojNRKaEZciR3wruB4q5wxmdhoL8HIR4+whzRQZKZspd+mQ=="

        const val CONFIGURATION_KEY_YotpKey =
            "RQNHmHZ2QUJv5NsoakR97csGCGC9MRQ1WLBhoLIW8EwTx/5S07ad6xVk0xudYdf8dMFK6b5lSrPL1mYgITHDpg=="
        /**
         * Filled on the first read of instance and returned on every later read.
         */
        var constantsInstance: Constants? = null

        /**
         * The one progress dialog used by showProgressDialog and cancelProgressDialog. Its dismiss
         * listener sets it back to null.
         */
        var dialog: Dialog? = null

        var CURRENT_SELECTED_RA_TAB_POSITION = 0

        const val PUBNUB_PUBLISH_KEY = "YOUR_PUBNUB_PUBLISH_KEY"
        const val PUBNUB_SUBSCRIBE_KEY = "YOUR_PUBNUB_SUBSCRIBE_KEY"

        /**
         * Distinct row type codes, item 0 and loading 1, so a list adapter can tell the two kinds
         * of row apart.
         */
        val VIEW_TYPE_ITEM = 0
        val VIEW_TYPE_LOADING = 1

        var SERVERTIME: Long = 0

        var fingperprintDialog: Boolean = false
        var totalWebPhoneOrder: Int = 0
        var categoryPagePosition: Int = 0
        var USERID_PINGCUSTOMER: String = ""
        var AMSID_PINGCUSTOMER: String = ""
        @JvmField var addressUpdateFlag: String = ""
        fun setAddressUpdateFlag(flag: String) { addressUpdateFlag = flag }

        /* Live beauty event click flag*/
        var LIVE_BEAUTY_CLICK: String = "LIVE"
        val instance: Constants?
            @JvmName("instanceOrNew") get() {
                if (constantsInstance == null) {
                    constantsInstance = Constants()
                }
                return constantsInstance
            }

        fun getInstance(): Constants? = instance

        const val USER_NAME = "USER_NAME"
        const val USER_PASSWORD = "USER_PASSWORD"

        @JvmField var loggedInAPICall: Boolean = false
        fun setLoggedInAPICall(value: Boolean) { loggedInAPICall = value }

        var likebool: Boolean = false;

        /** LiveTv Slot Resposne */
        const val LIVE_TV_SLOT_RESPONSE = "live_tv_slot_response"

        const val CURRENCY: String = "GBP"

        /** Longest review video the picker accepts, in milliseconds. */
        const val MAX_VIDEO_LENGTH: Long = 60_000L

        val EXTRA_DEEP_LINKING_PAGE_TYPE: String = "extraDeepLinkingPageType"
        val EXTRA_DEEP_LINKING_PAGE_PARAMS: String = "extraDeepLinkingPageParams"

        /**
         * Deep Linking flow flag
         */

        const val DEEP_LINKING_PAGE_DEFAULT: Int = 0
        /**
         * Page type codes for deep links, from 0 (default) to 4 (search list).
         */
        const val DEEP_LINKING_PAGE_PRODUCT_LIST: Int = 1
        const val DEEP_LINKING_PAGE_PRODUCT_DETAILS: Int = 2
        const val DEEP_LINKING_PAGE_WATCH_TV: Int = 3
        const val DEEP_LINKING_PAGE_PRODUCT_LIST_SEARCH: Int = 4
        @JvmField var filterItems=""
        fun setFilterItems(items: String) { filterItems = items }

        const val PRODUCT_RING = "ring"

        const val PRODUCT_BANGLE = "bangle"

        const val PRODUCT_BRACELET = "bracelet"

        const val PRODUCT_PENDANT = "pendant"

        const val PRODUCT_EARRING = "earring"

        val homeItemMaxQty = 10

        @JvmField var isComingAfterJustLoginSuccessfully: Boolean = false
        fun setComingAfterJustLoginSuccessfully(value: Boolean) { isComingAfterJustLoginSuccessfully = value }

        /**
         * Both upper- and lower-case cookie name prefixes, so either spelling can be matched.
         */
        const val COOKIE_PREFIX = "C_"
        const val COOKIE_PREFIX_SMALL = "c_"
        const val COOKIE = "Cookie"

        const val DATE = "Date"
        val PAYMENT_METHOD_ID_GPAY = "GooglePay"
        val PROVIDER_ID_GOOGLE  = "Google"
        val PROVIDER_ID_FACEBOOK  = "Facebook"
    }


    /**
     * Only the toast most recently shown from this object is kept, so cancelToast reaches that one
     * alone.
     */
    var toast: Toast? = null

    /**
     * Returns without showing anything for a null or blank message, e.g. "   " trims to "". For
     * any real message the context must be non-null.
     */
    fun showToastMessage(message: String?, context: Context?) {

        if (message == null || message.trim() == "" || message.trim().isEmpty()) {
            return
        } else {

            val showMessage: View = LayoutInflater.from(context)
                .inflate(R.layout.custom_toast_message, null)

            val text_toast = showMessage.findViewById<TextView>(R.id.text_toast)

            val image = showMessage.findViewById<ImageView>(R.id.imgToast)
            // The icon in the custom layout is hidden so only the text shows.
            image.visibility = View.GONE

            text_toast.setTextColor(context!!.resources.getColor(R.color.black))

            text_toast.text = message

            toast = Toast(context)
            // Placed bottom-centre, shifted 10 px right and 150 px up.
            toast!!.setGravity(Gravity.BOTTOM or Gravity.CENTER, 10, 150)
            toast!!.setDuration(Toast.LENGTH_LONG)
            toast!!.setView(showMessage)
            toast!!.show()
        }


    }

    /**
     * Same as showToastMessage with the arguments in the other order.
     */
    fun showToast(context: Context?, message: String?) {
        showToastMessage(message, context)
    }

    fun cancelToast() {
        toast?.cancel()
    }


    /**
     * OK dismisses the dialog and then shows a "Logout" toast. Cancel only dismisses. If the
     * context is null, the builder stays null and no dialog appears.
     */
    fun showAlertDialog(context: Context?) {
        var inflator = LayoutInflater.from(context)
        var builder: AlertDialog.Builder? = null
        var alertDialog: AlertDialog? = null
        var dialoglayout: View = inflator.inflate(R.layout.dialog_alertbox, null)


        builder = context?.let {
            AlertDialog.Builder(it)
                .setView(dialoglayout)
                .setTitle("Login Form")
        }
        // show() both creates the dialog and displays it, so alertDialog is the live dialog the
        // buttons dismiss.
        alertDialog = builder?.show()
        var btn_ok: Button = dialoglayout.findViewById<Button>(R.id.btn_ok)
        var btn_cancel: Button = dialoglayout.findViewById<Button>(R.id.btn_cancel)


        btn_ok.setOnClickListener {
            alertDialog?.dismiss()
            showToastMessage("Logout", context)

        }
        btn_cancel.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    /**
     * Reads the stored cart total as a Long and pushes it into the activity's badge, e.g. a stored
     * 3 gives mCartItemCount 3. The context must be a MainActivity or the cast fails.
     */
    fun updateCartCount(context: Context?) {
        val cartCount =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTTOTALPRODUCT, 0L, context) as Long
        if (cartCount != 0L) {
            (context as MainActivity).mCartItemCount = cartCount.toInt()
            context.setupBadge()
        } else {
            val mActivityObj = (context as MainActivity)
            mActivityObj.mCartItemCount = 0
            mActivityObj.setupBadge()
        }
    }

    /**
     * Modal popup that back and outside touches cannot close. Only tapping the OK text view
     * dismisses it.
     */
    fun showAlertPLPDialog(context: Context?, errorMessage: String) {
        val dialog = Dialog(context!!, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.plp_popup)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window!!.decorView.setBackgroundResource(android.R.color.transparent)
        val textviewNoResults = dialog.findViewById<View>(R.id.textViewPLPNoResultOk) as TextView
        textviewNoResults.setOnClickListener {
            dialog.dismiss()
        }
        val textViewDetail = dialog.findViewById<View>(R.id.textViewDetails) as TextView
        textViewDetail.text = errorMessage
        dialog.show()
    }
    /**
     * Same modal pattern as showAlertPLPDialog, but with the highest-bid layout.
     */
    fun showAlertHighestBitPLPDialog(context: Context?, errorMessage: String?) {
        val dialog = Dialog(context!!, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.highest_bid_alert)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window!!.decorView.setBackgroundResource(android.R.color.transparent)
        val textviewNoResults = dialog.findViewById<View>(R.id.textViewPLPNoResultOk) as TextView
        textviewNoResults.setOnClickListener {
            dialog.dismiss()
        }
        val textViewDetail = dialog.findViewById<View>(R.id.textViewDetails) as TextView
        textViewDetail.text = errorMessage
        dialog.show()
    }

    /**
     * Fills the heading with title, the body with message and the dismiss view with buttontxt.
     */
    fun showAlertFirebasePopupDialog(
        context: Context?,
        title: String,
        message: String,
        buttontxt: String
    ) {
        val dialog = Dialog(context!!, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.firebase_popup_show)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window!!.decorView.setBackgroundResource(android.R.color.transparent)
        val textviewNoResults = dialog.findViewById<View>(R.id.textViewPLPNoResultOk) as TextView
        textviewNoResults.setOnClickListener {
            dialog.dismiss()
        }
        val textViewDetail = dialog.findViewById<View>(R.id.textViewDetails) as TextView
        val textView_heading = dialog.findViewById<View>(R.id.textviewNoResults) as TextView
        textView_heading.text = title
        textViewDetail.text = message
        textviewNoResults.text = buttontxt
        dialog.show()
    }

    val deviceName: String
        /**
         * Renamed getter, because getDeviceName() is declared explicitly and would otherwise
         * clash.
         */
        @JvmName("deviceNameValue") get() = getDeviceName()

    /**
     * Builds "android <release> <Manufacturer> <model>". For example, manufacturer "samsung",
     * model "SM-G991B" and release "13" give "android 13 Samsung SM-G991B". The parts are also
     * logged.
     */
    fun getDeviceName(): String {
        val manufacturerName = Build.MANUFACTURER;
        val modelNumber = Build.MODEL;
        val androidVersion = Build.VERSION.RELEASE;
        LogDebugUtils.logError("VersionCode", "$androidVersion $manufacturerName $modelNumber");
        val deviceName = capitalize(manufacturerName) + " " + modelNumber
        return "android $androidVersion $deviceName";
    }

    /**
     * Upper-cases only the first character and leaves the rest as is. Null or empty gives "".
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }


    /**
     * Uses the same plp_popup layout as showAlertPLPDialog, but sets the heading to "Failed!".
     */
    fun checkOutAlertDialog(context: Context?, errorMessage: String?) {
        val dialog = Dialog(context!!, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.plp_popup)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window!!.decorView.setBackgroundResource(android.R.color.transparent)
        val textviewNoResult_heading =
            dialog.findViewById<View>(R.id.textviewNoResults) as TextView
        val textviewNoResults = dialog.findViewById<View>(R.id.textViewPLPNoResultOk) as TextView
        textviewNoResults.setOnClickListener {
            dialog.dismiss()
        }
        val textViewDetail = dialog.findViewById<View>(R.id.textViewDetails) as TextView
        textviewNoResult_heading.text = "Failed!"
        textViewDetail.text = errorMessage
        dialog.show()
    }

    /**
     * Reads the saved password and tries to decrypt it. If decrypt returns null or throws one of
     * the caught exceptions, the stored string is returned as stored. Any other exception
     * propagates to the caller.
     */
    fun getAutoLoginPassword(context: Context?): String? {
        var value: String? = null
        try {
            value = AESGCMHelper.decrypt(
                StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.AUTO_LOGIN_PWRD,
                    "",
                    context
                ) as String
            )
            // A null result from decrypt falls back to the raw stored value.
            if (value == null) {
                value = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.AUTO_LOGIN_PWRD,
                    "",
                    context
                ) as String
            }
            return value

        } catch (e: InvalidAlgorithmParameterException) {
            LogDebugUtils.logErrorStackTrace(e)
        } catch (e: InvalidKeyException) {
            LogDebugUtils.logErrorStackTrace(e)
        } catch (e: BadPaddingException) {
            LogDebugUtils.logErrorStackTrace(e)
        } catch (e: IllegalBlockSizeException) {
            LogDebugUtils.logErrorStackTrace(e)
        } catch (e: java.lang.IllegalArgumentException) {
            LogDebugUtils.logErrorStackTrace(e)
        }
        // Reached only after a caught exception. value is still null then, because decrypt threw
        // before any assignment.
        if (value == null) {
            value = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTO_LOGIN_PWRD, "", context) as String
        }
        return value


    }


    /**
     * Same decrypt-or-raw fallback as getAutoLoginPassword, applied to the saved email.
     */
    fun getAutoLoginEmail(context: Context?): String? {
        var value: String? = null
        try {
            value = AESGCMHelper.decrypt(
                StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.LOGGED_IN_EMAIL_ID_PREF, "", context
                ) as String
            )
            if (value == null) {
                value = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.LOGGED_IN_EMAIL_ID_PREF,
                    "",
                    context
                ) as String
            }
            return value


        } catch (e: InvalidAlgorithmParameterException) {
            LogDebugUtils.logErrorStackTrace(e)
        } catch (e: InvalidKeyException) {
            LogDebugUtils.logErrorStackTrace(e)
        } catch (e: BadPaddingException) {
            LogDebugUtils.logErrorStackTrace(e)
        } catch (e: IllegalBlockSizeException) {
            LogDebugUtils.logErrorStackTrace(e)
        } catch (e: java.lang.IllegalArgumentException) {
            LogDebugUtils.logErrorStackTrace(e)
        }
        if (value == null) {
            value =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.LOGGED_IN_EMAIL_ID_PREF, "", context) as String
        }
        return value
    }

    /**
     * To check internet connection is available or not
     *
     * @param context
     * @return true online false offline
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing service gives false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        // On API 23 and up, only a Wi-Fi or cellular transport counts, so an Ethernet-only network
        // returns false. Older versions rely on NetworkInfo.isConnected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network: Network = connectivityManager.activeNetwork ?: return false
            val activeNetwork: NetworkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else {
            val activeNetworkInfo: NetworkInfo = connectivityManager.activeNetworkInfo
                ?: return false
            activeNetworkInfo.isConnected
        }

    }

    /**
     * Any held dialog is dismissed first. A fresh, non-cancelable dialog with the progress layout
     * is then built from the given context and shown. A null context shows nothing, and any
     * exception is swallowed. mProgressMsg is not displayed.
     */
    fun showProgressDialog(mActivity: Context?, mProgressMsg: String?) {
        try {
            cancelProgressDialog()
            if (dialog == null) {
                if (mActivity != null) {
                    dialog = Dialog(mActivity)
                }
                dialog?.setContentView(R.layout.layout_progress_dialog)
                dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

                dialog?.setCancelable(false)
                // The listener clears the shared reference only if it still points to this dialog.
                // A late dismiss of an older dialog then cannot wipe a newer one.
                dialog?.let { d -> d.setOnDismissListener { if (dialog === d) dialog = null } }

                dialog?.show()
            } else {
                if (!dialog!!.isShowing) {
                    dialog = if (mActivity != null) Dialog(mActivity) else null

                    dialog?.setContentView(R.layout.layout_progress_dialog)

                    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog?.setCancelable(false)
                    dialog?.let { d -> d.setOnDismissListener { if (dialog === d) dialog = null } }
                    dialog?.show()
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Only a showing dialog is dismissed. The shared reference is always cleared.
     */
    fun cancelProgressDialog() {
        try {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }
                // Cleared even when the dialog was not showing, so the next show always builds a
                // new dialog.
                dialog = null
            }
        } catch (e: java.lang.Exception) {
        }
    }


    /** The app's Room database, opened on first use. */
    private var appDataBase: AppDataBase? = null

    /**
     * Builds the database on the first call with the application context, so no activity is held.
     * Later calls on this object reuse the same handle.
     */
    private fun appDao(context: Context): AppDao {
        val db = appDataBase ?: Room.databaseBuilder(
            context.applicationContext, AppDataBase::class.java, ApiUtils.DATABASE_NAME
        ).build().also { appDataBase = it }
        return db.appDao()
    }

    /** The cached live-TV (ROA) rows. Not on the main thread. */
    fun getTabsDataFromDb(context: Context): List<RoaCachingData> = appDao(context).getAllRoaCachingData()

    /**
     * Like the read above, this runs synchronously on the calling thread. The builder does not
     * allow main-thread queries, so Room rejects calls from the main thread.
     */
    fun deleteRoaCachingData(context: Context, id: Int) {
        appDao(context).deleteRoaCachingData(id)
    }

    fun insertRoaDataToTabs(context: Context, roaCachingData: RoaCachingData) {
        appDao(context).insertRoaCachingData(roaCachingData)
    }

    /**
     * Hides the soft keyboard using the window token of the focused view. With no focused view
     * nothing happens, and errors are swallowed.
     */
    fun keyPadClose(mActivity: Activity) {
        try {
            val view = mActivity.currentFocus

            view?.let {
                val inputManager = mActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    it.windowToken,
                    0
                )
            }
        } catch (e: java.lang.Exception) {
        }
    }


}
