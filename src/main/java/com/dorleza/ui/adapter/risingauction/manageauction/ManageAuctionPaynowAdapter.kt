/*
 * Lists won auctions awaiting payment and ticks their countdowns once a second on the main thread.
 * The constructor list is shared by images, productList and mData, so pagination helpers,
 * getItemCount and bindings all see the same contents. Each bind registers its HomeAuctionPayNowVH
 * in lstHolders, capped at ten. startUpdateTimer begins a self-reposting runnable that updates
 * every registered holder and pins it as non-recyclable; cancelRemainingTimeRunnable stops it.
 * setMatchesItemClickListener must run before the first row is created.
 */
package com.dorleza.ui.adapter.risingauction.manageauction

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import com.android.kotlinrecyclerviewpagination.ui.adapters.viewHolders.LoadingVH
import com.dorleza.R
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.AuctionWon
import com.dorleza.ui.adapter.risingauction.manageauction.viewholder.HomeAuctionPayNowVH
import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionPaynowFragment
import com.dorleza.utils.LogDebugUtils

class ManageAuctionPaynowAdapter
    (
    activitycontext: Context?,
    private val images: ArrayList<AuctionWon>,
    navController: NavController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Left uninitialized for a null context. Later use then throws, and the try blocks in the
    // timer and in binding swallow it.
    private lateinit var mContext: Context
    private var mData: MutableList<AuctionWon> = ArrayList()

    private val item = 0

    private val loading = 1

    private val mHandler = Handler(Looper.getMainLooper())
    // Holds the lstHolders lock so binding cannot change the list mid-loop. A holder that throws
    // is skipped without stopping the others. Re-posting at the end keeps the tick going until the
    // callbacks are removed.
    private val updateRemainingTimeRunnable = object : Runnable {
        override fun run() {
            synchronized(lstHolders) {
                LogDebugUtils.logDebug("RAPLPTimer", "run() manageauction calling")
                currentTime += 1000
                for (holder in lstHolders) {
                    try {
                        holder.updateTimeRemaining(mContext)
                        // A holder that is being ticked is kept from being recycled;
                        // onBindViewHolder releases it again when it is evicted.
                        if (holder.isRecyclable) {
                            holder.setIsRecyclable(false)
                        }
                    } catch (e: Exception) {
                    }
                    holder.isChangeTimerCountDownColor = isChangeTimerCountDownColor
                }
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    fun cancelRemainingTimeRunnable() {
        mHandler.removeCallbacks(updateRemainingTimeRunnable)
    }

    // Removing first stops repeated calls from queuing several runnables, which would advance
    // currentTime by more than 1000 per second.
    fun startUpdateTimer() {
        cancelRemainingTimeRunnable()
        mHandler.postDelayed(updateRemainingTimeRunnable, 1000)
    }

    private var productList: MutableList<AuctionWon> = ArrayList()
    private var isLoadingAdded = false
    private var currentTime: Long = 0
    private var isChangeTimerCountDownColor = false
    private var firstItemViewHolder: HomeAuctionPayNowVH? = null
    private var mNavController: NavController
    // Holders whose timers are live, oldest first.
    private lateinit var lstHolders: MutableList<HomeAuctionPayNowVH>
    private lateinit var mItemClickListener: ProductListItemClickListener

    init {
        mData = images
        productList = images
        if (activitycontext != null) {
            mContext = activitycontext
        }
        mNavController = navController
        lstHolders = ArrayList()
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)

        //inflating and returning our view holder
        when (viewType) {
            item -> {
                val v = inflater.inflate(R.layout.ra_paynow_list_items, parent, false)
                // mItemClickListener must already be set, or this throws outside any try block.
                vh = HomeAuctionPayNowVH(v, mItemClickListener)
            }
            loading -> {
                val v2 = inflater.inflate(R.layout.load_more_progress, parent, false)
                vh = LoadingVH(v2)
            }
            else -> throw IllegalArgumentException("Wrong view type")
        }
        return vh
    }

    fun setMatchesItemClickListener(listener1: ManageAuctionPaynowFragment) {
        mItemClickListener = listener1
    }

    override fun getItemViewType(position: Int): Int {
        // With five items and isLoadingAdded true, position 4 gets the loading view and positions
        // 0 to 3 get item rows.
        return if (position == productList.size - 1 && isLoadingAdded) loading else item
    }

    // Any exception, such as an uninitialized mContext, is swallowed and leaves the row unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (getItemViewType(position) == item) {
                if (position == 0) {
                    firstItemViewHolder = holder as HomeAuctionPayNowVH
                }
                val r = productList[position]
                synchronized(lstHolders) {
                    // Removing before adding keeps a rebound holder from being listed twice. With
                    // ten tracked and a new holder bound, the oldest is evicted and made
                    // recyclable, then the new one is added, leaving ten.
                    lstHolders.remove(holder as HomeAuctionPayNowVH)
                    if (lstHolders.size >= 10) {
                        val evicted = lstHolders.removeAt(0)
                        if (!evicted.isRecyclable) {
                            evicted.setIsRecyclable(true)
                        }
                    }
                    lstHolders.add(holder)
                }
                (holder as HomeAuctionPayNowVH).setData(r, mContext, mNavController)
            }
        } catch (e: Exception) {
        }
    }

    /*
    Helpers -> Pagination
    _________________________________________________________________________________________

  */
    fun add(r: AuctionWon) {
        // productList is the same object as images, so itemCount grows along with it.
        productList.add(r)
        notifyItemInserted(productList.size - 1)
    }

    // Sends one insertion notice per element, not a range notice.
    fun addAll(list: List<AuctionWon>) {
        for (result in list) {
            add(result)
        }
    }

    // indexOf matches by equals and removes only the first match; a null or absent item gives -1
    // and changes nothing.
    fun remove(r: AuctionWon?) {
        val position = productList.indexOf(r)
        if (position > -1) {
            productList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        isLoadingAdded = false
        // Removes from the front, one notification each, until the shared list is empty.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    val isEmpty: Boolean
        get() = itemCount == 0

    private fun getItem(position: Int): AuctionWon {
        return productList[position]
    }

    fun setProductsData(data: ArrayList<AuctionWon>, currentTimeHeader: Long) {
        try {
            mData = data
            // Copying a list into itself would clear it before addAll and leave it empty, so the
            // same instance is skipped.
            if (data !== images) {
                images.clear()
                images.addAll(data)
            }
            currentTime = currentTimeHeader
            notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    // Compares every row with every reviewable. Each match copies the score and count and
    // refreshes that row, so with several matching SKUs the last one wins.
    fun setProductsDataReview(data: RevooResponse) {

        for(i in images.indices){

            for (j in data.reviewables.indices){

                if (images[i]?.mainProductCode.equals(data.reviewables[j].sku)){

                    images[i]?.reevooRating=data.reviewables[j].average_score
                    images[i]?.ratingCount=data.reviewables[j].review_count

                    notifyItemChanged(i)
                }
            }

        }

    }

    // Stays null until a row at position 0 has been bound.
    fun fetchFirstItemViewHolder(): HomeAuctionPayNowVH? {
        return firstItemViewHolder
    }

    interface ProductListItemClickListener {
        fun onProductItemClick(position: String, sku: String,name: String,isAlreadyInBag: Boolean)
        fun onBidnowProductItemClick(auctionID: String, productID: String,highestBid:Int,quantity:String)
        fun removeItem(position: String)
    }
}
