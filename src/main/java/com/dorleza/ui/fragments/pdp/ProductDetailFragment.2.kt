package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.RecentProductInfoModel
import com.dorleza.repository.model.responseModel.pdp.TempInfoModel
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HpRecommendationAdapter
import com.dorleza.ui.adapter.pdp.ProductAdapter
import com.dorleza.ui.adapter.pdp.RecentlyViewedItemsAdapter
import com.dorleza.ui.adapter.pdp.SizeAdapter
import com.dorleza.ui.customview.ColorVariationCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView
import com.dorleza.ui.customview.RecentlyViewedItemsCustomview
import com.dorleza.utils.AnalyticsConstants
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseAnalyticEvent
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ProductDetailFragment : BaseFragment(), Observer, LifecycleOwner,
    View.OnClickListener, RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener,
    SizeAdapter.SizeItemClickedListener, VideoMutePlay,
    ProductAdapter.FullVideoListner, ProductReviewRatingSectionCustomView.ReviewRatingSectionListener,
    ColorVariationCustomView.ColorVariantChangeListener, HpRecommendationAdapter.HomePageRecommendationItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener {

    companion object {
        fun newInstance(
            productId: String,
            skuId: String,
            categoryName: String?,
            isFrom: String
        ): ProductDetailFragment {
            val fragment = ProductDetailFragment()
            val bundle = Bundle()
            bundle.putString("productid", productId)
            bundle.putString("sku", skuId)
            bundle.putString("categoryName", categoryName)
            bundle.putString("isFrom", isFrom)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var categoryName: String? = null
    lateinit var productDetailViewModel: ProductDetailViewModel
    private val recentlyProductList: ArrayList<RecentProductInfoModel> = arrayListOf()

    private val uiScope = CoroutineScope(Dispatchers.Main)


    /**
     * Reviews show in the web view, and the native review section is hidden unless
     * isYotPoReviewsEnabled() returns exactly false. A null result counts as enabled here.
     */
    private fun setWebUIDetails() {
        if ((requireActivity() as MainActivity).isYotPoReviewsEnabled() != false) {
            productDetailsBinding.customViewProReview.visibility = View.GONE
        } else {
            productDetailsBinding.customViewProReview.visibility = View.VISIBLE
        }
        // Returning true consumes long presses, so the web view opens no text-selection or context
        // menu.
        productDetailsBinding.webviewReviews.setOnLongClickListener { true }
        productDetailsBinding.webviewReviews.isLongClickable = false
        productDetailsBinding.webviewReviews.isHapticFeedbackEnabled = false
        val webSettings = productDetailsBinding.webviewReviews.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Caching is off and the cache is cleared on every call, so each visit fetches the reviews
        // page fresh.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        productDetailsBinding.webviewReviews.clearCache(true)
        // An empty WebViewClient keeps link navigation inside this web view instead of handing it
        // to an external browser.
        productDetailsBinding.webviewReviews.webViewClient = object : WebViewClient() {}
        // With no network nothing is loaded, and the web view keeps whatever it showed before.
        if (Constants.instance?.isNetworkAvailable(activity)!!) {
            // Only an exact false picks the TurnTo page; true or null loads the Yotpo page.
            if ((requireActivity() as MainActivity).isYotPoReviewsEnabled() == false) {
                productDetailsBinding.webviewReviews.loadUrl(ApiUtils.TURNTO_WEB_URL + link)
            } else {
                productDetailsBinding.webviewReviews.loadUrl(ApiUtils.YOTPO_WEB_URL + link)
            }
        }
    }

    fun getTryOnProductType(type: String?): String {
        // A null type throws here. A type with no recognised word returns "", and NECKLACE shares
        // the "pendant" try-on type.
        when (extractType(type!!)) {
            "EARRING" -> return "earring"
            "RING" -> return "ring"
            "PENDANT" -> return "pendant"
            "BRACELET" -> return "bracelet"
            "NECKLACE" -> return "pendant"
            "BANGLE" -> return "bangle"
        }
        return ""
    }

    // Splits the type on spaces and on dashes and checks the words from the last one back,
    // returning the first jewellery category found.
    private fun extractType(type: String): String {
        val words = ArrayList<String>()
        words.addAll(type.split(Regex(" ")))
        words.addAll(type.split(Regex("-")))
        // The dash-split words were appended last, so they are checked first. With "Silver Ring",
        // the dash split yields the whole string, which matches nothing, and then "Ring" from the
        // space split returns "RING".
        for (i in words.size - 1 downTo 0) {
            val word = words[i]
            if (word.equals("RING", true) || word.equals("RINGS", true)) {
                return "RING"
            }
            if (word.equals("BRACELET", true) || word.equals("BRACELETS", true)) {
                return "BRACELET"
            }
            if (word.equals("BANGLE", true) || word.equals("BANGLES", true)) {
                return "BANGLE"
            }
            if (word.equals("NECKLACE", true) || word.equals("NECKLACES", true)) {
                return "NECKLACE"
            }
            if (word.equals("PENDANT", true) || word.equals("PENDANTS", true)) {
                return "PENDANT"
            }
            if (word.equals("EARRING", true) || word.equals("EARRINGS", true)) {
                return "EARRING"
            }
        }
        return ""
    }

    private fun loadCartInfoApi() {
        val cartId = StoreSharedPrefData.getINSTANCE()
            .getPref(ApiUtils.CARTID, "", context) as String
        productDetailViewModel.callGetCartInfo(cartId)
    }

    var link: String? = null
    private fun mappingRecentlyViewData(response: ProductDetailInformation) {
        val gson = Gson()
        val tempInfoModelList: ArrayList<TempInfoModel>? = ArrayList()
        recentlyProductList.clear()
        val arrayList: ArrayList<String?> = ArrayList()
        try {
            val prvJsonArray = JSONArray(
                Preferences.getPreferences()!!.getString(
                    ApiUtils.LAST_VISITED_DATA, "[]"
                )
            )
            if (prvJsonArray.length() > 0) {
                for (i in 0 until prvJsonArray.length()) {
                    val prvString = prvJsonArray.getString(i)
                    val tempInfoModel = gson.fromJson(prvString, TempInfoModel::class.java)
                    // Both lists get one entry per stored element in the same order, so an index
                    // found in tempInfoModelList also points at the same entry in arrayList.
                    tempInfoModelList?.add(tempInfoModel)
                    arrayList.add(prvString)
                    // Entries without images stay in storage but are not displayed.
                    if (tempInfoModel != null && tempInfoModel.images != null) {
                        if (tempInfoModel.images != null && tempInfoModel.images?.size!! > 0) {
                            val model = RecentProductInfoModel(tempInfoModel.sku, tempInfoModel.title, tempInfoModel.images)
                            recentlyProductList.add(model)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        val tempInfoModel = TempInfoModel(response.productInfo.sku, categoryName, response.productInfo.images)
        var index = -1
        for ((count, model) in tempInfoModelList?.withIndex()!!) {
            if (model?.sku!!.equals(tempInfoModel.sku, true)) {
                index = count
                break
            }
        }
        // A product already in the history is removed so that it reappears only once, at the
        // front.
        if (index > -1) {
            arrayList.removeAt(index)
        }
        // This caps the history at 10 and drops the oldest (last) entry. With 10 stored and the
        // current product not among them, the 10th is removed and the current one goes to index 0.
        if (arrayList.size == 10) {
            arrayList.removeAt(arrayList.size - 1)
        }
        arrayList.add(0, gson.toJson(tempInfoModel))

        val result = JSONArray(arrayList)
        try {
            Preferences.getPreferenceEditor()?.putString(
                ApiUtils.LAST_VISITED_DATA, result.toString()
            )?.apply()
        } catch (e: Exception) {
        }
        // The list is built from the history as it was before this visit was added.
        if (recentlyProductList.isEmpty()) {
            productDetailsBinding.customViewRvi.visibility = View.GONE
        } else {
            productDetailsBinding.customViewRvi.visibility = View.VISIBLE
            productDetailsBinding.customViewRvi.setValue(
                recentlyProductList, this, RecentlyViewedItemsCustomview.LIST_ITEM_TYPE.RECENTLY_VIEW
            )
        }
    }

    private var skuID: String? = null
    private fun loadProductDesApi() {
        link = arguments?.getString("productid")
        skuID = arguments?.getString("sku")
        FirebaseEvents.eventFirebaseScreenView(
            firebaseAnalytic, "PDP-$link",
            "ProductDetailFragment",
            (activity as MainActivity).APP_UI_VERSION
        )

        // The network request is always made, whether or not cached data is shown below.
        productDetailViewModel.callProductDetailInformationApi(link.toString())
        productDetailsBinding.customViewQuantity.setListner(this)

        val logJsonObject = JsonObject()
        logJsonObject.addProperty("product_id", link)
        uploadUserFullJoruneyLogs(logJsonObject)


        // On the first load the flag is only cleared and the cache is skipped. Later loads show
        // cached data first.
        if (StoreSharedPrefData.getINSTANCE()
                .getPref(ApiUtils.PDP_LOAD, true, requireContext()) as Boolean
        ) {
            StoreSharedPrefData.getINSTANCE()
                .savePrefValue(ApiUtils.PDP_LOAD, false, requireContext())
        } else {
            uiScope.launch(Dispatchers.IO) {
                var result = DatabaseHelper.getInstance(context)?.getCachingData(
                    ApiUtils.PDP_DATA + "_" + link?.filter { it.isDigit() }
                )
                // Setting LiveData .value and touching views must happen on the main thread, so
                // the cached result is handled after switching back.
                withContext(Dispatchers.Main) {
                    if (result != null) {
                        val gsonBuilder = GsonBuilder()
                        val apiJsonData: String = result.toString()
                        val response: ProductDetailInformation =
                            gsonBuilder.create().fromJson(
                                apiJsonData, ProductDetailInformation::class.java
                            )
                        if (response.isStatus == 1) {
                            // Publishing the cached response drives the same observers as the
                            // network response.
                            productDetailViewModel.productInformation.value = response

                            try {
                                val firebaseParams: Bundle = Bundle().apply {
                                    putString(
                                        FirebaseAnalytics.Param.EVENT_CATEGORY,
                                        AnalyticsConstants.UserExperience.getPDPString()
                                    )

                                    putString(
                                        AnalyticsConstants.Param.EVENT_ACTION,
                                        AnalyticsConstants.EventAction.getDefaultLoadAction()
                                    )

                                    putString(
                                        AnalyticsConstants.Param.EVENT_LABEL,
                                        AnalyticsConstants.EventLabel.getUserOnContentWorth()
                                    )
                                    putString(
                                        AnalyticsConstants.Param.MEDIATION,
                                        AnalyticsConstants.EventLabel.getExpressIn() + response.content
                                    )

                                    putString(
                                        AnalyticsConstants.Param.PROD_NAME,
                                        "${link.toString()}_${response.content.removeSurrounding("\"")}"
                                    )

                                    firebaseAnalytic.FirebaseAnalyticEvent(
                                        AnalyticsConstants.GA4Events.getPDPString(), this
                                    )

                                }
                            } catch (e: Exception) {

                            }

                            productDetailsBinding.productDetailMainLayout.visibility = View.VISIBLE
                            //add view to recently viewed items
                            response.productInfo.let {
                                mappingRecentlyViewData(response)
                            }
                        } else {
                            productDetailsBinding.clAlternateProductSearch.visibility = View.GONE
                            productDetailsBinding.clFrequantlyPeSearched.visibility = View.GONE
                        }
                    } else {
                        (activity as MainActivity).showProgressBar()
                    }
                }
            }
        }

        try {
            val logJsonObject = JsonObject()
            logJsonObject.addProperty("step", LOG_STEP_NAME.FPC_PDP.stepName)
            logJsonObject.addProperty("productSku", link.toString())

            updateLogData(logJsonObject)
        } catch (e: Exception) {

        }
    }

}
