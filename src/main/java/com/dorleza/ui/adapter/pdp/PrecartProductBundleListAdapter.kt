/*
 * Shows pre-cart products as square image tiles, with a plus sign after every tile except the
 * last. The caller sets viewPortSpaceWidthWithoutMargin and passes new lists to updateData, which
 * diffs them against the held list, replaces it and sends the changes to the RecyclerView.
 * onBindViewHolder works out the tile size, loads the image and sets the plus sign and end margin.
 * Taps go to the listener set through setMatchesItemClickListener, with the holder's current
 * position.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.AdapterListitemPdpPrecartProductBundleItemBinding
import com.dorleza.ui.customview.pdp.BottomSheetPreCart

class PrecartProductBundleListAdapter(private val context: Context) :
    RecyclerView.Adapter<PrecartProductBundleListAdapter.ViewHolder>() {

    /**
     * Width the caller gives the list. While it is 0 or below, fetchSingleTileWidth uses the fixed
     * _72sdp size. Changing it does not rebind rows that are already shown.
     */
    var viewPortSpaceWidthWithoutMargin = 0
    /**
     * Backing list read by getItemCount and onBindViewHolder. updateData changes its contents in
     * place, so the reference never changes.
     */
    val data = mutableListOf<BottomSheetPreCart.PreCartProductItem>()
    /**
     * Stays null until setMatchesItemClickListener is called, and tile taps do nothing until then.
     */
    private var mProductBundleClickListener: ProductBundleClickListener? = null

    /**
     * Diff callback that updateData uses to compare the held list with an incoming one.
     */
    class MyDiffUtilSearchCallback(
        private val oldList: List<BottomSheetPreCart.PreCartProductItem>,
        private val newList: List<BottomSheetPreCart.PreCartProductItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity here is plain equality of PreCartProductItem, so how well items are matched
            // depends on that class's equals.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Always false, so every item found in both lists is reported as changed and is bound
            // again.
            return false
        }
    }

    class ViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun updateData(newList: List<BottomSheetPreCart.PreCartProductItem>) {
        /**
         * The diff must run before clear(), because the callback holds this same data list, not a
         * copy. Clearing first would make the old list look empty.
         */
        val result = DiffUtil.calculateDiff(MyDiffUtilSearchCallback(data, newList))
        data.clear()
        data.addAll(newList)
        /**
         * Changes are dispatched only after data holds the new list, so the rebinds they trigger
         * read the new items.
         */
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only the layout id returned by getItemViewType is accepted. Any other view type throws.
        when (viewType) {
            R.layout.adapter_listitem_pdp_precart_product_bundle_item -> {
                Log.d("RecentlyViewFragment", "For products onCreateViewHolder:")
                return ViewHolder(
                    AdapterListitemPdpPrecartProductBundleItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    // Splits the available width into three square tiles, or falls back to a fixed size
    private fun fetchSingleTileWidth(): Int {
        var tileWidth = 0
        // A positive width means computed tiles; anything else falls back to the fixed size.
        when (viewPortSpaceWidthWithoutMargin > 0) {
            true -> {

                // Screen padding counted on both sides. Each dimension is cut to whole pixels, and
                // 0 is used if resources are unavailable.
                val paddingLeft =
                    (context.resources?.getDimension(R.dimen.screen_padding_left)
                        ?.toInt() ?: 0) * 2

                val marginEnd =
                    (context.resources?.getDimension(R.dimen._10sdp)
                        ?.toInt() ?: 0) * 2

                // Four _6sdp gaps are taken out of the row width.
                val marginBetween =
                    (context.resources?.getDimension(R.dimen._6sdp)
                        ?.toInt() ?: 0) * 4

                // Integer division by three, for example (1080 - 32 - 40 - 48) / 3 = 320 px, with
                // any remainder dropped.
                val tileSizeShouldBe =
                    (viewPortSpaceWidthWithoutMargin - paddingLeft - marginEnd - marginBetween) / 3

                tileWidth = tileSizeShouldBe
            }

            false -> {
                // Fallback size when no width has been given.
                tileWidth =
                    context.resources?.getDimension(R.dimen._72sdp)?.toInt() ?: 0
            }
        }

        return tileWidth
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is AdapterListitemPdpPrecartProductBundleItemBinding -> {
                //Get width and height
                val tileSizeShouldBe = fetchSingleTileWidth()

                //Set width & height dynamically
                binding.materialCardViewHolderInner.layoutParams.width = tileSizeShouldBe
                // Width and height get the same value, so the card is square.
                binding.materialCardViewHolderInner.layoutParams.height = tileSizeShouldBe

                val item = data[position]

                binding.root.setOnClickListener {
                    // The position is read at tap time, so the callback gets the holder's current
                    // slot and the item in it. NO_POSITION, seen while the holder is being
                    // removed, skips the callback.
                    val pos = holder.adapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        mProductBundleClickListener?.onProductBundleSelectUnselect(pos, data[pos])
                    }
                }

                // The white background is set only on API 23 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.ivProduct.background = ContextCompat.getDrawable(
                        context,
                        R.color.white
                    )
                }

                //Load image
                try {
                    // Any exception thrown while starting the load is ignored, so the rest of the
                    // row still binds.
                    Glide.with(context).load(item.pImage)
                        .placeholder(R.drawable.shimmer_placeholder)
                        .error(R.drawable.ic_plp_img)
                        .into(binding.ivProduct)
                } catch (e: Exception) {
                    //do nothing
                }

                // With three items, positions 0 and 1 show the plus sign and position 2 hides it.
                binding.tvPlusIcon.visibility =
                    if (position == data.size - 1) View.GONE else View.VISIBLE

                // This is the same _6sdp gap that fetchSingleTileWidth takes out of the width.
                val marginBetween =
                    context.resources?.getDimension(R.dimen._6sdp)?.toInt() ?: 0

                //No end margin for the last item
                val rvMarginForLastItem =
                    if (position == data.size - 1) {
                        0
                    } else {
                        marginBetween
                    }

                (binding.constRootView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                    rvMarginForLastItem
            }
        }
    }

    /**
     * Every position uses this one layout id, which onCreateViewHolder matches.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_listitem_pdp_precart_product_bundle_item
    }

    /**
     * Replaces any listener that was set before.
     */
    fun setMatchesItemClickListener(mProductBundleClickListener: ProductBundleClickListener) {
        this.mProductBundleClickListener = mProductBundleClickListener
    }

    /**
     * Callback for taps on a tile. It receives the tapped position and the item at that position.
     */
    interface ProductBundleClickListener {
        fun onProductBundleSelectUnselect(position: Int, item: BottomSheetPreCart.PreCartProductItem)
    }
}
