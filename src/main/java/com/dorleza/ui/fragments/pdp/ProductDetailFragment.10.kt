package com.dorleza.ui.fragments.pdp

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentProductDetailsBinding
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.home.HpRecommendationProductItem
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.RecentProductInfoModel
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.ui.adapter.home.HpRecommendationAdapter
import com.dorleza.ui.adapter.pdp.ProductAdapter
import com.dorleza.ui.adapter.pdp.RecentlyViewedItemsAdapter
import com.dorleza.ui.adapter.pdp.SizeAdapter
import com.dorleza.ui.customview.ColorVariationCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView
import com.dorleza.ui.customview.QuantityCustomView
import com.dorleza.utils.ApiUtils
import java.util.ArrayList
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ProductDetailFragment : BaseFragment(), Observer, LifecycleOwner, View.OnClickListener,
    RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener, SizeAdapter.SizeItemClickedListener,
    VideoMutePlay, ProductAdapter.FullVideoListner , ProductReviewRatingSectionCustomView.ReviewRatingSectionListener,
    ColorVariationCustomView.ColorVariantChangeListener,HpRecommendationAdapter.HomePageRecommendationItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener {

    var customeFeatureItemList: String? = null
    var productDetailResponseModel: ProductDetailInformationResponse? = null
    var quantityCustomView: QuantityCustomView? = null
    var isGetReviewApiCalled = false

    private var isFrom: String = ""
    var productinfo: ProductDetailInformation? = null
    private var psFrequencyList: ArrayList<SubscriptionFrequency> = ArrayList()
    private var categoryName: String? = null
    val slideItems: ArrayList<String> = ArrayList()
    val sizeItems: ArrayList<String> = ArrayList()
    val sizeDatalist: ArrayList<Size> = ArrayList()
    val recentlyProductList: ArrayList<RecentProductInfoModel> = ArrayList()
    val recommendationProductList: ArrayList<RecentProductInfoModel> = ArrayList()
    val youMayAlsoLikeDataList: ArrayList<HpRecommendationProductItem> = ArrayList()
    val job: CompletableJob = Job()
    /**
     * Coroutines in uiScope run on the main thread and are children of job, so cancelling job
     * stops all of them.
     */
    val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    lateinit var productDetailsBinding: FragmentProductDetailsBinding
    var productDetailResponseModelJson: String = ""

    override fun onFrequencySelect(position: Int) {
        // Stored before the list lookup. A position outside psFrequencyList throws
        // IndexOutOfBoundsException after this field has already changed.
        currentSelectedFrequency=position
        val item = psFrequencyList[position]
        productDetailsBinding.textViewAmount.text = item.price?.currentPrice
        if (item.price?.originalPrice != null) {
            // original price is shown struck through
            productDetailsBinding.textViewAmountYouSave.text =
                resources.getString(R.string.text_amount_you_save) + " " + item.price!!.originalPrice
            // OR keeps the view's other paint flags. This method never clears the strike flag, so
            // it stays set on later selections.
            productDetailsBinding.textViewAmountYouSave.paintFlags =
                productDetailsBinding.textViewAmountYouSave.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            productDetailsBinding.textViewAmountYouSave.visibility = View.VISIBLE
        } else {
            productDetailsBinding.textViewAmountYouSave.visibility = View.GONE
        }
        // Budget pay shows only when status is true, count and price are both present and count is
        // above zero. For example, count 3 shows "3x " followed by the price.
        if (item.budgetPay != null && item.budgetPay!!.status == true && item.budgetPay!!.count != null && item.budgetPay!!.price != null && item.budgetPay!!.count!! > 0) {
            productDetailsBinding.textViewBudgetPay.visibility = View.VISIBLE
            productDetailsBinding.imageViewBudgetPay.visibility = View.VISIBLE
            productDetailsBinding.textViewBudgetPay.text =
                "${item.budgetPay!!.count}" + "x " + "${item.budgetPay!!.price}"
        } else {
            productDetailsBinding.textViewBudgetPay.visibility = View.GONE
            productDetailsBinding.imageViewBudgetPay.visibility = View.GONE
        }
        if (position == 0) {
            // first frequency: show the product's promo, else its sale saving
            if (productDetailResponseModel?.productDetailInformation?.productInfo?.promo != null &&
                productDetailResponseModel?.productDetailInformation?.productInfo?.promo != ""
            ) {
                productDetailsBinding.textViewYouSave.text =
                    productDetailResponseModel?.productDetailInformation?.productInfo?.promo
                productDetailsBinding.textViewYouSave.visibility = View.VISIBLE
            } else {
                // savedPercentage is appended as given, with no "%" added here, unlike the
                // discount branch below.
                if (productDetailResponseModel?.productDetailInformation?.productInfo?.price?.sale?.savedPercentage != null && productDetailResponseModel?.productDetailInformation?.productInfo?.price?.sale?.savedPercentage != "") {
                    productDetailsBinding.textViewYouSave.text =
                        resources.getString(R.string.str_yousave) + " " + productDetailResponseModel?.productDetailInformation?.productInfo?.price?.sale?.savedPercentage
                    productDetailsBinding.textViewYouSave.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the row's layout space when frequency 0 has no saving. The
                    // other branch uses GONE, which removes the space.
                    productDetailsBinding.textViewYouSave.visibility = View.INVISIBLE
                }
            }


        } else {
            if (item.discount != null) {
                productDetailsBinding.textViewYouSave.text =
                    resources.getString(R.string.str_yousave) + " " + item.discount + "%"
                productDetailsBinding.textViewYouSave.visibility = View.VISIBLE
            } else {
                productDetailsBinding.textViewYouSave.visibility = View.GONE
            }
        }
    }

    override fun setVideoMute() {

    }


    /**
     * Index into psFrequencyList of the last selected frequency. 0 means the first entry, which
     * uses the product's promo or sale saving.
     */
    private var currentSelectedFrequency=0
    override fun onSelectTermsAndConditions() {
        var bundle =Bundle()
        bundle.putString(ApiUtils.STATIC_LINK_DATA,ApiUtils.TERMS_AND_CONDITIONS)
        bundle.putString(ApiUtils.STATIC_LINK_TITLE,requireContext().resources.getString(R.string.termsandconditions))
        // navigate throws IllegalArgumentException when the webview destination can't be reached
        // from the current one. The tap then does nothing.
        try{
            findNavController().navigate(
                R.id.webview,
                bundle
            )
        }catch (e:IllegalArgumentException){}

    }

    companion object {
        fun newInstance(
            productId: String,
            skuId: String,
            categoryName: String?,
            isFrom: String
        ): ProductDetailFragment {
            val fragment = ProductDetailFragment()
            val bundle = Bundle()
            // These argument keys must match the ones read back from arguments. categoryName may
            // be stored as null.
            bundle.putString("productid", productId)
            bundle.putString("sku", skuId)
            bundle.putString("categoryName", categoryName)
            bundle.putString("isFrom", isFrom)
            fragment.arguments = bundle
            return fragment
        }
    }

}
