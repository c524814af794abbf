package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyBudgetPay
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyPrice
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.ui.adapter.home.HpRecommendationAdapter
import com.dorleza.ui.adapter.pdp.ProductAdapter
import com.dorleza.ui.adapter.pdp.RecentlyViewedItemsAdapter
import com.dorleza.ui.adapter.pdp.SizeAdapter
import com.dorleza.ui.customview.ColorVariationCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView
import com.dorleza.utils.FirebaseEvents
import java.io.IOException
import java.util.Observer

class ProductDetailFragment : BaseFragment(), Observer, LifecycleOwner, View.OnClickListener,
    RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener,
    SizeAdapter.SizeItemClickedListener, VideoMutePlay, ProductAdapter.FullVideoListner,
    ProductReviewRatingSectionCustomView.ReviewRatingSectionListener,
    ColorVariationCustomView.ColorVariantChangeListener,
    HpRecommendationAdapter.HomePageRecommendationItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener {

    private var categoryName: String? = null
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var productDetailResponseModel: ProductDetailInformationResponse? = null
    private var banner: String = ""
    private var promoName: String = ""
    private var creativeName: String = ""
    private var promoId: String = ""
    private var creativeSlot: String = ""
    private var locationId: String = ""
    private var psFrequencyList: ArrayList<SubscriptionFrequency> = arrayListOf()

    // function to set product frequency data
    internal fun setProductFrequencyData(productDetilsInformation: ProductDetailInformation?) {
        if (productDetilsInformation != null) {
            val list: ArrayList<SubscriptionFrequency>? =
                productDetilsInformation.subscriptionInfo
            if (list != null && list.isNotEmpty()) {
                // Cleared before refilling so that psFrequencyList only reflects the latest
                // product's options.
                psFrequencyList.clear()
                productDetailsBinding.cvPSFrequency.visibility = View.VISIBLE
                // While frequency options are shown, the warranty view and its spacer are hidden.
                productDetailsBinding.customViewwarranty.visibility=View.GONE
                productDetailsBinding.spaceView5.visibility=View.GONE

                // The original price comes from the stored response, while the current price comes
                // from the argument passed in.
                val price: SubscriptionFrequencyPrice =
                    SubscriptionFrequencyPrice(
                        productDetailResponseModel?.productDetailInformation?.productInfo?.price?.original,
                        productDetilsInformation.productInfo?.price?.current
                    )
                val budgetPay: SubscriptionFrequencyBudgetPay =
                    SubscriptionFrequencyBudgetPay(
                        productDetilsInformation.productInfo?.budgetPay?.count?.toInt(),
                        productDetailResponseModel?.productDetailInformation?.productInfo?.budgetPay?.price,
                        productDetailResponseModel?.productDetailInformation?.productInfo?.budgetPay?.status
                    )
                // A one-time-buy entry is inserted at index 0 of the response's own list, so it is
                // always the first option the adapter shows and the first entry copied into
                // psFrequencyList.
                list.add(0, SubscriptionFrequency(
                    getString(R.string.one_time_buy), null, null,
                    null, null, 1, null, budgetPay, price))
                psFrequencyList.addAll(list)
                productDetailsBinding.cvPSFrequency.setFrequencyAdapter(list, this)
            } else
                productDetailsBinding.cvPSFrequency.visibility = View.GONE
        } else
            productDetailsBinding.cvPSFrequency.visibility = View.GONE
    }

    internal fun setLiveTVCTAVisibility(productDetilsInformation: ProductDetailInformation?) {
        // A null argument is treated the same as a non-auction product. The else branch does not
        // restore the warranty, spacer, savings or budget-pay views, so they keep whatever state
        // was set elsewhere.
        if (productDetilsInformation?.isLiveTvAuction == true) {
            productDetailsBinding.customViewQuantity.visibility = View.GONE
            productDetailsBinding.spaceView3.visibility = View.GONE
            productDetailsBinding.customViewwarranty.visibility=View.GONE
            productDetailsBinding.spaceView5.visibility=View.GONE
            productDetailsBinding.textViewGetPlus.visibility = View.VISIBLE
            productDetailsBinding.customViewBottomAddToBag.getAddToBagBinding().btnTextAddCart.text =
                getString(R.string.watch_now)
            productDetailsBinding.textViewAmount.visibility = View.GONE
            productDetailsBinding.textViewAmountYouSave.visibility = View.GONE
            productDetailsBinding.textViewYouSave.visibility = View.GONE
            productDetailsBinding.imageViewBudgetPay.visibility = View.GONE
            productDetailsBinding.textViewBudgetPay.visibility = View.GONE
        } else {
            productDetailsBinding.customViewQuantity.visibility = View.VISIBLE
            productDetailsBinding.spaceView3.visibility = View.VISIBLE
            productDetailsBinding.textViewGetPlus.visibility = View.GONE
            productDetailsBinding.customViewBottomAddToBag.getAddToBagBinding().btnTextAddCart.text =
                getString(R.string.add_to_cart_str)
            productDetailsBinding.textViewAmount.visibility = View.VISIBLE
        }
    }

    fun firebaseEventLog(productInfo: ProductInfo) {
        // Any exception, including a price that still fails to parse, is swallowed. Events that
        // were not yet sent are then skipped.
        try {
            val itemList: ArrayList<Bundle> = ArrayList()
            val itemDetails = Bundle()
            // The pound sign is stripped so the price can be parsed as a number. For example,
            // "£24.99" becomes 24.99.
            val productPrice: String? =
                productInfo.price?.current?.replace("\u00A3", "")
            itemDetails.putString(
                FirebaseAnalytics.Param.ITEM_ID, productInfo.sku
            )
            itemDetails.putString(
                FirebaseAnalytics.Param.ITEM_NAME,
                productInfo.name
            )
            itemDetails.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName)
            itemDetails.putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                productInfo.productListId
            )
            // The currency is fixed to match the pound sign stripped above.
            itemDetails.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            itemDetails.putString(
                FirebaseAnalytics.Param.ITEM_BRAND,
                productInfo.articleType
            )
            itemDetails.putDouble(
                FirebaseAnalytics.Param.PRICE,
                productPrice?.toDouble() ?: 0.0
            )
            itemList.add(itemDetails)
            // Only an exact, case-sensitive "BANNER" selects the promotion variant that carries
            // the promo and creative fields.
            if (banner.equals("BANNER", ignoreCase = false))
                FirebaseEvents.logPDPscreenviewUpdateBanner(firebaseAnalytic,  itemList, promoName, creativeName, promoId, creativeSlot, locationId, productPrice?.toDouble()?:0.0)
            else
                FirebaseEvents.logPDPscreenviewUpdate(firebaseAnalytic, itemList, productPrice?.toDouble()?:0.0)

            // This event receives the unstripped current price string, or an empty string when it
            // is missing.
            FirebaseEvents.logPDPScreenViewSelectUpdate(firebaseAnalytic, itemList, productInfo.price?.current?:"")
        } catch (_: Exception) {
        }
    }

    /**
     * Only when stone details are hidden, the spacer under the first visible section, in the order
     * diamond, product, description, is hidden. At most one spacer changes.
     */
    private fun handleVisibilityDetailsSectionDivider() {
        if (productDetailsBinding.customStoneDetails.visibility == View.GONE) {
            if (productDetailsBinding.customDiamondDetails.visibility == View.VISIBLE)
                productDetailsBinding.spaceDiamondDetails.visibility = View.GONE
            else if (productDetailsBinding.customProductDeatils.visibility == View.VISIBLE)
                productDetailsBinding.spaceProductDetails.visibility = View.GONE
            else if (productDetailsBinding.customViewProDes.visibility == View.VISIBLE)
                productDetailsBinding.belowprodes.visibility = View.GONE
            }
    }

    /**
     * Returns the asset's contents decoded with the platform default charset, or an empty string
     * on an IOException. requireContext means this must run while the fragment is attached.
     */
    fun LoadDataFromAsset(inFile: String): String {
        var tContents = ""
        try {
            val stream = requireContext().assets.open(inFile)
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            tContents = String(buffer)
        }
        catch (e: IOException) {
        }
        return tContents
    }
}
