/*
 * Displays size-guide measuring steps, each row with an optional image, a title and a subtitle.
 * Callers pass a new list to updateData, which diffs it against the current rows with DiffUtil,
 * swaps the contents of data and dispatches the changes so RecyclerView rebinds only the affected
 * rows. Binding clears the holder's previous Glide load, starts a new one into a CustomTarget kept
 * on the holder, and resizes the view to the drawable's aspect ratio once the image arrives. Rows
 * after the first get extra top padding.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorleza.R
import com.dorleza.databinding.AdapterListitemSizeguideHowToMeasureItemBinding
import com.dorleza.repository.model.responseModel.pdp.SizeGuideHowToMeasureItem
import com.dorleza.utils.LogDebugUtils

class ProductSizeGuideHowToMeasureListAdapter(private val context:Context) :
    RecyclerView.Adapter<ProductSizeGuideHowToMeasureListAdapter.ViewHolder>() {

    private var mProductBundleClickListener: ProductBundleClickListener? = null

    /**
     * Backing list for the rows; updateData replaces its contents in place, so the adapter always
     * reads this same list object.
     */
    val data = mutableListOf<SizeGuideHowToMeasureItem>()

    fun updateData(newList: List<SizeGuideHowToMeasureItem>) {
        // The diff runs before data is cleared because the callback holds this same list object as
        // its old list; clearing it first would make every new row look inserted.
        val result: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(MyDiffUtilSearchCallback(data, newList))

        data.clear()
        data.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    class MyDiffUtilSearchCallback(private val oldList: List<SizeGuideHowToMeasureItem>,
                                   private val newList: List<SizeGuideHowToMeasureItem>) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows are matched with equals, so an equal item found at a new index is dispatched as a
         * move rather than as a removal and an insertion.
         */
        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            return (oldList[oldPos] == newList[newPos])
        }

        /**
         * Returning false for every pair marks each row kept across an update as changed, so all
         * of those rows are rebound and their images reloaded.
         */
        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            return (false)
        }
    }
    
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Target of the last image load started from this holder, kept so the next bind can clear
         * it.
         */
        var imageTarget: CustomTarget<Drawable>? = null
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Only the layout id returned by getItemViewType is expected; any other view type throws.
        return when (viewType) {
            R.layout.adapter_listitem_sizeguide_how_to_measure_item -> {
                Log.d("RecentlyViewFragment", "For products onCreateViewHolder:")
                ViewHolder(
                    AdapterListitemSizeguideHowToMeasureItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (binding is AdapterListitemSizeguideHowToMeasureItemBinding) {
            val item=data[position]

            // A null or empty image hides the view. A recycled holder can also stay hidden from a
            // previous bind until a new load succeeds. The previous bind's load is cleared first, so
            // its late result cannot replace this item's image.
            holder.imageTarget?.let { Glide.with(binding.ivProduct).clear(it) }
            item.image?.takeIf { it.isNotEmpty() }?.let {

                try {

                    // The target is stored as soon as the request starts, so a rebind that comes
                    // while the image is still loading can cancel it.
                    holder.imageTarget = Glide.with(binding.ivProduct)
                        .load(it)
                        .placeholder(R.drawable.shimmer_placeholder)
                        .into(object : CustomTarget<Drawable>() {
                            // Runs when this request is cleared, for example by the next bind of
                            // this holder, and hides the image until a new one is ready.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                binding.ivProduct.visibility = View.GONE

                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.ivProduct.setImageDrawable(resource)
                                // Size the image view to the drawable's aspect ratio once its width is known
                                OneShotPreDrawListener.add(binding.ivProduct, Runnable {
                                    // Multiplying before dividing keeps the ratio from truncating:
                                    // a view 1000 px wide with a 600x400 drawable gives
                                    // 1000*400/600 = 666 px, while computing 400/600 first would
                                    // give 0.
                                    val imgHeight: Int =
                                        (binding.ivProduct.width * resource.intrinsicHeight / resource.intrinsicWidth)
                                    LogDebugUtils.logDebug("imgHeight", "==$imgHeight")
                                    // A view that still has zero width yields 0 here, so the image
                                    // stays hidden instead of being given zero height.
                                    if (imgHeight > 0) {
                                        val params: ViewGroup.LayoutParams =
                                            binding.ivProduct.layoutParams
                                        params.height = imgHeight
                                        binding.ivProduct.layoutParams = params
                                        binding.ivProduct.visibility = View.VISIBLE
                                    } else {
                                        binding.ivProduct.visibility = View.GONE
                                    }
                                })
                            }
                        })
                } catch (ex: java.lang.Exception) {

                }

            } ?: run {
                binding.ivProduct.visibility = View.GONE

            }

            binding.tvMeasureTitle.text=item.title
            binding.tvMeasureSubTitle.text=item.subtitle

            // The first row gets no top padding and every other row gets the dimension converted
            // to whole pixels; this is recomputed on each bind because a recycled holder may come
            // from another position.
            val marginTop=if(position !=0){
                context.resources.getDimension(R.dimen.cart_padding_vertical)
                    .toInt() }else{
                0
            }

            binding.constRootView.setPadding(binding.constRootView.paddingStart,
                marginTop,binding.constRootView.paddingEnd,binding.constRootView.paddingBottom)



        }
    }

    override fun getItemViewType(position: Int): Int {

        return R.layout.adapter_listitem_sizeguide_how_to_measure_item

    }


    fun setMatchesItemClickListener(mProductBundleClickListener: ProductBundleClickListener) {
        this.mProductBundleClickListener = mProductBundleClickListener
    }


    interface ProductBundleClickListener {
        fun onProductBundleSelectUnselect(position: Int, item: SizeGuideHowToMeasureItem)
    }
}
