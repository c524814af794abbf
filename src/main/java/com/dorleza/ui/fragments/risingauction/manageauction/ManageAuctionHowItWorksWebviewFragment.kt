package com.dorleza.ui.fragments.risingauction.manageauction

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData

class ManageAuctionHowItWorksWebviewFragment : BaseFragment() {

    val mUrl: String = ApiUtils.TJC_DOMAIN + "risingauction-help"
    companion object {
        private const val JAVASCRIPT_DEFAULT_TAG = "javascript:"
        private const val JS_CODE_CHECKOUT =
            "$('.footer-wrapper').remove(); $('.GDPR.design-top').hide();$('.GDPR.design-bottom').hide();$('.homepage').remove(); $('.breadcrumb').remove();$('.main').css('padding-left',0);$('.main').css('padding-right',0); $('.backtotop').remove();$('.results-hits.with-pager').remove();$('.items-per-page').remove();$('.listing-slot-container-bottom').remove();$('.sort-by').css('width', '100%'); $('.print-container.print-container-top').remove(); $('.custom p:first-child').css('margin-top',0); $('.main-wrapper').css('padding-top',10); $('.section.group').hide(); $('.header-asset').hide(); $('#livechat-compact-container').hide(); $('#chat-widget-container').hide(); $('.cookiewarning.visible').hide(); $('header').remove(); $('#myHeader').hide();"

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_how_it_works_page, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val checkoutWebView = view.findViewById<WebView>(R.id.checkout_webview)


        val loading = view.findViewById<TextView>(R.id.loading)
        checkoutWebView.setOnLongClickListener {
            true // Return true to consume the long click event
        }

        checkoutWebView.isLongClickable = false
        checkoutWebView.isHapticFeedbackEnabled = false

        val webSettings = checkoutWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        checkoutWebView.clearCache(true)
        checkoutWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        checkoutWebView.webViewClient =
            object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    checkoutWebView.visibility = View.INVISIBLE
                    loading.visibility = View.VISIBLE

                    context?.let {
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.BIDHISTORYSELECTEDROW, 0, it)
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CANCEL_PROGRESS, "false", it)

                    }


                }


                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }


                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    val webView: WebView = checkoutWebView
                    val load = loading
                    webView.clearHistory()
                    webView.loadUrl(JAVASCRIPT_DEFAULT_TAG + JS_CODE_CHECKOUT)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        webView.visibility = View.VISIBLE
                        load.visibility = View.INVISIBLE
                    }, 1000)

                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        checkoutWebView.visibility = View.VISIBLE
                        loading.visibility = View.INVISIBLE
                    }, 1000)
                }


            }

        if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {
            checkoutWebView.loadUrl(mUrl)


        } else {
            showCustomToastMessage(
                getString(R.string.isNetwork),
                resources.getColor(R.color.black),
                resources.getColor(R.color.all_toast_bg),
                R.drawable.ic_succes_toast,
                context
            )
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.TAB_BACKPRESS,"false",it)

        }

        StoreSharedPrefData.INSTANCE.clearBidhistorySelectedpagination()
        context?.let {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.BIDHISTORYSELECTEDROW, 0, it)

        } }
}
