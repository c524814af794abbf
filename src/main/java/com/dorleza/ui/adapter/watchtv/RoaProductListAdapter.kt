/*
 * Displays products in two columns, where each row is an even position followed by the next odd
 * position. Null entries render as shimmer placeholders and non-null entries as product cards with
 * title, price, an optional budget-pay block, a CTA label, an image slider and a hint about more
 * options. The list changes only through updateData, which diffs by sku and replaces the backing
 * list. Margins, padding and budget-pay visibility depend on the item's parity, the list size and
 * the other item in its row. All three click targets share one 1000 ms throttle and forward to the
 * listener.
 */
package com.dorleza.ui.adapter.watchtv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorleza.R
import com.dorleza.databinding.ListitemProductSliderRoaBinding
import com.dorleza.databinding.ListitemProductSliderRoaShimmerBinding
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.utils.LogDebugUtils

class RoaProductListAdapter(
    private val context: Context
) : RecyclerView.Adapter<RoaProductListAdapter.ViewHolder>() {

    private val mutableData: MutableList<Product?> = mutableListOf()

    private var mItemClickListener: RoaProductClickListener? = null
    /**
     * Shared by every card and every click target, so one accepted tap blocks taps anywhere in the
     * list for the next second.
     */
    private var mLastClickTime: Long = 0


    override fun getItemCount(): Int {
        return mutableData.size
    }

    /**
     * Holds either binding type; onBindViewHolder branches on the binding's concrete class.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * viewType is the layout id returned by getItemViewType; any other value throws.
         */
        return when (viewType) {

            R.layout.listitem_product_slider_roa -> {

                LogDebugUtils.logDebug(
                    "RecentlyViewFragment",
                    "For products onCreateViewHolder:"
                )

                ViewHolder(
                    ListitemProductSliderRoaBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )

            }

            R.layout.listitem_product_slider_roa_shimmer -> {
                ViewHolder(
                    ListitemProductSliderRoaShimmerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        when (binding) {
            is ListitemProductSliderRoaBinding -> {

                LogDebugUtils.logDebug(
                    "RecentlyViewFragment",
                    "For products onBindViewHolder: $position"
                )

                val clDealInner = binding.clSliderBigInner
                val clDealRootPaddinh = binding.clSliderBigRoot
                setMarginOnRootView(position = position, itemView = clDealInner, paddingView = clDealRootPaddinh) // Set Proper margin of Item

                // getItemViewType picks this layout only for non-null entries, so data is non-null
                // here even though the type allows null.
                val data = getData()[position]
                val productInfo = data?.productInfo

                binding.tvProductTitle.text = productInfo?.name ?:""
                binding.tvPrice.text = productInfo?.price?.current ?:""

                // When this block shows, a count of 4 gives "4x" next to the budget-pay price.
                if (productInfo != null && productInfo.budgetPay != null && productInfo.budgetPay?.status == true && productInfo.budgetPay?.price != ""){
                    binding.tvBpCount.setText("${productInfo.budgetPay?.count}x")
                    binding.tvBpPrice.setText(productInfo.budgetPay?.price)
                    binding.constViewBpHndler.visibility = View.VISIBLE
                }else{
                    val bpItemHolderLay = binding.constViewBpHndler
                    setBpViewVisibilityGoneOrInvisible(position = position,bpItemView = bpItemHolderLay)
                }


                // Null sizes give null here, which falls through to the add-to-bag label.
                val isSkuAvailableForOptions = productInfo?.sizes?.isNotEmpty()

                if (isSkuAvailableForOptions != null && isSkuAvailableForOptions){
                    binding.btLiveBidNow.text = context.getText(R.string.choose_options)
                }else{
                    binding.btLiveBidNow.text = context.getText(R.string.add_to_bag)
                }



                binding.clSliderBigRoot.setOnClickListener {

                    // Taps at 5000 ms and 5600 ms: the second is ignored; a tap at 6100 ms is
                    // accepted and resets the timer.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()


                    if (data != null &&  mItemClickListener != null) {
                        mItemClickListener!!.onRoaProductItemClick(position = position,item = data)
                    }
                }

                binding.viewPagerImages.setOnClickListener {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()


                    if ( data != null  && mItemClickListener != null) {
                        mItemClickListener!!.onRoaProductItemClick(position = position,item = data)
                    }
                }

                binding.rlLiveBidNow.setOnClickListener {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    if ( data != null) {
                        if (mItemClickListener != null) {
                            mItemClickListener!!.onRoaProductItemCtaClick(
                                position = position, item = data, currentTextOnCta = binding.btLiveBidNow.text.toString()
                            )
                        }
                    }
                }


                //region Images
                if (productInfo != null) {
                    // A new slider adapter is created on every bind of this item.
                    val imagesList = productInfo.fetchFirstMax3ImagesPath()
                    if (imagesList != null && imagesList.isNotEmpty()) {
                        val roaProductSliderImagesAdapter = RoaProductImageSliderAdapter(context = context, mValues = imagesList)
                        binding.viewPagerImages.adapter = roaProductSliderImagesAdapter
                    } else {
                        // Clearing the adapter stops a recycled view from keeping the previous
                        // product's images.
                        binding.viewPagerImages.adapter = null
                    }
                } else {
                    binding.viewPagerImages.adapter = null
                }
                //endregion

                //region More Options Available
                if (productInfo != null) {
                    val uniqueVariantList = productInfo.fetchFirstMax4SizeVariants()
                    if (uniqueVariantList != null && uniqueVariantList.isNotEmpty()) {
                        binding.tvMoreOptionsAvailable.visibility = View.VISIBLE
                    } else {
                        binding.tvMoreOptionsAvailable.visibility = View.GONE
                    }
                } else {
                    binding.tvMoreOptionsAvailable.visibility = View.GONE
                }
                //endregion

            }
            is ListitemProductSliderRoaShimmerBinding -> {
                binding.apply {
                    val clDealInner = binding.clSliderBigRoot
                    // Both arguments are the same root view, so the shimmer's margins and padding
                    // both go on the root.
                    val clDealRootPaddinh = binding.clSliderBigRoot
                    setMarginOnRootView(position = position, itemView = clDealInner, paddingView = clDealRootPaddinh) // Set Proper margin of Item
                }
            }
        }
    }



    /**
     * Null entries are placeholders that render as shimmer items.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getData()[position]
        return when {
            data == null -> {
                R.layout.listitem_product_slider_roa_shimmer
            }
            else -> R.layout.listitem_product_slider_roa
        }
    }

    fun getData(): List<Product?> {
        return mutableData
    }

    // Keeps the budget pay area as a placeholder when the neighbouring item in the same row shows one
    private fun setBpViewVisibilityGoneOrInvisible(position: Int, bpItemView: View){

        // An even position pairs with position+1 and an odd position with position-1. With 5
        // items, position 4 is even and last, so it has no partner and is set to GONE.
        if (position % 2 == 0){
            if (position < mutableData.size-1) {
                if (isNextOrAfterItemHaveBp(itemPosition = position+1)){
                    bpItemView.visibility = View.INVISIBLE
                }else{
                    bpItemView.visibility = View.GONE
                }
            }else{
                bpItemView.visibility = View.GONE
            }
        }else{
            if (isNextOrAfterItemHaveBp(itemPosition = position-1)){
                bpItemView.visibility = View.INVISIBLE
            }else{
                bpItemView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true when the product at itemPosition shows a budget-pay block. An index outside the
     * list is caught and gives false.
     */
    private fun isNextOrAfterItemHaveBp(itemPosition: Int) : Boolean
    {
        var wantsInvisible = false
        try {
            val data = getData()[itemPosition]
            val productInfo = data?.productInfo
            if (productInfo != null && productInfo.budgetPay != null && productInfo.budgetPay?.status == true && productInfo.budgetPay?.price != ""){
                wantsInvisible = true
            }
        }catch (e:Exception){

        }
        return wantsInvisible
    }


    /**
     * With 4 items, positions 0 and 1 get no top margin, and positions 2 and 3 get bottom padding.
     * Odd positions get a _4sdp left margin and even positions get _4sdp right padding. With 5
     * items, only position 4 gets bottom padding.
     */
    private fun setMarginOnRootView(position :Int, itemView : View, paddingView : View){
        val numOfSpace = context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt() ?: 0
        var topMargin =  numOfSpace
        if (position == 0 || position == 1){
            topMargin = 0
        }
        var paddingLeft = 0
        var paddingBottom = 0

        // An even size means the last row is full, so its first item also gets the bottom padding.
        val paddExtra = (mutableData.size % 2 == 0 && position == mutableData.size - 2)

        if (position == mutableData.size-1 || paddExtra){
            paddingBottom = context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt() ?: 0
        }
        var leftMargin = 0
        var rightMargin = 0
        if (position % 2 != 0){
            leftMargin = context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
        }else{
            rightMargin = context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
        }
        val layoutParams1 = itemView.layoutParams
        if (layoutParams1 is ViewGroup.MarginLayoutParams) {
            // Right and bottom margins are reset to 0; right-hand and bottom spacing come from
            // paddingView's padding instead.
            layoutParams1.setMargins(leftMargin, topMargin, 0, 0)
        }
        paddingView.setPadding(paddingLeft, 0, rightMargin, paddingBottom)
    }


    fun setMatchesItemClickListener(listener1: RoaProductClickListener){
        mItemClickListener = listener1
    }

    fun updateData(newList : List<Product?>){
        // The diff must run before clear(), because the callback holds the same list object that
        // getData() returns; clearing it first would make the diff compare the new list with
        // itself.
        val diffUtilSearchCallback = MyDiffUtilSearchCallback(getData(), newList)
        val diffResult = DiffUtil.calculateDiff(diffUtilSearchCallback)
        mutableData.clear()
        mutableData.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }


    interface RoaProductClickListener {
        fun onRoaProductItemClick(position: Int,item:Product)
        fun onRoaProductItemCtaClick(position: Int,item:Product,currentTextOnCta:String)
    }

    class MyDiffUtilSearchCallback(
        private val oldList: List<Product?>,
        private val newList: List<Product?>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size


        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two entries with no productInfo or no sku compare as equal, so placeholders match
            // each other.
            return oldList[oldItemPosition]?.productInfo?.sku == newList[newItemPosition]?.productInfo?.sku
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Returning false makes every matched item rebind, which also recomputes margins and
            // budget-pay visibility that depend on the list size and neighbouring items.
            return false
        }
    }

}
