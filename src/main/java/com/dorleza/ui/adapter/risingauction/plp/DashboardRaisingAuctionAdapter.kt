/*
 * Shows auction products as HomeAuctionVH rows with live countdowns, with an optional loading row
 * at the end. As in the watchlist adapter, binding keeps up to ten recent holders in lstHolders,
 * and a one-second main-looper runnable refreshes them under a lock until
 * cancelRemainingTimeRunnable is called. productList is the caller's mutable list; add appends to
 * it and notifies only the new row. mItemClickListener must be set before holders are created.
 */
package com.dorleza.ui.adapter.risingauction.plp

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.android.kotlinrecyclerviewpagination.ui.adapters.viewHolders.LoadingVH
import com.dorleza.R
import com.dorleza.repository.model.responseModel.risingaction.Product
import com.dorleza.ui.fragments.risingauction.plp.DashboardRaisingAuctionListFragment
import com.dorleza.utils.LogDebugUtils

class DashboardRaisingAuctionAdapter(
    val activitycontext: Context?,
    navController: NavController,
    private val productList: MutableList<Product>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val item = 0
    private val loading = 1
    private val mHandler = Handler(Looper.getMainLooper())
    private var currentTime: Long = 0
    private var mNavController: NavController
    private var isChangeTimerCountDownColor = false
    private lateinit var mContext: Context
    var mProductIsAlreadyInCart = false
    private lateinit var lstHolders: MutableList<HomeAuctionVH>


    interface ProductListItemClickListener {
        fun onProductItemClick(
            position: String?,
            sku: String?,
            name: String?,
            isAlreadyInBag: Boolean,
            customerBiddedAlready: Boolean,
            ratingbar: Double?
        )

        fun onUpdateBidValueInLocalList(
            productID: String?,
            highestBid: Int,
            local: String?,
            localHighestBid: Int
        )

        fun onBidnowProductItemClick(
            auctionID: String?,
            productID: String?,
            highestBid: Int,
            quantity: Int
        )

        fun onAddtoCartItemClick(
            auctionID: String,
            productID: String,
            highestBid: Int,
            quantity: String,
            position: Int
        )
    }


    init {
        mNavController = navController
        if (activitycontext != null) {
            this.mContext = activitycontext
        }
        lstHolders = ArrayList()
    }

    // Ticks every second, advancing the local clock and refreshing the countdown of the bound holders.
    private val updateRemainingTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            synchronized(lstHolders) {
                LogDebugUtils.logDebug("RAPLPTimer", "run() RAFragment calling")
                currentTime += 1000
                for (holder in lstHolders) {
                    try {
                        // The countdown is refreshed only when a context was passed in; with a
                        // null activitycontext, holders are still pinned, but their time is not
                        // updated.
                        activitycontext?.let {
                            holder!!.updateTimeRemaining(it)
                        }
                        if (holder!!.isRecyclable) holder.setIsRecyclable(false)
                    } catch (e: Exception) {
                        // A failing holder is logged and the loop moves on to the next one.
                        LogDebugUtils.logDebug("RAPLPTimer", "updateTimeRemaining failed: ${e.message}")
                    }
                    holder!!.isChangeTimerCountDownColor = isChangeTimerCountDownColor
                }
                // Reposts itself, so ticks repeat until the pending post is removed.
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    fun cancelRemainingTimeRunnable() {
        mHandler.removeCallbacks(updateRemainingTimeRunnable)
    }

    fun startUpdateTimer() {
        // Cancels first so repeated starts never run two tick chains at once.
        cancelRemainingTimeRunnable()
        mHandler.postDelayed(updateRemainingTimeRunnable, 1000)
    }

    private var isLoadingAdded = false
    lateinit var mItemClickListener: ProductListItemClickListener


    fun setMatchesItemClickListener(listener1: DashboardRaisingAuctionListFragment) {
        mItemClickListener = listener1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        System.gc()
        when (viewType) {
            item -> {
                val viewItem =
                    inflater.inflate(R.layout.home_raising_auction_list, parent, false)
                viewHolder = HomeAuctionVH(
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
        // Only the last position can be the loading row, and only while isLoadingAdded is true.
        return if (position == productList.size - 1 && isLoadingAdded) loading else item
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside productList.
     */
    fun getItem(position: Int): Product {
        return productList[position]
    }

    private var firstItemViewHolder: HomeAuctionVH? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is used as given, with no clamping, so it must be within productList.
        when (getItemViewType(position)) {
            item -> {
                if (position == 0) firstItemViewHolder = holder as HomeAuctionVH
                val categoryItem =
                    productList[position]
                // Only the most recent holders are kept for the countdown updates
                synchronized(lstHolders) {
                    lstHolders.remove(holder as HomeAuctionVH)
                    // Caps the tick list at ten; the evicted oldest holder becomes recyclable
                    // again.
                    if (lstHolders.size >= 10) lstHolders.removeAt(0).let { if (!it.isRecyclable) it.setIsRecyclable(true) }
                    lstHolders.add(holder)
                }
                (holder as HomeAuctionVH).setData(categoryItem, activitycontext ?: holder.itemView.context,mNavController, position)
            }
            loading -> {
            }
        }
    }


    fun add(product: Product) {
        productList.add(product)
        // Notifies only the appended index, so existing rows are not rebound.
        notifyItemInserted(productList.size - 1)
    }

    fun isEmpty(): Boolean {
        // Counts any loading row too, since itemCount is the full list size.
        return itemCount == 0
    }

    fun fetchFirstItemViewHolder(): HomeAuctionVH? {
        return firstItemViewHolder
    }
}
