/*
 * Shows the product that is currently on air on live TV, in four child section views: description,
 * product details, stone details and diamond details. The caller passes the response and the saved
 * state of each section to setLiveTvProductData. That method compares the product's masterId with
 * the one shown before and fills the sections from the auction's productInfo. It then either
 * resets every section to its default state or applies the caller's states, which happens only
 * once. A JSON mapping read from an asset when the view is built renames the keys of the Product
 * Details rows.
 */
package com.dorleza.ui.customview.livetv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorleza.R
import com.dorleza.databinding.CustomviewCoaLivetvProductContentDetailsBinding
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.repository.model.responseModel.ProductAuctionInfo
import com.dorleza.repository.model.responseModel.ProductInfoFeature
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import java.io.IOException
import org.json.JSONArray

class CustomViewCoaLiveTvProductContentDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: CustomviewCoaLivetvProductContentDetailsBinding
    /**
     * Width handed on to the stone and diamond section views, and refreshed on every
     * setLiveTvProductData call.
     */
    private var stoneDiamondViewSpaceWidth: Int = 0
    /**
     * Holds the latest response, which isProductSameAsLoadedPrevious reads, so it must be assigned
     * before that check runs.
     */
    private var currentlyOnAirResponse: CurrentlyOnAirResponse? = null
    /**
     * Set once the caller's states have been applied for the same product; while it is true, later
     * calls for that product leave the section states alone, and nothing in this class clears it.
     */
    private var isDefaultStateSetCalled: Boolean = false
    /**
     * JSON array text read from the asset at construction; in each object, the "Key" string is
     * matched against a feature key and the "Value" string replaces it.
     */
    var customeFeatureItemList: String? = null
    private var buyAllSkuCodes: String? = ""
    private var skuSelected: String? = ""
    private var auctionCode: String? = ""
    /**
     * masterId of the product last rendered; it stays null until a response with an auction
     * arrives, so the first call always counts as the same product.
     */
    private var masterId: String? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = CustomviewCoaLivetvProductContentDetailsBinding.inflate(inflater, this, true)
        // Loaded in init so the mapping text exists before any data call parses it.
        customeFeatureItemList = LoadDataFromAsset("productdetails/customeFeatureItem.txt")
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; an
     * IOException is swallowed and tContents is returned unchanged from its initial value.
     */
    fun LoadDataFromAsset(inFile: String): String {
        var tContents = ""
        try {
            val stream = context.assets.open(inFile)
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            tContents = String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
        }

        return tContents
    }

    fun setLiveTvProductData(
        coaResponse: CurrentlyOnAirResponse?,
        stoneDiamondViewSpaceWidth: Int,
        productDescState: ContentDataState? = null,
        productDetailsState: ContentDataState? = null,
        stoneDetailsState: ContentDataState? = null,
        diamondDetailsState: ContentDataState? = null,
        mChangeProductContentListenerDescription: ProductDescriptionCustomView.ChangeProductContentListener,
        mChangeProductContentListenerDetails: ProductDetailsCustomView.ChangeProductContentListener,
        mChangeProductContentListenerStone: StoneDetailsCustomView.ChangeProductContentListener,
        mChangeProductContentListenerDiamond: StoneDetailsCustomView.ChangeProductContentListener
    ) {
        this.stoneDiamondViewSpaceWidth = stoneDiamondViewSpaceWidth
        currentlyOnAirResponse = coaResponse
        // Must run before setProductBasicDetails, which overwrites masterId with the new product's
        // id, otherwise the new id would be compared with itself; for example, a stored "A" and a
        // new "B" give false.
        val isSameProduct = isProductSameAsLoadedPrevious()
        coaResponse?.let {
            setProductBasicDetails(
                it, mChangeProductContentListenerDescription,
                mChangeProductContentListenerDetails, mChangeProductContentListenerStone,
                mChangeProductContentListenerDiamond
            )
        }
        // A different product always gets the defaults and ignores the passed states, while the
        // same product gets the passed states only on the first such call; a null response also
        // counts as different once masterId is set, because its id reads as null.
        if (!isSameProduct) {
            setDefaultStateOfContent()
        } else if (isDefaultStateSetCalled.not()) {
            setDefaultStateOfContent(productDescState, productDetailsState, stoneDetailsState, diamondDetailsState)
            isDefaultStateSetCalled = true
        }
    }

    /**
     * Each section falls back on its own when its state is null: "exp" with height 0 for the
     * description, and "colp" for the other three.
     */
    fun setDefaultStateOfContent(
        productDescState: ContentDataState? = null,
        productDetailsState: ContentDataState? = null,
        stoneDetailsState: ContentDataState? = null,
        diamondDetailsState: ContentDataState? = null
    ) {
        binding.customViewProDes.setStateForLiveTv(
            productDescState?.state ?: "exp",
            productDescState?.descWebHeight ?: 0
        )
        binding.customProductDeatils.setStateForLiveTv(productDetailsState?.state ?: "colp")
        binding.customStoneDetails.setStateForLiveTv(stoneDetailsState?.state ?: "colp")
        binding.customDiamondDetails.setStateForLiveTv(diamondDetailsState?.state ?: "colp")
    }

    /**
     * Returns true when no product has been stored yet, so the first load never resets the
     * sections; otherwise the ids are compared with !=, so a null new id differs from a stored
     * one.
     */
    private fun isProductSameAsLoadedPrevious(): Boolean {
        if (masterId != null) {
            val newMasterId = currentlyOnAirResponse?.auction?.productInfo?.masterId
            if (newMasterId != masterId)
                return false
        }
        return true
    }

    /**
     * With no auction the whole product container is hidden and the stored ids are kept; otherwise
     * productInfo is asserted non-null, and its auctionCode, sku and masterId are stored before
     * the sections are filled.
     */
    private fun setProductBasicDetails(
        response: CurrentlyOnAirResponse,
        mChangeProductContentListenerDescription: ProductDescriptionCustomView.ChangeProductContentListener,
        mChangeProductContentListenerDetails: com.dorleza.ui.customview.ProductDetailsCustomView.ChangeProductContentListener,
        mChangeProductContentListenerStone: StoneDetailsCustomView.ChangeProductContentListener,
        mChangeProductContentListenerDiamond: StoneDetailsCustomView.ChangeProductContentListener
    ) {
        if (response.auction != null) {
            binding.constLiveTvProducts.visibility = View.VISIBLE
            auctionCode = response.auction!!.productInfo!!.auctionCode

            skuSelected = response.auction!!.productInfo!!.sku
            masterId = response.auction!!.productInfo!!.masterId
            // The description section is shown, with the brand logo, only when the short
            // description is not null or empty.
            if (response.auction?.productInfo?.shortDescription.isNullOrEmpty().not()) {
                binding.customViewProDes.visibility = View.VISIBLE
               binding.customViewProDes.setValue(
                   response.auction?.productInfo?.shortDescription,
                   response.auction?.productInfo?.brandLogo,
                   true,
                   mChangeProductContentListenerDescription
               )
            } else {
                binding.customViewProDes.visibility = View.GONE
            }

            response.auction?.productInfo?.let {
                setProductDescriptionDiamondStoneDetails(
                    it,
                    mChangeProductContentListenerDetails,
                    mChangeProductContentListenerStone,
                    mChangeProductContentListenerDiamond
                )
            }
        } else {
            binding.constLiveTvProducts.visibility = View.GONE
        }
    }

    /**
     * Walks the features in order and fills the section whose category name matches exactly;
     * features is asserted non-null. Sections are only made visible here, never hidden, so a
     * section with no matching category keeps its earlier visibility. viewType is shared across
     * categories, so Product Details rows continue from whatever value an earlier section left.
     */
    private fun setProductDescriptionDiamondStoneDetails(
        productInfo: ProductAuctionInfo,
        mChangeProductContentListener: com.dorleza.ui.customview.ProductDetailsCustomView.ChangeProductContentListener,
        mChangeProductContentListenerStone: StoneDetailsCustomView.ChangeProductContentListener,
        mChangeProductContentListenerDiamond: StoneDetailsCustomView.ChangeProductContentListener
    ) {
        // Rows alternate between view types 1 and 2
        var viewType = 1

        for (i in productInfo.features!!.indices) {
            val productInfoFeature: ProductInfoFeature = productInfo.features!!.get(i)
            productInfoFeature.category

            if (productInfoFeature.category.equals("Product Details")) {
                val itemsList: ArrayList<FeatureItem> = ArrayList()
                binding.customProductDeatils.visibility = View.VISIBLE
                val allItems: List<FeatureItem>? =
                    productInfoFeature.featureItems
                // featureItems is asserted non-null, and the mapping text is parsed again for
                // every item; if a key matches several objects, the last one's Value wins.
                for (item in allItems!!) {
                    // Replace the item's key with its display name from the asset mapping
                    val json = customeFeatureItemList
                    val jsonarray = JSONArray(json)
                    val totalcount = jsonarray.length()
                    for (j in 0 until totalcount) {
                        val jsonObject = jsonarray.getJSONObject(j)
                        if (item.key.equals(jsonObject.getString("Key"))) {
                            item.key = jsonObject.getString("Value")
                        }
                    }
                    // Rows alternate between the two types; for example, starting at 1, three
                    // items get 1, 2, 1, and viewType is left at 2.
                    item.viewType = viewType
                    itemsList.add(item)
                    if (viewType == 2) {
                        viewType--
                    } else {
                        viewType++
                    }
                }
                binding.customProductDeatils.setValue(
                    itemsList,
                    context.getString(R.string.product_specific),
                    "show_more",
                    true,
                    mChangeProductContentListener
                )
            } else if (productInfoFeature.category.equals("Stone Details")) {
                val materialsItem: ArrayList<Material> = ArrayList()
                binding.customStoneDetails.visibility = View.VISIBLE
                // A header row with view type 1 comes first; viewType is then forced to 2, so the
                // materials follow as 2, 1, 2 and so on.
                materialsItem.add(Material(1, "0", "Name", "", ""))
                viewType = 2
                if (productInfoFeature.materials != null) {
                    for (material in productInfoFeature.materials!!) {
                        material.viewType = viewType
                        materialsItem.add(material)
                        // Called inside the loop, so the view is set again after each material
                        // with the growing list, and the last call carries the full list; when
                        // materials is null the section is made visible but never given data.
                        binding.customStoneDetails.setValue(
                            materialsItem,
                            context.getString(R.string.stone_details), stoneDiamondViewSpaceWidth,
                            StoneDetailsCustomView.PdpPageType.LIVETV.type, true,
                            mChangeProductContentListenerStone
                        )
                        if (viewType == 2) {
                            viewType--
                        } else {
                            viewType++
                        }
                    }
                }
            } else if (productInfoFeature.category.equals("Diamond Details")) {
                val featuresTypeItem: ArrayList<Features> = ArrayList()
                binding.customDiamondDetails.visibility = View.VISIBLE
                // Follows the same header-then-alternating pattern as the stone details, and
                // setDiamondValue is called again after every added feature.
                featuresTypeItem.add(Features(1, "0", "Name", "", ""))
                viewType = 2
                if (productInfoFeature.features != null) {
                    for (features in productInfoFeature.features!!) {
                        features.viewType = viewType
                        featuresTypeItem.add(features)
                        binding.customDiamondDetails.setDiamondValue(
                            featuresTypeItem,
                            context.getString(R.string.diamond_details), stoneDiamondViewSpaceWidth,
                            StoneDetailsCustomView.PdpPageType.LIVETV.type, true,
                            mChangeProductContentListenerDiamond
                        )
                        if (viewType == 2) {
                            viewType--
                        } else {
                            viewType++
                        }
                    }
                }
            }
        }
    }

    /**
     * Saved state for one section, supplied by the caller; only state and descWebHeight are read
     * in this file.
     */
    data class ContentDataState(
        var contentType: String? = null,
        val state: String? = null,
        var descWebHeight: Int? = null
    )
}
