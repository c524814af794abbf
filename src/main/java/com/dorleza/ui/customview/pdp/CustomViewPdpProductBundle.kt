/*
 * Shows a product bundle as a list in which the user selects items and variants, and shows the
 * combined price of the selected items, discounted by a percentage tier matched to how many are
 * selected. setUiData must run first. It fills in default selected prices and SKUs on the items,
 * copies them into dataList, reads the heading and button label, and then prices the bundle.
 * Adapter callbacks toggle or replace entries in dataList and reprice, forwarding each event to
 * the listener held in PdpProductBundleData. The button checks sizes and availability before
 * handing the selected items and the shown totals to the listener.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpProductBundleBinding
import com.dorleza.repository.model.responseModel.pdp.BundleProductDiscount
import com.dorleza.repository.model.responseModel.pdp.BundleProductItem
import com.dorleza.repository.model.responseModel.pdp.BundleProducts
import com.dorleza.repository.model.responseModel.pdp.PdpConfigurationItem
import com.dorleza.ui.adapter.pdp.ProductBundleListAdapter
import com.dorleza.ui.customview.BaseCustomView

class CustomViewPdpProductBundle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseCustomView(context, attrs, defStyleAttr),
    ProductBundleListAdapter.ProductBundleClickListener {

    private val binding: CustomviewPdpProductBundleBinding
    /**
     * Null until setUiData runs; the click handler and setBundlePrice read the discount tiers and
     * configuration from it.
     */
    private var mPdpProductBundleData: PdpProductBundleData? = null
    private var mProductBundleClickListener: ProductBundleClickListener? = null
    private var adapter: ProductBundleListAdapter? = null
    /**
     * Adapter callbacks index this list by position, so it must stay in the same order as the
     * adapter's data.
     */
    private val dataList = ArrayList<BundleProductItem>()
    /**
     * Replaced by a non-empty configured label; a later setUiData with no label keeps whatever was
     * set before.
     */
    private var ctaText: String = "Buy More Pay less"

    init {
        binding = CustomviewPdpProductBundleBinding.inflate(LayoutInflater.from(context), this, true)
        initAdapter()
    }


    private fun initAdapter() {

        // The strike-through is a paint flag, so setting it once here lasts across every later
        // text change.
        binding.tvOrigionalPrice.setPaintFlags(binding.tvOrigionalPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG);


        adapter = ProductBundleListAdapter(context)
        binding.rvBundleList.layoutManager = LinearLayoutManager(context)
        binding.rvBundleList.adapter = adapter

        adapter?.setMatchesItemClickListener(this)

        binding.btLiveBidNow.setOnClickListener {

            val list = dataList.filter { it.selected == true }
            // Only selected items that have variants need a size check; setUiData gives
            // variant-less items their own SKU.
            val listSizeCheck =
                dataList.filter { !it.variants.isNullOrEmpty() && it.selected == true }

            // Both flags start true and only ever turn false, so a single failing item blocks the
            // whole add.
            var isSelectedNotSize = true
            var isProductAvailableErr = true
            listSizeCheck.forEach { item ->

                if (item.selectedSku == null) {
                    isSelectedNotSize = false
                } else {
                    // If the selected SKU matches no variant, availableSize is null and the item
                    // is not flagged.
                    item.variants?.let { variants ->
                        val availableSize =
                            variants.filter { it.sku == item.selectedSku }.firstOrNull { true }
                        // A matched variant without a positive availability counts as sold out
                        if (availableSize != null && availableSize.productAvailability != true) {
                            isProductAvailableErr = false
                        }
                    }
                }

            }

            // Missing sizes are checked before sold-out variants, so when both occur only the size
            // message is shown.
            if (isSelectedNotSize.not()) {
                mProductBundleClickListener?.showSizeSelectErrorToast(context.getString(R.string.please_select_size))
                return@setOnClickListener
            }

            if (isProductAvailableErr.not()) {
                mProductBundleClickListener?.showSizeSelectErrorToast(context.getString(R.string.selected_variant_item_sold_out))
                return@setOnClickListener
            }

            // With nothing selected the click does nothing. The totals are the displayed strings,
            // so with one item originalTotal is "" and currentTotal is like "£12.5".
            if (list.size > 0) {
                mProductBundleClickListener?.onProductBundleAddToCart(
                    listItems = list,
                    discount = mPdpProductBundleData?.mBundleProducts?.discount ?: emptyList(),
                    currentTotal = binding.tvCurrentPrice.text.toString(),
                    originalTotal = binding.tvOrigionalPrice.text.toString()
                )
            }

        }
    }

    /**
     * Defaults are written into the model objects in place, and values already chosen are kept, so
     * passing the same objects again preserves the user's choices.
     */
    fun setUiData(mPdpProductBundleData: PdpProductBundleData) {
        this.mPdpProductBundleData = mPdpProductBundleData
        mProductBundleClickListener = mPdpProductBundleData.mProductBundleClickListener

        // Clearing before adding makes each call replace the list rather than append to it.
        dataList.clear()

        mPdpProductBundleData.mBundleProducts.products?.forEach {
            if (it.selectedOriginalPrice == null) {
                it.selectedOriginalPrice = it.originalPrice
            }

            if (it.selectedCurrentPrice == null) {
                it.selectedCurrentPrice = it.currentPrice
            }

            // Only an empty, non-null variants list takes the item's own SKU; a null list leaves
            // selectedSku null. Items with variants wait for a user choice.
            if (it.selectedSku == null && it.variants?.isEmpty() == true) {
                it.selectedSku = it.sku
            }

        }


        mPdpProductBundleData.mBundleProducts.products?.let { dataList.addAll(it) }

        adapter?.updateData(dataList)


        // The configured label is read first, so the button built below shows it.
        setBundleConfigurationData()

        setBundlePrice()
    }

    /**
     * A null or empty heading keeps the layout's own text.
     */
    private fun setBundleConfigurationData() {

        mPdpProductBundleData?.bundleConfiguration?.let { bundleConfiguration ->
            bundleConfiguration.heading?.let { headingStr ->
                if (headingStr.isNotEmpty()) {
                    binding.tvBundleHeading.text = headingStr
                }
            }

            bundleConfiguration.cta?.let { ctaStr ->
                if (ctaStr.isNotEmpty()) {
                    ctaText = ctaStr
                }
            }
        }

    }

    /**
     * A null flag counts as unselected, so the first tap selects. The listener is called before
     * the flag flips.
     */
    override fun onProductBundleSelectUnselect(position: Int, item: BundleProductItem) {
        mProductBundleClickListener?.onProductBundleSelectUnselect(position, item)
        dataList[position].selected = !(dataList[position].selected ?: false)
        adapter?.notifyItemChanged(position)
        setBundlePrice()
    }

    /**
     * The adapter's item replaces the stored one, so its selected price and SKU drive pricing and
     * the add-to-cart checks.
     */
    override fun onProductBundleVariantChange(position: Int, item: BundleProductItem) {
        mProductBundleClickListener?.onProductBundleVariantChange(position, item)
        dataList[position] = item

        setBundlePrice()
    }

    override fun onClickToBundleProductItem(position: Int, item: BundleProductItem) {
        mProductBundleClickListener?.onClickToBundleProductItem(position, item)
    }

    /**
     * Example: selected prices 10.0, 15.5 and 20 give 45.5. A tier with items == 3 and discount 10
     * gives 45.5 - 4.55 = 40.95, showing "£45.5" struck through, "£40.95" and "Save Extra 10%".
     */
    private fun setBundlePrice() {
        var calculateTotal = 0.0
        val list = dataList.filter { it.selected == true }


        list.forEach {
            // The current price wins over the original. An item with neither adds nothing, yet
            // still counts toward list.size and the tier match.
            val priceToUse: Number =
                it.selectedCurrentPrice ?: it.selectedOriginalPrice ?: return@forEach
            calculateTotal += (priceToUse).toDouble()
        }

        // Cleared first so values from an earlier selection never linger.
        binding.tvCurrentPrice.text = ""
        binding.tvOrigionalPrice.text = ""
        binding.tvBundleDiscount.visibility = View.GONE


        // Bundle mode needs two or more selected items; the button is styled active here even when
        // the total is zero.
        if (list.size >= 2) {

            if (calculateTotal > 0) {
                val finalPrice =
                    String.format("%.2f", calculateTotal).replace(",", ".").toDouble()
                binding.tvOrigionalPrice.text = "£$finalPrice"


                // Only a tier whose item count equals the exact selection count applies. With no
                // match, the current price stays empty and no saving is shown.
                val selectedDiscountData = mPdpProductBundleData?.mBundleProducts
                    ?.discount
                    ?.filter { it.items == list.size }
                    ?.firstOrNull { true }
                selectedDiscountData?.let { itemDiscount ->
                    try {
                        var calculatePrice =
                            finalPrice - (itemDiscount.discount ?: 0) * finalPrice / 100
                        calculatePrice = String.format("%.2f", calculatePrice)
                            .replace(",", ".").toDouble()


                        binding.tvCurrentPrice.text = "£$calculatePrice"

                        binding.tvBundleDiscount.text =
                            "Save Extra ${itemDiscount.discount}%"
                        binding.tvBundleDiscount.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        // A failed price calculation leaves the discount hidden
                    }
                }

            }


            binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
            binding.btLiveBidNow.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            binding.btLiveBidNow.text = "${ctaText} (${list.size} Items)"

        } else {


            // With zero or one item, the plain total is shown as the current price and no
            // struck-through original is shown.
            if (calculateTotal > 0) {
                val finalPrice = String.format("%.2f", calculateTotal).replace(",", ".").toDouble()
                binding.tvCurrentPrice.text = "£$finalPrice"

                binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                binding.btLiveBidNow.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
            } else {
                // A zero total only greys the button; its click handler still runs.
                binding.btLiveBidNow.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.title_color
                    )
                )
                binding.rlLiveBidNow.setBackgroundResource(R.drawable.bg_4dbbbbbb_border_dddddd_rounded_3)
            }
            binding.btLiveBidNow.text = ctaText
        }
    }

    /**
     * Bundles the products, the optional heading and label, and the listener that receives every
     * event from this view.
     */
    data class PdpProductBundleData(
        val mBundleProducts: BundleProducts,
        val bundleConfiguration: PdpConfigurationItem?,
        val mProductBundleClickListener: ProductBundleClickListener
    )

    interface ProductBundleClickListener {

        fun showSizeSelectErrorToast(errorMsg: String)

        fun onClickToBundleProductItem(
            position: Int,
            item: BundleProductItem
        )

        fun onProductBundleVariantChange(
            position: Int,
            item: BundleProductItem
        )

        fun onProductBundleSelectUnselect(
            position: Int,
            item: BundleProductItem
        )

        /**
         * The totals arrive as displayed text with the pound sign, and may be empty strings.
         */
        fun onProductBundleAddToCart(
            listItems: List<BundleProductItem>,
            discount: List<BundleProductDiscount>,
            currentTotal: String,
            originalTotal: String
        )
    }
}
