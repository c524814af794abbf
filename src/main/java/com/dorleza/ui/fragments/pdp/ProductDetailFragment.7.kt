package com.dorleza.ui.fragments.pdp

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.RecentProductInfoModel
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HpRecommendationAdapter
import com.dorleza.ui.adapter.pdp.ProductAdapter
import com.dorleza.ui.adapter.pdp.RecentlyViewedItemsAdapter
import com.dorleza.ui.adapter.pdp.SizeAdapter
import com.dorleza.ui.customview.ColorVariationCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView
import com.dorleza.ui.customview.RecentlyViewedItemsCustomview
import com.dorleza.ui.fragments.home.VideoPlayerReference
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import java.io.Serializable
import java.util.Observer

class ProductDetailFragment : BaseFragment(), Observer, LifecycleOwner, View.OnClickListener,
    RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener, SizeAdapter.SizeItemClickedListener, VideoMutePlay,
    ProductAdapter.FullVideoListner, ProductReviewRatingSectionCustomView.ReviewRatingSectionListener,
    ColorVariationCustomView.ColorVariantChangeListener,
    HpRecommendationAdapter.HomePageRecommendationItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener {

    private var productinfo: ProductDetailInformation? = null
    private var skuID: String? = null
    private var link: String? = null
    private lateinit var productDetailViewModel: ProductDetailViewModel
    private lateinit var navController: NavController
    private lateinit var videoMutePlay: VideoMutePlay
    private val sizeDatalist: ArrayList<Size> = ArrayList()
    private val recentlyProductList: ArrayList<RecentProductInfoModel> = ArrayList()
    private val recommendationProductList: ArrayList<RecentProductInfoModel> = ArrayList()
    private var detailList: ArrayList<FeatureItem> = ArrayList()
    private var stoneList: ArrayList<Material> = ArrayList()
    private var diamondList: ArrayList<Features> = ArrayList()

    private var isGetReviewApiCalled: Boolean = false
    private var informItemAvailabilityRequestModel: InformItemAvailabilityRequestModel? = null

    private fun informMeApi() {
        try {
            ViewUtil.hideKeyboard(context as Activity)
                // The empty check runs first so a blank field gets its own message rather than the
                // invalid-format one.
                if (getProductDetailsBinding().etEmail?.text.toString().trim().isEmpty()) {
                    getProductDetailsBinding().emailTextinputlayout?.isErrorEnabled = true
                    getProductDetailsBinding().emailTextinputlayout?.error =
                        requireContext().getString(R.string.email_empty_err_msg)
                    // Clearing the error icon leaves only the message text on the field.
                    getProductDetailsBinding().emailTextinputlayout?.errorIconDrawable = null
                    getProductDetailsBinding().etEmail?.requestFocus()
                } else if (!FieldValidators.isValidEmail(
                        getProductDetailsBinding().etEmail?.text.toString().trim())) {
                    getProductDetailsBinding().emailTextinputlayout?.isErrorEnabled = true
                    getProductDetailsBinding().emailTextinputlayout?.error =
                        requireContext().getString(R.string.email_err_msg)
                    getProductDetailsBinding().emailTextinputlayout?.errorIconDrawable = null
                    getProductDetailsBinding().etEmail?.requestFocus()
                } else {
                    // Throws if Constants.instance is null, and the outer catch swallows it.
                    if (Constants.instance?.isNetworkAvailable(context)!!) {
                        Constants.instance?.showProgressDialog(requireActivity(),
                            resources.getString(R.string.progressmsg))

                        // The request model, built from the email and the current SKU, is stored
                        // before validation starts. The validation call itself takes only the
                        // email and the "OOS" tag.
                        informItemAvailabilityRequestModel = InformItemAvailabilityRequestModel(
                            getProductDetailsBinding().etEmail?.text.toString().trim(),
                            skuID)
                        productDetailViewModel.callValidateEmail(
                            getProductDetailsBinding().etEmail?.text.toString().trim(), "OOS")
                    } else {
                        Constants.instance?.showToastMessage(resources.getString(R.string.network_msg),
                            context)
                    }
                }
            } catch (e: Exception) {
            }
    }

    // Applies a quantity change to the warranty view.
    fun quantityChange(action: String, quantity: String, img_button: ImageButton) {
        // quantity must be an integer string, for example "3". The same value sets both the stored
        // maximum and the maxvalue for this calculation.
        getProductDetailsBinding().customViewwarranty.setMaxCountValue(quantity.toInt())
        getProductDetailsBinding().customViewwarranty.quantityCalculation(img_button,
            action,
            isWarrantyOpen = false,
            maxvalue = quantity.toInt())
    }

    // Reloads the product details and listens for the warranty selection result.
    fun callApi() {
        // The shimmer is shown before the load starts, so the old content is hidden while the
        // request runs.
        showShimmerEffect()
        loadProductDesApi()

        (activity as MainActivity).visibilityGuestUser("fromshop")

        // Bundle values arrive as numeric strings. productCount and warrantyCount must be present
        // and numeric, or parsing throws. A null warrantyDuration or warrantyPrice makes the
        // trailing !! throw.
        setFragmentResultListener("tjcwarranty") { requestKey, bundle ->
            val productCount = bundle.getString("productCount")
            val warrantyCount = bundle.getString("warrantyCount")
            val warrantyDuration = bundle.getString("warrantyDuration")
            val warrantyPrice = bundle.getString("warrantyPrice")
            val warrantyChecked = bundle.getBoolean("warrantyChecked")
            val tjcPlus = bundle.getBoolean("tjcPlus")
            // A product count above 1 saves the warranty under the "warrantyDetails" tag, and 1 or
            // less under "default". Every other argument is the same in both branches.
            if (productCount!!.toInt() > 1) {
                warrantyDuration?.toInt()?.let {
                    warrantyPrice?.toDouble()?.let { it1 ->
                        getProductDetailsBinding().customViewwarranty.saveDurationQuantityPrice(
                            it,
                            warrantyCount!!.toInt(),
                            it1,
                            warrantyChecked,
                            tjcPlus,
                            "warrantyDetails",
                            productCount.toInt())
                    }
                }!!
            } else {
                warrantyDuration?.toInt()?.let {
                    warrantyPrice?.toDouble()?.let { it1 ->
                        getProductDetailsBinding().customViewwarranty.saveDurationQuantityPrice(
                            it,
                            warrantyCount!!.toInt(),
                            it1,
                            warrantyChecked,
                            tjcPlus,
                            "default",
                            productCount.toInt())
                    }
                }!!
            }
        }

    }

    /**
     * The review flag is cleared so the review call counts as not yet made for the newly chosen
     * product.
     */
    override fun onRecentlyViewClicked(position: Int, listItemType: RecentlyViewedItemsCustomview.LIST_ITEM_TYPE) {
        isGetReviewApiCalled = false
        showShimmerEffect()

        // If the item type is neither of these, link and skuID keep the previous product's SKU,
        // and that product is requested again.
        if (listItemType == RecentlyViewedItemsCustomview.LIST_ITEM_TYPE.RECENTLY_VIEW) {
            setHeaderTitle(recentlyProductList[position].title)
            link = recentlyProductList[position].sku
            skuID = recentlyProductList[position].sku
        } else if (listItemType == RecentlyViewedItemsCustomview.LIST_ITEM_TYPE.PRODUCT_RECOMMENDATION) {
            setHeaderTitle(recommendationProductList[position].title)
            link = recommendationProductList[position].sku
            skuID = recommendationProductList[position].sku
        }

        // Drops the previous product's data and hides its detail sections before the new request,
        // so nothing from the old product shows during loading.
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

        // Reviews load only when the network is available. The web view URL is the provider's base
        // URL followed by the SKU.
        if (Constants.instance?.isNetworkAvailable(activity)!!) {

            if ((requireActivity() as MainActivity).isYotPoReviewsEnabled == false) {
                getProductDetailsBinding().webviewReviews.loadUrl(ApiUtils.TURNTO_WEB_URL + link)
            } else {
                getProductDetailsBinding().webviewReviews.loadUrl(ApiUtils.YOTPO_WEB_URL + link)
            }
        }

        // Logs the newly selected SKU as product_id.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty("product_id", link)
        uploadUserFullJoruneyLogs(logJsonObject)
    }

    /**
     * Unlike a recently viewed tap, this shows a progress dialog rather than the shimmer. It also
     * leaves the review web view and isGetReviewApiCalled untouched.
     */
    override fun onSizeChanged(position: Int) {
        try {
            Constants.instance?.showProgressDialog(requireActivity(),
                resources.getString(R.string.progressmsg))
            link = sizeDatalist[position].sku
            skuID = sizeDatalist[position].sku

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

            val logJsonObject = JsonObject()
            logJsonObject.addProperty("product_id", link)
            uploadUserFullJoruneyLogs(logJsonObject)
        } catch (e: Exception) {
        }
    }

    override fun onClick(url: String) {
        try {
            val bundle = Bundle()
            bundle.putString(ApiUtils.VIDEO_URL, url)
            // Passes the mute/play callback wrapped as Serializable so the full-screen player can
            // reach back into this screen.
            bundle.putSerializable(ApiUtils.STATIC_PDP_CALL_BACK, VideoPlayerReference(videoMutePlay) as Serializable)
            // An IllegalArgumentException from navigate() is ignored, and the screen stays where
            // it is.
            navController.navigate(R.id.liveTvVideoFullFragment, bundle)
        } catch (e: IllegalArgumentException) {
        }
    }


    /**
     * Shows actual view
     */
    private fun showOriginalView() {
        // The shimmer and the scroll content are never visible together. The duplicate add-to-bag
        // view shows only while the shimmer runs.
        getProductDetailsBinding().shimmerLayout?.stopShimmer()
        getProductDetailsBinding().shimmerLayout?.visibility = View.GONE
        getProductDetailsBinding().mScrollView?.visibility = View.VISIBLE
        getProductDetailsBinding().addtobagDuplicateview?.visibility = View.GONE
    }

    /**
     * Shows shimmer view
     */
    private fun showShimmerEffect() {
        getProductDetailsBinding().mScrollView?.visibility = View.GONE
        getProductDetailsBinding().addtobagDuplicateview?.visibility = View.VISIBLE
        getProductDetailsBinding().shimmerLayout?.visibility = View.VISIBLE
        getProductDetailsBinding().shimmerLayout?.startShimmer()
    }

    /**
     * Navigates only when the current destination defines an action with this id, so a repeated or
     * late call does nothing instead of making navigate() throw.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

}
