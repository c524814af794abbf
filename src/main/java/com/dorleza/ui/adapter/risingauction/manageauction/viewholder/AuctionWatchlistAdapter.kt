/*
 * Shows a list of watched auction items, each bound into an ActiveBidsAuctionVH whose countdown a
 * main-thread Handler refreshes once per second. Binding registers each item holder in lstHolders,
 * capped at ten, and the repeating runnable walks that same list under a lock, so only recently
 * bound holders get countdown updates. Callers supply data with setProductsData or
 * setProductsDatafrompubnub, which also reset the local clock, then call startUpdateTimer, and
 * later cancelRemainingTimeRunnable to stop the repeating posts. Clicks go to mItemClickListener,
 * which must be set before any holder is created because each holder receives it at construction.
 */
package com.dorleza.ui.adapter.risingauction.manageauction.viewholder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.android.kotlinrecyclerviewpagination.ui.adapters.viewHolders.LoadingVH
import com.dorleza.R
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.WatchList
import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionActiveBidsFragment
import com.dorleza.utils.LogDebugUtils

class AuctionWatchlistAdapter(
    ctx: Context?,
    private val watchProductList: ArrayList<WatchList>,
    navController: NavController
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val item = 0
    private val loading = 1
    /**
     * Tied to the main looper, so each tick runs on the UI thread where holder views may be
     * touched.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var productList: MutableList<WatchList> = ArrayList()
    /**
     * While false, getItemViewType returns the item type for every position; when true, only the
     * last position becomes the loading row.
     */
    private var isLoadingAdded = false
    private var mposition = 0
    private var currentTime: Long = 0
    private var mNavController: NavController
    private var isChangeTimerCountDownColor = false
    private lateinit var mContext: Context
    /**
     * Must be set through setMatchesItemClickListener before the first onCreateViewHolder,
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mItemClickListener: ProductListItemClickListener
    private lateinit var lstHolders: MutableList<ActiveBidsAuctionVH>
    interface ProductListItemClickListener {
        fun onProductItemClick(position: String, sku: String, name: String)
        fun onBidnowProductItemClick(
            auctionID: String?,
            productID: String?,
            highestBid: Int,
            quantity: Int,
            btnBidnow: Button?
        )

        fun onItemRemoveClick(position: Int)

        fun removeActivebidsItem(position: String)
    }

    init {
        if (ctx != null) {
            mContext = ctx
            // When ctx is null, productList stays empty and mContext is set when holders are created.
            productList = watchProductList as MutableList<WatchList>
        }
        mNavController = navController
        // lstHolders is assigned here because both the tick and binding lock on it.
        lstHolders = ArrayList()
    }

    // Ticks every second, advancing the local clock and refreshing the countdown of the bound holders.
    private val updateRemainingTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            // Locks the same list that onBindViewHolder edits, so eviction and iteration never
            // overlap.
            synchronized(lstHolders) {
                LogDebugUtils.logDebug("RAPLPTimer", "run() watchlist calling")

                    // Advances the local clock by one second per tick; a header time of 1,000,000
                    // becomes 1,003,000 after three ticks.
                    currentTime += 1000
                    for (holder in lstHolders) {
                        try {
                            holder.updateTimeRemaining(mContext)
                            // Pins the holder so RecyclerView does not reuse its view for another
                            // position while the tick still updates it; binding unpins it again
                            // when it is evicted from the list.
                            if (holder.isRecyclable) holder.setIsRecyclable(false)
                        } catch (e: Exception) {
                        }
                        holder.isChangeTimerCountDownColor = isChangeTimerCountDownColor
                    }
                // Reposts itself, so ticks repeat until cancelRemainingTimeRunnable removes the
                // pending post.
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    fun cancelRemainingTimeRunnable() {
        mHandler.removeCallbacks(updateRemainingTimeRunnable)
    }

    fun startUpdateTimer() {
        // Removing first keeps a repeated start from queuing a second chain of ticks, which would
        // advance the clock two seconds per second.
        cancelRemainingTimeRunnable()
        mHandler.postDelayed(updateRemainingTimeRunnable, 1000)
    }

    fun setMatchesItemClickListener(listener1: ManageAuctionActiveBidsFragment) {
        mItemClickListener = listener1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // Falls back to the parent's context when ctx was null at construction.
        if (!::mContext.isInitialized) mContext = parent.context
        when (viewType) {
            item -> {
                val viewItem =
                    inflater.inflate(R.layout.auction_active_bids, parent, false)
                viewHolder = ActiveBidsAuctionVH(
                    viewItem,
                    mItemClickListener
                )
            }
            loading -> {
                val viewLoading =
                    inflater.inflate(R.layout.load_more_progress, parent, false)
                viewHolder = LoadingVH(viewLoading)
            }
            else -> throw IllegalArgumentException("Wrong view type")
        }
        return viewHolder
    }


    override fun getItemCount(): Int {
        return productList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The loading row can only be the last position; with 5 items and isLoadingAdded set,
        // position 4 is loading.
        return if (position == productList.size - 1 && isLoadingAdded) loading else item
    }

    private var firstItemViewHolder: ActiveBidsAuctionVH? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Clamps an out-of-range position to the last index, so position 7 in a 5-item list
            // binds index 4; with an empty list the index becomes -1 and the lookup throws into
            // the catch below.
            val index: Int = if (position > productList.size -1 ) productList.size -1 else position
            when (getItemViewType(index)) {
                item -> {
                    if (position == 0) firstItemViewHolder = holder as ActiveBidsAuctionVH
                    val watchListProdItem =     productList[index]
                    mposition = index
                    // Only the most recent holders are kept for the countdown updates
                    synchronized(lstHolders) {
                        lstHolders.remove(holder as ActiveBidsAuctionVH)
                        // Removing the holder first makes a rebound holder move to the end instead
                        // of appearing twice; once ten are held, the oldest is dropped and made
                        // recyclable again before the new one is added.
                        if (lstHolders.size >= 10) lstHolders.removeAt(0).let { if (!it.isRecyclable) it.setIsRecyclable(true) }
                        lstHolders.add(holder)
                    }
                    (holder as ActiveBidsAuctionVH).setData(watchListProdItem, mContext, mNavController)
                }
                loading -> {
                }
            }
        } catch (e: Exception) {
        }
    }

    fun setProductsData(data: List<WatchList?>, currentTimeHeader: Long) {
        // The adapter keeps the caller's list object, not a copy, and rebinds every row.
        productList = data as MutableList<WatchList>
        currentTime = currentTimeHeader
        notifyDataSetChanged()
    }

    /**
     * Same effect as setProductsData: shares the given list, resets the clock and rebinds every
     * row.
     */
    fun setProductsDatafrompubnub(data: List<WatchList?>, currentTimeHeader: Long) {
        productList = data as MutableList<WatchList>
        currentTime = currentTimeHeader
        notifyDataSetChanged()
    }

    fun setProductsDataReview(data: RevooResponse) {
        // Ratings are written into the shown productList and notified by its index.
        for (i in 0 until productList.size) {
            for (j in 0 until data.reviewables.size) {
                // Matches mainProductCode to sku; each match overwrites rating and count and
                // notifies that row, so a product matched several times keeps the last match's
                // values.
                if (productList[i]?.mainProductCode == data.reviewables[j].sku) {
                    productList[i]?.reevooRating =
                        data.reviewables[j].average_score
                    productList[i]?.ratingCount =
                        data.reviewables[j].review_count
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Returns the holder most recently bound at position 0, or null if none has been bound yet; it
     * is never cleared afterwards.
     */
    fun fetchFirstItemViewHolder(): ActiveBidsAuctionVH? {
        return firstItemViewHolder
    }
}
