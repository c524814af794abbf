package com.dorleza.ui.fragments.pdp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HpRecommendationAdapter
import com.dorleza.ui.adapter.pdp.ProductAdapter
import com.dorleza.ui.adapter.pdp.RecentlyViewedItemsAdapter
import com.dorleza.ui.adapter.pdp.SizeAdapter
import com.dorleza.ui.customview.ColorVariationCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.garviro.earring.poc.others.EarringNavigator
import com.garviro.tryon.ARNavigator
import com.garviro.tryon.CommonARUtils
import com.garviro.tryon.DialogUtils
import java.util.Observer

class ProductDetailFragment : BaseFragment(), Observer, LifecycleOwner,
    View.OnClickListener,
    RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener,
    SizeAdapter.SizeItemClickedListener,
    VideoMutePlay,
    ProductAdapter.FullVideoListner,
    ProductReviewRatingSectionCustomView.ReviewRatingSectionListener,
    ColorVariationCustomView.ColorVariantChangeListener,
    HpRecommendationAdapter.HomePageRecommendationItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener {

    private lateinit var navController: NavController


    lateinit var productDetailViewModel: ProductDetailViewModel

    private var productinfo: ProductDetailInformation? = null
    private var categoryName: String? = null
    private var tjcPlusUser: Boolean = false
    private var mProductType: String? = null

    private lateinit var firebaseAnalytic : FirebaseAnalytics
    private var bundleForAR: Bundle? = null
    var link: String? = null
    private var productDetailResponseModel: ProductDetailInformationResponse? = null

    override fun onClick(v: View?) {
        when (v?.id) {
          // An empty images list makes get(0) throw. The empty catch swallows it, so the tap does
          // nothing, just as when a warranty field is null.
          R.id.ln_viewdetails ->
                try {
                    // Navigation only happens when image and warranty details are all available
                    val directions = productinfo?.productInfo?.images?.get(0)?.let { image ->
                        productinfo?.productInfo?.warrantyInfo?.warrantyDuration?.let { warrantyDuration ->
                            productinfo?.productInfo?.warrantyInfo?.warrantyUnitPrice?.toString()?.let { warrantyUnitPrice ->
                                ProductDetailFragmentDirections.actionProductDetailFragmentToWarrantyDetails(
                                    image,
                                    productDetailsBinding.textViewProductTitle.text.toString(),
                                    productDetailsBinding.customViewQuantity.customviewQuantityBinding.tvQuantity.text.toString(),
                                    warrantyDuration,
                                    productDetailsBinding.customViewwarranty.customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString(),
                                    productinfo?.productInfo?.price?.current.toString(),
                                    warrantyUnitPrice,
                                    productDetailsBinding.customViewwarranty.customviewWarrantyprogramBinding.chWarranty.isChecked,
                                    tjcPlusUser
                                )
                            }
                        }
                    }
                    // A null directions value means some required detail was missing, and no
                    // navigation happens.
                    directions?.let { navController.safeNavigate(it) }
                } catch (e: Exception) {
                }

            R.id.imageViewTryOnCamerea ->
                try {
                    CommonARUtils.disableClickEvent(view)
                    // A null productinfo throws here and ends in the empty catch below, so neither
                    // the AR screen nor the alert appears.
                    mProductType = getTryOnProductType(productinfo!!.productInfo.articleType)
                    this.productinfo?.let {
                        if (it.productInfo.images_ar != null) {
                            if (it.productInfo.images_ar!!.size > 0) {
                                // Pass bundle to TryOn AR
                                bundleForAR = ARNavigator.createBundle(
                                    "module_lc",
                                    mProductType,
                                    "com.quavavel.mobile.thejewelrychannel.fileprovider"
                                )
                                bundleForAR!!.putString(
                                    "arg_product_title",
                                    it.productInfo.name
                                )
                                bundleForAR!!.putString(
                                    "arg_product_code",
                                    it.productInfo.sku
                                )
                                bundleForAR!!.putString(
                                    "arg_product_price",
                                    it.productInfo.price?.current
                                )
                                // This cast succeeds only if images_ar is an ArrayList at runtime.
                                // Any other list type throws and falls to the catch, and no alert
                                // is shown.
                                bundleForAR!!.putStringArrayList(
                                    "arg_product_image",
                                    it.productInfo.images_ar as ArrayList<String?>
                                )
                                // Earring products use their own navigator. equals on a null
                                // mProductType returns false, so an unknown type goes to
                                // ARNavigator.
                                if (mProductType.equals("earring", ignoreCase = true)) {
                                    EarringNavigator.requestARPermission(
                                        this@ProductDetailFragment,
                                        bundleForAR
                                    )
                                } else {
                                    ARNavigator.requestARPermission(
                                        this@ProductDetailFragment,
                                        bundleForAR
                                    )
                                }
                                // Returning here skips the alert below, so the alert shows only
                                // when images_ar is null or empty.
                                return
                            }
                        }
                        DialogUtils.showAlert(
                            activity,
                            "Unable to fetch the image.",
                            "OK"
                        ) {
                        }
                    }
                } catch (e: Exception) {
                }

            R.id.informmeBtn ->
                informMeApi()

            R.id.imageViewHeart, R.id.imageViewHeartCircle -> {
                Constants.instance?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )

                // The link is saved under LIKELISTIDTOKEN before the like request is started.
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.LIKELISTIDTOKEN,
                    link,
                    requireContext()
                )

                // If link is null, toString() gives the literal string "null", and that is what
                // goes into the request.
                productDetailViewModel.likeProduct(link.toString())
                try {
                    var price = productinfo?.productInfo?.price?.current
                    val items: MutableList<Bundle> = ArrayList()
                    price = price?.replace("£", "")
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productinfo?.productInfo?.sku)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productinfo?.productInfo?.name)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, productinfo?.productInfo?.productListId)
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
                    bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, productinfo?.productInfo?.articleType)
                    // A missing price is logged as 0.00. The string passed alongside it falls back
                    // to "0.0".
                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, price?.toDouble() ?: 0.00)
                    items.add(bundle)
                    FirebaseEvents.logAddLikeListclickUpdate(firebaseAnalytic,items, price ?: "0.0")
                }catch (e:Exception){

                }
            }

            R.id.imageViewCircleShare -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, productinfo?.productInfo?.link)
                    type = "text/plain"
                }
                // A null product link still opens the chooser, with no text to share.
                this.startActivity(Intent.createChooser(sendIntent, "Share"))
            }

            R.id.addToCartBtn -> {
                // A live TV auction item is never added to the cart from here. The tap switches
                // the bottom navigation to the watch TV tab instead. The isLiveTvAuction == true
                // test alone already implies the earlier null checks.
                if (productDetailResponseModel != null &&
                    productDetailResponseModel?.productDetailInformation != null &&
                    productDetailResponseModel?.productDetailInformation?.isLiveTvAuction != null &&
                    productDetailResponseModel?.productDetailInformation?.isLiveTvAuction == true
                ) {
                    try {
                        // The recently aired section is hidden before the tab is selected. If the
                        // activity is not a MainActivity, the cast throws and the tap does
                        // nothing.
                        LivetvHomeFragment.setRecentlyAiredItemVisible(false)
                        (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                            R.id.watchTVFragment
                    } catch (e: Exception) {
                    }
                } else
                    addtocartApi()
            }

        }

    }
}
