/*
 * Runs a PayPal or PayPal Credit checkout in a full-screen dialog WebView and sends the user on
 * according to which URLs the pages reach. onViewCreated reads the order and customer arguments,
 * picks the checkout URL, seeds the cookie store with two stored session cookies plus a channel
 * marker, and loads a fixed first page. When that page finishes, loadActualUrlProcess installs the
 * real settings and a second client, then POSTs the checkout URL. That client's onPageFinished
 * matches each finished URL to navigate to the order-done screen, pop back, capture a cancel link
 * or trim store pages. The back handlers, callbacks and onDetach share checkoutUrl, cancelUrl and
 * isDetach.
 */
package com.dorleza.ui.fragments.checkout

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseDialogFragment
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.AndroidVersionReader
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

import java.net.URI
import java.util.HashSet

import org.jsoup.Jsoup

class CheckOutWebviewDialogFragment : BaseDialogFragment(), IOnBackPressed, View.OnClickListener {
    lateinit var checkoutWebview: WebView
    /**
     * Order data from the arguments, handed on unchanged to the order-done screen.
     */
    private var dataInfoForPayPalWebView: WebviewOrderInfoModel? = null
    /**
     * Set in onDetach; once true, the first client shows no progress dialog and loadUrl does
     * nothing.
     */
    private var isDetach: Boolean = false
    private lateinit var navController: NavController

    private var tjcDomain = "www.shop.example"
    private var checkoutUrl = PAYPAL_PAYMENT_WEB_STAGING
    /**
     * Empty means no cancel link has been captured yet, and back then simply pops the navigation
     * stack.
     */
    private var cancelUrl = ""
    private var nameTitle = ""
    private var fname = ""
    private var lname = ""
    private var email = ""
    private var mobile = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.dialog_fragment_checkout_page, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showMenu(false)
        navController = findNavController()

        dataInfoForPayPalWebView =
            arguments?.getParcelable<WebviewOrderInfoModel>("orderinfoforweb")
        // Each of these argument keys must be present, since casting a missing (null) value to
        // String throws here.
        paymentType = arguments?.getString("paymenttype") as String
        nameTitle = arguments?.getString("nameTitle") as String
        fname = arguments?.getString("fname") as String
        lname = arguments?.getString("lname") as String
        email = arguments?.getString("email") as String
        mobile = arguments?.getString("mobile") as String

        checkoutWebview = view.findViewById(R.id.checkout_webview)
        // The listener returns true, so long presses are consumed and never reach the page.
        checkoutWebview.setOnLongClickListener(View.OnLongClickListener { true })
        checkoutWebview.setLongClickable(false)
        checkoutWebview.setHapticFeedbackEnabled(false)

        // Any other payment type keeps the PayPal URL the field was initialised with.
        if (paymentType == "Paypal") {
            checkoutUrl = PAYPAL_PAYMENT_WEB_STAGING
        } else if (paymentType == "PaypalCredit") {
            checkoutUrl = PAYPAL_CREDIT_PAYMENT_WEB_STAGING
        }

        if (checkoutUrl.isNotEmpty()) {
            tjcDomain = getDomainName(checkoutUrl)
        }

        // getCookies returns one cookie per line; blank lines from cookies that were not found are
        // dropped, and the rest are set for the checkout URL before anything loads.
        getCookies().split("\n").filter { it.isNotEmpty() }.forEach {
            CookieManager.getInstance().setCookie(checkoutUrl, it)
        }

        loadProxyUrl()

        uploadLogsForPaypal(
            JsonObject().apply {
                addProperty(
                    "track_journey",
                    LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
                )
            }
        )
    }

    /**
     * Installs a client whose only job is to wait for a fixed page to finish; that finish calls
     * loadActualUrlProcess, which replaces this client, so every later page is handled by the
     * second client.
     */
    private fun loadProxyUrl() {
        // Create WebView client
        val webViewClientProxyUrl: WebViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                webView.visibility = View.INVISIBLE
                if (!isDetach)
                    Constants.getInstance()
                        ?.showProgressDialog(requireActivity(),
                            requireContext().getString(R.string.progressmsg))
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // The view stays hidden here; the second client decides when to show it.
                view.visibility = View.INVISIBLE
                loadActualUrlProcess()
            }
        }

        checkoutWebview.webViewClient = webViewClientProxyUrl
        checkoutWebview.loadUrl("https://www.google.co.in")
    }

    private fun loadActualUrlProcess() {

        val webSettings: WebSettings = checkoutWebview.settings
        // JavaScript must be on for both evaluateJavascript on the PayPal page and the injected
        // javascript: URL on store pages.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // No cache is used and the existing cache is cleared, so each checkout page is fetched
        // fresh.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        checkoutWebview.clearCache(true)
        checkoutWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)


        // Create WebView client
        val webViewClient: WebViewClient = object : WebViewClient() {
            // Defers to the default behaviour, so the WebView loads the requested URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // For confirmation and return URLs the page is hidden and a progress dialog shown
                // before they load; returning super still lets the WebView load them.
                if (url.contains(ORDER_CONFIRMATION_URL) || url.contains(PAYPAL_RETUREN)) {
                    view.visibility = View.INVISIBLE
                    Constants.getInstance()
                        ?.showProgressDialog(requireActivity(),
                            activity!!.resources.getString(R.string.progressmsg))
                }
                return super.shouldOverrideUrlLoading(view, url)
            }


            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                webView.visibility = View.INVISIBLE
            }

            // Branches are tested in order, so a URL that contains the confirmation fragment is
            // handled there even if it is also a store or cart URL. Only the confirmation branch
            // reaches the navigation below; every other branch returns.
            override fun onPageFinished(view: WebView?, url: String?) {
                var query = ""
                try {
                    Constants.getInstance()?.cancelProgressDialog()
                    // Non-store pages, such as PayPal's, are shown as soon as they finish; store
                    // pages are shown only in their own branch below.
                    if (!url!!.contains(TJC_DOMAIN_NAME))
                        view!!.visibility = View.VISIBLE
                    if (url.contains(ORDER_CONFIRMATION_URL)) {
                        LogDebugUtils.logDebug("Page finished Url", "ORDER_CONFIRMATION_URL $url")
                        // The order id arrives after "#", so it is turned into a query string
                        // first: ".../orderconfirmation#oid=123" becomes "...?oid=123" and yields
                        // "123". A missing oid makes the !! throw, which is logged and skips the
                        // navigation.
                        val urlString = url.replace("#", "?")
                        LogDebugUtils.logDebug("Page finished Url", "urlString $urlString")
                        query = Uri.parse(urlString).getQueryParameter("oid")!!
                        LogDebugUtils.logDebug("Page finished Url", "orderId $query")

                        // Resets the flag that onResume sets to "PAYPAL".
                        Constants.setAddressUpdateFlag("")
                    } else if (url.contains(PAYPAL_RETUREN)) {
                        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                        navController.popBackStack()
                        return
                    } else  if (url.contains(PAYPAL_CHECKOUT_NOW)) {
                        // evaluateJavascript hands back the element's innerHTML as a JSON string
                        // literal, which returnDataFromJs unescapes and parses for the link.
                        view!!.evaluateJavascript("document.getElementsByClassName('cancelUrl')[0].innerHTML") {
                            returnDataFromJs(it)
                        }
                        return
                    } else if (url.equals(checkoutUrl, true)) {
                        (activity as MainActivity).isFromPayPal = true
                        // Pops everything above the guest checkout screen and keeps that screen,
                        // with the activity flag telling it how the payment ended.
                        navController.popBackStack(R.id.guestCheckOutFragment,
                            false)
                        return
                    } else if (url.equals(CART_URL, true)) {
                        (activity as MainActivity).isCartFailedFromPayPal = true
                        navController.popBackStack(R.id.guestCheckOutFragment,
                            false)
                        return
                    } else if (url.contains(TJC_DOMAIN_NAME)) {
                        view!!.visibility = View.VISIBLE
                        // Injects the jQuery snippet from JS_CODE_CHECKOUT to hide or remove
                        // headers, footers, chat widgets and similar page parts.
                        checkoutWebview.loadUrl(JAVASCRIPT_DEFAULT_TAG + JS_CODE_CHECKOUT)
                        return
                    } else {
                        return
                    }
                } catch (ex: Exception) {
                    uploadLogsForPaypal(
                        JsonObject().apply {
                            addProperty("pageFinishUrl", url)
                            addProperty("error", ex.toString())
                            addProperty("paymentMethod", paymentType)
                            addProperty("step",
                                LOG_STEP_NAME.ERROR_GUEST_CHECKOUT_WEBVIEW_PAYPAL_ORDER.stepName)
                        }
                    )
                    return
                }

                try {
                    // Sends the order data, the parsed order id and the customer fields to the
                    // order-done screen; a navigation failure is swallowed and the dialog stays
                    // open.
                    val action = CheckOutWebviewDialogFragmentDirections
                        .actionCheckOutWebviewDialogFragmentToCheckOutOrderDoneFragment(null,
                            dataInfoForPayPalWebView,
                            query, null, true, nameTitle, fname, lname, mobile, email,
                            paymentType)
                    navController.navigate(action)
                    return
                } catch (e: Exception) {
                    return
                }
            }
        }
        // Set WebView client
        checkoutWebview.webViewClient = webViewClient

        loadUrl()
    }

    /*
         * Load url
         */
    fun loadUrl() {
        // Skipped once detached, so a page finishing late cannot start another load.
        if (isDetach)
            return
        // The availability result is asserted non-null, so a null from Constants throws here.
        if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {
            Constants.getInstance()
                ?.showProgressDialog(requireActivity(),
                    resources.getString(R.string.progressmsg))
            // The checkout URL is requested as a POST with an empty body, using the cookies set
            // for it earlier.
            checkoutWebview.postUrl(checkoutUrl, "".toByteArray())

        } else {
            val msg = getString(R.string.isNetwork)
            showCustomToastMessage(msg,
                resources.getColor(R.color.black),
                resources.getColor(R.color.all_toast_bg),
                R.drawable.ic_succes_toast, context)
        }
    }

    override fun onDetach() {
        isDetach = true
        // Clearing happens on every detach, which also removes the session cookies copied in by
        // onViewCreated.
        clearCookie(activity)
        super.onDetach()
    }

    /*
         * Clear cookies.
         */
    fun clearCookie(context: Context?) {
        // Newer platforms use the asynchronous removal calls with no callbacks and then flush;
        // older ones go through the legacy sync manager.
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

    companion object {
        private const val PAYPAL_CHECKOUT_NOW = "checkoutnow"
        private const val ORDER_CONFIRMATION_URL = "orderconfirmation"
        private const val PAYPAL_RETUREN = "paypal-return"
        private const val TJC_DOMAIN_NAME = "https://www.shop.example/"
        private const val CART_URL = "https://www.shop.example/cart"
        private const val JAVASCRIPT_DEFAULT_TAG = "javascript:"
        /**
         * Lives in the companion object, so the payment type is shared by every instance of this
         * fragment rather than held per dialog.
         */
        var paymentType: String = ""
        private const val JS_CODE_CHECKOUT = "$('.footer-wrapper').remove(); " +
                "$('.GDPR.design-top').hide();$('.GDPR.design-bottom').hide();$('.homepage').remove(); " +
                "$('.breadcrumb').remove();" +
                "$('.main').css('padding-left',0);$('.main').css('padding-right',0); " +
                "$('.backtotop').remove();$('.results-hits.with-pager').remove();" +
                "$('.items-per-page').remove();$('.listing-slot-container-bottom').remove();" +
                "$('.sort-by').css('width', '100%'); " +
                "$('.print-container.print-container-top').remove(); " +
                "$('.custom p:first-child').css('margin-top',0); $('.main-wrapper').css('padding-top'," +
                "10); $('.main-wrapper').css('padding-left',10); " +
                "$('.main-wrapper').css('padding-right',10); " +
                "$('.section.group').hide(); $('.header-asset').hide(); " +
                "$('#livechat-compact-container').hide(); " +
                "$('#chat-widget-container').hide(); " +
                "$('.cookiewarning.visible').hide(); " +
                "$('header').remove(); " +
                "$('#myHeader').hide();"

        val PAYPAL_PAYMENT_WEB_STAGING = ApiUtils.PAYPAL_PAYMENT_WEB_STAGING
        val PAYPAL_CREDIT_PAYMENT_WEB_STAGING = ApiUtils.PAYPAL_CREDIT_PAYMENT_WEB_STAGING

        fun getDomainName(url: String): String {
            return try {
                var domainName = URI(url).host
                if (domainName.equals(URI(TJC_DOMAIN_NAME).host, true) && domainName!!.startsWith("www.")) {
                    domainName = domainName.substring(4)
                }
                domainName!!
            } catch (ex: Exception) {
                ""
            }
        }
    }

    private fun returnDataFromJs(data: String) {

        val html = data.replace("\\u003C", "<")
        val doc = Jsoup.parse(html)
        val link = doc.select("a")
        // Takes the href of the first anchor that has one; with no anchor the result is empty, so
        // cancelUrl stays empty.
        val hcf: String = link.attr("href")
        // Strips the escaped quotes left around the attribute value by the JSON encoding.
        cancelUrl = hcf.replace("\\\"", "")
    }

    override fun onBackPressed(): Boolean {
        return when {
            // With a captured cancel link, back loads that link in the WebView, while the page is
            // hidden, instead of closing the dialog.
            cancelUrl != "" -> {
                checkoutUrl = cancelUrl
                checkoutWebview.visibility = View.INVISIBLE
                loadUrl()
                return true
            }
            else -> {
                return navController.popBackStack()
            }
        }
    }

    override fun onClick(v: View?) {
    }

    fun getCookies(): String {
        val cookieString: String
        try {
            // Reads the stored "Cookie" string set; a null Preferences instance or a failed cast
            // throws and is handled below.
            val fixedList = Preferences.getPreferences()!!
                .getStringSet("Cookie", HashSet()) as HashSet<String>

            var dwsVal = ""
            var morphSesionID = ""
            // When several stored values contain the same key, the one seen last in the set's
            // iteration order wins; a key that is absent stays "" and is filtered out by the
            // caller.
            for (value in fixedList) {
                if (value.contains("dwsid=")) {
                    dwsVal = value
                }
                if (value.contains("morph_sessionId=")) {
                    morphSesionID = value
                }
            }

            // Only the session cookies and the channel marker are sent to the checkout page
            val cookieList = ArrayList<String>().apply {
                add(0, dwsVal)
                add(1, morphSesionID)
                add(2, "channel=android")
            }
            // Example: "dwsid=a\nmorph_sessionId=b\nchannel=android", one cookie per line.
            cookieString = cookieList.joinToString("\n")

            return cookieString

        } catch (ex: Exception) {
            // On failure the error is logged, a technical-problem toast is shown and the dialog is
            // popped, and "" is returned so no cookies are set.
            uploadLogsForPaypal(
                JsonObject().apply {
                    addProperty("step", LOG_STEP_NAME.ERROR_PREFERENCE_NULL_OBJECT_FIND.stepName)
                    addProperty("error", ex.toString() ?: "NO_ERROR")
                }
            )
            val msg = getString(R.string.msg_technical_problem)
            showCustomToastMessage(msg,
                resources.getColor(R.color.red_color),
                resources.getColor(R.color.like_list_remove_bg),
                R.drawable.ic_like_list_removed, context)
            navController.popBackStack()
            return ""
        }


    }

    private fun uploadLogsForPaypal(logJsonObject: JsonObject) {
        logJsonObject.apply {
            // Every log entry from this screen is tagged with the screen name before it is passed
            // to updateLogData.
            addProperty("screen", "CheckOutWebviewDialogFragment")
        }.run {
            updateLogData(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog's own back key repeats the onBackPressed logic, so back behaves the same
        // whether the dialog or the activity receives it.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                when {
                    cancelUrl != "" -> {
                        checkoutUrl = cancelUrl
                        checkoutWebview.visibility = View.INVISIBLE
                        loadUrl()
                    }
                    else -> {
                        navController.popBackStack()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks that the address flow is inside PayPal; the confirmation branch clears this flag
        // again.
        Constants.setAddressUpdateFlag("PAYPAL")
        showMenu(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless dialog style for the pop-up theme; onStart then stretches the window to fill
        // the screen.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog_pop_up)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only from onStart onward, so it is sized here on every start to
        // fill both dimensions.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
    }
}
