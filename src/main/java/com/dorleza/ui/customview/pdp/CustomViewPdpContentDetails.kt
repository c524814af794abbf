/*
 * Shows a product's content as a highlight section plus up to three detail sections (product,
 * diamond, stone), each a child view of the inflated binding. At construction it reads a text
 * asset holding a JSON array of objects with "Key" and "Value" fields, used later to rename
 * product feature keys. setViewData stores the data and, when product info is present, fills the
 * highlight first and then walks the feature categories. That order matters because each later
 * section checks which earlier sections are gone to decide whether it takes the top spacing. Open
 * states and listeners from PdpContentDetailsData pass straight through to the child views.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpContentDetailsBinding
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import java.io.IOException
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

class CustomViewPdpContentDetails @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CustomviewPdpContentDetailsBinding
    /**
     * Last data given to setViewData; the section builders read open states and listeners from it
     * through safe calls, so before the first call those values would be null.
     */
    private var mPdpContentDetailsData: PdpContentDetailsData? = null
    /**
     * Raw asset text, read once in init and parsed as a JSON array for every feature item in the
     * "Product Details" category.
     */
    var customeFeatureItemList:String?

    init {
        val inflater = LayoutInflater.from(context)
        binding = CustomviewPdpContentDetailsBinding.inflate(inflater, this, true)
        // Loaded during construction, before any setViewData call can happen, so every later parse
        // uses the same mapping text.
        customeFeatureItemList = LoadDataFromAsset("productdetails/customeFeatureItem.txt")

    }
    /**
     * Reads the whole asset into one buffer sized by available() and decodes it with Kotlin's
     * default UTF-8. If opening or reading throws IOException, the initial value of tContents is
     * returned.
     */
    fun LoadDataFromAsset(inFile:String): String? {
        var tContents:String = ""
        try {
            val stream: InputStream =  context.assets.open(inFile)

            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            tContents = String(buffer)
        } catch (e: IOException) {
            return tContents
        }
        return tContents
    }
    fun setViewData(mPdpContentDetailsData: PdpContentDetailsData) {
        this.mPdpContentDetailsData = mPdpContentDetailsData

        // With a null mProductInfo no section is touched, so the views keep whatever state an
        // earlier call left.
        mPdpContentDetailsData.mProductInfo?.let {
            setProductContentData(it)
        }
    }

    private fun setProductContentData(prductInfo: ProductInfo) {
        // Highlight goes first because all three detail sections test its visibility when choosing
        // their top margin.
        setProductHighlightData(prductInfo)
        parseProductDetailsStoneDiamond(prductInfo)
    }

    private fun parseProductDetailsStoneDiamond(prductInfo: ProductInfo) {
        // All three sections are hidden first, so a category missing from features stays hidden.
        // Visibility checks later in this loop therefore only see sections shown earlier in the
        // same pass, which makes the order of the features list decide who gets the gap.
        binding.customViewProDetails.visibility = GONE
        binding.customViewProStoneDetails.visibility = GONE
        binding.customViewProDiamondDetails.visibility = GONE
        for (productInfo in prductInfo.features) {
            if (productInfo.category == "Product Details") {

                var tempFeatureItems:MutableList<FeatureItem> = mutableListOf<FeatureItem>()

                // Replace feature item keys with the display names from the asset mapping
                for (featureItem in productInfo.featureItems) {
                    // Each mapping entry is compared with the item's current key, which may
                    // already have been renamed by an earlier entry. If one entry maps "a" to "b"
                    // and a later one maps "b" to "c", the item ends as "c". Items are changed in
                    // place, so the ProductInfo passed in keeps the renamed keys.
                    var arrTemp = JSONArray(customeFeatureItemList)
                    for (i in 0 until arrTemp.length()) {
                        val customFeatureItemeJsonObject: JSONObject = arrTemp.getJSONObject(i)
                        var key:String = customFeatureItemeJsonObject.getString("Key")

                        if(featureItem.key == key){
                            featureItem.key = customFeatureItemeJsonObject.getString("Value")
                        }

                    }

                    // Every item is added, renamed or not, so this list is empty only when
                    // featureItems is empty.
                    tempFeatureItems.add(featureItem)
                }

                var topMargin = 0
                if (tempFeatureItems.isNotEmpty()) {
                    // The product section takes the heading gap only when the highlight is hidden,
                    // making it the first visible block.
                    topMargin =
                        if (binding.customViewProHighlight.visibility == View.GONE) {
                            context.resources.getDimension(R.dimen.heading_and_slot_space).toInt()
                        } else {
                            0
                        }
                    binding.customViewProDetails.visibility = VISIBLE
                    val productDetailsData = CustomViewPdpProductDetails.ProductDetailsData(
                        tempFeatureItems,
                        null,
                        mPdpContentDetailsData?.productDetailsOpenState,
                        mPdpContentDetailsData?.mChangeProductContentDetailsListener

                    )
                    binding.customViewProDetails.setViewData(productDetailsData)

                } else {
                    binding.customViewProDetails.visibility = GONE
                }
                // Runs whether the section is shown or hidden, so the top margin is reset to 0
                // whenever the gap does not apply.
                val layoutParams =
                    binding.customViewProDetails.layoutParams as MarginLayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            } else if (productInfo.category == "Diamond Details") {
                var topMargin = 0
                // Diamond details show only when this category has nested features; the gap
                // applies only if both the highlight and product details are gone.
                if (!productInfo.features.isNullOrEmpty()) {
                    binding.customViewProDiamondDetails.visibility = VISIBLE
                    if (binding.customViewProHighlight.visibility == View.GONE &&
                        binding.customViewProDetails.visibility == View.GONE
                    ) {
                        topMargin =
                            context.resources.getDimension(R.dimen.heading_and_slot_space).toInt()
                    }
                    // Diamond data carries the features and an empty materials list; the stone
                    // branch below does the reverse.
                    val productDetailsData =
                        CustomViewPdpStoneDiamondDetails.ProductDetailsData(
                            productInfo.features,
                            emptyList(),
                            null,
                            mPdpContentDetailsData?.diamondDetailsOpenState,
                            mPdpContentDetailsData?.mChangeProductStoneDiamondListener
                        )
                    binding.customViewProDiamondDetails.setDiamondViewData(productDetailsData)

                } else {
                    binding.customViewProDiamondDetails.visibility = GONE
                }
                val layoutParams =
                    binding.customViewProDiamondDetails.layoutParams as MarginLayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            } else if (productInfo.category == "Stone Details") {
                var topMargin = 0
                // Stone details depend on materials rather than features.
                if (!productInfo.materials.isNullOrEmpty()) {
                    binding.customViewProStoneDetails.visibility = VISIBLE
                    // The gap applies only if the highlight and both other detail sections are all
                    // gone at this point in the loop.
                    if (binding.customViewProHighlight.visibility == View.GONE &&
                        binding.customViewProDetails.visibility == View.GONE &&
                        binding.customViewProDiamondDetails.visibility == View.GONE
                    ) {
                        topMargin =
                            context.resources.getDimension(R.dimen.heading_and_slot_space).toInt()
                    }
                    val productDetailsData =
                        CustomViewPdpStoneDiamondDetails.ProductDetailsData(
                            emptyList(),
                            productInfo.materials,
                            null,
                            mPdpContentDetailsData?.stoneDetailsOpenState,
                            mPdpContentDetailsData?.mChangeProductStoneDiamondListener
                        )
                    binding.customViewProStoneDetails.setStoneViewData(productDetailsData)

                } else {
                    binding.customViewProStoneDetails.visibility = GONE
                }
                val layoutParams =
                    binding.customViewProStoneDetails.layoutParams as MarginLayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            }
        }
    }

    // Product Highlight

    private fun setProductHighlightData(prductInfo: ProductInfo) {
        // The highlight is shown only for a non-null, non-empty short description; otherwise it is
        // hidden, which lets the first visible detail section take the gap.
        if (prductInfo.shortDescription != null && prductInfo.shortDescription.isNotEmpty()) {
            binding.customViewProHighlight.visibility = VISIBLE
            val productHighlightData = CustomViewPdpProductHighlight.ProductHighlightData(
                prductInfo.shortDescription,
                prductInfo.brandLogo,
                mPdpContentDetailsData?.productHighlightOpenState,
                null,
                mPdpContentDetailsData?.mChangeProductContentListener,
                prductInfo.sku,

            )
            binding.customViewProHighlight.setValue(productHighlightData)
        }else{
            binding.customViewProHighlight.visibility = GONE
        }
    }

    /**
     * Inputs for setViewData. The three open-state strings and the listeners are handed unchanged
     * to their sections. The product-details listener is a required, non-null constructor
     * argument, while the stone/diamond listener is nullable and also has no default.
     */
    data class PdpContentDetailsData(
        var mProductInfo: ProductInfo? = null,
        var productHighlightOpenState: String? = null,
        var mChangeProductContentListener: CustomViewPdpProductHighlight.ChangeProductContentListener? = null,
        // Product Details
        var productDetailsOpenState: String? = null,
        // Stone Details
        var stoneDetailsOpenState: String? = null,
        // Diamond Details
        var diamondDetailsOpenState: String? = null,
        val mChangeProductContentDetailsListener: CustomViewPdpProductDetails.ChangeProductContentDetailsListener,
        val mChangeProductStoneDiamondListener: CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener?,
    )
}
