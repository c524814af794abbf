/*
 * Binds bundle products into cards that show an image, a name, a current price with an optional
 * struck-through original price, a select checkbox and, when variants exist, a size spinner.
 * updateData diffs the incoming list against the held one, replaces it and dispatches the changes.
 * Choosing a size writes the variant's prices, sku and spinner position back into the
 * BundleProductItem. Later binds read those selected fields, so the item objects are state shared
 * by the adapter and its listener. Checkbox taps, card taps and size changes each go to their own
 * method on the registered listener.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.AdapterListitemPdpProductBundleBinding
import com.dorleza.repository.model.responseModel.pdp.BundleProductItem
import com.dorleza.repository.model.responseModel.pdp.BundleProductVariant

class ProductBundleListAdapter(private val context: Context) :
    RecyclerView.Adapter<ProductBundleListAdapter.ViewHolder>() {
    /**
     * Backing list for every bind. Its items are changed in place by the size spinner's selection
     * handler.
     */
    val data = mutableListOf<BundleProductItem>()
    /**
     * Stays null until setMatchesItemClickListener is called, and all three callbacks are skipped
     * until then.
     */
    private var mProductBundleClickListener: ProductBundleClickListener? = null

    class MyDiffUtilSearchCallback(
        private val oldList: List<BundleProductItem>,
        private val newList: List<BundleProductItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items are matched by BundleProductItem equality. Because the spinner changes items
            // in place, that equality sees their current selected fields.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Always false, so every matched item is bound again after updateData.
            return false
        }
    }

    class ViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun updateData(newList: List<BundleProductItem>) {
        /**
         * Must run before clear(), because the callback holds this same data list. Clearing first
         * would make every old item look removed.
         */
        val result = DiffUtil.calculateDiff(MyDiffUtilSearchCallback(data, newList))
        data.clear()
        data.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only the layout id from getItemViewType is accepted. Any other value throws.
        when (viewType) {
            R.layout.adapter_listitem_pdp_product_bundle -> {
                Log.d("RecentlyViewFragment", "For products onCreateViewHolder:")
                return ViewHolder(
                    AdapterListitemPdpProductBundleBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is AdapterListitemPdpProductBundleBinding -> {
                val item = data[position]
                //Dark overlay on the image
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The overlay is set as the image's foreground, so it covers the loaded
                    // picture. It is applied only on API 23 and above.
                    binding.ivProduct.foreground = ContextCompat.getDrawable(
                        context,
                        R.color.image_overlay_black
                    )
                }

                //Load image
                try {
                    // Load errors show ic_plp_img. An exception thrown while starting the load is
                    // swallowed, so the rest of the row still binds.
                    Glide.with(context).load(item.image)
                        .placeholder(R.drawable.shimmer_placeholder)
                        .error(R.drawable.ic_plp_img)
                        .into(binding.ivProduct)
                } catch (e: Exception) {
                    //do nothing
                }

                // Shows the item name.
                binding.tvProductTitle.text = item.name

                // The current price wins, and the original is shown struck through only when it is
                // present and differs. With only an original price, that price is shown as the
                // current one. When both are null, the current price is cleared and the original is
                // hidden.
                if (item.selectedCurrentPrice != null) {
                    // The text is a pound sign followed by the value's string form.
                    binding.tvCurrentPrice.text = "\u00A3" + item.selectedCurrentPrice

                    // For example, current 20 and original 25 show "£20" and a struck-through
                    // "£25". Equal values hide the original.
                    if (item.selectedOriginalPrice != null && item.selectedOriginalPrice != item.selectedCurrentPrice) {
                        binding.tvOrigionalPrice.text = "\u00A3" + item.selectedOriginalPrice
                        binding.tvOrigionalPrice.visibility = View.VISIBLE
                    } else {
                        binding.tvOrigionalPrice.visibility = View.GONE
                    }
                } else if (item.selectedOriginalPrice != null) {
                    binding.tvOrigionalPrice.visibility = View.GONE
                    binding.tvCurrentPrice.text = "\u00A3" + item.selectedOriginalPrice
                } else {
                    binding.tvOrigionalPrice.visibility = View.GONE
                    // Cleared so a reused row shows no price left over from an earlier item.
                    binding.tvCurrentPrice.text = ""
                }

                val paintFlags = binding.tvOrigionalPrice.paintFlags
                // The flag is ORed in, so binding again leaves it set. It affects only the
                // original-price view.
                binding.tvOrigionalPrice.paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                //select checkbox
                binding.cbProductSelect.setImageResource(
                    if (item.selected == true) R.drawable.checkbox_selected else R.drawable.checkbox_unselected
                )

                // Sends the position and item as they were when this row was bound.
                binding.cbProductSelect.setOnClickListener {
                    mProductBundleClickListener?.onProductBundleSelectUnselect(
                        position,
                        item
                    )
                }

                // A tap anywhere on the card reports the bound position and item to
                // onClickToBundleProductItem.
                binding.constRootView.setOnClickListener {
                    mProductBundleClickListener?.onClickToBundleProductItem(
                        position,
                        item
                    )
                }

                //size variants
                val variants = item.variants

                // A null or empty variants list hides the size row completely.
                if (!variants.isNullOrEmpty()) {
                    binding.rlSize.visibility = View.VISIBLE

                    // The spinner's list is rebuilt on every bind.
                    val list = mutableListOf<BundleProductVariant>()

                    // The first entry is a placeholder built from the _select_size string, with
                    // the other fields null. Spinner positions are therefore shifted by one: with
                    // two variants the list has three entries, and position 2 is the second
                    // variant.
                    list.add(
                        BundleProductVariant(
                            null,
                            null,
                            null,
                            context.getString(R.string._select_size),
                            true
                        )
                    )

                    // Appends the real variants after the placeholder.
                    item.variants?.let { list.addAll(it) }

                    // A new spinner adapter is made for each bind, over the list built just above.
                    val myAdapter =
                        ColorSizeListSpinnerAdapter(
                            context,
                            list
                        )

                    // Sets the list as the spinner's choices.
                    binding.spinnerSizeGLA.adapter = myAdapter

                    // Selecting an entry writes the choice back into the item and then notifies
                    // the listener.
                    binding.spinnerSizeGLA.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                pos: Int,
                                id: Long
                            ) {
                                // Spinner position and list index line up, because the placeholder
                                // is included in the list.
                                val selectedItem = list[pos]
                                binding.tvSizeGla.text = selectedItem.label

                                // Position 0 is the placeholder, so the item's base prices are
                                // restored instead of variant prices.
                                if (pos == 0) {
                                    item.selectedCurrentPrice = item.currentPrice
                                    item.selectedOriginalPrice = item.originalPrice
                                } else {
                                    item.selectedCurrentPrice = selectedItem.currentPrice
                                    item.selectedOriginalPrice = selectedItem.originalPrice
                                }

                                // The sku is copied from the chosen entry even at position 0, so
                                // it is whatever the placeholder holds.
                                item.selectedSku = selectedItem.sku
                                // The stored position lets a later bind restore this choice.
                                item.selectedSizeItemPosition = pos

                                // A null availability counts as unavailable and shows the sold-out
                                // label.
                                val isAvail = selectedItem.productAvailability == true

                                if (isAvail) {
                                    binding.tvSoldOutSizeGla.visibility = View.GONE
                                } else {
                                    binding.tvSoldOutSizeGla.visibility = View.VISIBLE
                                }

                                // Reports the position captured at bind time, together with the
                                // item that now holds the selected fields.
                                mProductBundleClickListener?.onProductBundleVariantChange(
                                    position,
                                    item
                                )
                            }

                            // Left empty, so the item keeps its last selection.
                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }

                    // -1 means no size has been stored. Any other value is set again on the
                    // spinner when the row is rebound.
                    if (item.selectedSizeItemPosition != -1) {
                        binding.spinnerSizeGLA.setSelection(item.selectedSizeItemPosition)
                    }
                } else {
                    // Hidden for items without variants. The spinner keeps whatever it held
                    // before.
                    binding.rlSize.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Every position uses this one layout id, which onCreateViewHolder matches.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_listitem_pdp_product_bundle
    }

    /**
     * Replaces any listener that was set before.
     */
    fun setMatchesItemClickListener(mProductBundleClickListener: ProductBundleClickListener) {
        this.mProductBundleClickListener = mProductBundleClickListener
    }

    /**
     * Callbacks from a row. Each receives the bound position and the item.
     */
    interface ProductBundleClickListener {
        /**
         * Called when the card itself is tapped.
         */
        fun onClickToBundleProductItem(position: Int, item: BundleProductItem)

        /**
         * Called after a size choice has been written into the item.
         */
        fun onProductBundleVariantChange(position: Int, item: BundleProductItem)

        /**
         * Called when the checkbox is tapped. The adapter does not change the item's selected flag
         * itself.
         */
        fun onProductBundleSelectUnselect(position: Int, item: BundleProductItem)
    }
}
