package com.dorleza.ui.fragments.pdp

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.ui.adapter.home.HpRecommendationAdapter
import com.dorleza.ui.adapter.pdp.ProductAdapter
import com.dorleza.ui.adapter.pdp.RecentlyViewedItemsAdapter
import com.dorleza.ui.adapter.pdp.SizeAdapter
import com.dorleza.ui.customview.ColorVariationCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONException

/**
 * Product detail screen. showData fills every section from one response and wires this fragment as
 * the listener for its adapters and custom views.
 */
class ProductDetailFragment : BaseFragment(), Observer, LifecycleOwner, View.OnClickListener,
    RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener, SizeAdapter.SizeItemClickedListener,
    VideoMutePlay, ProductAdapter.FullVideoListner,
    ProductReviewRatingSectionCustomView.ReviewRatingSectionListener,
    ColorVariationCustomView.ColorVariantChangeListener,
    HpRecommendationAdapter.HomePageRecommendationItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener {

    // -- PDP display fields --
    private var productinfo: ProductDetailInformation? = null
    private var productInfoName: String = ""
    private var productInfoDescription: String? = null
    private var detailList: ArrayList<FeatureItem> = arrayListOf()
    private var customeFeatureItemList: String? = null
    private var stoneList: ArrayList<Material> = arrayListOf()
    private var diamondList: ArrayList<Features> = arrayListOf()
    private var categoryTitle: String? = null
    private var tjcPlusUser: Boolean = false
    private var isoutofstock = false
    private var stoneDiamondViewSpaceWidth: Int = 0
    private var scrollHideAddBtnSize: Int = 0
    private var scrollHideAddBtnWarranty: Int = 0
    private var videoFlag: Boolean = false
    private var productAdapter: ProductAdapter? = null
    private val slideItems = arrayListOf<String>()
    private val sizeItems: ArrayList<String> = arrayListOf()
    private val sizeDatalist = arrayListOf<Size>()

    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    companion object {
        // Arguments go under the keys "productid", "sku", "categoryName" and "isFrom".
        // categoryName may be null and is stored as is.
        fun newInstance(productId: String, skuId: String, categoryName: String?, isFrom: String):
                ProductDetailFragment {
            val fragment = ProductDetailFragment()
            val args = Bundle()
            args.putString("productid", productId)
            args.putString("sku", skuId)
            args.putString("categoryName", categoryName)
            args.putString("isFrom", isFrom)
            fragment.arguments = args
            return fragment
        }
    }


    /**
    This is to set the product Details
     */

    @Throws(JSONException::class)
    fun showData(response: ProductDetailInformationResponse) {
        // Add-to-cart is enabled up front. The out-of-stock check further down hides the whole
        // bottom bar instead of disabling the button.
        getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().addToCartBtn.isEnabled =
            true
        getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().addToCartBtn.isClickable =
            true
        productinfo = response.productDetailInformation
        mappingRecentlyViewData(response.productDetailInformation)
        productInfoName = response.productDetailInformation.productInfo.name
        val skucode = response.productDetailInformation.productInfo.sku
        productInfoDescription = response.productDetailInformation.productInfo.description
        getProductDetailsBinding().textViewProductTitle.text = productInfoName
        getProductDetailsBinding().textViewProductSkuCode?.text = skucode
        getProductDetailsBinding().customViewProDes.setValue(
            response.productDetailInformation.productInfo.shortDescription,
            response.productDetailInformation.productInfo.brandLogo
        )

        setTryOnButton()
        if (response.productDetailInformation.productInfo.price?.original != null && response.productDetailInformation.productInfo.price?.original != null) {
            getProductDetailsBinding().textViewAmountYouSave.text =
                resources.getString(R.string.text_amount_you_save) + " " + response.productDetailInformation.productInfo.price?.original
            getProductDetailsBinding().textViewAmountYouSave.paintFlags =
                getProductDetailsBinding().textViewAmountYouSave.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            getProductDetailsBinding().textViewAmountYouSave.visibility = View.GONE
        }

        // Promo text takes priority over the saved percentage. INVISIBLE rather than GONE keeps
        // the row's space in the layout.
        if (response.productDetailInformation.productInfo.promo != null && response.productDetailInformation.productInfo.promo != "") {
            getProductDetailsBinding().textViewYouSave.text =
                response.productDetailInformation.productInfo.promo.toString()
            getProductDetailsBinding().textViewYouSave.visibility = View.VISIBLE
        } else if (response.productDetailInformation.productInfo.price?.sale?.savedPercentage != null &&
            response.productDetailInformation?.productInfo?.price?.sale?.savedPercentage != ""
        ) {
            getProductDetailsBinding().textViewYouSave.text =
                resources.getString(R.string.str_yousave) + " " + response.productDetailInformation?.productInfo?.price?.sale?.savedPercentage
            getProductDetailsBinding().textViewYouSave.visibility = View.VISIBLE
        } else {
            getProductDetailsBinding().textViewYouSave.visibility = View.INVISIBLE
        }


        if (response.productDetailInformation?.productInfo?.price?.sale?.savedPercentage != null && response.productDetailInformation?.productInfo?.price?.sale?.savedPercentage != "") {
            getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().specialOfferDesTv.text =
                response.productDetailInformation?.productInfo?.price?.sale?.savedPercentage.toString() + " OFF"
            getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().constraintLayoutSpecialOffer.visibility =
                View.GONE
        } else {
            getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().constraintLayoutSpecialOffer.visibility =
                View.GONE
        }

        // A size is kept only once at least one label has been collected into sizeItems. A leading
        // size with an empty label is dropped, while later unlabelled sizes are still kept.
        if (response.productDetailInformation.productInfo.sizes != null && response.productDetailInformation.productInfo.sizes?.size!! > 0) {
            sizeDatalist.clear()
            for (d in response.productDetailInformation.productInfo.sizes!!) {
                if (!d.label.isNullOrEmpty()) {
                    sizeItems.add(d.label)
                }
                if (sizeItems != null && !sizeItems.isEmpty()) {
                    scrollHideAddBtnSize = 8
                    sizeDatalist.add(d)
                } else {
                    getProductDetailsBinding().customViewSize.visibility = View.GONE
                    getProductDetailsBinding().spaceView2.visibility = View.GONE
                }
            }
            getProductDetailsBinding().customViewSize.addSize(
                sizeDatalist,
                this, 2
            )
        } else {
            getProductDetailsBinding().customViewSize.visibility = View.GONE
            getProductDetailsBinding().spaceView2.visibility = View.GONE
        }

        // Shown as count, "x ", then price. For example, count 3 and price "10.00" give "3x
        // 10.00". A budgetPay with a null status throws here.
        if (response.productDetailInformation.productInfo.budgetPay != null && response.productDetailInformation.productInfo.budgetPay?.status!!) {
            getProductDetailsBinding().textViewBudgetPay.text =
                "${response.productDetailInformation.productInfo.budgetPay?.count}" + "x " +
                        "${response.productDetailInformation.productInfo.budgetPay?.price}"
        } else {
            getProductDetailsBinding().textViewBudgetPay.visibility = View.GONE
            getProductDetailsBinding().imageViewBudgetPay.visibility = View.GONE
        }

        // A product counts as out of stock only if all three hold: isAvailable is not true (null
        // counts as unavailable), qty is 1 or less, and the availability text does not contain
        // "preorder" in any case. So a preorder item with qty 0 stays buyable.
        if (response.productDetailInformation?.productInfo!!.isAvailable != true && response.productDetailInformation.productInfo.qty <= 1 &&
            !response.productDetailInformation.productInfo.productAvailability.contains("preorder", true)
        ) {
            isoutofstock = true
            getProductDetailsBinding().customViewBottomAddToBag?.visibility = View.GONE
            getProductDetailsBinding().constoutofstockinformmepdp?.visibility = View.VISIBLE
            getProductDetailsBinding().informmeBtn?.setOnClickListener(this)
            // The email field is prefilled with the stored user email, or "" if none is saved.
            getProductDetailsBinding().etEmail?.setText(
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            )
            getProductDetailsBinding().etEmail?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int,
                    count: Int
                ) {
                }

                // Any edit clears the error shown on the email field.
                override fun afterTextChanged(s: Editable?) {
                    getProductDetailsBinding().emailTextinputlayout?.isErrorEnabled = false
                }
            })
        } else {
            isoutofstock = false
            getProductDetailsBinding().constoutofstockinformmepdp?.visibility = View.GONE
            getProductDetailsBinding().customViewBottomAddToBag?.getAddToBagBinding()?.addToCartBtn?.alpha =
                1f
            getProductDetailsBinding().customViewBottomAddToBag?.getAddToBagBinding()?.addToCartBtn?.setOnClickListener(
                this
            )
            getProductDetailsBinding().customViewBottomAddToBag?.getAddToBagBinding()?.addToCartBtn?.isClickable =
                true
            getProductDetailsBinding().customViewBottomAddToBag?.getAddToBagBinding()?.addToCartBtn?.isEnabled =
                true
        }

        if (response.productDetailInformation.productInfo.price?.current != null) {
            getProductDetailsBinding().textViewAmount.text =
                response.productDetailInformation.productInfo.price?.current
        } else {
            getProductDetailsBinding().textViewAmount.text =
                resources.getString(R.string.str_amount)
        }

        if (response.productDetailInformation.productInfo.isWarrantyEligible == true) {
            getProductDetailsBinding().customViewwarranty.visibility = View.VISIBLE
            getProductDetailsBinding().spaceView5?.visibility = View.VISIBLE
            scrollHideAddBtnWarranty = 9
            // A missing warranty duration becomes 0 and a missing unit price becomes 0.0, so the
            // view always gets numbers.
            getProductDetailsBinding().customViewwarranty.saveDurationQuantityPrice(
                response.productDetailInformation.productInfo.warrantyInfo?.warrantyDuration
                        ?: 0,
                1,
                response.productDetailInformation.productInfo.warrantyInfo?.warrantyUnitPrice ?: 0.0,
                false, tjcPlusUser, "default", 1
            )
        } else {
            getProductDetailsBinding().customViewwarranty.visibility = View.GONE
            getProductDetailsBinding().spaceView5?.visibility = View.GONE
        }

        getProductDetailsBinding().customViewQuantity.setAvailablestock(
            response.productDetailInformation.productInfo.qty.toString(),
            response.productDetailInformation.productInfo.productAvailability
        )

        // The slide list is rebuilt on each call so repeated responses do not append duplicate
        // images.
        slideItems.clear()
        slideItems.addAll(response.productDetailInformation.productInfo.images)

        if (response.productDetailInformation.productInfo.video != null) {
            videoFlag = true
            // The video goes in at index 0 so it is always the first slide. videoFlag tells the
            // dot indicator about it.
            slideItems.add(0, response.productDetailInformation.productInfo.video.toString())
        }
        productAdapter = ProductAdapter(activity, slideItems, uiScope)
        getProductDetailsBinding().viewPagerProductList?.adapter = this.productAdapter
        // With no images and no video, the pager is hidden and the placeholder image shows
        // instead.
        if (slideItems.isEmpty()) {
            getProductDetailsBinding().viewPagerProductList.visibility = View.INVISIBLE
            getProductDetailsBinding().ivNoImgPlaceHolder.visibility = View.VISIBLE
        } else {
            getProductDetailsBinding().viewPagerProductList.visibility = View.VISIBLE
            getProductDetailsBinding().ivNoImgPlaceHolder.visibility = View.GONE
        }

        productAdapter?.setVideoFullClick(this)
        addBottomDots(videoFlag, 0, slideItems, getProductDetailsBinding().llDots)

        detailList.clear()
        // Rows alternate viewType 1 and 2. This counter is shared across all categories, so a
        // "Product Details" block after stone or diamond details continues from wherever those
        // left it.
        var viewTypeValue = 1

        for (f in response.productDetailInformation.productInfo.features) {
            // categoryTitle ends up holding the last category seen. A feature with a null category
            // throws here.
            categoryTitle = f.category!!
            if (f.category == "Product Details") {
                getProductDetailsBinding().customProductDeatils.visibility = View.VISIBLE
                getProductDetailsBinding().spaceProductDetails.visibility = View.VISIBLE
                for (k in f.featureItems!!) {

                    // Replace each feature key by its display label from the configured key/value list
                    val customFeature = JSONArray(customeFeatureItemList)
                    val myObject = customFeature.length()
                    var customType = 0
                    while (customType < myObject) {
                        val jsonObject = customFeature.getJSONObject(customType)
                        if (k.key == jsonObject.getString("Key")) {
                            k.key = jsonObject.getString("Value")
                        }
                        customType++
                    }

                    k.viewType = viewTypeValue
                    detailList.add(k)
                    // Alternates 1, 2, 1, 2 and so on. Three items get viewTypes 1, 2, 1 when the
                    // counter starts at 1.
                    if (viewTypeValue == 2) viewTypeValue = 1 else viewTypeValue = 2
                }
                getProductDetailsBinding().customProductDeatils.setValue(
                    detailList, categoryTitle,
                    "show_more"
                )
            } else if (f.category == "Stone Details") {
                // The first stone row is a fixed header with viewType 1. Real rows then start at
                // 2, so three materials give 1, 2, 1, 2 including the header.
                stoneList.clear()
                getProductDetailsBinding().customStoneDetails.visibility = View.VISIBLE
                val sd =
                    Material(1, "0", "Name", "", "")
                stoneList.add(sd)
                viewTypeValue = 2
                // The section is made visible even when there are no materials. Its content is set
                // only when at least one material exists.
                if (!f.materials.isNullOrEmpty()) {
                    for (s in f.materials!!) {
                        s.viewType = viewTypeValue
                        stoneList.add(s)
                        if (viewTypeValue == 2) viewTypeValue = 1 else viewTypeValue = 2

                    }
                    getProductDetailsBinding().customStoneDetails.setValue(
                        stoneList,
                        categoryTitle, stoneDiamondViewSpaceWidth, StoneDetailsCustomView.PdpPageType.FPC.type
                    )
                }
            } else if (f.category == "Diamond Details") {
                // Same layout as stone details: a header row with viewType 1, then alternating
                // rows starting at 2.
                diamondList.clear()
                getProductDetailsBinding().customDiamondDetails.visibility = View.VISIBLE
                getProductDetailsBinding().spaceDiamondDetails.visibility = View.VISIBLE
                val sd =
                    Features(1, "0", "Name", "", "")
                diamondList.add(sd)

                viewTypeValue = 2
                if (!f.features.isNullOrEmpty()) {

                    for (s in f.features!!) {
                        s.viewType = viewTypeValue
                        diamondList.add(s)
                        if (viewTypeValue == 2) viewTypeValue = 1 else viewTypeValue = 2
                    }
                    getProductDetailsBinding().customDiamondDetails.setDiamondValue(
                        diamondList,
                        categoryTitle, stoneDiamondViewSpaceWidth,
                        StoneDetailsCustomView.PdpPageType.FPC.type
                    )
                }

            }
        }


        // The layout is revealed only after every section has been bound, so partly filled views
        // are never shown.
        getProductDetailsBinding().constPDPlayout?.visibility = View.VISIBLE

        handleVisibilityDetailsSectionDivider()
        // The progress dialog is dismissed before the rating and colour sections are filled. Those
        // two calls run after the main content is already visible.
        cancelProgressDialog(context)
        setReviewRatingOnRoundedView(response.productDetailInformation.productInfo)
        updateColorVariation(response.productDetailInformation.productInfo)

        //To show the Original View
        showOriginalView()
    }

}
