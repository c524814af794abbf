package com.dorleza.ui.fragments.pdp

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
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
import com.garviro.tryon.CommonARUtils
import java.util.ArrayList
import java.util.Observer

/**
 * Product detail screen.
 */
class ProductDetailFragment : BaseFragment(), Observer, LifecycleOwner,View.OnClickListener,
    RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener,
    SizeAdapter.SizeItemClickedListener, VideoMutePlay,ProductAdapter.FullVideoListner,ProductReviewRatingSectionCustomView.ReviewRatingSectionListener,ColorVariationCustomView.ColorVariantChangeListener,
    HpRecommendationAdapter.HomePageRecommendationItemClickListener, CustomViewPSFrequencyFPC.PSFrequencyCallbackListener {

    private var mProductType: String = ""
    private var productinfo : ProductDetailInformation? = null
    private var tjcPlusUser = false
    private var productAdapter: ProductAdapter? = null
    lateinit var productDetailViewModel: ProductDetailViewModel
    private  var isWarrantyChecked : Boolean = false
    private var totalQuantity: Int = 0
    private var totalPrice : String? = ""

    private var psFrequencyList: ArrayList<SubscriptionFrequency> = ArrayList()
    /**
     * This is an index into psFrequencyList. The value 0 means no subscription is sent.
     */
    private var currentSelectedFrequency = 0


    private fun addBottomDots(
        isVideo: Boolean,
        currentPosition: Int,
        images: ArrayList<String>,
        linearLayout_Dots: LinearLayout?
    ) {
        val dotscount: Int = images.size
        // There is one dot per image. When isVideo is set, the first dot uses the video icon
        // instead of the circle.
        val dots: Array<ImageView?> = arrayOfNulls(dotscount)
        linearLayout_Dots?.removeAllViews()

        for (i in 0 until dotscount) {
            dots[i] = ImageView(activity)
            if (i == 0 && isVideo) {
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_vector__stroke
                    )
                )
            } else {
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.circle_indicator
                    )
                )
            }
            dots[i]?.setPadding(5, 5, 5, 5)
            linearLayout_Dots?.addView(dots[i])
        }
        if (dots.isNotEmpty()) {
            if (activity?.theme != null) {
                // currentPosition must lie in 0 until images.size, or this index throws. The
                // selected state is applied only while the activity has a theme.
                if (currentPosition == 0 && isVideo) {
                    dots[currentPosition]?.apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(), R.drawable.ic_vector__stroke_selected_video
                            )
                        )
                    }
                } else {
                    dots[currentPosition]?.apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(), R.drawable.circle_indicator_selected
                            )
                        )
                    }
                }

            }
        }

    }


    private fun addtocartApi() {
        // Any exception skips the cart call and leaves totalPrice and totalQuantity unchanged.
        // This includes a non-numeric quantity text and a null field behind the `!!` operators.
        try {
            // Show the progress dialog first
            Constants.getInstance()?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )

            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID,"",context) as String
            val cid = cartId
            // A TJC Plus user always sends the warranty as chosen, whatever the checkbox shows.
            if (tjcPlusUser) {
                isWarrantyChecked = true
            } else {
                isWarrantyChecked =
                    getProductDetailsBinding().customViewwarranty.customviewWarrantyprogramBinding.chWarranty.isChecked

            }
            val fsize:Int = currentSelectedFrequency

            var subscriptionDetails :SubscriptionDetails? = null
            // Index 0 never produces subscription details, so the request carries null and the
            // item is added without a subscription. The list must also be non-empty.
            if(fsize>0 && psFrequencyList.size>0){
                try {
                    // The index is not range-checked here. An out-of-range index throws, the catch
                    // below turns that into no subscription, and the item is still added as a
                    // one-off purchase.
                    val selectedFrequency: SubscriptionFrequency = psFrequencyList.get(currentSelectedFrequency)
                    if(selectedFrequency.value!=null && selectedFrequency.discount!=null){
                        val value :Int? = selectedFrequency.value
                        // The discount is encrypted with a random IV before it is sent, while the
                        // frequency value goes as plain text. Both must be non-null, or no
                        // subscription is attached.
                        val discount = CryptLib.encryptPlainTextWithRandomIV(selectedFrequency.discount!!.toString())
                        subscriptionDetails   = SubscriptionDetails(value,discount)
                    }
                }catch (e:Exception){
                    subscriptionDetails =null
                }
            }
            // Auction products use a separate add-to-cart call
            if(productinfo?.productInfo?.auctionCode?.isNotEmpty() == true) {
                productDetailViewModel.callAddtoCartInformationApiForAuctionProducts(
                    cid,
                    0,
                    false,
                    "" + productinfo?.productInfo?.sku,
                    getProductDetailsBinding().customViewQuantity.customviewQuantityBinding.tvQuantity.text.toString()
                        .toInt(),
                    subscriptionDetails,
                    productinfo?.productInfo?.auctionCode!!,
                    isWarrantyChecked,
                    getProductDetailsBinding().customViewQuantity.customviewQuantityBinding.tvQuantity.text.toString()
                        .toInt()
                )
            }else{
                productDetailViewModel.callAddtoCartInformationApi(
                    cid,
                    0,
                    false,
                    productinfo?.productInfo?.isOriginalProduct!!,
                    productinfo?.productInfo!!.isWarrantyEligible ?: false,
                    isWarrantyChecked,
                    "" + productinfo?.productInfo?.sku,
                    getProductDetailsBinding().customViewQuantity.customviewQuantityBinding.tvQuantity.text.toString()
                        .toInt(),
                    productinfo?.productInfo?.warrantyInfo?.warrantyDuration!!,
                    "" + productinfo?.productInfo?.warrantyInfo?.linkedWarrantyProduct,
                    getProductDetailsBinding().customViewwarranty.customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString()
                        .toInt(),
                    productinfo?.productInfo?.warrantyInfo?.warrantyUnitPrice!!,
                    originPage = "null",
                    subscriptionDetails = subscriptionDetails,
                )
            }
            // These are recorded once the request has been issued, not when it succeeds.
            totalPrice = "" + productinfo?.productInfo?.price?.current
            totalQuantity =  getProductDetailsBinding().customViewQuantity.customviewQuantityBinding.tvQuantity.text.toString()
                .toInt()
        } catch (e: Exception) {
        }
    }


    private fun setTryOnButton() {
        val productType = productinfo!!.productInfo.articleType
        val glbUrl = productinfo!!.productInfo.images_ar

        // The try-on button is shown only when an article type and an AR image URL exist and
        // CommonARUtils returns a non-empty match for that type.
        if (productType != null && productType.isNotEmpty() && glbUrl != null && glbUrl.isNotEmpty()) {
            mProductType = ""
            mProductType = CommonARUtils.checkArticleExists(productType)
            if (mProductType.isEmpty()) {
                getProductDetailsBinding().imageViewTryOnCamerea.visibility = View.GONE
            } else {
                getProductDetailsBinding().imageViewTryOnCamerea.visibility = View.VISIBLE
            }

        } else {
            getProductDetailsBinding().imageViewTryOnCamerea.visibility = View.GONE
        }
    }

    /**
     * The player is released in both onPause and onStop, so releasePlayer runs twice when the
     * screen stops.
     */
    override fun onStop() {
        super.onStop()
        productAdapter?.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        productAdapter?.releasePlayer()
    }
}
