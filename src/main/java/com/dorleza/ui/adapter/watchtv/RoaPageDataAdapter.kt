/*
 * Drives a vertical RecyclerView on a live shopping page that mixes tab, program guide, sort and
 * filter, product, shimmer and load-more rows, each inflated from its own view binding according
 * to the item's pageDataType. Lists arrive either through updateData, which diffs against the
 * current list and then recomputes where the first product row sits, or through dataNewAdded,
 * which appends and redraws everything. Product rows are laid out as a grid of two columns, or
 * three on tablets, and the parity and first-product position stored by updateData decide margins
 * and whether hidden budget-pay, show-name and size views collapse or keep their space. Clicks go
 * to the injected listeners through a shared one-second debounce. The last bound program guide
 * binding is kept so the host can save and restore its inner scroll position and start its tooltip
 * animation.
 */
package com.dorleza.ui.adapter.watchtv

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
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
import com.dorleza.databinding.ListitemLoadingViewBinding
import com.dorleza.databinding.ListitemProductSliderRoaBinding
import com.dorleza.databinding.ListitemProductSliderRoaShimmerBinding
import com.dorleza.databinding.ListitemRoaDataitemPresentersBinding
import com.dorleza.databinding.ListitemRoaDataitemSortFilterBinding
import com.dorleza.databinding.ListitemRoaDataitemTabsBinding
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList
import com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter
import com.dorleza.ui.customview.livetv.CustomViewRoaTabs
import com.dorleza.utils.LogDebugUtils

/**
 * Holds no list of its own at construction; rows appear only after updateData or dataNewAdded, and
 * every click or state change on a row is reported through one of the listeners passed in here.
 */
class RoaPageDataAdapter(
    private val context: Context,
    private val mBaseCallbackListener: BaseCustomView.BaseCallbackListener,
    private val mTabsClickListener: CustomViewRoaTabs.RoaTabsClickListener,
    private val mProgramGuideListener: CustomViewRoaPresenterList.ProgramGuideClickListener,
    private val mRoaProductClickListener: RoaProductClickListener,
    private val mVariantOptionClickListener: RoaSwatchesAdapter.VariantOptionClickListener,
    private val mRoaSortFilterClickListener: CustomViewRoaSortFilter.RoaSortFilterClickListener
) : RecyclerView.Adapter<RoaPageDataAdapter.ViewHolder>() {

    /**
     * The binding is stored as the base ViewBinding type, so onBindViewHolder picks the row kind
     * with is-checks on the concrete binding class.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept on the holder so a recycled product row can remove the touch listener it added on
         * an earlier bind before adding a new one, instead of piling listeners onto the same image
         * pager.
         */
        var imageTouchListener: RecyclerView.OnItemTouchListener? = null
        /**
         * Same role as imageTouchListener, for the ViewPager2 page callback that moves the active
         * dot.
         */
        var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    }

    /**
     * Backing list for every row; getItemCount, getItemViewType and all the neighbour lookups read
     * it by position.
     */
    private val data: MutableList<RoaPageDataItem> = mutableListOf()
    /**
     * Time of the last accepted click on the elapsedRealtime clock, shared by every product click
     * handler in canRedirectToNextStep.
     */
    private var mLastClickTime: Long = 0
    /**
     * Set on every bind of a program guide row, so it refers to the most recently bound one;
     * saveInnerRecyclerviewItemsState and startPresenterTooltipAnimation do nothing while it is
     * null.
     */
    var mListitemRoaDataitemPresentersBinding: ListitemRoaDataitemPresentersBinding? = null
    /**
     * Only assigned when a tabs row is bound at position 0.
     */
    var mListitemRoaDataitemTabsBinding: ListitemRoaDataitemTabsBinding? = null
    var mListitemRoaDataitemSortFilterBinding: ListitemRoaDataitemSortFilterBinding? = null
    /**
     * Zero means no width has been supplied, and product rows keep the pager height from their
     * layout.
     */
    private var calculatedSingleTitleImageWidth = 0
    private var isTabletView = false
    /**
     * True when the first product row has an even adapter index; with two columns this tells which
     * parity is the left column. It is refreshed only by updateData, not by dataNewAdded.
     */
    private var isProductListStartedFromEvenPosition = true
    /**
     * Adapter index of the first product row, or -1 until updateData finds one; the tablet column
     * arithmetic in setMarginOnRootView uses it only when it is above 0.
     */
    private var firstStartedProductItemPosition = -1
    /**
     * Compared against the literal "Shop" while binding product rows to decide whether the
     * show-name line may be shown.
     */
    var currentSelectedPresenterShowTime: String = ""


    override fun getItemCount() = data.size

    /**
     * Row identity is the page data type alone, so two rows of the same type at matching spots
     * count as the same item. Only program guide rows can report equal contents; every other row
     * is always redrawn after a diff.
     */
    class MyDiffUtilSearchCallback(
        private val oldList: List<RoaPageDataItem>,
        private val newList: List<RoaPageDataItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].pageDataType ==
                    newList[newItemPosition].pageDataType
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Any other row type falls through to false, so DiffUtil dispatches a change for it.
            if (oldList[oldItemPosition].pageDataType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST) {

                var oldItem: CustomViewRoaPresenterList.ProgramGuideItemData? = null
                // Reading programGuideData is wrapped so that any exception leaves the item null
                // and the comparison ends in false.
                try {
                    oldItem = oldList[oldItemPosition].programGuideData
                } catch (e: Exception) {

                }

                var newItem: CustomViewRoaPresenterList.ProgramGuideItemData? = null
                try {
                    newItem = newList[newItemPosition].programGuideData
                } catch (e: Exception) {

                }
                // Both sides need a non-null guide list; otherwise the contents count as changed.
                if (oldItem != null && newItem != null && (oldItem.programGuide != null) && (newItem.programGuide != null)) {
                    // Any exception thrown during the pairwise walk is treated as a change.
                    return try {
                        // Entries are compared pairwise by title, startToEndHour, day and date.
                        // Lists of different sizes are unequal. A null new entry
                        // maps to null, which fails the all check.
                        if (oldItem.programGuide!!.size == newItem.programGuide!!.size && oldItem.programGuide!!.mapIndexed { i, it ->
                                val item = newItem.programGuide?.get(i)
                                item?.let { item ->
                                    return@mapIndexed it.title == item.title && it.startToEndHour == item.startToEndHour && it.day == item.day && item.date == it.date
                                }
                            }.all { it == true }
                        ) {
                            true
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    return false
                }
            } else {
                return false
            }
        }

    }

    /**
     * Only the first loader row is removed; if none is in the list nothing happens and no notify
     * is sent.
     */
    fun removeLoadMoreLoader() {
        val index = data.indexOfFirst { it.pageDataType == RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER }
        if (index != -1) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Appends without diffing and redraws every row. The even-start flag and first product index
     * are not recomputed here, so margins and placeholders keep the values from the last
     * updateData.
     */
    fun dataNewAdded(newList: List<RoaPageDataItem>) {
        data.addAll(newList)
        this.notifyDataSetChanged()
    }
    /**
     * The diff callback holds a reference to data itself, not a copy, so calculateDiff must finish
     * before data is cleared. Updates are dispatched only after the new rows are in place, and the
     * product start position is recomputed last, once data is final.
     */
    fun updateData(newList: List<RoaPageDataItem>) {
        val myDiffUtil: DiffUtil.Callback = MyDiffUtilSearchCallback(data, newList)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(myDiffUtil)
        data.clear()
        data.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
        isProductListStartedFromEvenPosition = isProductListingStartedFromEvenPosition()
    }

    /**
     * Each supported pageDataType value maps to one binding class; any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == RoaPageDataType.ROA_TABS.value) {
            val binding =
                ListitemRoaDataitemTabsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(binding)
        }
        if (viewType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST.value) {
            val binding =
                ListitemRoaDataitemPresentersBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(binding)
        }
        if (viewType == RoaPageDataType.ROA_SORTING_FILTER.value) {
            val binding =
                ListitemRoaDataitemSortFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(binding)
        }
        if (viewType == RoaPageDataType.ROA_PRODUCT_LIST.value) {
            val binding =
                ListitemProductSliderRoaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(binding)
        }
        if (viewType == RoaPageDataType.ROA_PRODUCT_LIST_SHIMMER.value) {
            val binding =
                ListitemProductSliderRoaShimmerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(binding)
        }
        if (viewType == RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER.value) {
            val binding =
                ListitemLoadingViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(binding)
        }
        throw IllegalArgumentException("unknown view type $viewType")
    }

    override fun getItemViewType(position: Int): Int {
       // A row with no pageDataType reports 0, which onCreateViewHolder only accepts if 0 is the
       // value of one of the handled types.
       return  data[position].pageDataType?.value?:0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.let { binding ->
            if (binding is ListitemRoaDataitemTabsBinding) {
                // Only a tabs row at the top of the list is remembered in
                // mListitemRoaDataitemTabsBinding.
                if (position == 0) {
                    mListitemRoaDataitemTabsBinding = binding
                }
                val roaTabDataList = data[position].roaTabsData
                roaTabDataList?.let {
                    binding.listItemRoaTabs.setRoaTabsData(it, mTabsClickListener)
                }
            } else if (binding is ListitemRoaDataitemPresentersBinding) {
                // Overwritten on every bind, so with several program guide rows the field points
                // at whichever was bound last.
                mListitemRoaDataitemPresentersBinding = binding
                mListitemRoaDataitemPresentersBinding?.let { binding ->
                    data[position].programGuideData?.let {
                        binding.listItemRoaPresenters.updateDataSet(
                            it,
                            mProgramGuideListener
                        )
                    }
                    val verticalRecyclerView = binding.listItemRoaPresenters.binding.rvCategoriesList
                    val state = data[position].listScrollState
                    // Puts the inner list back at the saved position and offset after the row is
                    // rebound; a null state leaves its scroll position as the view has it.
                    restorePreviousRecyclerviewItemState(state, verticalRecyclerView, false)
                }
            } else if (binding is ListitemRoaDataitemSortFilterBinding) {
                mListitemRoaDataitemSortFilterBinding = binding
                val item = data[position]
                binding.listItemRoaSortFilter.setRoaSortFilter(
                    mRoaSortFilterClickListener,
                    item.appliedFilterCount
                )
            } else if (binding is ListitemProductSliderRoaShimmerBinding) {
                // Shimmer rows get the same column margins as real product rows, with one view
                // taking both the margin and the padding, so the placeholder grid lines up with
                // the loaded one.
                setMarginOnRootView(position, binding.clSliderBigRoot, binding.clSliderBigRoot)
            } else if (binding is ListitemProductSliderRoaBinding) {
                //tv small product title
                //tv small price
                val itemProductSliderBigBinding = binding
                // The inner container takes the left margin and the outer root takes the right and
                // bottom padding; see setMarginOnRootView.
                setMarginOnRootView(
                    position,
                    itemProductSliderBigBinding.clSliderBigInner,
                    itemProductSliderBigBinding.clSliderBigRoot
                )
                val dataItem: Product? = data[position].roaProductItem
                val product = dataItem?.productInfo
                itemProductSliderBigBinding.tvProductTitle.text = product?.name ?: ""
                itemProductSliderBigBinding.tvPrice.text = product?.price?.current ?: ""
                // The show name appears only while the selected presenter show time is "Shop". In
                // "Shop" mode with no show name the view may stay INVISIBLE to keep the row height
                // level with its neighbour; in any other mode it is simply GONE.
                if (product?.showName != "" && currentSelectedPresenterShowTime == "Shop") {
                    itemProductSliderBigBinding.tvPresenterDetails.visibility =
                        View.VISIBLE
                    itemProductSliderBigBinding.tvPresenterDetails.text =
                        product?.showName
                } else {
                    if (currentSelectedPresenterShowTime == "Shop") {
                        setShowNameViewVisibilityGoneOrInvisible(
                            position,
                            itemProductSliderBigBinding.tvPresenterDetails
                        )
                    } else {
                        itemProductSliderBigBinding.tvPresenterDetails.visibility =
                            View.GONE
                    }
                }

                //cl bp root
                //tv bp count
                //tv bp price
                val bpDist = product?.budgetPay
                // Budget pay shows only when it exists, its status is true and its price is not
                // empty. Example: count 3 with price "9.99" gives "3x" beside "9.99".
                if (bpDist != null && bpDist.status && bpDist.price != "") {
                    val roaCurrentBp: String =
                        "${bpDist.count}x"
                    itemProductSliderBigBinding.tvBpCount.text =
                        roaCurrentBp
                    itemProductSliderBigBinding.tvBpPrice.text =
                        bpDist.price
                    itemProductSliderBigBinding.constViewBpHndler.visibility =
                        View.VISIBLE
                } else {
                    // Without budget pay the block is GONE, or INVISIBLE when the paired column
                    // has budget pay, so both cards in a row stay the same height.
                    setBpViewVisibilityGoneOrInvisible(
                        position,
                        itemProductSliderBigBinding.constViewBpHndler
                    )
                }

                //bt live bid now
                //iv itemm add to bag
                // 1-> added, 2-> goto bag
                val currentAddToBagState = dataItem?.currentAddToBagState
                // State 1 and state 2 share the white-on-black style and differ only in the added
                // icon and the label.
                if (currentAddToBagState == 1) {
                    itemProductSliderBigBinding.btLiveBidNow.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    itemProductSliderBigBinding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                    itemProductSliderBigBinding.ivItemmAddedToBag.visibility =
                        View.VISIBLE
                    itemProductSliderBigBinding.btLiveBidNow.text =
                        context.getText(R.string.added_to_bag)
                } else if (currentAddToBagState == 2) {
                    itemProductSliderBigBinding.btLiveBidNow.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    itemProductSliderBigBinding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                    itemProductSliderBigBinding.ivItemmAddedToBag.visibility =
                        View.GONE
                    itemProductSliderBigBinding.btLiveBidNow.text =
                        context.getText(R.string.go_to_bag)
                } else {
                    itemProductSliderBigBinding.btLiveBidNow.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    itemProductSliderBigBinding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                    itemProductSliderBigBinding.ivItemmAddedToBag.visibility =
                        View.GONE
                    val anySizeAvailable = product?.sizes?.isNotEmpty() ?: false
                    if (anySizeAvailable) {
                        itemProductSliderBigBinding.btLiveBidNow.text =
                            context.getText(R.string.choose_options)
                    } else {
                        itemProductSliderBigBinding.btLiveBidNow.text =
                            context.getText(R.string.add_to_bag)
                    }
                }

                itemProductSliderBigBinding.clSliderBigRoot.setOnClickListener { redirectToPdpScreen(dataItem, position) }
                itemProductSliderBigBinding.viewPagerImages.setOnClickListener { redirectToPdpScreen(dataItem, position) }
                // The button's current label is passed along, so the listener gets the text the
                // user saw, which reflects the add-to-bag state chosen above.
                itemProductSliderBigBinding.rlLiveBidNow.setOnClickListener { onItemCTAClick(dataItem, position, itemProductSliderBigBinding.btLiveBidNow.text.toString()) }
                itemProductSliderBigBinding.imageFav.setOnClickListener {
                    // Clicks go through the shared debounce; a null product makes them no-ops.
                    if (canRedirectToNextStep() && dataItem != null) {
                        mRoaProductClickListener.onRoaProductLikeListIconClick(position, dataItem)
                    }
                }
                itemProductSliderBigBinding.tvMoreOptionsAvailable.setOnClickListener {
                    if (canRedirectToNextStep() && dataItem != null) {
                        mRoaProductClickListener.onShowMoreOptionItemClick(position, dataItem)
                    }
                }
                // Sets the pager height to the supplied width, which makes the image area square.
                // A width set later is only applied when a row is bound again.
                if (calculatedSingleTitleImageWidth > 0) {
                    itemProductSliderBigBinding.viewPagerImages.layoutParams.height = calculatedSingleTitleImageWidth
                }
                // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which
                // is where touch listeners have to be attached.
                val pagerRecyclerView =
                    itemProductSliderBigBinding.viewPagerImages.getChildAt(0) as RecyclerView
                // Listeners from an earlier bind of this recycled holder are removed and cleared
                // before anything new is added, so only the current product's listeners stay
                // attached.
                holder.imageTouchListener?.let { pagerRecyclerView.removeOnItemTouchListener(it) }
                holder.pageChangeCallback?.let {
                    itemProductSliderBigBinding.viewPagerImages.unregisterOnPageChangeCallback(it)
                }
                holder.imageTouchListener = null
                holder.pageChangeCallback = null
                // Products without image paths have their slider adapter and dots cleared and get
                // no swipe handling on this bind.
                if (product != null && !product.fetchFirstMax3ImagesPath().isNullOrEmpty()) {
                    val roaProductImageSliderAdapter = RoaProductImageSliderAdapter(
                        context,
                        product.fetchFirstMax3ImagesPath()
                    )
                    roaProductImageSliderAdapter.setMatchesItemClickListener(object :
                        RoaProductImageSliderAdapter.RoaProductImageClickListener {
                        override fun onProductImageClick(imagePosition: Int, item: String) {
                            redirectToPdpScreen(dataItem, position)
                        }
                    })

                    itemProductSliderBigBinding.viewPagerImages.adapter =
                        roaProductImageSliderAdapter
                    // Dots are rebuilt for this product's image list, and the first dot is marked
                    // active to match page 0.
                    addBottomDots(
                        itemProductSliderBigBinding.llDots,
                        product.fetchFirstMax3ImagesPath()
                    )
                    setActiveCurrentIndicator(0, itemProductSliderBigBinding.llDots)

                    val mRecyclerView: RecyclerView =
                        itemProductSliderBigBinding.viewPagerImages.getChildAt(0) as RecyclerView
                    // Reports swipe state so the host can react while images are being dragged: a
                    // touch down reports false, and a lift or cancel reports true. It returns
                    // false, so the pager still handles the gesture.
                    val touchListener = object : RecyclerView.OnItemTouchListener {
                        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                            when (e.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    mRoaProductClickListener.onImagesSwipeStateChange(false)
                                }
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    mRoaProductClickListener.onImagesSwipeStateChange(true)
                                }
                            }
                            return false
                        }

                        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

                    }
                    mRecyclerView.addOnItemTouchListener(touchListener)
                    holder.imageTouchListener = touchListener


                    val pageCallback = object :
                        ViewPager2.OnPageChangeCallback() {

                        // Reaching the idle state reports true again, which covers a fling that
                        // settles after the finger has already lifted.
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                mRoaProductClickListener.onImagesSwipeStateChange(true)
                            }
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        // The position here is the image page index, which shadows the adapter
                        // position of the row.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            setActiveCurrentIndicator(position, itemProductSliderBigBinding.llDots)
                        }
                    }
                    itemProductSliderBigBinding.viewPagerImages.registerOnPageChangeCallback(pageCallback)
                    holder.pageChangeCallback = pageCallback
                } else {
                    itemProductSliderBigBinding.viewPagerImages.adapter = null
                    itemProductSliderBigBinding.llDots.removeAllViews()
                    itemProductSliderBigBinding.llDots.visibility = View.GONE
                }

                //tv more option
                if (product != null && !product.fetchFirstMax4SizeVariants().isNullOrEmpty()) {
                    itemProductSliderBigBinding.tvMoreOptionsAvailable.visibility =
                        View.VISIBLE
                } else {

                    setVariantViewVisibilityGoneOrInvisible(
                        position,
                        itemProductSliderBigBinding.tvMoreOptionsAvailable
                    )
                }
            }
        }
    }


    /**
     * Adds one inactive dot per image, but only when there is more than one image; with zero or
     * one image the dot row is GONE. Old dots are removed first, so rebinding never doubles them.
     */
    private fun addBottomDots(
        dotsRootView: LinearLayout,
        availableImages: List<String>
    ) {

        dotsRootView.removeAllViews()

        // The same dimension is used for the top, right and bottom padding of each dot; if the
        // resources are null the padding is 0.
        val circlePadding =
            context.resources?.getDimension(R.dimen._2sdp)?.toInt()
                ?: 0
        if (availableImages.size > 1) {
            dotsRootView.visibility = View.VISIBLE
            // Add the dots
            for (item in availableImages) {
                val dot = ImageView(context)
                dot.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_roa_img_dots_inactive
                    )
                )
                dot.setPadding(0, circlePadding, circlePadding, circlePadding)
                dotsRootView.addView(dot)
            }
        } else {
            dotsRootView.visibility = View.GONE
        }
    }

    /**
     * Forwards to the program guide row bound most recently; it does nothing before any such row
     * has been bound.
     */
    fun startPresenterTooltipAnimation() {
        mListitemRoaDataitemPresentersBinding?.let { binding ->
            binding.listItemRoaPresenters.startPresenterTooltipAnimation()
        }
    }

    
    /**
     * Every dot is first reset to inactive, then the child whose index equals currentPage gets the
     * selected drawable. The index counts every child, ImageView or not, and a page past the last
     * dot leaves all of them inactive. Exceptions are swallowed.
     */
    private fun setActiveCurrentIndicator(
        currentPage: Int,
        dotsRootView: LinearLayout
    ) {
        try {
            var index = 0
            for (view in dotsRootView.children) {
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
                ++index
            }
        } catch (e: Exception) {
        }
    }

    /**
     * CTA, card, image, favourite and more-options clicks all share the same debounce, so a tap on
     * any of them blocks the others for one second.
     */
    private fun onItemCTAClick(dataItem: Product?, position: Int, currentText: String) {
        if (canRedirectToNextStep() && dataItem != null) {
            mRoaProductClickListener.onRoaProductItemCtaClick(position, dataItem, currentText)
        }
    }
    private fun redirectToPdpScreen(dataItem: Product?, position: Int) {
        if (canRedirectToNextStep() && dataItem != null) {
            mRoaProductClickListener.onRoaProductItemClick(position, dataItem)
        }
    }
    /**
     * Accepts a click only if at least 1000 ms have passed since the last accepted one, and
     * records the time when it does. Example: accepted at 5000, a tap at 5600 is refused because
     * 600 < 1000, and a tap at 6100 is accepted. Refused taps do not reset the timer.
     */
    private fun canRedirectToNextStep(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * Chooses GONE or INVISIBLE for a hidden budget-pay block by looking at the other card in the
     * same two-column row. With an even start, an odd position is the right card and checks
     * position - 1, and an even position checks position + 1. Example: even start, position 5
     * lacks budget pay and position 4 has it, so position 5 is INVISIBLE. The last item in the
     * left column has no partner and is GONE.
     */
    private fun setBpViewVisibilityGoneOrInvisible(position: Int, bpItemView: View) {

        if (isProductListStartedFromEvenPosition) {
            if (position % 2 != 0) {
                bpItemView.visibility =
                    if (isNextOrAfterItemHaveBp(position - 1)) View.INVISIBLE else View.GONE
            } else {
                if (position < data.size - 1) {
                    bpItemView.visibility =
                        if (isNextOrAfterItemHaveBp(position + 1)) View.INVISIBLE else View.GONE
                } else {
                    bpItemView.visibility =
                        View.GONE
                }
            }
        } else {
            // With an odd start the parities swap. A left card at even position 0 checks index -1;
            // that lookup throws, the helper returns false, and the view is GONE.
            if (position % 2 == 0) {
                bpItemView.visibility =
                    if (isNextOrAfterItemHaveBp(position - 1)) View.INVISIBLE else View.GONE
            } else {
                if (position < data.size - 1) {
                    bpItemView.visibility =
                        if (isNextOrAfterItemHaveBp(position + 1)) View.INVISIBLE else View.GONE
                } else {
                    bpItemView.visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Same pairing rules as setBpViewVisibilityGoneOrInvisible, here deciding between INVISIBLE
     * and GONE for the show-name line from whether the partner card has a non-empty show name.
     */
    private fun setShowNameViewVisibilityGoneOrInvisible(position: Int, bpItemView: View) {
        LogDebugUtils.logDebug(
            "RoaPageDataAdapter",
            "setVariantViewVisibilityGoneOrInvisible: $position"
        )
        if (isProductListStartedFromEvenPosition) {
            if (position % 2 != 0) {
                bpItemView.visibility =
                    if (isNextOrAfterItemHaveShowName(position - 1)) View.INVISIBLE else View.GONE
            } else {
                if (position < data.size - 1) {
                    bpItemView.visibility =
                        if (isNextOrAfterItemHaveShowName(position + 1)) View.INVISIBLE else View.GONE
                } else {
                    bpItemView.visibility =
                        View.GONE
                }
            }
        } else {
            if (position % 2 == 0) {
                bpItemView.visibility =
                    if (isNextOrAfterItemHaveShowName(position - 1)) View.INVISIBLE else View.GONE
            } else {
                if (position < data.size - 1) {
                    bpItemView.visibility =
                        if (isNextOrAfterItemHaveShowName(position + 1)) View.INVISIBLE else View.GONE
                } else {
                    bpItemView.visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Same pairing rules again, for the more-options label, using whether the partner card lists
     * any sizes.
     */
    private fun setVariantViewVisibilityGoneOrInvisible(position: Int, bpItemView: View) {
        LogDebugUtils.logDebug(
            "RoaPageDataAdapter",
            "setVariantViewVisibilityGoneOrInvisible: $position"
        )
        if (isProductListStartedFromEvenPosition) {
            if (position % 2 != 0) {
                bpItemView.visibility =
                    if (isNextOrAfterItemHaveVariant(position - 1)) View.INVISIBLE else View.GONE
            } else {
                if (position < data.size - 1) {
                    bpItemView.visibility =
                        if (isNextOrAfterItemHaveVariant(position + 1)) View.INVISIBLE else View.GONE
                } else {
                    bpItemView.visibility =
                        View.GONE
                }
            }
        } else {
            if (position % 2 == 0) {
                bpItemView.visibility =
                    if (isNextOrAfterItemHaveVariant(position - 1)) View.INVISIBLE else View.GONE
            } else {
                if (position < data.size - 1) {
                    bpItemView.visibility =
                        if (isNextOrAfterItemHaveVariant(position + 1)) View.INVISIBLE else View.GONE
                } else {
                    bpItemView.visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Reads the partner row and applies the same budget-pay test used when binding. An index
     * outside the list, or any other exception, gives false.
     */
    private fun isNextOrAfterItemHaveBp(itemPosition: Int): Boolean {
        return try {
            val item = data[itemPosition]
            val product = item.roaProductItem?.productInfo
            val bpDist = product?.budgetPay
            bpDist != null && bpDist.status && bpDist.price != ""
        } catch (e: Exception) {
            false
        }
    }

    /**
     * True only for a non-null, non-empty show name on the partner row; a non-product row or a bad
     * index gives false.
     */
    private fun isNextOrAfterItemHaveShowName(itemPosition: Int): Boolean {
        var isHaveName = false
        try {
            val item = data[itemPosition]
            val product = item.roaProductItem?.productInfo
            val showName = product?.showName
            showName?.let {
                isHaveName = it.isNotEmpty()
            }
        } catch (e: Exception) {

        }
        LogDebugUtils.logDebug(
            "RoaPageDataAdapter",
            "isNextOrAfterItemHaveVariant: $itemPosition $isHaveName"
        )
        return isHaveName
    }

    /**
     * True when the partner row's product has a non-empty sizes list; a missing product, missing
     * sizes or a bad index give false.
     */
    private fun isNextOrAfterItemHaveVariant(itemPosition: Int): Boolean {
        var isHaveVariant = false
        try {
            val item = data[itemPosition]
            val product = item.roaProductItem?.productInfo
            val anySizeAvailable = product?.sizes?.isNotEmpty() ?: false

            anySizeAvailable.let {
                isHaveVariant = it
            }
        } catch (e: Exception) {
        }
        LogDebugUtils.logDebug(
            "RoaPageDataAdapter",
            "isNextOrAfterItemHaveVariant: $itemPosition $isHaveVariant"
        )

        return isHaveVariant
    }

    /**
     * Gives each product or shimmer card its column spacing: a left margin on itemView and a right
     * and bottom padding on paddingView. The heading_and_slot_space dimension goes on the grid's
     * outer edge and _4sdp between cards; the bottom padding is always small_space_between_views.
     */
    private fun setMarginOnRootView(
        position: Int,
        itemView: View,
        paddingView: View
    ) {

        val extraSpaceToRoot =
            context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt() ?: 0
        var firstSpace = 0
        var secondSpace = 0
        // On tablets with three columns, the index is shifted so the first product lands on a
        // multiple of 3. Example: first product at 2; position 2 gives 3 % 3 = 0, the left column,
        // with heading_and_slot_space on the left. Position 3 gives 4, then 5, both with a
        // remainder, so it is the middle column with _4sdp on both sides. Position 4 gives 5, then
        // 6 % 3 = 0, the right column, with heading_and_slot_space on the right.
        if (isTabletView) {
            var tempPosition = position
            // When the first product sits at index 0 or none has been found, the raw position is
            // used unchanged.
            if (firstStartedProductItemPosition > 0) {
                tempPosition = position + 3 - firstStartedProductItemPosition
            }

            val rest = tempPosition % 3
            if (rest == 0) {
                firstSpace =
                    context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt() ?: 0
                secondSpace =
                    context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
            } else {
                tempPosition += 1
                val tempRest = tempPosition % 3
                if (tempRest == 0) {
                    secondSpace =
                        context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()
                            ?: 0
                    firstSpace =
                        context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
                } else {
                    firstSpace =
                        context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
                    secondSpace =
                        context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
                }
            }
        } else {
            // On phones with two columns, the left card is the one whose parity matches the first
            // product's. Example: even start, position 4 is the left card, so it gets
            // heading_and_slot_space as its left margin and _4sdp as its right padding; position 5
            // gets the reverse.
            if (isProductListStartedFromEvenPosition) {
                val rest = position % 2
                if (rest == 0) {
                    firstSpace =
                        context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()
                            ?: 0
                    secondSpace =
                        context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
                } else {
                    firstSpace =
                        context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
                    secondSpace =
                        context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()
                            ?: 0
                }
            } else {
                val rest = position % 2
                if (rest != 0) {
                    firstSpace =
                        context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()
                            ?: 0
                    secondSpace =
                        context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
                } else {
                    firstSpace =
                        context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
                    secondSpace =
                        context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()
                            ?: 0
                }
            }
        }

        val params = itemView.layoutParams
        // The margin is only applied when the layout params support margins; the padding below is
        // set either way.
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(
                firstSpace,
                0,
                0,
                0
            )
        }

        paddingView.setPadding(0, 0, secondSpace, extraSpaceToRoot)

    }


    /**
     * Finds the first product row in data, records its index in firstStartedProductItemPosition
     * and reports whether that index is even. With no product row, the result is true and the
     * stored index is left as it was.
     */
    private fun isProductListingStartedFromEvenPosition(): Boolean {
        var evenStartPosition = true
        try {
            val productList = data.filter { it.pageDataType == RoaPageDataType.ROA_PRODUCT_LIST }
            val firstItem = productList.firstOrNull()
            firstItem?.let {
                // indexOf finds the first row equal to this one, which is the same row that
                // firstOrNull returned from the filtered list.
                val position = data.indexOf(it)
                evenStartPosition = position % 2 == 0
                firstStartedProductItemPosition = position
            }
        } catch (e: Exception) {

        }
        return evenStartPosition
    }

    /**
     * Scrolls the inner list so that state.position sits state.offset pixels from the start edge.
     * The third parameter is not read.
     */
    private fun restorePreviousRecyclerviewItemState(
        itemScrollState: RoaScrollState?,
        recyclerItem: RecyclerView,
        isThisSecondRecyclerView: Boolean? = false
    ) {
        val layoutManager = (recyclerItem.layoutManager as LinearLayoutManager)
        itemScrollState?.let { state ->
            layoutManager.scrollToPositionWithOffset(
                state.position,
                state.offset
            )
        }
    }

    /**
     * Returns the inner scroll position of the last bound program guide row, or null if none has
     * been bound, so the caller can store it in that row's listScrollState for the next bind.
     */
    fun saveInnerRecyclerviewItemsState(): RoaScrollState? {
        mListitemRoaDataitemPresentersBinding?.let { binding ->
            val verticalRecyclerView = binding.listItemRoaPresenters.binding.rvCategoriesList
            return setScrollStateLinearRecyclerview(verticalRecyclerView)
        }
        return null
    }

    /**
     * The offset is the first child's left edge minus the list's left padding. Example: left 40
     * and padding 16 give 24. With no children the offset is 0, and the position is whatever
     * findFirstVisibleItemPosition reports, which is RecyclerView.NO_POSITION when nothing is
     * visible.
     */
    private fun setScrollStateLinearRecyclerview(recyclerItem: RecyclerView): RoaScrollState {
        val layoutManager = recyclerItem.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleChild = recyclerItem.getChildAt(0)
        val offset =
            firstVisibleChild?.let { it.left - recyclerItem.paddingLeft } ?: 0
        return RoaScrollState(firstVisibleItemPosition, offset)
    }

    /**
     * Stored only; product rows pick it up the next time they are bound.
     */
    fun setSingleTileImageWidth(width: Int) {
        calculatedSingleTitleImageWidth = width
    }

    /**
     * Switches setMarginOnRootView between the two-column and three-column spacing; rows already
     * on screen keep their spacing until they are bound again.
     */
    fun setTabletView(isTabView: Boolean) {
        isTabletView = isTabView
    }

}
