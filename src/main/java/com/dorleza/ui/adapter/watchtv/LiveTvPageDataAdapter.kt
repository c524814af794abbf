/*
 * Drives one RecyclerView that mixes a live video player row, an auction product-details row, a
 * horizontal "more products" slider, heading and view-all rows, and a grid of product cards. The
 * cards sit two per row on phones and three on tablets. All rows come from the single list `data`.
 * updateData diffs an incoming list against a snapshot of the old one, dispatches the changes,
 * then works out whether the first product card sits at an even index; card margins and the
 * INVISIBLE-versus-GONE placeholder rules read that parity so paired cards stay aligned. Binding
 * the player and details rows caches their bindings, so host calls such as startToPlayLiveTvVideo,
 * startStopLiveTvPlayer and updateLiveTVAuctionDetails can reach those views without rebinding.
 * Product-card clicks go through a shared one-second throttle before reaching
 * RoaProductClickListener, and the slider's scroll position is written into its data item on
 * recycle and restored on bind.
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
import com.dorleza.databinding.CustomviewRoaHeadingBinding
import com.dorleza.databinding.ListitemCoaLivetvAuctionContentDetailsBinding
import com.dorleza.databinding.ListitemCoaLivetvBinding
import com.dorleza.databinding.ListitemContentSlotDealsOfDaySliderBinding
import com.dorleza.databinding.ListitemLiveTvRoaLoadMoreBinding
import com.dorleza.databinding.ListitemProductSliderRoaBinding
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.home.SlotConfiguration
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv
import com.dorleza.ui.customview.livetv.CustomViewCoaLiveTvProductContentDetails
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import java.util.Collections
import java.util.WeakHashMap

/**
 * The listeners are only forwarded: the live TV and slider listeners go to their custom views,
 * RoaProductClickListener receives card, like, options and view-all clicks, and the four
 * ChangeProductContentListener instances go to the details view together with the matching saved
 * expand state.
 */
class LiveTvPageDataAdapter(
    private val context: Context,
    private val liveTvClickListener: CustomViewCOALiveTv.LiveTvClickListener,
    private val productSliderClickListener: HomePageProductSliderBigAdapter.ProductSliderClickListener,
    private val mRoaProductClickListener: RoaProductClickListener,
    private val mChangeProductContentListenerDescription: ProductDescriptionCustomView.ChangeProductContentListener,
    private val mChangeProductContentListenerDetails: ProductDetailsCustomView.ChangeProductContentListener,
    private val mChangeProductContentListenerStone: StoneDetailsCustomView.ChangeProductContentListener,
    private val mChangeProductContentListenerDiamond: StoneDetailsCustomView.ChangeProductContentListener,
    ) : RecyclerView.Adapter<LiveTvPageDataAdapter.ViewHolder>() {

    /**
     * Backing list for every row. Only dataNewAdded and updateData replace or extend it. Scroll
     * states and responses are also written into its items in place.
     */
    private val data: MutableList<LiveTvPageDataItem> = mutableListOf()
    /**
     * When true, binding the player row starts playback straight away; the host sets this from
     * outside.
     */
    var isCOATabCurrentlyActive: Boolean = false
    /**
     * The most recently bound player-row binding. All player control methods act through it and do
     * nothing while it is null.
     */
    var liveTvViewHolderItemBinding: ListitemCoaLivetvBinding? = null
    /**
     * The most recently bound details-row binding; updateLiveTVAuctionDetails pushes new data into
     * it directly.
     */
    private var liveTvContentDetailsViewHolderItemBinding: ListitemCoaLivetvAuctionContentDetailsBinding? = null
    /**
     * Holds only the latest bound slider. onViewRecycled clears it after saving its scroll state,
     * and saveDealsOfDaySlotRecyclerviewState does nothing while it is null.
     */
    private var dealsOfDaySliderBinding: ListitemContentSlotDealsOfDaySliderBinding? = null
    /**
     * Expand or collapse states for the four detail sections. setLiveTvContentExpendCollpseState
     * stores them and each bind of the details row passes them back in, so a re-created row
     * reopens the same sections.
     */
    private var productDescState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var productDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var stoneDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var diamondDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    /**
     * True when the first product card has an even adapter index, or when there is none. On phones
     * this picks which parity is the left column: if products start at index 3 this is false, so
     * odd indexes 3, 5, 7 are left cards and 4, 6, 8 are right cards.
     */
    private var isProductListStartedFromEvenPosition: Boolean = true
    private var coaResponse: CurrentlyOnAirResponse? = null
    /**
     * Pixel height forced onto each card's image pager when it is above zero; at 0 the layout's
     * own height is kept.
     */
    private var calculatedSingleTitleImageWidth: Int = 0
    /**
     * Adapter index of the first product card, or -1 until updateData finds one; the tablet column
     * math offsets positions by it.
     */
    private var firstStartedProductItemPosition: Int = -1
    /**
     * elapsedRealtime of the last click that canRedirectToNextStep let through.
     */
    private var mLastClickTime: Long = 0
    private var stoneDiamondViewSpaceWidth: Int = 0
    private var isTabletView: Boolean = false
    /**
     * Set once startToPlayLiveTvVideo has started the stream, so later binds of the player row do
     * not initialise it again; startStopLiveTvPlayer does not read it.
     */
    private var isLiveTvVideoPlaying: Boolean = false
    /**
     * Image pagers that already carry the touch and page-change listeners. Weak keys let pagers
     * the RecyclerView drops be collected. add returns false for a pager already present, so a
     * rebound holder does not stack a second set of listeners.
     */
    private val pagersWithImageListeners: MutableSet<ViewPager2> =
        Collections.newSetFromMap(WeakHashMap())

    /**
     * Appends and refreshes everything without a diff. It does not recompute the product-start
     * parity, so margins and placeholders keep the value from the last updateData.
     */
    fun dataNewAdded(newList: MutableList<LiveTvPageDataItem>) {
        data.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Snapshot of the current items, so the diff callback gets a list of its own rather than
     * `data`, which is cleared and refilled below.
     */
    fun updateData(newList: MutableList<LiveTvPageDataItem>) {
        val shoppingCategoryList: MutableList<LiveTvPageDataItem> = ArrayList()
        shoppingCategoryList.addAll(data)
        val diffUtilCallback = MyDiffUtilSearchCallback(
            oldList = shoppingCategoryList,
            newList = newList
        )
        // The diff is computed on the calling thread while `data` still holds the old items. It is
        // dispatched only after `data` holds the new list, so rows rebound by the dispatch read
        // new items.
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        data.clear()
        data.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
        // Recomputes parity and firstStartedProductItemPosition from the new list.
        isProductListStartedFromEvenPosition = isProductListingStartedFromEvenPosition()
    }

    /**
     * Diff rules for the page list. Identity depends only on the row type, and equality is decided
     * per type, as below.
     */
    class MyDiffUtilSearchCallback(
        private val oldList: List<LiveTvPageDataItem>,
        private val newList: List<LiveTvPageDataItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Only types are compared, so any two product cards count as the same item; a
            // different sku at that slot then shows up as a content change and a rebind, not as a
            // remove plus insert.
            return oldList[oldItemPosition].pageDataType == newList[newItemPosition].pageDataType

        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val itemNew = newList[newItemPosition]
            val itemOld = oldList[oldItemPosition]
            // The player and details rows always report equal, so a new list never rebinds them;
            // their content changes go through updateLiveTVAuctionDetails, which writes into the
            // cached views.
            if (itemOld.pageDataType == LiveTvPageDataType.LIVE_TV_STREAMING || itemOld.pageDataType == LiveTvPageDataType.LIVE_TV_AUCTION_PRODUCT_CONTENT_DETAILS) {
                return true

            } else if (itemOld.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_PRODUCT) {
                // A card is equal only when both sku and bag state match. A bag-state change, for
                // example 0 to 1, rebinds the card so its button label and colours follow.
                if (itemOld.roaProductItem?.productInfo?.sku == itemNew.roaProductItem?.productInfo?.sku &&
                    itemOld.roaProductItem?.currentAddToBagState == itemNew.roaProductItem?.currentAddToBagState
                ) {
                    return true
                }
            } else if (itemOld.pageDataType == LiveTvPageDataType.LIVE_TV_MORE_PRODUCTS_FROM_SHOW) {
                // Lists of different sizes, including a null list on one side only, count as
                // changed. Otherwise skus are compared index by index.
                try {
                    val productsNew = itemNew.coa_more_products?.products
                    val productsOld = itemOld.coa_more_products?.products
                    // If both lists are null their sizes compare equal, forEachIndexed is skipped,
                    // and the result is true.
                    if (productsOld?.size != productsNew?.size) {
                        return false
                    }
                    // Sizes are equal at this point, so each index exists in both lists; the catch
                    // turns any throw from the lookups into "changed".
                    productsOld?.forEachIndexed { index, item ->
                        if (item.productInfo?.sku != productsNew?.get(index)?.productInfo?.sku) {
                            return false
                        }
                    }
                } catch (e: Exception) {
                    return false
                }
                return true
            }
            // Changed products and unhandled types are logged and treated as different
            LogDebugUtils.logDebug("DataTypeVal", itemOld?.toString() ?: "NOT_FOUND")
            // Heading and view-all rows also land here, so every updateData rebinds them.
            return false

        }

    }

    /**
     * One holder class serves every row type; onBindViewHolder picks its branch from the runtime
     * class of the binding.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null type yields 0. That reaches the exception branch in onCreateViewHolder unless 0
        // is the value of one of the listed types.
        return data[position].pageDataType?.value ?: 0
    }

    /**
     * Each of the six types maps to exactly one binding class, and that class is what
     * onBindViewHolder later matches on. Inflating with attachToParent false leaves attaching to
     * the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == LiveTvPageDataType.LIVE_TV_STREAMING.value) {
            return ViewHolder(
                ListitemCoaLivetvBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        } else if (viewType == LiveTvPageDataType.LIVE_TV_AUCTION_PRODUCT_CONTENT_DETAILS.value) {
            return ViewHolder(
                ListitemCoaLivetvAuctionContentDetailsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        } else if (viewType == LiveTvPageDataType.LIVE_TV_ROA_PRODUCT.value) {
            return ViewHolder(
                ListitemProductSliderRoaBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        } else if (viewType == LiveTvPageDataType.LIVE_TV_MORE_PRODUCTS_FROM_SHOW.value) {
            return ViewHolder(
                ListitemContentSlotDealsOfDaySliderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        } else if (viewType == LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT.value) {
            return ViewHolder(
                CustomviewRoaHeadingBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        }else if (viewType == LiveTvPageDataType.LIVE_TV_ROA_VIEW_ALL_PRODUCTS.value) {
            return ViewHolder(
                ListitemLiveTvRoaLoadMoreBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        } else {
            // Any type value outside the six handled ones fails here.
            throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, itemPosition: Int) {
        // CustomviewRoaHeadingBinding has no branch, so heading rows show their inflated layout
        // with nothing bound.
        when (val binding = holder.binding) {
            is ListitemCoaLivetvBinding -> {
                // Overwrites the shared response and caches this binding, so the player control
                // methods can reach this view later.
                coaResponse = data[itemPosition].coaResponse
                liveTvViewHolderItemBinding = binding
                // Playback starts on bind only while the tab is active; startToPlayLiveTvVideo
                // itself refuses a second start.
                if (isCOATabCurrentlyActive) {
                    startToPlayLiveTvVideo()
                }
                // Marks the response as loaded into the player, both through the item and through
                // the cached reference.
                data[itemPosition].coaResponse?.isPlayerDataLoadedToUI = true
                coaResponse?.isPlayerDataLoadedToUI = true
                binding.listItemCvSlotLiveTv.setLiveTvListener(
                    liveTvClickListener,
                    coaResponse,stoneDiamondViewSpaceWidth
                )
            }
            is ListitemCoaLivetvAuctionContentDetailsBinding -> {
                // Caches the binding for updateLiveTVAuctionDetails and passes the stored expand
                // states, so sections open before recycling stay open.
                liveTvContentDetailsViewHolderItemBinding = binding
                coaResponse = data[itemPosition].coaResponse
                binding.listItemCvSlotLiveTvAuctionContentDetails.setLiveTvProductData(
                    coaResponse,stoneDiamondViewSpaceWidth, productDescState,
                    productDetailsState
                    , stoneDetailsState
                    , diamondDetailsState,
                    mChangeProductContentListenerDescription,
                    mChangeProductContentListenerDetails,
                    mChangeProductContentListenerStone,
                    mChangeProductContentListenerDiamond
                )

            }
            is ListitemContentSlotDealsOfDaySliderBinding -> {
                LogDebugUtils.logDebug("viewholder", "clling..delsof_dy..onbindview")
                dealsOfDaySliderBinding = binding
                // Tags the slider with its adapter position; saveDealsOfDaySlotRecyclerviewState
                // reads the tag back to know which item to store the scroll state in.
                binding.listItemCvSlotDealsOfDay.setTag(itemPosition)
                val slotData = data[itemPosition].coa_more_products
                // The background and title colour are overwritten on the item's data at every
                // bind, replacing whatever styling came with it.
                slotData?.slotStyleConfiguration =
                    SlotConfiguration(bgColor = "#F5F5F5")
                
                slotData?.titleHeader?.let {
                    it.textColor = "#000000"
                }
                // Saved slider position, or null when nothing was saved yet; the custom view
                // receives it with the data.
                var listScrollState = fetchBottomSliderScrollState(itemPosition)
                binding.listItemCvSlotDealsOfDay.setDataListForLiveTv(
                    slotData,
                    productSliderClickListener,
                    listScrollState
                )
                // The slider's inner list is cast to RecyclerView so its saved position and offset
                // can be restored after the data is set.
                var recyclerItem =
                    binding.listItemCvSlotDealsOfDay.binding.rvCategoriesList as RecyclerView
                restorePreviousRecyclerviewItemState(itemPosition, recyclerItem)
            }
            is ListitemLiveTvRoaLoadMoreBinding -> {
                // View-all clicks pass the shared throttle first.
                binding.rlBtnViewAll.setOnClickListener {
                    if (canRedirectToNextStep()) {
                        mRoaProductClickListener?.onRoaViewAllItemsClick()
                    }
                }
            }
            is ListitemProductSliderRoaBinding -> {
                // Sets the card's left margin and right or bottom padding according to its grid
                // column.
                setMarginOnRootView(
                    itemPosition,
                    binding.clSliderBigInner,
                    binding.clSliderBigRoot
                )
                val roaItem = data[itemPosition].roaProductItem
                val productInfo = roaItem?.productInfo
                // A non-empty show name is displayed. Otherwise the field is hidden so that it
                // still matches the paired card in the same row.
                if (!productInfo?.showName.isNullOrEmpty()) {
                    binding.tvPresenterDetails.setVisibility(View.VISIBLE)
                    binding.tvPresenterDetails.text = productInfo?.showName
                } else {
                    setShowNameViewVisibilityGoneOrInvisible(itemPosition, binding.tvPresenterDetails)
                }

                binding.tvProductTitle.text = productInfo?.name ?: ""
                binding.tvPrice.text = productInfo?.price?.current ?: ""
                // Budget pay shows only when its status is true and its price differs from the
                // empty string; for example a count of 3 renders as "3x".
                if (productInfo?.budgetPay?.status == true && productInfo.budgetPay?.price != "") {
                    binding.tvBpCount.text = "${productInfo.budgetPay?.count}x"
                    binding.tvBpPrice.text = productInfo.budgetPay?.price
                    binding.constViewBpHndler.setVisibility(View.VISIBLE)
                } else {
                    setBpViewVisibilityGoneOrInvisible(itemPosition, binding.constViewBpHndler)
                }

                // Bag state 1 shows "added to bag", state 2 shows "go to bag"
                val isProductAddedToBag = roaItem?.currentAddToBagState
                if (isProductAddedToBag == 1) {
                    binding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                    binding.ivItemmAddedToBag.setVisibility(View.VISIBLE)
                    binding.btLiveBidNow.setText(context.getText(R.string.added_to_bag))
                } else if (roaItem?.currentAddToBagState == 2) {
                    binding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                    binding.ivItemmAddedToBag.setVisibility(View.GONE)
                    binding.btLiveBidNow.setText(context.getText(R.string.go_to_bag))
                } else {
                    // Any other bag state, null included, gets the yellow style. Products with a
                    // non-empty sizes list ask the user to choose options instead of offering a
                    // direct add.
                    binding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.black))
                    binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                    binding.ivItemmAddedToBag.setVisibility(View.GONE)
                    if (productInfo?.sizes != null && productInfo?.sizes!!.isNotEmpty() == true) {
                        binding.btLiveBidNow.setText(context.getText(R.string.choose_options))
                    } else {
                        binding.btLiveBidNow.setText(context.getText(R.string.add_to_bag))
                    }
                }

                // Tapping the card body or the pager itself opens the product through the
                // throttled redirectToPdpScreen.
                binding.clSliderBigRoot.setOnClickListener {
                    redirectToPdpScreen(roaItem, itemPosition)
                }
                binding.viewPagerImages.setOnClickListener {
                    redirectToPdpScreen(roaItem, itemPosition)
                }
                binding.rlLiveBidNow.setOnClickListener {
                    // The button's current label is handed over, so the listener knows which of
                    // the four actions the user saw.
                    onItemCTAClick(roaItem, itemPosition, binding.btLiveBidNow.text.toString())
                }
                // Like and more-options taps are throttled and dropped when the card has no
                // product.
                binding.imageFav.setOnClickListener {
                    if (canRedirectToNextStep()) {
                        if (roaItem != null) {
                            mRoaProductClickListener?.onRoaProductLikeListIconClick(
                                itemPosition,
                                roaItem
                            )
                        }
                    }
                }
                binding.tvMoreOptionsAvailable.setOnClickListener {
                    if (canRedirectToNextStep()) {
                        if (roaItem != null) {
                            mRoaProductClickListener?.onShowMoreOptionItemClick(
                                itemPosition,
                                roaItem
                            )
                        }
                    }
                }

                // Forces every card's image area to the same height whenever a width has been
                // supplied.
                if (calculatedSingleTitleImageWidth > 0) {
                    binding.viewPagerImages.getLayoutParams().height =
                        calculatedSingleTitleImageWidth
                }
                // Only the first three image paths are used, and a fresh slider adapter is built
                // on each bind.
                if (productInfo != null && !productInfo?.fetchFirstMax3ImagesPath()
                        .isNullOrEmpty()
                ) {
                    val adapter = RoaProductImageSliderAdapter(
                        context,
                        productInfo?.fetchFirstMax3ImagesPath() ?: listOf()
                    )
                    adapter.setMatchesItemClickListener(object :
                        RoaProductImageSliderAdapter.RoaProductImageClickListener {
                        override fun onProductImageClick(_position: Int, item: String) {
                            redirectToPdpScreen(roaItem, itemPosition)
                        }
                    })
                    binding.viewPagerImages.setAdapter(adapter)
                    // One dot per image with the first one active; the page callback below moves
                    // the active dot.
                    addBottomDots(binding.llDots, productInfo?.fetchFirstMax3ImagesPath())
                    setActiveCurrentIndicator(0, binding.llDots)

                    // Listeners attach only on the first bind of this pager instance. They
                    // reference the click listener and this binding's dot row but not the bound
                    // product, so nothing needs updating when the holder shows another product.
                    if (pagersWithImageListeners.add(binding.viewPagerImages)) {
                    // ViewPager2 keeps its pages in an internal RecyclerView as its first child;
                    // the touch listener goes on that child.
                    var recyclerView: RecyclerView = binding.viewPagerImages.getChildAt(0) as RecyclerView
                    recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener{
                        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean
                        {
                            // Reports false on finger down and true on up or cancel. Returning
                            // false never intercepts, so the pager still handles the swipe itself.
                            when (e.action) {
                                MotionEvent.ACTION_DOWN -> mRoaProductClickListener?.onImagesSwipeStateChange(false)
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mRoaProductClickListener?.onImagesSwipeStateChange(true)
                            }
                            return false
                        }
                        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                        }
                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                        }
                    })

                    binding.viewPagerImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            setActiveCurrentIndicator(position, binding.llDots)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            // Also reports true once the pager settles, which covers flings that
                            // keep moving after the finger has lifted.
                            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                mRoaProductClickListener?.onImagesSwipeStateChange(true)
                            }
                        }
                    })
                    }
                } else {
                    // With no images the adapter and dots are cleared, so a recycled holder shows
                    // nothing left over from its previous product.
                    binding.viewPagerImages.setAdapter(null)
                    binding.llDots.removeAllViews()
                    binding.llDots.setVisibility(View.GONE)
                }

                // The more-options link shows when the product has size variants; otherwise the
                // paired-card placeholder rule applies.
                if (productInfo != null && !productInfo?.fetchFirstMax4SizeVariants()
                        .isNullOrEmpty()
                ) {
                    binding.tvMoreOptionsAvailable.setVisibility(View.VISIBLE)
                } else {
                    setVariantViewVisibilityGoneOrInvisible(
                        itemPosition,
                        binding.tvMoreOptionsAvailable
                    )
                }

            }
        }
    }

    /**
     * Starts the stream at most once per adapter, and only after the player row has been bound.
     * The stream address comes from shared preferences, with a built-in fallback.
     */
    fun startToPlayLiveTvVideo() {
        if (!isLiveTvVideoPlaying) {
            if (liveTvViewHolderItemBinding?.listItemCvSlotLiveTv != null) {
                var streamURL =
                    StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.LIVE_TV_URL,
                        "https://live-stream.example/Content/HLS_HLS/Live/channel/master.m3u8",
                        context
                    ) as String

                LogDebugUtils.logDebug(
                    "LiveTvPageDataAdapter",
                    "ListitemCoaLivetvBinding starting to play..."
                )
                // The player is initialised before it is prepared with the URL, and only then is
                // the playing flag set.
                liveTvViewHolderItemBinding?.listItemCvSlotLiveTv?.initializePlayer()
                liveTvViewHolderItemBinding?.listItemCvSlotLiveTv?.preparePlayer(streamURL)
                isLiveTvVideoPlaying = true
            }
        }
    }



    /**
     * Returns null when the item has no saved scroll state yet.
     */
    private fun fetchBottomSliderScrollState(itemPosition: Int): Float? {
        return data[itemPosition].listScrollState?.scrollSliderPosition
    }

    /**
     * Chooses INVISIBLE or GONE for a missing show name by looking at the paired card in the same
     * row. With an even start, a right card at 5 checks 4, and a left card at 4 checks 5; if the
     * partner has a show name the view keeps its space so both cards line up. An odd start swaps
     * the parities.
     */
    private fun setShowNameViewVisibilityGoneOrInvisible(position: Int, bpItemView: View) {
        LogDebugUtils.logDebug(
            "RoaPageDataAdapter",
            "setVariantViewVisibilityGoneOrInvisible: $position"
        )
        if (isProductListStartedFromEvenPosition) {
            if (position % 2 != 0) {
                if (isNextOrAfterItemHaveShowName(position - 1)) {
                    bpItemView.visibility = View.INVISIBLE
                } else {
                    bpItemView.visibility = View.GONE
                }
            } else {
                // A left card in the last position has no partner, so it collapses.
                if (position < data.size - 1) {
                    if (isNextOrAfterItemHaveShowName(position + 1)) {
                        bpItemView.visibility = View.INVISIBLE
                    } else {
                        bpItemView.visibility = View.GONE
                    }
                } else {
                    bpItemView.visibility = View.GONE
                }
            }
        } else {
            if (position % 2 == 0) {
                if (isNextOrAfterItemHaveShowName(position - 1)) {
                    bpItemView.visibility = View.INVISIBLE
                } else {
                    bpItemView.visibility = View.GONE
                }
            } else {
                if (position < data.size - 1) {
                    if (isNextOrAfterItemHaveShowName(position + 1)) {
                        bpItemView.visibility = View.INVISIBLE
                    } else {
                        bpItemView.visibility = View.GONE
                    }
                } else {
                    bpItemView.visibility = View.GONE
                }
            }
        }
    }
    /**
     * True when that item's product has a non-empty show name. A non-product row gives false, and
     * so does an index out of range such as -1, whose exception is caught.
     */
    private fun isNextOrAfterItemHaveShowName(itemPosition: Int): Boolean {
        var bpview = false
        try {
            bpview = data[itemPosition].roaProductItem?.productInfo?.showName != null && data[itemPosition].roaProductItem?.productInfo?.showName?.length!! > 0
        } catch (e: Exception) {
        }
        LogDebugUtils.logDebug(
            "RoaPageDataAdapter",
            "isNextOrAfterItemHaveVariant: $itemPosition $bpview"
        )
        return bpview
    }

    /**
     * Resets every ImageView child to the inactive dot, then marks the one at currentPage. A null
     * container throws inside the try and leaves everything unchanged.
     */
    private fun setActiveCurrentIndicator(currentPage: Int, dotsRootView: LinearLayout?) {
        try {
            for ((index, iv) in dotsRootView?.children!!.withIndex()) {
                if (iv is ImageView) {
                    iv.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_roa_img_dots_inactive
                        )
                    )
                    if (index == currentPage) {
                        iv.setImageDrawable(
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
     * Opens the product only if the throttle allows it and the item is present.
     */
    private fun redirectToPdpScreen(dataItem: Product?, position: Int) {
        if (canRedirectToNextStep()) {
            if (dataItem != null) {
                mRoaProductClickListener?.onRoaProductItemClick(position, dataItem)
            }
        }
    }

    /**
     * Same gate as redirectToPdpScreen, but it reports a tap on the button along with the button's
     * label.
     */
    private fun onItemCTAClick(dataItem: Product?, position: Int, currentText: String) {
        if (canRedirectToNextStep()) {
            if (dataItem != null) {
                mRoaProductClickListener?.onRoaProductItemCtaClick(position, dataItem, currentText)
            }
        }
    }

    /**
     * Rebuilds the dots from scratch. Zero or one image hides the row; three images produce three
     * inactive dots.
     */
    private fun addBottomDots(dotsRootView: LinearLayout?, availableImages: List<String>?) {
        dotsRootView?.removeAllViews()
        if (availableImages?.size!! <= 1) {
            dotsRootView?.setVisibility(View.GONE)
        } else {
            dotsRootView?.setVisibility(View.VISIBLE)
            for (model in availableImages) {
                val iv = ImageView(context)
                iv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_roa_img_dots_inactive
                    )
                )
                // Padding is in raw pixels, 5 on each side.
                iv.setPadding(5, 5, 5, 5)
                dotsRootView?.addView(iv)
            }
        }
    }

    /**
     * Tablets use three columns. The position is shifted so the first product lands in column 0:
     * if the first product is at 1, pos is position + 2, so position 1 gives 3 (left), 2 gives 4
     * (middle) and 3 gives 5 (right). Phones alternate by the stored parity. Outer cards get the
     * wide edge spacing and inner edges get the small one.
     */
    private fun setMarginOnRootView(position: Int, itemView: View, paddingView: View) {
        val paddingBottom = context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt()?:0
        var marginLeft = 0
        var paddingRight = 0
        if(isTabletView) {
            var pos = position
            if (firstStartedProductItemPosition > 0) {
                pos = position + (3 - firstStartedProductItemPosition)
            }
            if (pos % 3 == 0) {
                marginLeft = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()?:0
                paddingRight = context.resources?.getDimension(R.dimen._4sdp)?.toInt()?:0
            } else if ((pos + 1) % 3 == 0) {
                marginLeft = context.resources?.getDimension(R.dimen._4sdp)?.toInt()?:0
                paddingRight = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()?:0
            } else {
                paddingRight = context.resources?.getDimension(R.dimen._4sdp)?.toInt()?:0
                marginLeft = context.resources?.getDimension(R.dimen._4sdp)?.toInt()?:0
            }
        }else{
            if (isProductListStartedFromEvenPosition) {
                if (position % 2 == 0) {
                    paddingRight = context.resources?.getDimension(R.dimen._4sdp)?.toInt()?:0
                    marginLeft = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()?:0
                } else {
                    paddingRight = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()?:0
                    marginLeft = context.resources?.getDimension(R.dimen._4sdp)?.toInt()?:0
                }

            } else {
                if (position % 2 != 0) {
                    paddingRight = context.resources?.getDimension(R.dimen._4sdp)?.toInt()?:0
                    marginLeft = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()?:0
                } else {
                    paddingRight = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()?:0
                    marginLeft = context.resources?.getDimension(R.dimen._4sdp)?.toInt()?:0
                }
            }
        }

        // The margin is set only when the layout params support margins; the padding applies
        // either way.
        val params = itemView.getLayoutParams() as? ViewGroup.MarginLayoutParams
        params?.setMargins(marginLeft, 0, 0, 0)
        paddingView.setPadding(0, 0, paddingRight, paddingBottom)
    }

    /**
     * Same paired-card rule as the show-name case, but it keys on whether the partner displays
     * budget pay.
     */
    private fun setBpViewVisibilityGoneOrInvisible(position: Int, bpItemView: View) {
        if (isProductListStartedFromEvenPosition) {
            if (position % 2 != 0) {
                if (isNextOrAfterItemHaveBp(position - 1)) {
                    bpItemView.visibility = View.INVISIBLE
                } else {
                    bpItemView.visibility = View.GONE
                }
            } else {
                if (position < data.size - 1) {
                    if (isNextOrAfterItemHaveBp(position + 1)) {
                        bpItemView.visibility = View.INVISIBLE
                    } else {
                        bpItemView.visibility = View.GONE
                    }
                } else {
                    bpItemView.visibility = View.GONE
                }
            }
        } else {
            if (position % 2 == 0) {
                if (isNextOrAfterItemHaveBp(position - 1)) {
                    bpItemView.visibility = View.INVISIBLE
                } else {
                    bpItemView.visibility = View.GONE
                }
            } else {
                if (position < data.size - 1) {
                    if (isNextOrAfterItemHaveBp(position + 1)) {
                        bpItemView.visibility = View.INVISIBLE
                    } else {
                        bpItemView.visibility = View.GONE
                    }
                } else {
                    bpItemView.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Same paired-card rule, keyed on whether the partner has size variants.
     */
    private fun setVariantViewVisibilityGoneOrInvisible(position: Int, bpItemView: View) {
        LogDebugUtils.logDebug(
            "RoaPageDataAdapter",
            "setVariantViewVisibilityGoneOrInvisible: $position"
        )
        if (isProductListStartedFromEvenPosition) {
            if (position % 2 != 0) {
                if (isNextOrAfterItemHaveVariant(position - 1)) {
                    bpItemView.visibility = View.INVISIBLE
                } else {
                    bpItemView.visibility = View.GONE
                }
            } else {
                if (position < data.size - 1) {
                    if (isNextOrAfterItemHaveVariant(position + 1)) {
                        bpItemView.visibility = View.INVISIBLE
                    } else {
                        bpItemView.visibility = View.GONE
                    }
                } else {
                    bpItemView.visibility = View.GONE
                }
            }
        } else {

            if (position % 2 == 0) {
                if (isNextOrAfterItemHaveVariant(position - 1)) {
                    bpItemView.visibility = View.INVISIBLE
                } else {
                    bpItemView.visibility = View.GONE
                }
            } else {
                if (position < data.size - 1) {
                    if (isNextOrAfterItemHaveVariant(position + 1)) {
                        bpItemView.visibility = View.INVISIBLE
                    } else {
                        bpItemView.visibility = View.GONE
                    }
                } else {
                    bpItemView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Mirrors the bind-time test: budget pay counts when its status is true and its price is not
     * the empty string. Errors give false.
     */
    private fun isNextOrAfterItemHaveBp(itemPosition: Int): Boolean {
        var bpview = false
        try {
            val productInfo = data[itemPosition].roaProductItem?.productInfo
            val budgetpayobj = productInfo?.budgetPay
            bpview = (budgetpayobj != null && budgetpayobj?.status == true && budgetpayobj!=null && budgetpayobj?.price!="")
        } catch (e: Exception) {

        }
        return bpview
    }

    /**
     * True when the product's sizes list is non-empty; non-product rows and bad indexes give
     * false.
     */
    private fun isNextOrAfterItemHaveVariant(itemPosition: Int): Boolean {
        var bpview = false
        try {
            bpview = data[itemPosition].roaProductItem?.productInfo?.sizes != null && data[itemPosition].roaProductItem?.productInfo?.sizes!!.isNotEmpty() == true
        } catch (e: Exception) {
        }
        LogDebugUtils.logDebug(
            "RoaPageDataAdapter",
            "isNextOrAfterItemHaveVariant: $itemPosition $bpview"
        )
        return bpview
    }

    /**
     * Start initialises the player and prepares it with the current stored URL whether or not it
     * played before; stop releases the player. Neither does anything while the player row is
     * unbound.
     */
    fun startStopLiveTvPlayer(isStart: Boolean) {
        if (isStart) {
            liveTvViewHolderItemBinding?.listItemCvSlotLiveTv?.initializePlayer()
            var streamURL =
                StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.LIVE_TV_URL,
                    "https://live-stream.example/Content/HLS_HLS/Live/channel/master.m3u8",
                    context
                ) as String

            liveTvViewHolderItemBinding?.listItemCvSlotLiveTv?.preparePlayer(streamURL)
        } else {
            liveTvViewHolderItemBinding?.listItemCvSlotLiveTv?.releasePlayer()
        }
    }

    fun pauseLiveTvVideoPlayer() {
        liveTvViewHolderItemBinding?.listItemCvSlotLiveTv?.pauseVideoPlayer()
    }

    /**
     * One throttle shared by every card and view-all action. A click at 5000 ms passes; one at
     * 5600 is refused and leaves the stamp unchanged; one at 6000 passes, because 1000 is not
     * below 1000.
     */
    private fun canRedirectToNextStep(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * Finds the first product row. For example, a first product at index 3 gives false and stores
     * 3. With no product row it returns true and firstStartedProductItemPosition keeps its
     * previous value.
     */
    private fun isProductListingStartedFromEvenPosition(): Boolean {
        try {
            val productItem = data.filter { it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_PRODUCT }.firstOrNull()
            if (productItem != null) {
                val itemIndex = data.indexOf(productItem)
                firstStartedProductItemPosition = itemIndex
                return itemIndex % 2 == 0
            }
        } catch (e: Exception) {
            return true

        }
        return true
    }

    /**
     * Only slider holders save state on recycle. Their cached binding is then cleared so later
     * saves do not read a detached view.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        when (holder.binding) {
            is ListitemContentSlotDealsOfDaySliderBinding -> {
                LogDebugUtils.logDebug("onViewRecycled", "DealsOfDay")
                saveDealsOfDaySlotRecyclerviewState()
                dealsOfDaySliderBinding = null
            }
        }
    }

    /**
     * By default restores the main list's position and offset. The second-list branch needs both
     * of its values to be non-null, and the only caller here uses the default.
     */
    private fun restorePreviousRecyclerviewItemState(
        itemPosition: Int,
        _recyclerItem: RecyclerView,
        isThisSecondRecyclerView: Boolean? = false,
    ) {
        val linearLayoutManager: LinearLayoutManager =
            _recyclerItem?.getLayoutManager() as LinearLayoutManager
        var scrollState = data[itemPosition].listScrollState
        if (scrollState != null) {
            if (isThisSecondRecyclerView == true) {
                if (scrollState.otherRecyclerviewOffset != null && scrollState.otherRecyclerviewPosition != null) {
                    linearLayoutManager.scrollToPositionWithOffset(
                        scrollState!!.otherRecyclerviewPosition!!,
                        scrollState!!.otherRecyclerviewOffset!!
                    )
                }
            } else {
                linearLayoutManager.scrollToPositionWithOffset(
                    scrollState!!.position,
                    scrollState!!.offset
                )
            }
        }
    }

    /**
     * Saves the cached slider's scroll state into the item whose index was tagged at bind time.
     */
    fun saveDealsOfDaySlotRecyclerviewState() {
        dealsOfDaySliderBinding?.let { it ->
            val itemPosition = it.listItemCvSlotDealsOfDay.getTag() as Int
            val scrollSliderPosition = it.listItemCvSlotDealsOfDay.fetchBottomSliderStatePosition()
            setScrollStateLinearRecyclerview(
                itemPosition,
                it.listItemCvSlotDealsOfDay.binding.rvCategoriesList,
                scrollSliderPosition
            )
        }
    }

    /**
     * The offset is the first child's left edge minus the list's left padding. A child at left 30
     * with padding 16 gives 14; a child partly scrolled off gives a negative value. Without a
     * second list its fields stay 0. An index that is no longer in `data` makes the write fail
     * silently.
     */
    private fun setScrollStateLinearRecyclerview(
        itemPosition: Int,
        _recyclerItem: RecyclerView,
        scrollSliderPosition: Float? = null,
        _otherRecyclerItem: RecyclerView? = null
    ) {
        var otherRecyclerviewPosition = 0
        var otherRecyclerviewOffset = 0
        val linearLayoutManager: LinearLayoutManager =
            _recyclerItem?.getLayoutManager() as LinearLayoutManager
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        val startView: View? = _recyclerItem.getChildAt(0)
        var offset = startView?.let { it.left - _recyclerItem.paddingLeft } ?: 0

        if (_otherRecyclerItem != null) {
            val linearLayoutManager2: LinearLayoutManager =
                _otherRecyclerItem?.getLayoutManager() as LinearLayoutManager
            otherRecyclerviewPosition = linearLayoutManager2.findFirstVisibleItemPosition()
            val startView2: View? = _otherRecyclerItem?.getChildAt(0)
            otherRecyclerviewOffset =
                startView2?.let { it.left - _otherRecyclerItem.paddingLeft } ?: 0
        }
        try {
            data[itemPosition].listScrollState = RoaScrollState(
                position,
                offset,
                scrollSliderPosition,
                otherRecyclerviewPosition,
                otherRecyclerviewOffset
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Forwards the buy-now action to the bound player view, if there is one.
     */
    fun setOnLiveTvBuyNowButtonClick(){
        liveTvViewHolderItemBinding?.listItemCvSlotLiveTv?.setOnLiveTvBuyNowButtonClick()
    }


    /**
     * Only stores the states; they reach the screen at the next bind of the details row, not now.
     */
    fun setLiveTvContentExpendCollpseState(
        productDescState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null,
        productDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState?= null,
        stoneDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState?= null,
        diamondDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null)
    {
        this.productDescState= productDescState
        this.productDetailsState = productDetailsState
        this.diamondDetailsState= diamondDetailsState
        this.stoneDetailsState= stoneDetailsState
    }

    /**
     * Used at the next bind of each product card.
     */
    fun setSingleTileImageWidth(width: Int) {
        calculatedSingleTitleImageWidth = width
    }
    fun setStoneDiamondViewWidth(width: Int) {
        stoneDiamondViewSpaceWidth = width
    }

    fun setTabletView(isTabletView: Boolean){
        this.isTabletView = isTabletView
    }

    /**
     * Pushes a new on-air response into both cached rows without notifying the adapter, which fits
     * the diff treating those rows as always equal. The width and expand states are used for this
     * call only and are not stored in the fields.
     */
    fun updateLiveTVAuctionDetails(
        coaResponse: CurrentlyOnAirResponse?,
        stoneDiamondViewSpaceWidth: Int,
        productDescState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null,
        productDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null,
        stoneDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null,
        diamondDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null)
    {
        this.coaResponse = coaResponse
        // The first player row and the first details row get the new response too, so a later
        // rebind shows it instead of the old one.
        data.filter { it.pageDataType == LiveTvPageDataType.LIVE_TV_STREAMING }.firstOrNull()?.let { item ->
            item.coaResponse = coaResponse
        }

        data.filter { it.pageDataType == LiveTvPageDataType.LIVE_TV_AUCTION_PRODUCT_CONTENT_DETAILS }.firstOrNull()?.let { item ->
            item.coaResponse = coaResponse
        }
        liveTvViewHolderItemBinding?.listItemCvSlotLiveTv?.setLiveTvProductData(coaResponse,stoneDiamondViewSpaceWidth)
        liveTvContentDetailsViewHolderItemBinding?.listItemCvSlotLiveTvAuctionContentDetails?.setLiveTvProductData(coaResponse,stoneDiamondViewSpaceWidth
            ,productDescState
            ,productDetailsState
            ,stoneDetailsState
            ,diamondDetailsState,
            mChangeProductContentListenerDescription,
            mChangeProductContentListenerDetails,
            mChangeProductContentListenerStone,
            mChangeProductContentListenerDiamond
        )
    }
}
