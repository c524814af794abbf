/*
 * Shows a web page in a full-screen dialog with a rotating banner strip above it. When the title
 * is "Viewcertificate", it also pulls a certificate image out of the page and lets the user save
 * it as a PDF and share it. onCreateView reads the URL and title from the arguments, sets up the
 * toolbar, the web view and its client, applies stored cookies, and starts loading the cached
 * banner configuration. MyWebViewClient reads the image in onPageFinished and reports it through
 * MyWebViewClientInterface. If no image arrived, pageLoadedSuccessfully reloads the URL in a
 * second web view with MyWebViewClientRetry, at most three times.
 */
package com.dorleza.ui.webview

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.pdf.PdfWriter
import com.dorleza.R
import com.dorleza.baseutils.BaseDialogFragment
import com.dorleza.databinding.WebviewLayoutBinding
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.SiteWiderConfiguration
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.ui.fragments.home.StaticPagesCallback
import com.dorleza.ui.fragments.home.VideoPlayerReference
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.Observable
import java.util.Observer
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the Observer for LoginViewModel and as the MyWebViewClientInterface receiver for both
 * web view clients, so login replies and page events all land on this fragment.
 */
class WebviewStatic : BaseDialogFragment(), Observer, MyWebViewClientInterface {

    private lateinit var webviewLayoutBinding: WebviewLayoutBinding
    lateinit var title: String
    lateinit var url: String
    var mCallback: VideoPlayerReference<StaticPagesCallback>? = null
    /**
     * Base64 payload of the certificate image with the PNG data-URI prefix removed. It stays null
     * until a client reports an image, and while it is null the download button does nothing and
     * retries may continue.
     */
    var certificateImageData: String? = null
    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    /**
     * Counts retry loads in the second web view. It starts at 1 and the check is less than 4, so
     * retries run at values 1, 2 and 3, which is at most three.
     */
    private var totalPageLoadedAfterRetry = 1
    private lateinit var loginViewModel: LoginViewModel
    var sitewideConfigurationData: SiteWiderConfiguration? = null
    /**
     * Index of the banner item now on screen. It is -1 until initilizeSitewider shows the first
     * item, after which animationRunnable advances it and wraps it back to 0.
     */
    private var siteWideCurrentItemPosition = -1
    /**
     * Set only while the banner rotation runs. animationRunnable reposts itself only while this is
     * non-null, so nulling it in onDestroy ends the loop.
     */
    private var animationHandler: Handler? = null
    /**
     * Filled in onAttach when the host activity implements the interface, and used by
     * redirectToPlpScreen.
     */
    var mStaticPagesRedirectCallback: StaticPagesRedirectCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the callback receives redirect events. Otherwise the field
        // stays null, and a banner tap only closes the dialog.
        if (context is StaticPagesRedirectCallback) {
            this.mStaticPagesRedirectCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless dialog style with a custom theme; onStart then stretches the window to full
        // screen.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog_pop_up)
        apiLogViewModel = ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)
    }

    /**
     * Parent job of uiScope. It is cancelled in onDestroy so a pending cache read does not reach
     * the binding after the fragment is gone.
     */
    val job: CompletableJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        // Removing the pending post and nulling the handler together keep animationRunnable from
        // scheduling itself again.
        animationHandler?.removeCallbacks(animationRunnable)
        animationHandler = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        webviewLayoutBinding = DataBindingUtil.inflate(
            inflater, R.layout.webview_layout, container, false
        )
        try {
            // Calling toString on a missing argument gives the text "null" rather than throwing.
            // This means url and title are set before the title checks below.
            url = arguments?.getString(ApiUtils.STATIC_LINK_DATA).toString()
            title = arguments?.getString(ApiUtils.STATIC_LINK_TITLE).toString()
            // The callback is read only when present. A failed cast is swallowed by the empty
            // catch, which leaves mCallback null.
            if (arguments?.getSerializable(ApiUtils.STATIC_CALL_BACK) != null) {
                mCallback =
                    (arguments?.getSerializable(ApiUtils.STATIC_CALL_BACK) as VideoPlayerReference<StaticPagesCallback>)
            }
        } catch (e: Exception) {
        }

        // Registered as an Observer so that update receives the LoginModel produced by
        // callLoginApi below.
        loginViewModel = LoginViewModel(requireContext())
        loginViewModel.addObserver(this)

        // Certificate mode swaps to the alternate toolbar, logs in again with the stored email and
        // password, and uploads a log entry for the Login step. Any other title shows the normal
        // toolbar with the title text.
        if (title == "Viewcertificate") {
            webviewLayoutBinding.consToolbar.visibility = View.GONE
            webviewLayoutBinding.consToolbar1.visibility = View.VISIBLE
            val email =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            val password =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.PASSWORD, "", context) as String
            loginViewModel.callLoginApi(email, password, "")

            val deviceid =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
            val cartId =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            // The calendar uses an English locale so the formatted day-month-year, 24-hour
            // timestamp does not depend on the device locale.
            val c = Calendar.getInstance(Locale.ENGLISH)
            c.timeInMillis = System.currentTimeMillis()
            val date = DateFormat.format("dd-MM-yyyy HH:mm:ss", c).toString()

            // Log keys are sent exactly as written, including timeStemp. The object is serialized
            // to a JSON string for uploadLogsData.
            val jsonObject = JsonObject()
            jsonObject.addProperty("mobileAppType", "APP=TJC_ANDROID_APP")
            jsonObject.addProperty("deviceId", deviceid)
            jsonObject.addProperty("deviceType", "${ApiUtils.DEVICETYPE}2.6.44175(44492)")
            jsonObject.addProperty("mobile_App", ApiUtils.MOBILE_APP)
            jsonObject.addProperty("timeStemp", date)
            jsonObject.addProperty("cartId", cartId)
            jsonObject.addProperty("step", "Login")

            apiLogViewModel.uploadLogsData(jsonObject.toString(), requireActivity())
        } else {
            webviewLayoutBinding.consToolbar.visibility = View.VISIBLE
            webviewLayoutBinding.consToolbar1.visibility = View.GONE
            webviewLayoutBinding.tjcTitle.visibility = View.VISIBLE
            webviewLayoutBinding.tjcTitle.text = title
        }
        // Download flow: decode the stored Base64 image to a PNG, place it on a single PDF page,
        // copy that PDF into the shared Downloads collection, then open a share chooser for it.
        // Nothing happens while certificateImageData is null.
        webviewLayoutBinding.btnDownloadCertificate.setOnClickListener {
            certificateImageData?.let {
                // saveImage returns null when the file cannot be written. In that case nothing
                // further happens and no message is shown.
                val file = saveImage(it)
                file?.let {
                    try {
                        val document = Document()
                        // App-specific documents directory. The PDF is written under the same name
                        // each time, so it replaces the previous one.
                        val filePath: String =
                            requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                                .toString()
                        PdfWriter.getInstance(document, FileOutputStream("$filePath/certificate.pdf"))
                        document.open()
                        val image: Image = Image.getInstance(file.path)

                        // Scaling the image as per the page size
                        val pageWidth: Float =
                            document.pageSize.width - document.leftMargin() - document.rightMargin()
                        // Scale percentage that makes the image fill the usable page width. With
                        // iText's default A4 page (595pt wide) and 36pt margins, pageWidth is 523,
                        // so a 1046-pixel-wide image is scaled to 50 percent.
                        val scalar = (pageWidth - 0) / image.width * 100
                        image.scalePercent(scalar)
                        image.alignment = Image.ALIGN_MIDDLE

                        document.add(image)
                        // Closing the document finishes writing the PDF stream, so the file is
                        // complete before it is copied or shared below.
                        document.close()

                        // Prepare the file provider URI
                        val file1 = File("$filePath/certificate.pdf")
                        // Content URI through the app's FileProvider with the .fileprovider
                        // authority, which the share intent passes to the receiving app.
                        val uri = FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().packageName + ".fileprovider",
                            file1
                        )

                        // A failed copy to Downloads is only logged, so sharing still goes ahead.
                        try {
                            copyFileToDownloads(requireContext(), uri, file1)
                        } catch (e: Exception) {
                            LogDebugUtils.logErrorStackTrace(e)
                        }

                        // Create intent to share the file
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "application/pdf"
                        intent.putExtra(Intent.EXTRA_STREAM, uri)

                        // Create app choice dialog
                        val chooserIntent = Intent.createChooser(intent, "Certificate")
                        // Any exception in this block, from building the PDF to starting the
                        // chooser, ends in the toast below.
                        startActivity(chooserIntent)


                    } catch (e: Exception) {
                        LogDebugUtils.logErrorStackTrace(e)
                        Toast.makeText(requireContext(), "Unable to prepare the certificate", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // The view stays hidden until MyWebViewClient's onPageFinished makes it visible after its
        // delay.
        webviewLayoutBinding.webview.visibility = View.INVISIBLE
        // JavaScript is needed both for the injected cleanup script and for reading the
        // certificate attribute. Caching is off, so each opening fetches fresh content.
        webviewLayoutBinding.webview.settings.javaScriptEnabled = true
        webviewLayoutBinding.webview.settings.domStorageEnabled = true
        webviewLayoutBinding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webviewLayoutBinding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // The client gets this fragment as its callback and gets the title, which decides whether
        // its load counter calls pageLoadedSuccessfully.
        webviewLayoutBinding.webview.webViewClient =
            MyWebViewClient(requireActivity(), this, title)
        webviewLayoutBinding.webview.loadUrl(url)
        // Pushes the stored cookies for the site domain into the shared CookieManager.
        setDomain()

        webviewLayoutBinding.imgClose.setOnClickListener {
            dismiss()
        }
        webviewLayoutBinding.backIcon.setOnClickListener {
            dismiss()
        }
        // Fills the banner strip from the cached home page response.
        loadDataFromLocal()
        return webviewLayoutBinding.root
    }

    /**
     * Reads the cached home slot JSON on the IO dispatcher, then parses and applies it on Main
     * because it touches views. A missing or empty entry leaves the banner untouched, and any
     * parse error is ignored.
     */
    private fun loadDataFromLocal() {
        uiScope.launch(Dispatchers.IO) {
            val keyName = ApiUtils.HOME_SLOT_1_DATA
            val map = DatabaseHelper.getInstance(context)?.getCachingData(keyName)
            withContext(Dispatchers.Main) {
                try {
                    if (map != null && map.size > 0) {
                        val data = map[keyName]
                        if (data != null && data != "") {
                            val homePageResponse =
                                Gson().fromJson(data, HomePageSlot1Response::class.java)
                            if (homePageResponse != null) {
                                setGlobalConfigurationDataFromLocal(homePageResponse.siteWide)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * Stores the banner data, then reapplies styling and rotation.
     */
    fun setGlobalConfigurationDataFromLocal(globalData: SiteWiderConfiguration?) {
        sitewideConfigurationData = globalData
        setGlobalConfigurationData()
    }

    /**
     * Passing false hides the banner and stops rotation. Null or true styles the text view from
     * slotStyleConfiguration instead. Both paths end in initilizeSitewider, which hides the strip
     * again when the list is empty or missing.
     */
    private fun setGlobalConfigurationData(isShowSiteWider: Boolean? = null) {
        if (isShowSiteWider == false) {
            animationHandler?.removeCallbacks(animationRunnable)
            webviewLayoutBinding.topSiteWider.tvSitewideText.visibility = View.GONE
        } else {
            //set side wide margin
            val layoutParamsVertical =
                webviewLayoutBinding.topSiteWider.tvSitewideText.layoutParams as ViewGroup.MarginLayoutParams
            // Clears any margins from the layout so the strip sits flush.
            layoutParamsVertical.setMargins(0, 0, 0, 0)
            webviewLayoutBinding.topSiteWider.tvSitewideText.layoutParams = layoutParamsVertical

            sitewideConfigurationData?.slotStyleConfiguration?.let {
                // background color
                it.bgColor?.let { color ->
                    if (color != "") {
                        try {
                            webviewLayoutBinding.topSiteWider.tvSitewideText.setBackgroundColor(
                                Color.parseColor(
                                    color
                                )
                            )
                        } catch (_: Exception) {
                        }
                    }
                }

                // text color
                it.textColor?.let { textcolor ->
                    if (textcolor != "") {
                        try {
                            webviewLayoutBinding.topSiteWider.tvSitewideText.setTextColor(
                                Color.parseColor(
                                    textcolor
                                )
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

                // text size
              if (ViewUtil.isTablet(requireContext())) {
                    try {
                        it.textSizeAndroidTablet?.let { textSizeAndroidTablet ->
                            val textSizeInPixels = textSizeAndroidTablet.toInt() * (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160)
                            webviewLayoutBinding.topSiteWider.tvSitewideText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPixels)
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        it.textSizeAndroid?.let { textSizeAndroid ->
                            val textSizeInPixels = textSizeAndroid.toInt() * (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160)
                            webviewLayoutBinding.topSiteWider.tvSitewideText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPixels)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        initilizeSitewider()
    }

    /**
     * Sets the tap handler and shows the first item. Rotation starts only when there is more than
     * one item. An empty list, a blank first title or a missing list hides the strip and stops
     * rotation.
     */
    private fun initilizeSitewider() {
        webviewLayoutBinding.topSiteWider.tvSitewideText.setOnClickListener {
            sitewideConfigurationData?.list?.let { list ->
                if (list.size > 0) {
                    // A tap opens whichever item is on screen, as tracked by
                    // siteWideCurrentItemPosition.
                    val model = list[siteWideCurrentItemPosition]
                    redirectToPlpScreen(model)
                }
            }
        }

        sitewideConfigurationData?.list?.let {
            if (it.isNotEmpty() && !it[0].title.isNullOrEmpty()) {
                webviewLayoutBinding.topSiteWider.tvSitewideText.animateText(it[0].title)
                siteWideCurrentItemPosition = 0
                webviewLayoutBinding.topSiteWider.tvSitewideText.visibility = View.VISIBLE
                if (it.size > 1) {
                    startSitewiderAnimation()
                }
            } else {
                animationHandler?.removeCallbacks(animationRunnable)
                webviewLayoutBinding.topSiteWider.tvSitewideText.visibility = View.GONE
            }
        } ?: run {
            animationHandler?.removeCallbacks(animationRunnable)
            webviewLayoutBinding.topSiteWider.tvSitewideText.visibility = View.GONE
        }
    }

    /**
     * Any pending post is cancelled before the handler is replaced, so repeated calls do not leave
     * two rotation loops running. The first change comes 5 seconds later.
     */
    private fun startSitewiderAnimation() {
        animationHandler?.removeCallbacks(animationRunnable)
        animationHandler = Handler(Looper.getMainLooper())
        animationHandler?.postDelayed(animationRunnable, 5000)
    }

    /**
     * Advances the banner every 5 seconds and wraps at the end: with three items the index goes 0,
     * 1, 2, 0. A failed title lookup is ignored, and the loop still reschedules itself.
     */
    private val animationRunnable = object : Runnable {
        override fun run() {
            webviewLayoutBinding.topSiteWider.tvSitewideText.visibility = View.VISIBLE
            sitewideConfigurationData?.list?.let { it1 ->
                if (it1.size > 1) {
                    try {
                        if (siteWideCurrentItemPosition < it1.size - 1) {
                            ++siteWideCurrentItemPosition
                        } else {
                            siteWideCurrentItemPosition = 0
                        }

                        webviewLayoutBinding.topSiteWider.tvSitewideText.animateText(it1[siteWideCurrentItemPosition].title)
                    } catch (_: Exception) {
                    }
                }

            }
            // Rescheduling stops once onDestroy has nulled animationHandler.
            if (animationHandler != null) {
                animationHandler?.postDelayed(this, 5000)
            }
        }
    }

    /**
     * Only the link types fpcplp and raplp, matched ignoring case, close the dialog and pass the
     * item to the host. Any other link type, or a null one, does nothing.
     */
    private fun redirectToPlpScreen(model: SlotListItem) {
        try {
            model.linkType?.let { linkType ->
                if (linkType.equals("fpcplp", ignoreCase = true)) {
                    // call plp
                    dismiss()
                    mStaticPagesRedirectCallback?.onRedirectToOtherScreen(model)
                } else if (linkType.equals("raplp", ignoreCase = true)) {
                    // call recommedation
                    dismiss()
                    mStaticPagesRedirectCallback?.onRedirectToOtherScreen(model)
                }
            }
        } catch (ex: java.lang.Exception) {
        }
    }


    /**
     * Content URIs ask the ContentResolver for the type. Anything else is looked up from the URL's
     * file extension, lowercased, which gives null for unknown extensions.
     */
    fun getMimeType(uri: Uri): String? {
        val mimeType: String? = if ("content" == uri.scheme) {
            val cr = requireContext().contentResolver
            cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                uri.toString()
            )
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.getDefault())
            )
        }
        return mimeType
    }

    /**
     * Copies the PDF into public Downloads and returns the target URI. It returns null if the
     * MediaStore insert gives no URI.
     */
    @Throws(IOException::class)
    fun copyFileToDownloads(
        context: Context,
        filUri: Uri,
        downloadFile: File
    ): Uri? {
        val resolver = context.contentResolver
        val uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val filesize = (downloadFile.length() / 1024).toInt()
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "certificate")
                put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(filUri))
                put(MediaStore.MediaColumns.SIZE, filesize)
            }
            uri = resolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                contentValues
            )
        } else {
            // Before Android 10 the target is a FileProvider URI, with the .provider authority,
            // for a file in the public Downloads folder.
            val downloadsDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
            uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                File(downloadsDir, "certificate")
            )
        }
        uri?.let {
            // Streams the PDF in 1024-byte chunks. use closes the output stream, and the input is
            // closed after the loop. If no output stream is returned, the writes are skipped.
            resolver.openOutputStream(it).use { output ->
                val buffer = ByteArray(1024)
                var size: Int
                val bis =
                    BufferedInputStream(FileInputStream(downloadFile.absoluteFile))
                while (bis.read(buffer, 0, buffer.size).also { size = it } != -1) {
                    output?.write(buffer, 0, size)
                }
                output?.flush()
                bis.close()
            }
        }

        return uri
    }


    /**
     * Sets each cookie string stored under the Cookie preference for the site domain, then adds
     * channel=android. A missing preference or any other error is swallowed.
     */
    fun setDomain() {
        // Apply the stored cookies to the web domain
        try {
            val sharedPref: SharedPreferences? = Preferences.getPreferences()
            val cookieSet: Set<String>? =
                sharedPref!!.getStringSet("Cookie", HashSet<String>())
            val it: Iterator<String> = cookieSet!!.iterator()
            while (it.hasNext()) {
                val strcookie: String = it.next()
                CookieManager.getInstance()
                    .setCookie(ApiUtils.TJC_DOMAIN, strcookie)
            }
            CookieManager.getInstance()
                .setCookie(ApiUtils.TJC_DOMAIN, "channel=android")
        } catch (e: Exception) {
        }
    }

    /**
     * Client for the visible web view. It routes links, shows a progress dialog while a page
     * loads, hides site layout with injected jQuery, and extracts the certificate image after each
     * finished load.
     */
    class MyWebViewClient(
        val activity: Activity,
        val callbackWebview: MyWebViewClientInterface,
        val title: String
    ) : WebViewClient() {
        /**
         * Fixed PDF address, opened through an online document viewer when a link names the
         * request form.
         */
        val pdfUrl: String
            get() = "https://www.store.example/on/demandware.static/-/Sites-Store-GB-Library/default/dw36f4e794/pdfs/Data_Subject_Access_Request_Form.pdf"
        /**
         * Counts completed certificate reads. With the certificate title, pageLoadedSuccessfully
         * fires only when the count reaches exactly 2.
         */
        private var onPageLoadedCount = 0

        /**
         * Always returns true, so the WebView never navigates on its own. tel: links open the
         * dialer, URLs containing mailto: open a mail handler, the request form opens in the
         * viewer, and every other URL is loaded explicitly in the same view.
         */
        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            val url: String = request?.url.toString()
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                if (webView != null) {
                    if (webView.context != null) {
                        webView.context.startActivity(intent)
                    }
                }
            } else if (url.contains("mailto:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (webView != null) {
                    if (webView.context != null) {
                        webView.context.startActivity(intent)
                    }
                }
            } else {
                if (url.contains("TJC_Data_Subject_Access_Request_Form")) {
                    webView?.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl)
                } else {
                    isUrlLoadingStarted = true
                    if (webView != null) {
                        webView.loadUrl(url)
                    }

                }
            }
            return true
        }

        /**
         * Load errors get no handling here and show no message.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
        }

        private var isUrlLoadingStarted = false
        /**
         * Each new page hides the view and shows the shared progress dialog; onPageFinished undoes
         * both.
         */
        override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, s, bitmap)
            if (webView != null) {
                webView.visibility = View.INVISIBLE
            }

            Constants.getInstance()?.showProgressDialog(
                activity,
                activity.getString(R.string.progressmsg)
            )
        }

        override fun onPageFinished(webView: WebView?, s: String?) {
            super.onPageFinished(webView,s)
            // The cleanup script is injected first, then the certificate attribute is read
            // asynchronously.
            setWebView(webView,s)
            // The callback receives the attribute as a JSON-encoded string. Only values containing
            // data:image are passed on, with the PNG data-URI prefix removed.
            webView?.evaluateJavascript("document.querySelector('#card').getAttribute('data-img');"){result ->
                LogDebugUtils.logDebug("LogName",result)
                val data = result.replace("data:image/png;base64,","")
                if (result.contains("data:image")){
                    callbackWebview.setCertificateBase64Data(data)
                }
                LogDebugUtils.logDebug("ImageData",data)
                // Counted inside the evaluation callback, so the count follows finished script
                // reads rather than raw page events.
                onPageLoadedCount++
                if (title == "Viewcertificate" && (onPageLoadedCount == 2)){
                    callbackWebview.pageLoadedSuccessfully()
                }
            }
            // Show the page and dismiss the progress dialog after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                webView?.visibility = View.VISIBLE
                Constants.getInstance()?.cancelProgressDialog()
            }, 500)
        }

        // Function to dismiss the progress dialog
        fun dismissDialog() {
            // Posts a progress-dialog cancel to the main thread after 1 second and then every 5
            // seconds. The Timer thread only schedules; the cancel itself runs on the main looper.
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                // Dismiss the progress dialog here
                Constants.getInstance()?.cancelProgressDialog()
            }

            val timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    handler.post(runnable)
                }
            }
            timer.schedule(task, 1000L, 5000L)
        }



        /**
         * Injects jQuery calls that hide or remove the site header, footer, breadcrumbs, cookie
         * notice and chat widget. URLs containing contactus get a shorter set. Other pages also
         * hide the secondary column and the first custom paragraph, and point the first two
         * .button-larger elements' onClick at checkout.printPage().
         */
        private fun setWebView(webView: WebView?, s: String?) {

            if (s!!.contains("contactus")) {
                webView?.loadUrl(
                    "javascript:" +
                            "$('.header').hide();" +
                            "$('.page-title').hide();" +
                            "$('.homepage').hide();" +
                            "$('.design-bottom').hide();" +
                            "$('.breadcrumb').hide();" +
                            "$('.custom p:first-child').css('margin-top',0);" +
                            "$('.backtotop').remove();" +
                            "$('.cookiewarning').hide();" +
                            "$('.print-container.print-container-top').hide();" +
                            "$('.footer-wrapper').hide();" +
                            "$('.header-asset').hide();" +
                            "$('#primary > div > div.section.group').hide();" +
                            "$('#DW-SFToolkit').hide();" +
                            "$('#dwpagemarkertooltip').hide();" +
                            "$('#livechat-compact-container').remove();" +
                            "$('.main-wrapper').css('padding-top',10);"
                )
            } else {
                webView?.loadUrl(
                    "javascript:" +
                            "$('.header').hide();" +
                            "$('.page-title').hide();" +
                            "$('.footer-wrapper').hide();" +
                            "$('.design-bottom').hide();" +
                            "$('.secondary-col').hide();" +
                            "$('.homepage').hide();" +
                            "$('.breadcrumb').hide();" +
                            "$('.backtotop').remove();" +
                            "$('.cookiewarning').hide();" +
                            "$('.header-asset').hide();" +
                            "$('.print-container.print-container-top').hide();" +
                            "$('.custom p:first-child').css('margin-top',0);" +
                            "$('#primary > div > div.section.group').hide();" +
                            "$('.main-wrapper').css('padding-top',10);" +
                            "$('#DW-SFToolkit').hide();" +
                            "$('#dwpagemarkertooltip').hide();" +
                            "$('#livechat-compact-container').remove();" +
                            "$('.main-wrapper').css('padding-top',10);" +
                            "$('.custom p:first-child').css({display:'none'});" +
                            "$('.button-larger').length > 0 ? $('.button-larger')[0].setAttribute('onClick', 'checkout.printPage()') : null;" +
                            "$('.button-larger').length > 1 ? $('.button-larger')[1].setAttribute('onClick', 'checkout.printPage()') : null;"


                )
            }
        }
    }

    /**
     * Client for the second web view. It uses the same link routing and certificate extraction as
     * MyWebViewClient, but has no progress dialog, no visibility changes and no cleanup script.
     */
    class MyWebViewClientRetry(
        val activity: Activity,
        val callbackWebview: MyWebViewClientInterface,
        val title: String
    ) : WebViewClient() {
        val pdfUrl: String
            get() = "https://www.store.example/on/demandware.static/-/Sites-Store-GB-Library/default/dw36f4e794/pdfs/Data_Subject_Access_Request_Form.pdf"
        /**
         * Each retry creates a new client, so this count starts at 0 again and the retry reports
         * after its own second finished read.
         */
        private var onPageLoadedCount = 0

        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            val url: String = request?.url.toString()
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                if (webView != null) {
                    if (webView.context != null) {
                        webView.context.startActivity(intent)
                    }
                }
            } else if (url.contains("mailto:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (webView != null) {
                    if (webView.context != null) {
                        webView.context.startActivity(intent)
                    }
                }
            } else {
                if (url.contains("TJC_Data_Subject_Access_Request_Form")) {
                    webView?.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl)
                } else {
                    isUrlLoadingStarted = true
                    if (webView != null) {
                        webView.loadUrl(url)
                    }

                }
            }
            return true
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
        }

        private var isUrlLoadingStarted = false
        override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, s, bitmap)

        }

        /**
         * A value containing data:image is stored through the callback. On the second completion
         * with the certificate title, pageLoadedSuccessfully is called, which may start the next
         * retry.
         */
        override fun onPageFinished(webView: WebView?, s: String?) {
            super.onPageFinished(webView, s)
            webView?.evaluateJavascript(
                "document.querySelector('#card').getAttribute('data-img');"
            ) {
                LogDebugUtils.logDebug("LogName", it)
                val data = it.replace("data:image/png;base64,", "")
                if (it.contains("data:image")) {
                    callbackWebview.setCertificateBase64Data(data)
                }
                LogDebugUtils.logDebug("ImageData", data)
                onPageLoadedCount++
                if (title == "Viewcertificate" && (onPageLoadedCount == 2)) {
                    callbackWebview.pageLoadedSuccessfully()
                }
            }
        }
    }

    /**
     * Decodes the Base64 string with default flags and writes it to a fixed PNG in the app's
     * pictures directory, replacing any earlier file. Returns null if the file cannot be opened or
     * written. Invalid Base64 makes decode throw, and the download handler's catch then shows its
     * toast.
     */
    fun saveImage(imageData: String): File? {

        var imageBytes = Base64.decode(imageData, 0)
        var image : File? = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Store_certificate.png")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(image)
        } catch (e: FileNotFoundException) {
            LogDebugUtils.logErrorStackTrace(e)
            return null
        }
        val bos = BufferedOutputStream(fos)
        try {
            bos.write(imageBytes)
        } catch (e: IOException) {
            LogDebugUtils.logErrorStackTrace(e)
            return null
        } finally {
            // The buffered stream is closed on both the success and failure paths; a failed close
            // is only logged.
            try {
                bos.close()
            } catch (ex: IOException) {
                LogDebugUtils.logErrorStackTrace(ex)
            }
        }
        return image;
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width and height. This is done in onStart, when the
        // dialog window is available.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // On pause, the calling screen is told to resume its video, but only if a callback was
        // passed in the arguments.
        if (mCallback != null) {
            setPlayBack(mCallback!!)
        }
    }

    // Lets the calling screen resume its video playback.
    fun setPlayBack(callback: VideoPlayerReference<StaticPagesCallback>) {
        // If callback.get yields null, playback is left unchanged, and exceptions are ignored.
        try {
            callback.get?.let {
                it.setVideoPlay(true)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Receives LoginViewModel results. When the response carries a login status, it stores the
     * email, auth token and token in shared preferences; other response types are ignored.
     */
    override fun update(observable: Observable?, response: Any?) {
        if (response is LoginModel) {
            response.loginInformation?.status?.let {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.USEREMAIL,
                    response.loginInformation!!.email,
                    requireContext()
                )
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.AUTHTOKEN,
                    response.loginInformation!!.authToken,
                    requireContext()
                )
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.TOKEN,
                    response.token,
                    requireContext()
                )
            }
        }
    }

    /**
     * Called by either web view client. Only a non-null value shows the download button; this
     * method never hides it again.
     */
    override fun setCertificateBase64Data(data: String?) {
        certificateImageData = data
        if (data != null) {
            webviewLayoutBinding.btnDownloadCertificate.visibility = View.VISIBLE
        }
    }

    /**
     * Retries the certificate load in the second web view only while the fragment is attached, no
     * image has arrived and fewer than three retries have run. Trace: first report with counter 1
     * → retry, counter 2; next report → counter 3; next → counter 4; later reports start nothing.
     * Errors are ignored.
     */
    override fun pageLoadedSuccessfully() {
        try {
            if (isAdded && activity!= null && certificateImageData == null && totalPageLoadedAfterRetry < 4) {
                webviewLayoutBinding.webview2.settings.javaScriptEnabled = true
                webviewLayoutBinding.webview2.settings.domStorageEnabled = true
                webviewLayoutBinding.webview2.settings.cacheMode =
                    WebSettings.LOAD_NO_CACHE
                webviewLayoutBinding.webview2.setLayerType(
                    View.LAYER_TYPE_HARDWARE,
                    null
                )

                webviewLayoutBinding.webview2.webViewClient =
                    MyWebViewClientRetry(requireActivity(), this, title)
                webviewLayoutBinding.webview2.loadUrl(url)
                totalPageLoadedAfterRetry++
            }
        } catch (ex: Exception) {

        }
    }
}
