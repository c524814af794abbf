/*
 * Renders one buy-more-pay-less discount option as a tappable radio row whose label joins the
 * offer title with a coloured discount, and which, while selected, expands to show a list of
 * variant pickers and an add-to-bag button. setViewData must run before the view is useful, since
 * the click handlers read the data and listener it stores. The variant adapter reports each pick
 * back through onChangeVariantItem, which replaces that row in the shared variant list and enables
 * the button once every row is valid. The string tags "0" and "1" on the button and radio image
 * hold the enabled and selected states that the click handlers check.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewBmplDiscountOfferItemBinding
import com.dorleza.repository.model.responseModel.pdp.BMPLProductItem
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.pdp.PdpBuyMorePayLessVariantsAdapter
import com.dorleza.ui.adapter.pdp.PdpBuyMorePayLessVariantsAdapter.PdpBMPLVariantsData
import com.dorleza.ui.customview.BaseCustomView

class CustomViewPdpBuyMorePayLessDiscountItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(
    context,
    attrs,
    defStyleAttr
), PdpBuyMorePayLessVariantsAdapter.BuyMorePayLessVariantClickListener {

    /**
     * One chosen variant handed to onAddToBagBMPLItem, holding the matched sku or product_id with
     * its image and price as text.
     */
    data class SelectedBMPLProductItem(
        val sku: String,
        val imageUrl: String?,
        val price: String?
    )

    /**
     * Receives events from this view: an add-to-bag request with the chosen variants, a variant
     * change that carries both this option's position and the row's position, and a tap asking to
     * select this option.
     */
    interface BuyMorePayLessClickListener {
        fun onAddToBagBMPLItem(
            mBMPLProductItem: BMPLProductItem,
            selectedItemProduct: List<SelectedBMPLProductItem>,
        )

        fun onChangeBMPLVariantItem(
            currentDiscountItemPosition: Int,
            childColorSizeListItemPosition: Int,
            selectedColorSpinnerPosition: Int,
            selectedSizeSpinerPosition: Int
        )

        fun onChangeDiscountItem(mBuyMorePayLessDiscountData: BuyMorePayLessDiscountData)
    }

    /**
     * Everything setViewData needs to draw one option; the listener is carried in the data so each
     * bind can also replace it.
     */
    data class BuyMorePayLessDiscountData(
        val currentDiscountItemPosition: Int,
        val sizeData: List<Size>,
        val colorData: List<ProductColorVariation>,
        val discountData: BMPLProductItem,
        var isSelected: Boolean,
        var mBuyMorePayLessClickListener: BuyMorePayLessClickListener,
        val colorAndSizesVariants: ArrayList<Product>? = null,
        val bmplVariantDataList: List<PdpBMPLVariantsData>? = null,
    )

    /**
     * Last bound data, or null before the first setViewData call, in which case every click
     * handler does nothing.
     */
    private var mBuyMorePayLessDiscountData: BuyMorePayLessDiscountData? = null
    private var mBuyMorePayLessClickListener: BuyMorePayLessClickListener? = null

    /**
     * The same list instance goes to the adapter in initAdapter; setViewData clears and refills it
     * instead of replacing it, so the adapter is never handed a new list.
     */
    private var variantListData: ArrayList<PdpBMPLVariantsData> = ArrayList()

    private var adapter: PdpBuyMorePayLessVariantsAdapter? = null

    /**
     * Declared before the init block, so Kotlin's in-order initialization creates the inflated
     * layout before initAdapter and setClickListener use it.
     */
    val binding = CustomviewBmplDiscountOfferItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        initAdapter()
        setClickListener()
    }

    private fun initAdapter() {
        adapter =
            PdpBuyMorePayLessVariantsAdapter(context, variantListData)
        binding.rvBundleList.layoutManager = LinearLayoutManager(context)
        binding.rvBundleList.adapter = adapter
        // Registers this view as the adapter's callback, so row changes arrive in
        // onChangeVariantItem.
        adapter?.mBuyMorePayLessVariantClickListener = this

    }

    private fun setClickListener() {
        binding.btAddToBagGroup2.setOnClickListener {
            // Tag "1" is only set by onChangeVariantItem once every row is valid; setViewData
            // resets it to "0".
            if (it.tag == "1") {
                // check selected values
                val inValidList = variantListData.filter {
                    (!it.isValidItemSelected || it.selectedItemSku.isNullOrEmpty())
                }

                val inValidFindFirst = inValidList.firstOrNull()
                if (inValidFindFirst == null) {
                    // add to bag
                    val variantSelectedList = ArrayList<SelectedBMPLProductItem>()
                    // Each row's sku is looked up in only one source, chosen by the first
                    // non-empty one in this order: colorAndSizesVariants, then sizeData, then
                    // colorData.
                    variantListData.forEach {
                        val selectedSku = it.selectedItemSku
                        if (selectedSku != null) {
                            if (!(adapter?.colorAndSizesVariants).isNullOrEmpty()) {
                                // Every product whose sizes contain the sku adds one entry, using
                                // that product's first image or "" and its current price or "0.0".
                                adapter?.colorAndSizesVariants?.forEach { product ->
                                    val findSelectedSkuData =
                                        product?.productInfo?.sizes?.find { it.sku == selectedSku }
                                    if (findSelectedSkuData != null) {
                                        val image =
                                            product.productInfo?.images.takeIf {
                                                !it.isNullOrEmpty()
                                            }?.get(0) ?: ""
                                        val sku = findSelectedSkuData.sku ?: ""
                                        val price = product.productInfo?.price?.current ?: "0.0"
                                        variantSelectedList.add(
                                            SelectedBMPLProductItem(sku, image, price)
                                        )
                                    }
                                }
                            } else if (!(adapter?.sizeData).isNullOrEmpty()) {
                                val findSelectedSkuData =
                                    adapter?.sizeData?.find { it?.sku == selectedSku }
                                if (findSelectedSkuData != null) {
                                    val size = findSelectedSkuData.sku ?: ""
                                    variantSelectedList.add(
                                        SelectedBMPLProductItem(
                                            size, findSelectedSkuData.image,
                                            findSelectedSkuData.price
                                        )
                                    )
                                }
                            } else if (!(adapter?.colorData).isNullOrEmpty()) {
                                val findSelectedSkuData =
                                    adapter?.colorData?.find { it?.product_id == selectedSku }
                                if (findSelectedSkuData != null) {
                                    val productId = findSelectedSkuData.product_id ?: ""
                                    variantSelectedList.add(
                                        SelectedBMPLProductItem(
                                            productId,
                                            findSelectedSkuData.image_url,
                                            "${findSelectedSkuData.price}"
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Nothing is sent when no row matched any source, which can happen even when
                    // all rows passed the validity check.
                    if (variantSelectedList.isNotEmpty()) {
                        mBuyMorePayLessDiscountData?.also { mBuyMorePayLessDiscountData ->
                            mBuyMorePayLessClickListener?.onAddToBagBMPLItem(
                                mBuyMorePayLessDiscountData.discountData,
                                variantSelectedList
                            )
                        }
                    }

                }
            }
        }

        binding.rbGroup2.setOnClickListener {
            // Tag "0" means this option is not yet selected; tapping an already selected option
            // sends nothing.
            if (it.tag == "0") {
                mBuyMorePayLessDiscountData?.also { mBuyMorePayLessDiscountData ->
                    mBuyMorePayLessClickListener?.onChangeDiscountItem(mBuyMorePayLessDiscountData)
                }
            }
        }

        // The label reuses the radio image's tag, so tapping either one has the same effect.
        binding.tvGroup2Label.setOnClickListener {
            if (binding.rbGroup2.tag == "0") {
                mBuyMorePayLessDiscountData?.also { mBuyMorePayLessDiscountData ->
                    mBuyMorePayLessClickListener?.onChangeDiscountItem(mBuyMorePayLessDiscountData)
                }
            }
        }
    }

    fun setViewData(mBuyMorePayLessDiscountData: BuyMorePayLessDiscountData) {

        // Each bind starts with the button disabled and grey; only a later variant change through
        // onChangeVariantItem can enable it.
        binding.btAddToBagGroup2.tag = "0"
        binding.rlAddToBagGroup2.setBackgroundResource(R.drawable.bg_4dbbbbbb_border_dddddd_rounded_3)
        binding.btAddToBagGroup2.setTextColor(ContextCompat.getColor(context, R.color.title_color))

        this.mBuyMorePayLessDiscountData = mBuyMorePayLessDiscountData
        mBuyMorePayLessClickListener = mBuyMorePayLessDiscountData.mBuyMorePayLessClickListener

        // With neither colours nor sizes, none of the branches runs and the prompt keeps its
        // previous text.
        if (mBuyMorePayLessDiscountData.colorData.isNotEmpty() && mBuyMorePayLessDiscountData.sizeData.isNotEmpty()) {
            binding.tvGroup2SelectSize.text = context.getString(R.string.please_select_color_size)
        } else if (mBuyMorePayLessDiscountData.colorData.isNotEmpty()) {
            binding.tvGroup2SelectSize.text = context.getString(R.string.please_select_color)
        } else if (mBuyMorePayLessDiscountData.sizeData.isNotEmpty()) {
            binding.tvGroup2SelectSize.text = context.getString(R.string.please_select_size)
        }

        val currentDiscountItems =
            mBuyMorePayLessDiscountData.discountData.items?.toInt()

        variantListData.clear()
        // A null bmplVariantDataList leaves the list empty, so the adapter shows no rows.
        mBuyMorePayLessDiscountData.bmplVariantDataList?.also { bmplVariantList ->
            variantListData.addAll(bmplVariantList)
        }

        adapter?.sizeData = mBuyMorePayLessDiscountData.sizeData
        adapter?.colorData = mBuyMorePayLessDiscountData.colorData
        adapter?.colorAndSizesVariants =
            mBuyMorePayLessDiscountData.colorAndSizesVariants ?: emptyList()
        // The adapter's three sources are all replaced before this single full refresh.
        adapter?.notifyDataSetChanged()

        binding.btAddToBagGroup2.text =
            "ADD TO BAG (${mBuyMorePayLessDiscountData.discountData.items} pcs.)"

        val label = mBuyMorePayLessDiscountData.discountData.title ?: ""

        // For example, title "Buy 3" and discount 20 give "Buy 3 20% OFF": indexes 0 to 5 are
        // drawn black and the rest in the badge colour.
        val item =  " ${mBuyMorePayLessDiscountData.discountData.discount}" + "% OFF"
        val dataContent: String = label + item

        val spItem = SpannableString(dataContent)
        spItem.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
            0,
            label.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spItem.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.badge_bg_color)),
            label.length,
            dataContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A selected option shows its whole label on as many lines as needed; an unselected one is
        // cut to a single line ending in an ellipsis.
        if(mBuyMorePayLessDiscountData.isSelected) {
            binding.tvGroup2Label.setSingleLine(false)
            binding.tvGroup2Label.setMaxLines(Int.MAX_VALUE)
            binding.tvGroup2Label.setEllipsize(null)
        } else {
            binding.tvGroup2Label.setSingleLine(true)
            binding.tvGroup2Label.setMaxLines(1)
            binding.tvGroup2Label.setEllipsize(TextUtils.TruncateAt.END)
        }

        // This tag is what the radio and label click handlers read to decide whether to send
        // onChangeDiscountItem.
        binding.rbGroup2.tag = if (mBuyMorePayLessDiscountData.isSelected) "1" else "0"
        binding.tvGroup2Label.text = spItem
        binding.rbGroup2.setImageResource(
            if (mBuyMorePayLessDiscountData.isSelected) R.drawable.radiobutton_selected
            else R.drawable.radiobutton_unselected
        )
        binding.constViewInner.visibility =
            if (mBuyMorePayLessDiscountData.isSelected) View.VISIBLE else View.GONE
    }


    /**
     * Called by the adapter after a variant pick; position must be an index in the list from the
     * last setViewData, or the assignment below throws.
     */
    override fun onChangeVariantItem(
        mPdpBMPLVariantsData: PdpBMPLVariantsData,
        position: Int,
        selectedColorSpinnerPosition: Int,
        selectedSizeSpinerPosition: Int
    ) {
        variantListData[position] = mPdpBMPLVariantsData

        // Here a row counts as valid only by its isValidItemSelected flag; the empty-sku check is
        // left to the add-to-bag click.
        val inValidList = ArrayList<PdpBMPLVariantsData>()
        variantListData.forEach {
            if (!it.isValidItemSelected) {
                inValidList.add(it)
            }
        }

        val inValidFindFirst = inValidList.firstOrNull()
        if (inValidFindFirst != null) {
            binding.rlAddToBagGroup2.setBackgroundResource(R.drawable.bg_4dbbbbbb_border_dddddd_rounded_3)
            binding.btAddToBagGroup2.setTextColor(ContextCompat.getColor(context, R.color.title_color))
            binding.btAddToBagGroup2.tag = "0"
        } else {
            binding.btAddToBagGroup2.tag = "1"
            binding.rlAddToBagGroup2.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
            binding.btAddToBagGroup2.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        mBuyMorePayLessClickListener?.onChangeBMPLVariantItem(
            mBuyMorePayLessDiscountData?.currentDiscountItemPosition ?: -1,
            position, selectedColorSpinnerPosition, selectedSizeSpinerPosition)
    }
}
