/*
 * A collapsible product-description panel: tapping the title row shows or hides a WebView body,
 * swaps the arrow icon and title colour, and reports each change to an optional listener. setValue
 * must run after construction. It stores the listener and live-TV flag, builds an HTML page from
 * the description and brand logo, loads it, and installs a page-finished hook. That hook measures
 * the rendered document height with JavaScript and reports it in pixels through the listener. A
 * host can pass that height back to setStateForLiveTv to size the container when expanding.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.dorleza.R
import com.dorleza.databinding.ProductDescriptionBinding
import com.dorleza.utils.LogDebugUtils

class ProductDescriptionCustomView : ConstraintLayout, View.OnClickListener {
    private  val tag = AddToBagCustomView::class.simpleName
    /**
     * Callbacks to the host: a state change with type "description" and state "exp" or "colp", and
     * the measured body height in pixels.
     */
    interface ChangeProductContentListener {
       fun onChangeProductExpendCollepse(type: String, newState: String)
        fun onCalculateDescriptionWebviewHeight(calculatedWebViewHeight: Int)
    }
    private var mChangeProductContentListener: ChangeProductContentListener? = null
    /**
     * Only true selects live-TV styling; null and false behave alike because every check compares
     * with ==true.
     */
    private var isCallingFromLiveTv : Boolean ?=null;
    /**
     * Assigned in initView, which every constructor calls, so the other members can use it
     * afterwards.
     */
    private lateinit var productDescriptionBinding: ProductDescriptionBinding
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Unlike the other constructors, any exception thrown while inflating is caught and ignored
     * here.
     */
    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        try {
            initView()
        } catch (e: Exception) {

        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr)  {
        initView()
    }

    private fun initView() {
        val layoutInflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout's views become children of this
        // ConstraintLayout.
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.product_description, this, true)
        productDescriptionBinding = binding as ProductDescriptionBinding

        productDescriptionBinding.clProductDetailsTitle.setOnClickListener(this)

        // Starts collapsed with the standard down arrow, because isCallingFromLiveTv is still null
        // at this point.
        productDescriptionBinding.childTv2?.visibility=View.GONE
        productDescriptionBinding.expandImg.setImageResource(R.drawable.ic_drop_arrow_pdp)
    }

    /**
     * The title row is the only registered click source. The WebView's visibility is the sole
     * record of expanded state, so a visible body collapses and a hidden one expands.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clProductDetailsTitle -> {
                if (productDescriptionBinding.childTv2.visibility == View.VISIBLE)
                    setProductDetailsCollesped()
                else
                    setProductDetailsExpended()
            }
        }
    }

    /**
     * Collapse hides the body, resets the title to black, picks the down arrow for the mode and
     * notifies "colp".
     */
    private fun setProductDetailsCollesped() {
        productDescriptionBinding.childTv2.visibility = View.GONE
        productDescriptionBinding.titleTv.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.black
                )
        )
        productDescriptionBinding.expandImg.setImageResource(
                        if( isCallingFromLiveTv==true) R.drawable.arrow_down_product_details
                        else R.drawable.ic_drop_arrow_pdp
                )
        mChangeProductContentListener?.onChangeProductExpendCollepse("description", "colp")

        // Restoring WRAP_CONTENT undoes any fixed height applied by setStateForLiveTv.
        productDescriptionBinding.constraint.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

    }

    /**
     * Expand leaves the container height untouched, so the container keeps whatever height it last
     * had.
     */
    private fun setProductDetailsExpended() {
        productDescriptionBinding.titleTv.setTextColor(
                ContextCompat.getColor(
                        context,
                        if( isCallingFromLiveTv==true) R.color.black else
                        R.color.selected_details_color
                )
        )
        productDescriptionBinding.childTv2.visibility = View.VISIBLE

        productDescriptionBinding.expandImg.setImageResource(
                 if( isCallingFromLiveTv==true) R.drawable.arrow_up_product_details
                 else R.drawable.ic_drop_up
                )
        mChangeProductContentListener?.onChangeProductExpendCollepse(
                "description",
                "exp"
        )

    }

    /**
     * Restores a state chosen by the host: "exp" expands, and any other string collapses. On
     * expand, a height of 640 fixes the container at 640 px. Zero or a negative value leaves the
     * height as it was.
     */
    fun setStateForLiveTv(state: String,webContentHeight:Int) {
        if( state=="exp") {
            setProductDetailsExpended()
            if(webContentHeight>0) {
                LogDebugUtils.logDebug("WebViewContentHeight", "SET " + webContentHeight)
                productDescriptionBinding.constraint.layoutParams.height =
                        webContentHeight
            }
        }else{
            setProductDetailsCollesped()
        }
    }

    fun setValue(productInfoDescription: String?, brandLogoImg: String?,
                 isCallingFromLiveTv:Boolean?=null,mChangeProductContentListener:ChangeProductContentListener?=null) {
        // Both fields are overwritten on every call, so a call without a listener clears the
        // previous one.
        this.mChangeProductContentListener=mChangeProductContentListener
        this.isCallingFromLiveTv=isCallingFromLiveTv
        var bgColorBody = ""
        // In live-TV mode the current state is re-applied so icons and colours match the flag just
        // stored. This also fires the listener.
        if(isCallingFromLiveTv == true){
              bgColorBody = "background-color: #F5F5F5;\n"
            productDescriptionBinding.titleTv.text = context!!.getString(R.string._product_highlights)
            productDescriptionBinding.constraint.setBackgroundResource(R.drawable.rounded_rect_bg_grey_border_grey_1)
            if (productDescriptionBinding.childTv2.visibility == View.VISIBLE)
                setProductDetailsExpended()
            else
                setProductDetailsCollesped()
        }
        var fontSize = "14px"
        // The size bits of screenLayout decide the font size: LARGE or XLARGE give 22px, and any
        // smaller size keeps 14px.
        if ((context.getResources().getConfiguration().screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a large screen device ...
            fontSize = "22px"
        }
        // Logo page: the image at 40% width, followed by the description, where a null description
        // becomes empty. Outside live-TV mode bgColorBody is empty, so no background rule is
        // emitted. List bullets are drawn by li:before, not by list-style.
        val htmlBodyString = """<html>
<head>
<style type="text/css">
@font-face {
    font-family: MyFont;
    src: url("file:///android_asset/fonts/OpenSans-Regular.ttf")
}
body {
padding-left:0px;
margin-left:0px;
padding-top:0px;
${bgColorBody}margin-top:0px;
    font-size: $fontSize;
    text-align: left;
    width: 100%;
    overflow: auto;
	line-height: 1.7;
	font-weight: 400;
	padding-left:0px;
	letter-spacing: .13px;
width:95%;
}
li{
padding-left:20px;
padding-bottom:10px;
list-style:none;
position: relative;
}
li:before{
content: "\2022";
color: #B4B4B4;
position: absolute;
left: 0;
}
img{
width:100%;
padding-bottom:2px;
}
ul{
padding-left:0px;
}

</style>
</head>
<body>
<img src="$brandLogoImg" style="width: 40%;">${productInfoDescription ?: ""}
</body>
</html>"""

        // Description-only page with the same styles and no img tag.
        val htmlBodyString2 = """<html>
<head>
<style type="text/css">
@font-face {
    font-family: MyFont;
    src: url("file:///android_asset/fonts/OpenSans-Regular.ttf")
}
body {
padding-left:0px;
margin-left:0px;
padding-top:0px;
${bgColorBody}margin-top:0px;
    font-size: $fontSize;
    text-align: left;
    width: 100%;
    overflow: auto;
	line-height: 1.7;
	font-weight: 400;
	padding-left:0px;
	letter-spacing: .13px;
width:95%;
}
li{
padding-left:20px;
padding-bottom:10px;
list-style:none;
position: relative;
}
li:before{
content: "\2022";
color: #B4B4B4;
position: absolute;
left: 0;
}
img{
width:100%;
padding-bottom:2px;
}
ul{
padding-left:0px;
}

</style>
</head>
<body>
$productInfoDescription
</body>
</html>"""

        // A non-empty logo selects the logo page, with or without a description. A description
        // alone selects htmlBodyString2, and if both are null or empty a plain message is loaded.
        // For example, description "<p>x</p>" with logo "" takes the third branch.
        if (productInfoDescription != null && productInfoDescription.isNotEmpty() && brandLogoImg != null && brandLogoImg.isNotEmpty()) {
            productDescriptionBinding.childTv2.loadDataWithBaseURL(
                "file:///android_asset/", htmlBodyString,
                "text/html", "UTF-8", null)
        } else if (brandLogoImg != null && brandLogoImg.isNotEmpty()) {
            productDescriptionBinding.childTv2.loadDataWithBaseURL(
                "file:///android_asset/", htmlBodyString,
                "text/html", "UTF-8", null)
        } else if (productInfoDescription != null && productInfoDescription.isNotEmpty()) {
            productDescriptionBinding.childTv2.loadDataWithBaseURL(
                "file:///android_asset/", htmlBodyString2,
                "text/html", "UTF-8", null)
        } else {
            productDescriptionBinding.childTv2.loadDataWithBaseURL(
                "file:///android_asset/",
                "There is no detail information for this item.",
                "text/html", "UTF-8", null)
        }

        // These settings are applied after the load call has been issued; setupWebView sets the
        // JavaScript and DOM storage flags again.
        val settings = productDescriptionBinding.childTv2.getSettings()
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        // 5 × densityDpi / 160, so 480 dpi gives 15.0. The value is only written to the debug log.
        val fontSize_new =
            5 * (context.resources.displayMetrics.densityDpi.toFloat() / 160)
        LogDebugUtils.logDebug("fontSize", fontSize_new.toString())

        // Returning true for ACTION_MOVE consumes drags so the WebView does not scroll itself;
        // taps and other actions pass through.
        productDescriptionBinding.childTv2.setOnTouchListener { view, motionEvent -> motionEvent.action == MotionEvent.ACTION_MOVE }
        setupWebView(productDescriptionBinding.childTv2)

    }
    private fun setupWebView(productDescriptionWebView: WebView) {
        val webSettings = productDescriptionWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Each setValue call installs a new client, replacing the previous one.
        productDescriptionWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // scrollHeight is in CSS pixels and arrives as a JSON string. A non-numeric result
                // such as "null" parses to 0.
                view?.evaluateJavascript("(function() { return document.body.scrollHeight; })();") { value ->
                    val contentHeight = value.toFloatOrNull() ?: 0f
                    LogDebugUtils.logDebug("WebViewHeight", "Content Height: $contentHeight")
                    // Scaling by display density converts to device pixels: 500 CSS px at density
                    // 3.0 gives 1500 px. The host can pass this value on to setStateForLiveTv.
                    val density = resources.displayMetrics.density
                    val heightInPixels = (contentHeight * density).toInt()
                    mChangeProductContentListener?.onCalculateDescriptionWebviewHeight(heightInPixels)
                    LogDebugUtils.logDebug("WebViewContentHeight", "GET Height in Pixels: $heightInPixels")
                }
            }
        }
    }
}
