/*
 * Runs a PayPal checkout inside a WebView and routes the user back into the app's navigation based
 * on the URLs the WebView finishes loading. onViewCreated reads the order info and payment type
 * from the arguments and picks the checkout URL. It copies selected session cookies from
 * preferences into CookieManager, installs a WebViewClient, and POSTs an empty body to that URL
 * through loadUrl. Each page start hides the WebView. onPageFinished either navigates (order
 * confirmation, PayPal return, checkout or cart URL), scrapes a cancel link from the PayPal page,
 * or injects a jQuery script that strips site chrome from shop pages. A back press reloads the
 * scraped cancel URL when one exists and otherwise pops the fragment.
 */
package com.dorleza.ui.fragments.checkout

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

import java.net.URI

import org.jsoup.Jsoup
import org.jsoup.select.Elements

class CheckOutWebviewFragment : BaseFragment(), IOnBackPressed,View.OnClickListener {
    companion object{
        /**
         * Lives in the companion, so it is shared by every instance; onViewCreated overwrites it
         * from the "paymenttype" argument and it is then sent with navigation and every error log.
         */
        var paymentType = ""
                val PAYPAL_PAYMENT_WEB_STAGING = ApiUtils.PAYPAL_PAYMENT_WEB_STAGING
        val PAYPAL_CREDIT_PAYMENT_WEB_STAGING = ApiUtils.PAYPAL_CREDIT_PAYMENT_WEB_STAGING
private const val PAYPAL_CHECKOUT_NOW="checkoutnow"
private const val TJC_DOMAIN_NAME="https://www.shop.example/"
private const val JAVASCRIPT_DEFAULT_TAG="javascript:"
private const val PAYPAL_RETUREN="paypal-return"
private const val ORDER_CONFIRMATION_URL="orderconfirmation"
        /**
         * Assumes the loaded page defines jQuery's $; onPageFinished runs it as a javascript: URL
         * on shop pages to remove or hide headers, footers, chat widgets and cookie banners.
         */
        private const val JS_CODE_CHECKOUT =
            "$('.footer-wrapper').remove(); $('.GDPR.design-top').hide();" +
                    "$('.GDPR.design-bottom').hide();" +
                    "$('.homepage').remove(); $('.breadcrumb').remove();" +
                    "$('.main').css('padding-left',0);" +
                    "$('.main').css('padding-right',0); " +
                    "$('.backtotop').remove();" +
                    "$('.results-hits.with-pager').remove();" +
                    "$('.items-per-page').remove();" +
                    "$('.listing-slot-container-bottom').remove();" +
                    "$('.sort-by').css('width', '100%'); " +
                    "$('.print-container.print-container-top').remove(); " +
                    "$('.custom p:first-child').css('margin-top',0); " +
                    "$('.main-wrapper').css('padding-top',10); " +
                    "$('.main-wrapper').css('padding-left',10); " +
                    "$('.main-wrapper').css('padding-right',10); " +
                    "$('.section.group').hide(); " +
                    "$('.header-asset').hide(); " +
                    "$('#livechat-compact-container').hide(); " +
                    "$('#chat-widget-container').hide(); " +
                    "$('.cookiewarning.visible').hide(); " +
                    "$('header').remove(); " +
                    "$('#myHeader').hide();"

        fun getDomainName(url: String): String {
            return try {
                val uri = URI(url)
                val domain = uri.host
                when {domain.equals(URI(TJC_DOMAIN_NAME).host,true) -> {
                    if (domain!!.startsWith("www.")) domain.substring(4) else domain
                }
                    else-> domain!!
                }

            }catch (e:Exception){
                ""
            }

        }
    }

    lateinit var checkoutWebview: WebView
    private var isDetach = false
    private lateinit var navController: NavController
    private var dataInfoForPayPalWebView  : WebviewOrderInfoModel? = null
    private var tjcDomain: String = "www.shop.example"
    /**
     * Replaced by cancelUrl on back press, after which the onPageFinished branch that compares
     * against checkoutUrl matches the cancel page instead.
     */
    private var checkoutUrl = PAYPAL_PAYMENT_WEB_STAGING
    /**
     * Stays empty until returnDataFromJs scrapes the link from the PayPal checkoutnow page; a
     * non-empty value changes what onBackPressed does.
     */
    private var cancelUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_checkout_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHeaderTitle("PayPal CheckOut")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
        navController = findNavController()

        val duration: Bundle? = arguments
        dataInfoForPayPalWebView = duration?.getParcelable("orderinfoforweb")
        // The non-null assertion throws if the "paymenttype" argument is missing.
        paymentType=duration?.getString("paymenttype")!!
        checkoutWebview = view.findViewById(R.id.checkout_webview)
// Set long press listener to disable long press
// Disable long press on the entire WebView
        checkoutWebview.setOnLongClickListener {
            true  // Return true to consume the long click event
        }

// Disable long press on the WebView
        checkoutWebview.isLongClickable = false

// Disable haptic feedback
        checkoutWebview.isHapticFeedbackEnabled = false

        // The comparison is case-sensitive; any other value keeps the default
        // PAYPAL_PAYMENT_WEB_STAGING.
        if (paymentType.equals("Paypal")){
            checkoutUrl=PAYPAL_PAYMENT_WEB_STAGING
        }else if (paymentType.equals("PaypalCredit")){
            checkoutUrl=PAYPAL_CREDIT_PAYMENT_WEB_STAGING
        }

        if (checkoutUrl.isNotEmpty()){
            tjcDomain= getDomainName(checkoutUrl)
        }
        val cookieManager = CookieManager.getInstance()
        val cookies = getCookies()
        // Splits only on ", " followed by a name= token, so commas inside cookie values stay
        // intact. When neither session cookie was found, getCookies returns ", , channel=android".
        // That splits into ", " and "channel=android", and after trimming and filtering only the
        // channel cookie is set.
        cookies.split(Regex(", (?=[^\\s;,=]+=)")).map { it.trim(',', ' ') }.filter { it.isNotEmpty() }
            .forEach { cookieManager.setCookie(checkoutUrl, it) }
        checkoutWebview.apply {
            this.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                // Together with clearCache(true) below, every page is fetched from the network
                // rather than from a cached copy.
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
            }
            clearCache(true)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Confirmation and PayPal-return URLs hide the WebView and show the progress
                    // dialog before the page loads; onPageFinished cancels that dialog before
                    // routing.
                    when {
                        url.contains(ORDER_CONFIRMATION_URL) || url.contains(
                            PAYPAL_RETUREN
                        ) -> {
                            view.visibility = View.INVISIBLE
                            Constants.instance?.showProgressDialog(
                                requireActivity(),
                                resources.getString(R.string.progressmsg)
                            )
                        }
                        else -> {
                            view.visibility = View.VISIBLE
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    // Every page load starts hidden. onPageFinished shows non-shop pages at once,
                    // and shop pages only in the last branch, where the chrome-stripping script is
                    // queued.
                    view!!.visibility = View.INVISIBLE
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    try {
                        Constants.instance?.cancelProgressDialog()
                    when {
                        // A null url makes url!! throw; the outer catch logs the failure instead
                        // of crashing.
                        !url!!.contains(TJC_DOMAIN_NAME) -> {
                            view!!.visibility = View.VISIBLE
                        }
                    }
                    when {
                        // The first matching branch wins, so a confirmation or return URL on the
                        // shop domain never reaches the script-injection branch at the bottom and
                        // stays hidden.
                        url.contains(ORDER_CONFIRMATION_URL) -> {
                            val orderID =
                                Uri.parse(url.replace("#", "?")).getQueryParameter("oid")!!
                            // Clears the "PAYPAL" flag that onResume sets.
                            Constants.setAddressUpdateFlag("")
                            try{
                                val action = CheckOutWebviewFragmentDirections.actionCheckOutWebviewFragmentToCheckOutOrderDoneFragment(
                                    null,
                                    dataInfoForPayPalWebView,
                                    orderID,
                                    null,
                                    false,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    paymentType,
                                    false
                                )
                                navController.navigate(
                                    action
                                )
                            }catch (e:Exception){

                            }



                        }

                        url.contains(PAYPAL_RETUREN) -> {
                            val cartIDNew =
                                StoreSharedPrefData.INSTANCE.getPref(
                                    ApiUtils.CARTID,
                                    "",
                                    this@CheckOutWebviewFragment.context
                                ) as String
                            // Leaves the WebView screen by popping this fragment.
                            navController.popBackStack()

                        }
                        url.contains(PAYPAL_CHECKOUT_NOW) -> {

                            view!!.evaluateJavascript("document.getElementsByClassName('cancelUrl')[0].innerHTML") {
                                returnDataFromJs(it)
                            }
                        }

                        // Reaching checkoutUrl again, including the cancel URL after a back press,
                        // flags MainActivity and pops back to checkOutFragment, keeping that
                        // screen on the stack.
                        url.equals(checkoutUrl, true) -> {
                            (activity as MainActivity).isFromPayPal = true
                            navController.popBackStack(R.id.checkOutFragment, false)
                        }
                        // Only this exact cart URL, compared case-insensitively, takes this
                        // branch; other cart URLs fall through to the shop-domain branch.
                        url.equals("https://www.shop.example/cart", true) -> {
                            (activity as MainActivity).isCartFailedFromPayPal = true
                            navController.popBackStack(R.id.checkOutFragment, false)
                        }
                        url.contains(TJC_DOMAIN_NAME) -> {
                            view!!.visibility = View.VISIBLE
                            // The javascript: prefix makes the WebView run JS_CODE_CHECKOUT in the
                            // current page instead of navigating.
                            checkoutWebview.loadUrl(JAVASCRIPT_DEFAULT_TAG + JS_CODE_CHECKOUT)
                        }
                    }
                }
                    catch (e:Exception){
                        // The log records the URL being handled, the exception, the payment type
                        // and a fixed error step name.
                        val jsonObject = JsonObject().apply {
                            addProperty("pageFinishUrl",url)
                            addProperty("error",e.toString())
                            addProperty("paymentMethod", paymentType)
                            addProperty("step", LOG_STEP_NAME.ERROR_CHECKOUT_WEBVIEW_PAYPAL_ORDER.getStepName())
                        }
                        uploadLogsForPaypal(jsonObject)
                    }
                }
            }

            // The fragment's private loadUrl(), not the WebView's, since WebView.loadUrl needs an
            // argument. It runs after the client and cookies are in place, so they apply to the
            // first request.
            loadUrl()
        }

        // update User Journey
        val jsonObject = JsonObject().apply {
            addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.getStepName())
        }
        uploadLogsForPaypal(jsonObject)
    }

    private fun loadUrl() {
      // The !! throws if Constants.instance is null rather than treating the network as
      // unavailable.
      val isNetworkAvail= Constants.instance?.isNetworkAvailable(activity)!!
        if (isNetworkAvail) {
            Constants.instance?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )
            // Sends a POST with an empty body; the cookies set in onViewCreated for this URL go
            // with it.
            checkoutWebview.postUrl(checkoutUrl, "".toByteArray())

        } else {
            val customMsg = getString(R.string.isNetwork)
            showCustomToastMessage(
                customMsg,
                resources.getColor(R.color.black),
                resources.getColor(R.color.all_toast_bg),
                R.drawable.ic_succes_toast,
                context
            )
        }
    }

    /**
     * Clears cookies when the fragment detaches from its activity.
     */
    override fun onDetach() {
        isDetach = true
        clearCookie(activity)

        super.onDetach()
    }

     /**
      * Builds "dwsid, morph_sessionId, channel=android" from the stored "Cookie" string set. When
      * several entries contain a name, the one iterated last wins; the iteration order of a
      * HashSet is unspecified. A name that is absent leaves an empty slot. Any exception is
      * logged, a toast is shown and the fragment pops, and "" is returned while onViewCreated
      * carries on setting up the WebView.
      */
     fun getCookies(): String {
        var cookies = ""
        try {
            var cookie = ""
            var dwsid = ""
            var morph_sessionId = ""
            var channel =""
            val preferences = Preferences.preferences!!
            val cookie_array = preferences.getStringSet("Cookie", HashSet()) as HashSet<String>
            val it = cookie_array.iterator()
            while (it.hasNext()) {
                cookie = it.next()
                if (cookie.contains("dwsid=")) {
                    dwsid = cookie
                }
                if (cookie.contains("morph_sessionId=")) {
                    morph_sessionId = cookie
                }

            }

            val newMHashSet = ArrayList<String>()
            newMHashSet.add(0, dwsid)
            newMHashSet.add(1, morph_sessionId)
            // The channel cookie is added on every call, whether or not the session cookies were
            // found.
            channel ="channel=android"
            newMHashSet.add(2,channel)
            cookies = newMHashSet.joinToString(", ")
        }catch (e:Exception){
            val jsonObject = JsonObject().apply {
                addProperty("step", LOG_STEP_NAME.ERROR_PREFERENCE_NULL_OBJECT_FIND.getStepName())
                addProperty("error", e.toString() ?: "NO_ERROR")
            }

            uploadLogsForPaypal(jsonObject)
            val customMsg = this.getString(R.string.msg_technical_problem)
            showCustomToastMessage(
                customMsg,
                resources.getColor(R.color.red_color),
                resources.getColor(R.color.like_list_remove_bg),
                R.drawable.ic_like_list_removed,
                context
            )
            navController.popBackStack()
        }

        return cookies
    }

    private fun uploadLogsForPaypal(logJsonObject:JsonObject){
        // Tags every PayPal log with this screen's name before handing it to updateLogData.
        logJsonObject.addProperty("screen", "CheckOutWebviewFragment")
        updateLogData(logJsonObject)
    }
    private fun returnDataFromJs(data: String) {
        val doc = Jsoup.parse(data.replace("\\u003C","<"))
        val ulListTag: Elements? = doc.select("a")
        val msg = ulListTag?.attr("href")!!.replace("\\\"", "")
        cancelUrl = msg

    }
    override fun onResume() {
        super.onResume()
        // Marks the address flow as PayPal on every resume; the confirmation branch resets it to
        // "".
        Constants.setAddressUpdateFlag("PAYPAL")
        setHeaderTitle("PayPal CheckOut")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
    }

    /**
     * When a cancel URL is known, it replaces checkoutUrl, is loaded via loadUrl, and the press is
     * consumed. Otherwise the result of popBackStack is returned, so the press counts as handled
     * only if something was popped.
     */
    override fun onBackPressed(): Boolean {
        return if (cancelUrl!=""){
            checkoutUrl = cancelUrl
            checkoutWebview.visibility = View.INVISIBLE
            loadUrl()
            true
        }else{
            navController.popBackStack()
        }


    }
}
