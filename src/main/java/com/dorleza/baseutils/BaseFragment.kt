package com.dorleza.baseutils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.evergage.android.Evergage
import com.evergage.android.Screen
import com.evergage.android.promote.Item
import com.evergage.android.promote.LineItem
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.dorleza.NavGraphDirections
import com.dorleza.R
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.AndroidVersionReader
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.EvergageEvents
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel

import org.json.JSONObject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Base for the screens shown in MainActivity's navigation host: toolbar and menu helpers (which
 * act only while the host is MainActivity), the shared progress dialog, toasts, form checks, API
 * log upload, Evergage events and the live-auction PubNub client.
 */
@SuppressLint("SimpleDateFormat", "InflateParams")
open class BaseFragment : Fragment(), View.OnClickListener {

    var tjcLogsViewModel: TjcApiLogsViewModel? = null

    /** Set once the view is made; events sent before that are dropped. */
    var firebaseAnalytics: FirebaseAnalytics? = null
        @JvmName("firebaseAnalyticsValue") get

    fun getFirebaseAnalytics(): FirebaseAnalytics? = firebaseAnalytics

    /** The live-auction client, made by initializePubNub. */
    var pubnub: PubNub? = null

    /** Read on every message, so a subclass can swap or clear it without a new client. */
    var pubNubMessageListener: PubNubMessageListener? = null

    var evergageInstance: Evergage? = null
    var evergageScreen: Screen? = null

    /** The last toast shown by this screen, so cancelToast can take it away. */
    private var toast: Toast? = null

    val currentActivity: Activity
        @JvmName("currentActivity") get() = requireActivity()

    fun getCurrentActivity(): Activity = currentActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The logs ViewModel is scoped to this fragment and only exists once onCreateView has run.
        tjcLogsViewModel = ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Messages arriving after the screen is gone must not reach it.
        pubNubMessageListener = null
        pubnub?.unsubscribeAll()
        pubnub?.destroy()
        pubnub = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.back_icon) {
            activity?.onBackPressed()
        }
    }

    /**
     * Adds the stored device and cart ids to the given object and uploads it. Any value that was
     * never stored is sent as an empty string.
     */
    fun updateLogData(logJsonObject: JsonObject) {
        val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String

        logJsonObject.addProperty("deviceId", deviceId)
        logJsonObject.addProperty("cartId", cartId)

        tjcLogsViewModel?.uploadLogsData(logJsonObject, requireActivity())
    }

    // ---- toolbar and menu (MainActivity only) ----

    private val mainActivity: MainActivity?
        get() = activity as? MainActivity

    fun setHeaderTitle(title: String?) {
        mainActivity?.activityBinding?.toolbarMain?.tvToolbarTitle?.apply {
            visibility = View.VISIBLE
            text = title
        }
    }

    fun setBackenable(show: Boolean) {
        val backIcon = mainActivity?.activityBinding?.toolbarMain?.backIcon ?: return
        backIcon.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            backIcon.setOnClickListener { activity?.onBackPressed() }
        }
    }

    fun setCloseenable(show: Boolean) {
        val close = mainActivity?.activityBinding?.toolbarMain?.toolbarClose ?: return
        close.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            close.setOnClickListener { activity?.onBackPressed() }
        }
    }

    /** The drawer icon; MainActivity opens the drawer when it is tapped. */
    fun setMenuenable(show: Boolean) {
        mainActivity?.activityBinding?.toolbarMain?.imageViewDrawerIcon?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    fun showLogo(show: Boolean) {
        mainActivity?.supportActionBar?.setDisplayUseLogoEnabled(show)
    }

    fun showMenu(show: Boolean) {
        mainActivity?.showMenu(show)
    }

    fun profileMenu(isProfileMenuVisible: Boolean) {
        mainActivity?.profileMenu(isProfileMenuVisible)
    }

    fun signinregisterMenu(show: Boolean, title: String) {
        mainActivity?.signinregisterMenu(show, title)
    }

    fun hideToolbar() {
        mainActivity?.activityBinding?.mainAppbar?.visibility = View.GONE
    }

    fun showToolbar() {
        mainActivity?.activityBinding?.mainAppbar?.visibility = View.VISIBLE
    }

    /** Writes the stored user's name into the drawer header. */
    fun setNameInNavigationHeader() {
        mainActivity?.visibilityGuestUser("header")
    }

    /**
     * An Error reply with the invalid-credentials code logs the user out to the login screen;
     * returns true when that happened, so the caller stops handling the reply.
     */
    fun checkInvalidPasswordAndRedirectToLogin(response: Any?): Boolean {
        if (response == null) return false
        return mainActivity?.checkInvalidPasswordAndRedirectToLogin(response) ?: false
    }

    /** Closes the progress dialog and opens the login screen after a logout. */
    fun showLogoutScreen(fragment: Fragment) {
        cancelProgressDialog(fragment.context)
        fragment.findNavController().navigate(
            NavGraphDirections.actionMainactivityToLoginFragment()
        )
    }

    // ---- progress dialog, toasts, keyboard ----

    /** One progress dialog is shared app-wide through Constants.dialog. */
    fun showProgressDialog(activity: Context?, msg: String?) {
        Constants.instance?.showProgressDialog(activity, msg)
    }

    fun cancelProgressDialog(ctxt: Context?) {
        Constants.instance?.cancelProgressDialog()
    }

    fun showToastMessage(message: String?, con: Context?) {
        if (con != null && !message.isNullOrEmpty()) {
            toast?.cancel()
            toast = Toast.makeText(con, message, Toast.LENGTH_SHORT).also { it.show() }
        }
    }

    fun cancelToast() {
        toast?.cancel()
    }

    fun keyPadClose(activity: Activity) {
        try {
            // With no focused view there is no window token, so the keyboard is left as it is.
            val view: View? = activity.currentFocus
            if (view != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    /**
     * bgcolor and textcolor are resolved colour ints, not resource ids. The card border follows
     * the background colour.
     */
    fun showCustomToastMessage(message: String?, textcolor: Int, bgcolor: Int, icon: Int, con: Context?) {
        showToastLayout(layoutInflater, message ?: "", textcolor, bgcolor, icon, con)
    }

    /** The same toast, with the message as receiver. */
    @JvmName("showCustomToastMessageOfText")
    fun String.showCustomToastMessage(textcolor: Int, bgcolor: Int, icon: Int, con: Context?) {
        showCustomToastMessage(this, textcolor, bgcolor, icon, con)
    }

    /**
     * Same toast as showCustomToastMessage, built from the given context, for use while this
     * screen is being left (after a logout).
     */
    fun showCustomToastMessageForLogout(message: String, textcolor: Int, bgcolor: Int, icon: Int, con: Context?) {
        if (con == null) return
        showToastLayout(LayoutInflater.from(con), message, textcolor, bgcolor, icon, con)
    }

    private fun showToastLayout(
        inflater: LayoutInflater, message: String, textcolor: Int, bgcolor: Int, icon: Int, con: Context?
    ) {
        val ctx = con ?: return
        val layout: View = inflater.inflate(R.layout.custom_toast_message, null, false)
        val tvMsg = layout.findViewById(R.id.text_toast) as TextView
        val cardview = layout.findViewById(R.id.cardview) as CardView
        val layoutCustomToast = layout.findViewById(R.id.lin_customtoast) as LinearLayout
        val imgToast = layout.findViewById(R.id.imgToast) as ImageView
        layoutCustomToast.setBackgroundColor(bgcolor)

        val border = when (bgcolor) {
            ContextCompat.getColor(ctx, R.color.all_toast_bg) -> R.color.all_toast_bg_border
            ContextCompat.getColor(ctx, R.color.like_list_remove_bg) -> R.color.all_toastfailure_bg_border
            ContextCompat.getColor(ctx, R.color.like_list_added_bg) -> R.color.like_list_added_bg_border
            ContextCompat.getColor(ctx, R.color.empty_shopping_bag_bg) -> R.color.empty_shopping_bag_bg_border
            else -> null
        }
        if (border != null) cardview.setCardBackgroundColor(ContextCompat.getColor(ctx, border))

        tvMsg.setTextColor(textcolor)
        imgToast.setImageResource(icon)
        tvMsg.text = message

        toast?.cancel()
        toast = Toast(ctx).apply {
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 10, 150)
            duration = Toast.LENGTH_LONG
            view = layout
            show()
        }
    }

    /**
     * A snackbar over anchorView with the icon before the text. Tapping it hands the message to
     * the listener.
     */
    fun showCustomSnackBarMessage(
        message: String, icon: Int, listener: CustomToastItemClickListener?, anchorView: View
    ) {
        val snackbar = Snackbar.make(anchorView, message, Snackbar.LENGTH_LONG)
        snackbar.anchorView = anchorView
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            compoundDrawablePadding = (8 * resources.displayMetrics.density).toInt()
        }
        snackbar.view.setOnClickListener {
            listener?.onToastItemClick(message)
            snackbar.dismiss()
        }
        snackbar.show()
    }

    // ---- form checks ----

    private fun showFieldError(editText: EditText?, textInputLayout: TextInputLayout, errMsg: String): Boolean {
        textInputLayout.error = errMsg
        textInputLayout.errorIconDrawable = null
        editText?.requestFocus()
        return false
    }

    /** Whitespace-only text counts as empty. */
    fun validateEmptyField(editText: EditText, textInputLayout: TextInputLayout, errMsg: String): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            return showFieldError(editText, textInputLayout, errMsg)
        }
        textInputLayout.isErrorEnabled = false
        return true
    }

    fun validateEmail(editText: EditText, textInputLayout: TextInputLayout): Boolean {
        val email = editText.text.toString().trim()
        return when {
            email.isEmpty() -> showFieldError(editText, textInputLayout, getString(R.string.email_empty_err_msg))
            !FieldValidators.isValidEmail(email) -> showFieldError(editText, textInputLayout, getString(R.string.email_err_msg))
            else -> {
                textInputLayout.isErrorEnabled = false
                true
            }
        }
    }

    /** The confirmation must equal the email, ignoring case and surrounding spaces. */
    fun validateconfirmEmail(etEmail: EditText, etConfirmEmail: EditText, textInputLayout: TextInputLayout): Boolean {
        val confirm = etConfirmEmail.text.toString().trim()
        return when {
            confirm.isEmpty() -> showFieldError(etConfirmEmail, textInputLayout, getString(R.string.email_empty_err_msg))
            !confirm.equals(etEmail.text.toString().trim(), ignoreCase = true) ->
                showFieldError(etConfirmEmail, textInputLayout, "The email addresses entered do not match.")
            else -> {
                textInputLayout.isErrorEnabled = false
                true
            }
        }
    }

    /**
     * The number is optional. When given it must start with "07" and be 11 digits. A failing
     * number takes the focus.
     */
    fun validateMobilenumber(editText: EditText, textInputLayout: TextInputLayout): Boolean =
        checkMobileNumber(editText, textInputLayout, true)

    /** Same rules as validateMobilenumber, for checking while typing: the focus stays put. */
    fun validateMobilenumberWhileTyping(editText: EditText, textInputLayout: TextInputLayout): Boolean =
        checkMobileNumber(editText, textInputLayout, false)

    private fun checkMobileNumber(editText: EditText, textInputLayout: TextInputLayout, takeFocus: Boolean): Boolean {
        val mobileNumber = editText.text.toString().trim()
        val focus = if (takeFocus) editText else null
        return when {
            mobileNumber.isEmpty() -> {
                textInputLayout.isErrorEnabled = false
                true
            }
            !mobileNumber.startsWith("07") ->
                showFieldError(focus, textInputLayout, getString(R.string.mobilenumber_error_msg_start_07))
            !Regex("^[0-9]{11}$").matches(mobileNumber) ->
                showFieldError(focus, textInputLayout, getString(R.string.mobilenumber_error_msg))
            else -> {
                textInputLayout.isErrorEnabled = false
                true
            }
        }
    }

    fun loginvalidatePassword(editText: EditText, textInputLayout: TextInputLayout): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            return showFieldError(editText, textInputLayout, getString(R.string.pwd_empty_err_msg))
        } else if (editText.text.toString().length < 4) {
            return showFieldError(editText, textInputLayout, getString(R.string.password_err_msg))
        }
        textInputLayout.isErrorEnabled = false
        return true
    }

    /**
     * The current password as typed: it must be given and at least 4 characters long, else errMsg
     * shows. Whether it is right is told by the server.
     */
    fun validatePasswordforupdateemail(editText: EditText, textInputLayout: TextInputLayout, errMsg: String): Boolean {
        return when {
            editText.text.toString().trim().isEmpty() ->
                showFieldError(editText, textInputLayout, getString(R.string.pwd_empty_err_msg))
            editText.text.toString().length < 4 -> showFieldError(editText, textInputLayout, errMsg)
            else -> {
                textInputLayout.isErrorEnabled = false
                true
            }
        }
    }

    /**
     * The new password's rules, each shown green when met and red when not: 8 to 12 characters,
     * a number, a letter. It must also differ from the current password. Editing it clears the
     * confirmation's error.
     */
    fun validateupdatePassword(
        etCurrentPwd: EditText,
        etNewPwd: EditText,
        confirmPasswordTextInputLayout: TextInputLayout,
        newPasswordTextInputLayout: TextInputLayout,
        charactersBtn: TextView,
        oneNumberBtn: TextView,
        oneCharBtn: TextView
    ): Boolean {
        val newPwd = etNewPwd.text.toString()
        confirmPasswordTextInputLayout.isErrorEnabled = false
        val lengthOk = newPwd.length in 8..12
        val numberOk = FieldValidators.isStringContainNumber(newPwd)
        val letterOk = FieldValidators.isStringContainsLowerOrUpperCase(newPwd)
        fun mark(view: TextView, ok: Boolean) =
            view.setTextColor(ContextCompat.getColor(requireContext(), if (ok) R.color.green else R.color.red_color))
        mark(charactersBtn, lengthOk)
        mark(oneNumberBtn, numberOk)
        mark(oneCharBtn, letterOk)
        return when {
            newPwd.trim().isEmpty() ->
                showFieldError(etNewPwd, newPasswordTextInputLayout, getString(R.string.please_enter_new_password))
            !(lengthOk && numberOk && letterOk) -> false
            newPwd == etCurrentPwd.text.toString() ->
                showFieldError(etNewPwd, newPasswordTextInputLayout, "The new password must differ from the current one.")
            else -> {
                newPasswordTextInputLayout.isErrorEnabled = false
                true
            }
        }
    }

    fun validateConfirmPassword(
        etNewPwd: EditText,
        etConfirmPwd: EditText,
        confirmPasswordTextInputLayout: TextInputLayout
    ): Boolean {
        return when {
            etConfirmPwd.text.toString().trim().isEmpty() ->
                showFieldError(etConfirmPwd, confirmPasswordTextInputLayout, getString(R.string.confirmPwd_empty_err_msg))
            etConfirmPwd.text.toString() != etNewPwd.text.toString() ->
                showFieldError(etConfirmPwd, confirmPasswordTextInputLayout, getString(R.string.comfirm_pwd_err_msg))
            else -> {
                confirmPasswordTextInputLayout.isErrorEnabled = false
                true
            }
        }
    }

    private fun checkPinFormat(editText: EditText, textInputLayout: TextInputLayout, emptyMsg: String): Boolean {
        val pin = editText.text.toString()
        return when {
            pin.trim().isEmpty() -> showFieldError(editText, textInputLayout, emptyMsg)
            !Regex("^[0-9]{4}$").matches(pin) -> showFieldError(editText, textInputLayout, "The PIN must be 4 digits.")
            else -> {
                textInputLayout.isErrorEnabled = false
                true
            }
        }
    }

    /** The current PIN: 4 digits. */
    fun validateOldPin(editText: EditText, textInputLayout: TextInputLayout): Boolean =
        checkPinFormat(editText, textInputLayout, getString(R.string.currentpinempty))

    /** The new PIN: 4 digits, not the current PIN. */
    fun validatePin(etNewPin: EditText, etCurrentPin: EditText, textInputLayout: TextInputLayout): Boolean {
        if (!checkPinFormat(etNewPin, textInputLayout, "Please enter a new PIN.")) return false
        if (etNewPin.text.toString() == etCurrentPin.text.toString()) {
            return showFieldError(etNewPin, textInputLayout, "The new PIN must differ from the current one.")
        }
        return true
    }

    fun validateconfirmPin(etNewPin: EditText, etConfirmPin: EditText, textInputLayout: TextInputLayout): Boolean {
        return when {
            etConfirmPin.text.toString().trim().isEmpty() ->
                showFieldError(etConfirmPin, textInputLayout, "Please confirm the new PIN.")
            etConfirmPin.text.toString() != etNewPin.text.toString() ->
                showFieldError(etConfirmPin, textInputLayout, "The PINs entered do not match.")
            else -> {
                textInputLayout.isErrorEnabled = false
                true
            }
        }
    }

    // ---- dates ----

    /** dd/MM/yyyy to "dd MMMM yyyy", e.g. 05/03/1990 to "05 March 1990". */
    fun dateBirthFormat(date: String?): String = reformatDate(date, "dd/MM/yyyy", "dd MMMM yyyy")

    /** The shown "dd MMMM yyyy" back to day, month number and year: "05 March 1990" to "05 03 1990". */
    fun dateBirthFormatChange(date: String?): String = reformatDate(date, "dd MMMM yyyy", "dd MM yyyy")

    private fun reformatDate(date: String?, from: String, to: String): String {
        val parsed: Date? = try {
            date?.let { SimpleDateFormat(from).parse(it) }
        } catch (e: ParseException) {
            null
        }
        return if (parsed == null) "" else SimpleDateFormat(to).format(parsed)
    }

    // ---- web cookies ----

    /** Removes every cookie the web views stored. */
    fun clearCookie(context: Context?) {
        if (AndroidVersionReader.isAboveKitkat()) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().removeSessionCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr: CookieSyncManager = CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    // ---- Evergage events ----

    /** The Evergage screen is looked up once and reused; with none found nothing is sent. */
    private fun currentEvergageScreen(): Screen? {
        if (evergageScreen == null) {
            evergageInstance = Evergage.getInstance()
            val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
            if (deviceId != "") {
                evergageInstance?.setUserAttribute("deviceID", deviceId)
            }
            evergageScreen = evergageInstance?.getScreenForActivity(requireActivity())
        }
        return evergageScreen
    }

    /** A product item; the price may carry the pound sign. */
    private fun evergageProduct(sku: String?, price: String?): Item? {
        if (sku.isNullOrEmpty()) return null
        val json = JSONObject().put("_id", sku).put("type", "p")
        price?.replace("\u00a3", "")?.trim()?.toDoubleOrNull()?.let { json.put("price", it) }
        return Item.fromJSONString(json.toString())
    }

    fun logAddToCartEvent(sku: String?, quantity: Int, price: String?) {
        try {
            val item = evergageProduct(sku, price) ?: return
            currentEvergageScreen()?.let { EvergageEvents.logAddToCartEvent(it, LineItem(item, quantity)) }
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    fun logViewItem(sku: String?, price: String?) {
        try {
            val item = evergageProduct(sku, price) ?: return
            currentEvergageScreen()?.let { EvergageEvents.logItemViewEvent(it, item) }
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    fun logItemWishlist(sku: String?, price: String?) {
        try {
            val item = evergageProduct(sku, price) ?: return
            currentEvergageScreen()?.let { EvergageEvents.logItemWishlistEvent(it, item) }
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    fun setCustomEvent(action: String) {
        try {
            currentEvergageScreen()?.let { EvergageEvents.setCustomEvent(it, action) }
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    // ---- live auctions (PubNub) ----

    /**
     * Makes the client once, pointed at ApiUtils.PUBNUB_ORIGIN, and hands every message to
     * pubNubMessageListener on the main thread. Subscribing is the caller's.
     */
    fun initializePubNub() {
        if (pubnub != null) return
        val pnConfiguration = PNConfiguration()
        pnConfiguration.setOrigin(ApiUtils.PUBNUB_ORIGIN)
        // TLS where the server of the setting has it, as its other addresses do
        pnConfiguration.setSecure(ApiUtils.TJC_BASE_URL.startsWith("https:"))
        pnConfiguration.setSubscribeKey(ApiUtils.PUBNUB_SUBSCRIBE_KEY)
        pnConfiguration.setPublishKey(ApiUtils.PUBNUB_PUBLISH_KEY)
        val client = PubNub(pnConfiguration)
        val mainHandler = Handler(Looper.getMainLooper())
        client.addListener(object : SubscribeCallback() {
            override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                LogDebugUtils.logDebug("PubNub", "status " + pnStatus.category)
            }

            override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                val message = pnMessageResult.message
                mainHandler.post { pubNubMessageListener?.onPubNubMessageReceived(message) }
            }

            override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {
                LogDebugUtils.logDebug("PubNub", "presence " + pnPresenceEventResult.event)
            }
        })
        pubnub = client
    }

    fun interface PubNubMessageListener {
        fun onPubNubMessageReceived(message: JsonElement?)
    }

    fun interface CustomToastItemClickListener {
        fun onToastItemClick(message: String)
    }
}
