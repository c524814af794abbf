package com.dorleza.ui.fragments.pdp

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.repository.model.responseModel.home.HpRecommendationProductItem
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HpRecommendationAdapter
import com.dorleza.ui.adapter.pdp.ProductAdapter
import com.dorleza.ui.adapter.pdp.RecentlyViewedItemsAdapter
import com.dorleza.ui.adapter.pdp.SizeAdapter
import com.dorleza.ui.customview.ColorVariationCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.ArrayList
import java.util.Observer

class ProductDetailFragment : BaseFragment(), Observer,
    LifecycleOwner, View.OnClickListener,
    RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener,
    SizeAdapter.SizeItemClickedListener, VideoMutePlay, ProductAdapter.FullVideoListner,
    ProductReviewRatingSectionCustomView.ReviewRatingSectionListener,
    ColorVariationCustomView.ColorVariantChangeListener,
    HpRecommendationAdapter.HomePageRecommendationItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener{
    private val youMayAlsoLikeDataList: ArrayList<HpRecommendationProductItem> = arrayListOf()
    private var detailList : java.util.ArrayList<FeatureItem> = java.util.ArrayList()
    private var stoneList : java.util.ArrayList<Material> = java.util.ArrayList()
    private var diamondList : java.util.ArrayList<Features> = java.util.ArrayList()
    private lateinit var navController: NavController
    private var skuID :String? = null
    lateinit var productDetailViewModel: ProductDetailViewModel
    private var productinfo : ProductDetailInformation? = null
    private var isGetReviewApiCalled : Boolean = false
    var link : String? = null

    private fun updateColorVariation(listItem: ProductInfo) {
        getProductDetailsBinding().customViewColorVariation?.setDataOnAdapter(listItem.colors)
    }

    private fun setReviewRatingOnRoundedView(productInfo: ProductInfo){
        try {
            // The review count arrives as a string, so both an empty value and "0" hide the rating
            // bar. Any exception while filling it also hides the bar rather than showing partial
            // data.
            if(productInfo.turntoReviewCount!=""&& productInfo.turntoReviewCount!="0"){
                getProductDetailsBinding().customRatingBarView.visibility = View.VISIBLE
                getProductDetailsBinding().customRatingBarView.setUIData(productInfo.turntoAverageRating,productInfo.turntoReviewCount)
            }
            else{
                getProductDetailsBinding().customRatingBarView.visibility = View.GONE
            }
        }catch (e: Exception){
            getProductDetailsBinding().customRatingBarView.visibility = View.GONE
        }
    }


    override fun onWriteReviewButtonClick() {
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        // Signed-out users are sent to the login screen first
        if (userId.isEmpty() || userId.equals(null)) {
            navController.navigate(R.id.loginFragment)
        } else {
            try {
                // An empty image list or a null skuID throws inside this try. The empty catch then
                // swallows it and no navigation happens. A null first image skips navigation
                // without an error.
                val productImageUrl = productinfo?.productInfo?.images?.get(0)
                if (productImageUrl != null) {
                    val navDirection = ProductDetailFragmentDirections.actionProductDetailFragmentToAddReviewRatingFragment(
                        skuID!!,
                        productImageUrl,
                        getProductDetailsBinding().textViewProductTitle.text.toString(),
                        "0.0",
                        ""
                    )
                    safeNavigate(navController, navDirection)
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun onSelectVariant(colorVariant: ProductColorVariation) {
        // Tapping the variant that is already selected does nothing, which avoids reloading the
        // same product.
        if(colorVariant.selected==true){
            return
        }
        // Everything tied to the previous product is cleared and hidden before the new detail
        // request. This keeps stale sections from showing while the response is pending. The next
        // response starts from empty lists.
        showShimmerEffect()
        link = colorVariant.product_id
        skuID = colorVariant.product_id
        productinfo = null
        detailList.clear()
        stoneList.clear()
        diamondList.clear()
        getProductDetailsBinding().spaceView11.visibility = View.GONE
        getProductDetailsBinding().pdpRecommendationCustomView.visibility = View.GONE
        getProductDetailsBinding().customProductDeatils.visibility = View.GONE

        getProductDetailsBinding().spaceProductDetails.visibility = View.GONE
        getProductDetailsBinding().customStoneDetails.visibility = View.GONE

        getProductDetailsBinding().spaceDiamondDetails.visibility = View.GONE
        getProductDetailsBinding().customDiamondDetails.visibility = View.GONE

        // link was just assigned from product_id, so toString() here yields that id.
        productDetailViewModel.callProductDetailInformationApi(link.toString())

        getProductDetailsBinding().customViewQuantity.setListner(this)

        // Records which product the user switched to in the journey log.
        val jsonobj = JsonObject()
        jsonobj.addProperty("product_id", (link))
        uploadUserFullJoruneyLogs(jsonobj)
    }

    /**
     * Adds screen and user fields to the given object before sending. Any failure is swallowed, so
     * logging never interrupts the screen flow.
     */
    private fun uploadUserFullJoruneyLogs(logJsonObject: JsonObject) {
        try {
            val username = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String
            logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            logJsonObject.addProperty("screen", "ProductDetailsFragment")
            logJsonObject.addProperty("userName", username)
            val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", email)
            updateLogData(logJsonObject)
        } catch (e: Exception) {
            //Nothing to do
        }
    }

    override fun onHomePageRecommendationItemClick(sku: String, position: Int) {
        // The flag is cleared so review loading is treated as not yet done for the newly shown
        // product.
        isGetReviewApiCalled = false
        showShimmerEffect()
        // Title and SKU are read from youMayAlsoLikeDataList at position, so this list must stay
        // in step with the adapter's items.
        setHeaderTitle(youMayAlsoLikeDataList[position].title)
        link = youMayAlsoLikeDataList[position].sku
        skuID = youMayAlsoLikeDataList[position].sku
        productinfo = null
        detailList.clear()
        stoneList.clear()
        diamondList.clear()
        getProductDetailsBinding().spaceView11.visibility = View.GONE
        getProductDetailsBinding().pdpRecommendationCustomView.visibility = View.GONE
        getProductDetailsBinding().customProductDeatils.visibility = View.GONE

        getProductDetailsBinding().spaceProductDetails.visibility = View.GONE
        getProductDetailsBinding().customStoneDetails.visibility = View.GONE

        getProductDetailsBinding().spaceDiamondDetails.visibility = View.GONE
        getProductDetailsBinding().customDiamondDetails.visibility = View.GONE

        productDetailViewModel.callProductDetailInformationApi(link.toString())
        getProductDetailsBinding().customViewQuantity.setListner(this)
        // The reviews web view is only loaded when a network is available. The !! throws if
        // Constants.getInstance() returns null.
        if (Constants.getInstance()?.isNetworkAvailable(activity as Context?)!!) {
            // The review provider's base URL is chosen by the flag, and the SKU is appended
            // directly to it.
            if ((requireActivity() as MainActivity).isYotPoReviewsEnabled() == false) {
                getProductDetailsBinding().webviewReviews.loadUrl(ApiUtils.TURNTO_WEB_URL + link)
            } else {
                getProductDetailsBinding().webviewReviews.loadUrl(ApiUtils.YOTPO_WEB_URL + link)
            }
        }
    }
}
