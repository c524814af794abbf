/*
 * Shows a "new arrivals" home slot: a horizontal strip of category titles above a horizontal
 * product slider with its own scrollbar. The constructor builds both adapters over two lists this
 * view owns. setDataList later clears and refills those same lists and notifies the adapters, so
 * the list instances must never be replaced. setDataList sets up scrolling, background style,
 * click listeners and the heading, then passes the products to setNewSlotProductListData. That
 * method caps the slider, decides whether offer text shows and switches between the list and a
 * shimmer placeholder.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotNewArrivalsBinding
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomePageCategories
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.home.ViewItemType
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.home.ProductTextCategoryAdapter

class CustomViewContentSlotNewArrivals : BaseCustomView {
    /**
     * Shared by reference with adapterCategories and filled by setDataList; it holds every slot
     * list item, title-type items included.
     */
    private val dataListCategories: ArrayList<SlotListItem> = arrayListOf()
    /**
     * Shared by reference with the product slider adapter; it holds at most nine products plus one
     * "view more" item.
     */
    private val dataList: ArrayList<Product> = arrayListOf()
    val binding: CustomviewContentslotNewArrivalsBinding =
        CustomviewContentslotNewArrivalsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    private var adapter: HomePageProductSliderBigAdapter? = null
    private var adapterCategories: ProductTextCategoryAdapter? = null
    private var previousSteteCategoryPosition = 0
    private var previousSteteCategoryOffset = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setAttributes(context, attrs, defStyleAttr)
        // The adapters are created here, so every later adapter?. call reaches them; without this
        // step those calls would do nothing.
        initAdapter()
    }

    private fun setAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
    }

    private fun initAdapter() {
        adapter = HomePageProductSliderBigAdapter(
            context, dataList, true
        )
        binding.rvProductList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvProductList.adapter = adapter

        adapterCategories = ProductTextCategoryAdapter(context, dataListCategories)
        binding.rvCategoriesTitleList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvCategoriesTitleList.adapter = adapterCategories
    }

    /**
     * Returns the scrollbar thumb's x position, so a caller can pass it back as
     * initialBottomScrollState when the slot is bound again.
     */
    fun fetchBottomSliderStatePosition(): Float {
        return binding.cvSliderScrollbar.binding.cvScrollbarInner.x
    }

    fun setDataList(
        wholeAppScreenBgColor: String,
        newArrivals: HomePageCategories?,
        listener1: ProductTextCategoryAdapter.ProductCategoryItemClickListener,
        productSliderClickListener: HomePageProductSliderBigAdapter.ProductSliderClickListener,
        initialBottomScrollState: Float?,
    ) {
        handleScroll(
            binding.rvProductList,
            binding.cvSliderScrollbar.binding,
            initialBottomScrollState
        )
        setStyleConfigurations(wholeAppScreenBgColor)
        adapterCategories?.setMatchesItemClickListener(listener1)
        adapter?.setMatchesItemClickListener(productSliderClickListener)
        // Starts from the header's own heading and falls back to the string resource when the
        // header or its heading is null.
        var defaultHeaging: String =
            newArrivals?.titleHeader?.heading ?: context.getString(R.string.new_arrivals)
        // For an image header the heading text is reset to the default and written back into the
        // caller's model, so setHeaderData below receives that text.
        if(newArrivals?.titleHeader?.headingType == "image"){
            defaultHeaging=context.getString(R.string.new_arrivals)
            newArrivals.titleHeader?.heading=defaultHeaging
        }

        adapter?.setItemType(HomeDataType.NewArrivals.value)
        binding.cvContentSlotHeading.setHeaderData(newArrivals?.titleHeader)


        newArrivals?.list?.let { objcategories ->

            // The first title-type item overrides the slot heading
            val newTitleHeadingArray = objcategories.filter { item1 -> item1.viewItemType == 1 }
            val newTitleHeadingObject = newTitleHeadingArray.firstOrNull()
            // This override reaches only the product adapter's heading title at the end of the
            // method, because cvContentSlotHeading was already given titleHeader above.
            if (newTitleHeadingObject != null && !newTitleHeadingObject.title.isNullOrEmpty()) {
                defaultHeaging = newTitleHeadingObject.title.toString()
                if (defaultHeaging.isNullOrEmpty())
                    defaultHeaging = context.getString(R.string.new_arrivals)
            }

            // When list is null the category list keeps its previous contents and is not notified.
            dataListCategories.clear()
            dataListCategories.addAll(objcategories)
            adapterCategories?.notifyDataSetChanged()
        }
        adapter?.setHeadingTitle(defaultHeaging)
        setNewSlotProductListData(newArrivals)
    }


    fun setNewSlotProductListData(
        newArrivals: HomePageCategories?,
    ) {
        // Becomes true once any product placed in the slider has a non-empty promo, and is not
        // checked again after that.
        var isOfferExistonMonitor = false
        dataList.clear()
        val copiedStyleList = ArrayList<Product>()
        // More than nine products: show the first nine followed by a "view more" item
        if (newArrivals?.products?.size != null && newArrivals.products?.size!! > 9) {
            // With 12 products, indices 0 to 8 are kept, and the "view more" item makes 10
            // entries. Promos in products 10 to 12 do not affect the flag.
            newArrivals.products?.forEachIndexed { index, product ->
                if (index < 9)
                {
                    copiedStyleList.add(product)
                    if (isOfferExistonMonitor.not()) {
                        isOfferExistonMonitor =
                            product.productInfo?.promo != null && product.productInfo?.promo?.isNotEmpty() == true
                    }
                }
            }
            copiedStyleList.add(
                Product(
                    viewItemType = ViewItemType.ViewItemMore.value
                )
            )
        } else if (newArrivals?.products?.size != null && newArrivals.products?.size!! <= 9) {
            newArrivals.products?.forEach { product ->
                if (isOfferExistonMonitor.not()) {
                    isOfferExistonMonitor =
                        product.productInfo?.promo != null && product.productInfo?.promo?.isNotEmpty() == true
                }
            }
            copiedStyleList.addAll(newArrivals?.products!!)
        }
        dataList.addAll(copiedStyleList)
        adapter?.changeOfferTextVisibility(isOfferExistonMonitor)
        adapter?.notifyDataSetChanged()
        // An empty slot hides both the slider and the scrollbar and shows the shimmer layout
        // instead.
        if (dataList.size <= 0) {
            binding.cvSliderScrollbar.visibility = View.GONE
            binding.rvProductList.visibility = View.GONE
            binding.llShimmerRoot.visibility = View.VISIBLE
        } else {
            binding.rvProductList.visibility = View.VISIBLE
            binding.cvSliderScrollbar.visibility = View.VISIBLE
            binding.llShimmerRoot.visibility = View.GONE
        }

        // Receives the final list, "view more" item included, so its size is the one counted.
        setBottomSliderVisibility(
            dataList,
            binding.cvSliderScrollbar,
            3,
            2
        )
    }


    private fun setStyleConfigurations(wholeAppScreenBgColor: String) {
        // An empty color leaves the adapter's background condition as it was.
        if (wholeAppScreenBgColor.isNotEmpty()) {
            try {
                // Only white, in any letter case, gives true; every other non-empty value gives
                // false.
                if (wholeAppScreenBgColor.equals(
                        "#FFFFFF",
                        ignoreCase = true
                    ) || wholeAppScreenBgColor.equals("#ffffff", ignoreCase = true)
                ) {
                    adapter?.setBackgroundColorCondition(true)
                } else {
                    adapter?.setBackgroundColorCondition(false)
                }
            } catch (ex: Exception) {
                adapter?.setBackgroundColorCondition(false)
            }
        }
    }
}
