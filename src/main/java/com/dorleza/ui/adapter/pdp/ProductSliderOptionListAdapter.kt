/*
 * Shows a horizontal carousel of product tiles. A null entry in the list is drawn as a shimmer
 * placeholder, and a non-null Product is drawn as a full tile with price, budget pay, a CTA
 * button, an image pager with dots and a row of swatches. The host sends each new list through
 * updateData, which diffs it by SKU, replaces the shared data list and dispatches the changes.
 * getItemViewType then picks the layout by nullness, and onBindViewHolder sizes each tile from
 * viewPortSpaceWidthWithoutMargin. Every tap goes to the one listener set by
 * setMatchesItemClickListener, behind a one-second debounce timestamp that all tiles share. The
 * public flags and width are read only at bind time, so set them before items are bound.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.dorleza.R
import com.dorleza.databinding.ListitemProductSliderRoaBinding
import com.dorleza.databinding.ListitemProductSliderRoaShimmerBinding
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.watchtv.RoaProductImageSliderAdapter

/**
 * The Context resolves every dimension, color, string and drawable used for tiles and dots.
 */
class ProductSliderOptionListAdapter(private val context: Context) :
    RecyclerView.Adapter<ProductSliderOptionListAdapter.ViewHolder>() {

    /**
     * This stays null until setMatchesItemClickListener is called; taps before then still pass the
     * debounce but reach no one.
     */
    private var mProductSliderOptionClickListener: ProductSliderOptionClickListener? = null
    /**
     * This is the backing list, and a null entry means a placeholder tile. Changing it directly
     * instead of through updateData does not notify the RecyclerView.
     */
    val data = mutableListOf<Product?>()
    /**
     * Holds the elapsedRealtime of the last accepted tap. It is shared by all tiles, so an
     * accepted tap on one tile blocks taps on every tile for one second.
     */
    private var mLastClickTime: Long = 0
    /**
     * Bind compares this with "preCartProducts", and the CTA callback receives it unchanged.
     */
    var sliderType: String = ""
    /**
     * When true, a tile without colors keeps the swatch row's space as INVISIBLE instead of
     * collapsing it with GONE.
     */
    var shouldWeNeedToShowSwatchOptionInVisible = false
    /**
     * When true, a tile without a valid budget pay keeps that row's space as INVISIBLE instead of
     * GONE.
     */
    var shouldWeNeedToShowBpInVisible = false
    /**
     * Usable carousel width in pixels. If it is zero or negative, tiles fall back to the fixed
     * _125sdp width.
     */
    var viewPortSpaceWidthWithoutMargin: Int = 0

    fun updateData(newList: List<Product?>) {
        // The callback holds the live data list by reference, so the diff must be calculated
        // before data is cleared; after clearing, it would compare the new list with itself.
        val diffUtilSearchCallback = MyDiffUtilSearchCallback(data, newList)
        val searchDiffResult = DiffUtil.calculateDiff(diffUtilSearchCallback)
        data.clear()
        data.addAll(newList)
        // Updates are dispatched after the list is replaced, so any bind they trigger reads the
        // new items.
        searchDiffResult.dispatchUpdatesTo(this)
    }

    /**
     * Fits two tiles per viewport. For example, with a width of 1000, small_space_between_views
     * 16, _5sdp 10 and screen_padding_left 24, the result is (1000 - (32 + 10 + 24)) / 2 = 467,
     * using integer division.
     */
    private fun fetchSingleTilesWidth(): Int {
        return if (viewPortSpaceWidthWithoutMargin > 0) {
            /*
            --------------------------------------
            | screen padding left | view 1 | view 2  | screen padding right |
            --------------------------------------
             */
            (viewPortSpaceWidthWithoutMargin.minus(
                (context.resources?.getDimension(R.dimen.small_space_between_views)
                    ?.toInt()?.times(2) ?: 0
                        ).plus(
                    (context.resources?.getDimension(R.dimen._5sdp)
                        ?.toInt() ?: 0
                            ).plus(
                        context.resources?.getDimension(R.dimen.screen_padding_left)?.toInt()
                            ?: 0
                    )
                )
                    )).div(2)
        } else {
            // This fallback applies only when no viewport width has been set.
            context.resources?.getDimension(R.dimen._125sdp)?.toInt() ?: 0
        }

    }

    /**
     * Fits four swatches into one tile width. For example, with a tile of 467,
     * small_space_between_views 16, _3sdp 6 and _15sdp 30, the result is (467 - (32 + 24 + 30)) /
     * 4 = 95. The pdp_swatch_w_h fallback applies only when the tile width is not positive.
     */
    private fun fetchSingleSwatchWidth(): Int {
        return if (fetchSingleTilesWidth() > 0) {
            /*
            -----------------------------------------------------------
            | marginLeft | view1 m1 | view1 m2 | view2 m1 | view2 m2 | view3 marginRight|
            -----------------------------------------------------------
            */
            (fetchSingleTilesWidth().minus(
                (context.resources?.getDimension(R.dimen.small_space_between_views)
                    ?.toInt()?.times(2) ?: 0
                        ).plus(
                    (context.resources?.getDimension(R.dimen._3sdp)?.toInt()?.times(4) ?: 0
                            ).plus(
                        context.resources?.getDimension(R.dimen._15sdp)?.toInt() ?: 0
                    )
                )
                    )).div(4)
        } else {
            context.resources?.getDimension(R.dimen.pdp_swatch_w_h)?.toInt() ?: 0
        }

    }

    /**
     * Placeholder entries count as items.
     */
    override fun getItemCount() = data.size

    /**
     * viewType is the layout resource id from getItemViewType. Both branches wrap their binding in
     * the same ViewHolder class, and onBindViewHolder tells them apart by binding type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.listitem_product_slider_roa -> {
                Log.d(
                    "RecentlyViewFragment",
                    "For products onCreateViewHolder:"
                )
                val binding = ListitemProductSliderRoaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            R.layout.listitem_product_slider_roa_shimmer -> {
                val binding = ListitemProductSliderRoaShimmerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, itemPosition: Int) {
        when (val binding = holder.binding) {
            is ListitemProductSliderRoaBinding -> {
                // The pager height equals the tile width, which makes the image area square. Both
                // values are recomputed on every bind.
                binding.clSliderBigRoot.layoutParams.width = fetchSingleTilesWidth()
                binding.viewPagerImages.layoutParams.height = fetchSingleTilesWidth()
                Log.d(
                    "RecentlyViewFragment",
                    "For products onBindViewHolder: $itemPosition"
                )
                // The margin is set on every bind because the last position changes as the list
                // grows or shrinks.
                setMarginOnRootView(itemPosition, binding.clSliderBigRoot)
                val dataItem = data[itemPosition]
                val productInfo: ProductInfo? = dataItem?.productInfo
                binding.tvProductTitle.text = productInfo?.name ?: ""
                binding.tvPrice.text = productInfo?.price?.current ?: ""
                val budgetPayObj = productInfo?.budgetPay

                //region BP
                if (null != budgetPayObj && budgetPayObj.status && budgetPayObj.price != "") {
                    // The count is shown with an x suffix, so a count of 4 shows as "4x". The row
                    // appears only when status is true and the price is not empty.
                    binding.tvBpCount.text = "${budgetPayObj.count}x"
                    binding.tvBpPrice.text = budgetPayObj.price
                    binding.constViewBpHndler.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the row's height so tiles without budget pay stay aligned
                    // with tiles that have it.
                    if (shouldWeNeedToShowBpInVisible) {
                        binding.constViewBpHndler.visibility = View.INVISIBLE
                    } else {
                        binding.constViewBpHndler.visibility = View.GONE
                    }

                }
                //end region BP
                //region CTA btn handler

                if (dataItem?.currentAddToBagState == 1) {
                    // With state 1, the button is black with white text, shows the added icon and
                    // reads added_to_bag.
                    binding.btLiveBidNow.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                    binding.ivItemmAddedToBag.visibility = View.VISIBLE
                    binding.btLiveBidNow.text = context.getText(R.string.added_to_bag)

                } else if (dataItem?.currentAddToBagState == 2) {
                    // With state 2, the button is black with white text, hides the icon and reads
                    // go_to_bag.
                    binding.btLiveBidNow.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                    binding.ivItemmAddedToBag.visibility = View.GONE
                    binding.btLiveBidNow.text = context.getText(R.string.go_to_bag)
                } else {
                    // Any other state, including a null item, gives the yellow button with black
                    // text.
                    binding.btLiveBidNow.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)

                    binding.ivItemmAddedToBag.visibility = View.GONE
                    // The label is add_to_bag only when there are no valid sizes and no colors;
                    // all other cases read choose_options. A null productInfo also ends at
                    // add_to_bag.
                    val sizeList = productInfo?.fetchValidSizeList()
                    if (null == productInfo || sizeList == null || sizeList.isEmpty()) {

                        if (productInfo?.colors.isNullOrEmpty()
                        ) {
                            binding.btLiveBidNow.text = context.getText(R.string.add_to_bag)
                        } else {
                            binding.btLiveBidNow.text = context.getText(R.string.choose_options)
                        }
                    } else {
                        binding.btLiveBidNow.text = context.getText(R.string.choose_options)
                    }
                }
                //end region CTA btn handler

                //region on item click listeners
                binding.clSliderBigRoot.setOnClickListener {
                    // redirect to the PDP page.
                    redirectToPdpScreen(dataItem, itemPosition)

                }
                // These listeners are set again on every bind and capture dataItem and
                // itemPosition as they were when the tile was bound.
                binding.viewPagerImages.setOnClickListener {
                    redirectToPdpScreen(dataItem, itemPosition)

                }
                // The CTA forwards the button's current label, so the receiver can tell the add,
                // choose, added and go-to-bag cases apart by text.
                binding.rlLiveBidNow.setOnClickListener {
                    if (canRedirectToNextStep() && null != dataItem) {
                        mProductSliderOptionClickListener?.onProductItemCTAClick(
                            itemPosition,
                            dataItem,
                            binding.btLiveBidNow.text.toString(),
                            sliderType
                        )
                    }

                }
                //end region on item click listeners

                //region product images

                holder.pageChangeCallback?.let { binding.viewPagerImages.unregisterOnPageChangeCallback(it) }
                // The previous callback is removed before a new one is registered. Otherwise every
                // rebind of a recycled holder would add one more callback to the same pager.
                holder.pageChangeCallback = null
                //if product info has images data then handle the images
                if (null != productInfo && null != productInfo.fetchFirstMax3ImagesPath() && productInfo.fetchFirstMax3ImagesPath().isNotEmpty()) {
                    // preCartProducts tiles show at most one image, while the check above still
                    // uses the three-image list.
                    val roaProductImageSliderAdapter =
                        RoaProductImageSliderAdapter(
                            context,
                            if (sliderType == "preCartProducts") {
                                productInfo.fetchFirstMax1ImagesPath()
                            } else {
                                productInfo.fetchFirstMax3ImagesPath()
                            }
                        )

                    // A tap on any image opens the product page, like a tap on the tile itself.
                    roaProductImageSliderAdapter.setMatchesItemClickListener(
                        object :
                            RoaProductImageSliderAdapter.RoaProductImageClickListener {
                            override fun onProductImageClick(_position: Int, item: String) {
                                redirectToPdpScreen(dataItem, itemPosition)
                            }
                        })
                    // Each bind creates a fresh adapter, and the dots below are reset to show the
                    // first page as active.
                    binding.viewPagerImages.adapter = roaProductImageSliderAdapter
                    //addBottom dots
                    addBottomDots(
                        binding.llDots,
                        if (sliderType == "preCartProducts") {
                            productInfo.fetchFirstMax1ImagesPath()
                        } else {
                            productInfo.fetchFirstMax3ImagesPath()
                        }
                    )

                    //set first dots as active as x== 0
                    setActiveCurrentIndicator(0, binding.llDots)
                    // add on page change listener on images
                    holder.pageChangeCallback = object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        // Keeps the highlighted dot in step with the page shown in the pager.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            setActiveCurrentIndicator(position, binding.llDots)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                        }

                    }.also { binding.viewPagerImages.registerOnPageChangeCallback(it) }
                } else {
                    // Clears the images and dots so a recycled holder does not keep showing the
                    // previous product.
                    binding.viewPagerImages.adapter = null
                    addBottomDots(binding.llDots, emptyList())
                }
                //end region product images

                //region swatch options
                binding.rvSelectOptions.layoutParams.height = fetchSingleSwatchWidth()
                // The row height is set before the visibility check, so an INVISIBLE row still
                // reserves one swatch height.
                if (null != productInfo && !productInfo.colors.isNullOrEmpty()) {
                    binding.rvSelectOptions.visibility = View.VISIBLE
                    // Swatch adapter handling
                    val pdpSwatchesListAdapter = PdpSwatchesListAdapter(context,
                        productInfo.fetchSwatchesList() ?: emptyList(),
                        object : PdpSwatchesListAdapter.PdpSwatchListItemListener {
                            override fun onSwatchItemClick() {
                                // A swatch tap is reported as a CTA tap with the choose_options
                                // label, whatever the button currently reads.
                                if (canRedirectToNextStep() && null != dataItem) {
                                    mProductSliderOptionClickListener?.onProductItemCTAClick(
                                        itemPosition,
                                        dataItem,
                                        context.getString(R.string.choose_options),
                                        sliderType
                                    )
                                }

                            }

                        })
                    binding.rvSelectOptions.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // The swatch size is given to the swatch adapter before it is attached to the
                    // list.
                    pdpSwatchesListAdapter.singleSwatchWidthHeight = fetchSingleSwatchWidth()
                    binding.rvSelectOptions.adapter = pdpSwatchesListAdapter
                } else {
                    if (shouldWeNeedToShowSwatchOptionInVisible) {
                        binding.rvSelectOptions.visibility = View.INVISIBLE
                    } else {
                        binding.rvSelectOptions.visibility = View.GONE
                    }
                }

                //end region swatch options

                //region wishlist changes
                binding.imageFav.setOnClickListener {
                    // The wishlist tap shares the same debounce window as every other tap.
                    if (canRedirectToNextStep() && null != dataItem) {
                        mProductSliderOptionClickListener?.onProductSliderOptionItemWishlistClick(
                            itemPosition,
                            dataItem
                        )
                    }
                }

                //endregion wishlist changes

                //region  more options cta
                binding.tvMoreOptionsAvailable.visibility = View.GONE
                //endregion more options cta

                /**
                 * Precart products handling
                 */
                if (sliderType == "preCartProducts") {

                    // in pre cart products slider hide the cta btn, wishlist and budget pay.
                    binding.rlLiveBidNow.visibility = View.GONE

                    // The preCartProducts handling runs last, so it overrides the CTA, wishlist
                    // and budget pay visibility set above.
                    binding.imageFav.visibility = View.GONE

                    binding.constViewBpHndler.visibility = View.GONE

                    // Adds a small bottom padding to the inner rounded layout in place of the
                    // hidden CTA.
                    val finalConstraintForInnerLayout =
                        context.resources.getDimension(R.dimen._4sdp).toInt()
                    binding.constInnerRounded.apply {
                        setPadding(
                            this.paddingLeft,
                            this.paddingTop,
                            this.paddingRight,
                            finalConstraintForInnerLayout
                        )
                    }
                }

            }
            is ListitemProductSliderRoaShimmerBinding -> {
                // A placeholder gets only the margin and keeps its layout's own width.
                setMarginOnRootView(itemPosition, binding.clSliderBigRoot)
            }
        }

    }

    /**
     * Returns the layout id that onCreateViewHolder switches on: a null item gets the shimmer
     * layout and any product gets the full tile.
     */
    override fun getItemViewType(position: Int): Int {
        val dataItem = data[position]
        return if (null == dataItem) {
            R.layout.listitem_product_slider_roa_shimmer
        } else {
            R.layout.listitem_product_slider_roa
        }
    }


    /**
     * Sends a tile or image tap to the item-click callback only when the debounce allows it and
     * the item is not null.
     */
    private fun redirectToPdpScreen(
        dataItem: Product?,
        itemPosition: Int
    ) {
        if (canRedirectToNextStep() && null != dataItem) { // if it's not shimmer class then redirect the pdp page
            mProductSliderOptionClickListener?.onProductSliderOptionItemClick(
                itemPosition,
                dataItem
            )
        }
    }

    /**
     * For example, if the last accepted tap was at 10000 ms, a tap at 10600 is rejected and leaves
     * the timestamp unchanged. A tap at 11000 is accepted because 1000 is not under 1000, and it
     * resets the timestamp. Rejected taps never extend the window.
     */
    private fun canRedirectToNextStep(): Boolean {
        // mis-clicking prevention, using threshold of 1000 ms
        return if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            false
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
            true
        }
    }

    /**
     * Adds one inactive dot per image to the dots root view;
     * hides the dots when there is at most one image.
     */
    private fun addBottomDots(dotsRootView: LinearLayout, availableImages: List<String>) {
        // Old dots are removed first because holders are recycled between products.
        dotsRootView.removeAllViews()

        // An empty list and a single-image list both give no dots.
        if (availableImages.size <= 1) {  // if array size is 1 the no dots.
            dotsRootView.visibility = View.GONE
        } else {
            dotsRootView.visibility = View.VISIBLE
            availableImages.forEach { _ ->
                val imageView = ImageView(context)
                val imageResId: Drawable? = ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_roa_img_dots_inactive
                )

                imageView.setImageDrawable(imageResId)
                // This padding is in raw pixels, not dp.
                imageView.setPadding(5, 5, 5, 5)

                dotsRootView.addView(imageView)
            }
        }
    }

    /**
     * Function to show currently visible page indicator
     **/
    private fun setActiveCurrentIndicator(currentPage: Int, dotsRootView: LinearLayout?) {
        // Every dot is reset to inactive, then the dot at the matching index is marked selected. A
        // page index past the last dot leaves all dots inactive.
        try {
            dotsRootView?.children?.forEachIndexed { index, view ->
                if (view is ImageView) {
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_roa_img_dots_inactive
                        )
                    )
                    if (index == currentPage) {
                        view.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_roa_img_selected_circle
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * The holder keeps the pager callback so the next bind can unregister it.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is null when the bound product had no images.
         */
        var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    }

    /**
     * Every tile gets a start margin of 0. Tiles get small_space_between_views as their end
     * margin, except the last, which gets screen_padding_right. Nothing changes unless the layout
     * params are MarginLayoutParams.
     */
    private fun setMarginOnRootView(
        position: Int,
        rootViewItem: View
    ) {
        var spaceBetweenCarouselViews =
            context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt() ?: 0
        if (position == data.size.minus(1)) {
            // last item
            spaceBetweenCarouselViews =
                context.resources?.getDimension(R.dimen.screen_padding_right)?.toInt() ?: 0
        }

        if (rootViewItem.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParamsInner = rootViewItem.layoutParams as ViewGroup.MarginLayoutParams

            marginLayoutParamsInner.setMargins(
                0, // margin start
                0,
                spaceBetweenCarouselViews, // margin end
                0
            )
        }
    }

    /**
     * Replaces any earlier listener; there is only ever one.
     */
    fun setMatchesItemClickListener(mProductSliderOptionClickListener: ProductSliderOptionClickListener) {
        this.mProductSliderOptionClickListener = mProductSliderOptionClickListener
    }

    interface ProductSliderOptionClickListener {
        /**
         * Called for taps on the tile body or its images.
         */
        fun onProductSliderOptionItemClick(
            position: Int,
            item: Product
        )
        /**
         * Called for taps on the CTA button and on swatches, with the label text and slider type.
         */
        fun onProductItemCTAClick(
            position: Int,
            item: Product,
            currentTextOnCta: String,
            sliderType: String
        )

        /**
         * Called for taps on the wishlist icon.
         */
        fun onProductSliderOptionItemWishlistClick(
            position: Int,
            item: Product
        )

    }

    /**
     * Compares items by productInfo SKU. Two null entries match each other because both SKUs are
     * null, and a null entry also matches a product whose productInfo or SKU is null.
     */
    class MyDiffUtilSearchCallback(
        private val oldList: List<Product?>,
        private val newList: List<Product?>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition]?.productInfo?.sku == newList[newItemPosition]?.productInfo?.sku
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            // Contents are never reported equal, so every item matched by SKU gets a change
            // notification and is rebound.
            return false
        }
    }
}
