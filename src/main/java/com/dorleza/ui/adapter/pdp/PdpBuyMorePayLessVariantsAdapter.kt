/*
 * Renders one row per PdpBMPLVariantsData, and each row offers a colour spinner, a size spinner or
 * both. Which spinners a row shows depends on whether sizeData and colorData are empty. Each
 * spinner's listener writes the choice into that row's data object (validity flag and chosen SKU)
 * and reports it through mBuyMorePayLessVariantClickListener, with the row position and the
 * changed spinner's position, and -1 for the other spinner. sizeData, colorData and
 * colorAndSizesVariants are read only while a row is bound, so they must be set before binding, or
 * rows rebound after they change. When both spinners show, picking a colour rebuilds that row's
 * size list from the matching product in colorAndSizesVariants.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.viewbinding.ViewBinding
import com.dorleza.R
import com.dorleza.databinding.AdapterListitemBmplVariantsBinding
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.utils.LogDebugUtils

class PdpBuyMorePayLessVariantsAdapter(internal var context: Context, private val mValues: List<PdpBMPLVariantsData>) : androidx.recyclerview.widget.RecyclerView.Adapter<PdpBuyMorePayLessVariantsAdapter.ViewHolder>() {
    /**
     * When this is null, selections still update the row's data but nobody is told.
     */
    var mBuyMorePayLessVariantClickListener: BuyMorePayLessVariantClickListener? = null
    /**
     * Its emptiness, together with colorData's, decides which of the three layouts each row gets
     * in onBindViewHolder.
     */
    var sizeData: List<Size> = emptyList()
    var colorData: List<ProductColorVariation> = emptyList()
    /**
     * Used only in colour-and-size mode, to find the sizes of the product whose productInfo.sku
     * equals the chosen colour's product_id.
     */
    var colorAndSizesVariants: List<Product> = emptyList()

    /**
     * Spinner listeners change these fields in place. The two positions are spinner indices that
     * include the placeholder at index 0, and -1 means no saved choice, so the spinner is not
     * pre-selected. This adapter only reads the positions and never writes them.
     */
    data class PdpBMPLVariantsData(var isValidItemSelected: Boolean = false, var selectedItemSku: String? = null, var selectedColorItemPosition: Int = -1, var selectedSizeItemPosition: Int = -1)

    /**
     * getItemViewType always returns this one layout, so the else branch throws only if that
     * pairing is changed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.adapter_listitem_bmpl_variants -> {
                val binding: AdapterListitemBmplVariantsBinding = AdapterListitemBmplVariantsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    /**
     * All three branches build fresh list objects and listeners on every bind, so a recycled
     * holder never keeps another row's spinner state.
     */
    override fun onBindViewHolder(holder: ViewHolder, mainposition: Int) {
        val binding = holder.binding
        val data = mValues[mainposition]

        when (binding) {
            is AdapterListitemBmplVariantsBinding -> {
                // The first row sits flush at the top. Every later row gets a _15sdp top gap, and
                // its start, end and bottom margins stay as they are.
                val topmar = if (mainposition == 0) 0 else context.resources.getDimension(R.dimen._15sdp).toInt()
                // This cast is unchecked, so the root's layoutParams must be MarginLayoutParams.
                // The safe cast below only reads the values back from the same object.
                val pl = (binding.constRootView.layoutParams as ViewGroup.MarginLayoutParams)
                (binding.constRootView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { pl.setMargins(MarginLayoutParamsCompat.getMarginStart(it), topmar, MarginLayoutParamsCompat.getMarginEnd(it), it.bottomMargin) }

                // Colour-and-size mode: size choices depend on the chosen colour, so availability
                // is judged on the size, not the colour.
                if (colorData.isNotEmpty() && sizeData.isNotEmpty()) {
                    binding.rlGroup2Color.visibility = View.VISIBLE
                    binding.rlGroup2Size1.visibility = View.VISIBLE

                    val colorLists = ArrayList<ProductColorVariation>()
                    val sizeLists = ArrayList<Size>()
                    // The adapter wraps the live sizeLists. Clearing and refilling that list
                    // inside the colour listener, then calling notifyDataSetChanged, swaps the
                    // sizes shown without a new adapter.
                    val sizesAdapter = ColorSizeListSpinnerAdapter(context, sizeLists)
                    // Index 0 is a "select colour" placeholder, so real colours start at 1. For
                    // example, colorpos 2 is colorData[1].
                    colorLists.add(ProductColorVariation(null, context.getString(R.string._select_color), null, true, null))

                    colorLists.addAll(colorData)
                    // filter returns the same element objects, so this sets orderable to true on
                    // the shared colorData items. No colour then counts as unorderable in this
                    // mode.
                    colorLists.filter { it.orderable == false }.forEach { it.orderable = true }

                    val colorAdapter = ColorSizeListSpinnerAdapter(context, colorLists)
                    binding.spGroup2Color.adapter = colorAdapter
                    binding.spGroup2Color.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, colorpos: Int, id: Long) {
                            val myColorData = colorLists!![colorpos]
                            binding.tvValueGroup2Color.text = myColorData.name
                            // A new colour makes any earlier size choice stale, so the row is
                            // invalid until a size is picked again.
                            data.isValidItemSelected = false

                            if (colorpos == 0) {
                                binding.tvSoldOutGroup2Color.visibility = View.GONE
                                binding.tvValueGroup2Color.setTextColor(ContextCompat.getColor(context, R.color.search_bg))
                            } else {

                                binding.tvValueGroup2Color.setTextColor(ContextCompat.getColor(context, R.color.black))
                                binding.tvSoldOutGroup2Color.visibility = View.GONE
                            }

                            binding.tvValueGroup2Size.text = context.getString(R.string._select_size)
                            binding.tvSoldOutGroup2Size.visibility = View.GONE
                            sizeLists!!.clear()
                            sizeLists.add(Size(context.getString(R.string._select_size), "", "", 1, false, "", false, null, null, null))
                            // The first product whose SKU matches the colour's product_id supplies
                            // the sizes. With no match, or for the placeholder's null product_id,
                            // the list keeps only its placeholder.
                            var sizes = colorAndSizesVariants.filter { it.productInfo?.sku == myColorData.product_id }.firstOrNull()?.productInfo?.sizes
                            if (sizes == null) {
                                sizes = emptyList()
                            }
                            sizeLists.addAll(sizes)
                            sizesAdapter.notifyDataSetChanged()

                            // The saved size index is applied to the list just rebuilt for this
                            // colour.
                            if (data.selectedSizeItemPosition >= 0) {
                                binding.spGroup2Size.setSelection(data.selectedSizeItemPosition)
                            } else {
                                binding.spGroup2Size.setSelection(0)
                            }

                            // Reports the colour change with -1 for size. This fires on every
                            // colour callback, including the one caused by setup.
                            mBuyMorePayLessVariantClickListener?.onChangeVariantItem(data, mainposition, colorpos, -1)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }

                    // Seeds the size spinner with its placeholder, so it has a row before any
                    // colour callback fills it.
                    sizeLists.add(Size(context.getString(R.string._select_size), "", "", 1, false, "", false, null, null, null))
                    binding.spGroup2Size.adapter = sizesAdapter
                    // The tag marks whether the size spinner has had its first callback. "0" means
                    // the next callback comes from setup and is not reported.
                    binding.spGroup2Size.tag = "0"
                    binding.spGroup2Size.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, sizepos: Int, id: Long) {
                            val mySizeData = sizeLists!![sizepos]
                            LogDebugUtils.logDebug("SelectedVariant", "Size = ${mySizeData.sku}")
                            binding.tvValueGroup2Size.text = mySizeData.label
                            // Cleared first, so a placeholder or sold-out pick never leaves an
                            // earlier SKU behind.
                            data.selectedItemSku = null

                            if (sizepos == 0) {
                                data.isValidItemSelected = false
                                binding.tvSoldOutGroup2Size.visibility = View.GONE
                                binding.tvValueGroup2Size.setTextColor(ContextCompat.getColor(context, R.color.search_bg))
                            } else {
                                binding.tvValueGroup2Size.setTextColor(ContextCompat.getColor(context, R.color.black))
                                // A size counts as available if stock is positive or
                                // productAvailability is true. For example, qty 0 with
                                // productAvailability true is still valid, while qty 0 with false
                                // shows the sold-out label.
                                if (mySizeData.qty > 0 || mySizeData.productAvailability) {
                                    data.isValidItemSelected = true
                                    data.selectedItemSku = mySizeData.sku
                                    binding.tvSoldOutGroup2Size.visibility = View.GONE
                                } else {
                                    data.isValidItemSelected = false
                                    binding.tvSoldOutGroup2Size.visibility = View.VISIBLE
                                }
                            }

                            // The first callback comes from the initial setup, so only later selections are reported
                            if (binding.spGroup2Size.tag == "1") {
                                mBuyMorePayLessVariantClickListener?.onChangeVariantItem(data, mainposition, -1, sizepos)
                            }

                            // Set after the check, so only the first callback is skipped and every
                            // later one is reported.
                            binding.spGroup2Size.tag = "1"
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }

                    // A saved colour index makes the colour listener run for it, and that refills
                    // the sizes and applies the saved size index.
                    if (data.selectedColorItemPosition >= 0) {
                        binding.spGroup2Color.setSelection(data.selectedColorItemPosition)
                    }
                } else if (sizeData.isNotEmpty()) {
                    binding.rlGroup2Color.visibility = View.GONE
                    binding.rlGroup2Size1.visibility = View.VISIBLE

                    val set = ConstraintSet()
                    set.clone(binding.constRootView)
                    // With the colour group gone, the size group's start is pinned to the parent's
                    // start so it does not hang off a hidden view.
                    set.connect(R.id.rlGroup2Size1, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.applyTo(binding.constRootView)

                    val sizeLists = ArrayList<Size>()
                    val sizesAdapter = ColorSizeListSpinnerAdapter(context, sizeLists)
                    sizeLists.add(Size(context.getString(R.string._select_size), "", "", 1, false, "", false, null, null, null))
                    // A placeholder at index 0, then sizeData in order, so sizepos 1 is
                    // sizeData[0].
                    sizeLists.addAll(sizeData)
                    binding.spGroup2Size.adapter = sizesAdapter
                    binding.spGroup2Size.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, sizepos: Int, id: Long) {
                            val mySizeData = sizeLists!![sizepos]
                            LogDebugUtils.logDebug("SelectedVariant", "Size = ${mySizeData.sku}")

                            binding.tvValueGroup2Size.text = mySizeData.label
                            data.selectedItemSku = null

                            if (sizepos == 0) {
                                data.isValidItemSelected = false
                                binding.tvSoldOutGroup2Size.visibility = View.GONE
                                binding.tvValueGroup2Size.setTextColor(ContextCompat.getColor(context, R.color.search_bg))
                            } else {
                                binding.tvValueGroup2Size.setTextColor(ContextCompat.getColor(context, R.color.black))
                                if (mySizeData.qty > 0 || mySizeData.productAvailability) {
                                    data.selectedItemSku = mySizeData.sku
                                    data.isValidItemSelected = true
                                    binding.tvSoldOutGroup2Size.visibility = View.GONE
                                } else {
                                    data.isValidItemSelected = false
                                    binding.tvSoldOutGroup2Size.visibility = View.VISIBLE
                                }
                            }

                            // Unlike colour-and-size mode, there is no tag guard here, so the
                            // setup callback for index 0 is reported too.
                            mBuyMorePayLessVariantClickListener?.onChangeVariantItem(data, mainposition, -1, sizepos)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }

                    if (data.selectedSizeItemPosition >= 0) {
                        binding.spGroup2Size.setSelection(data.selectedSizeItemPosition)
                    }
                } else if (colorData.isNotEmpty()) {
                    binding.rlGroup2Color.visibility = View.VISIBLE
                    binding.rlGroup2Size1.visibility = View.GONE

                    val set = ConstraintSet()
                    set.clone(binding.constRootView)
                    // With the size group gone, the colour group's end is pinned to the parent's
                    // end so it spans the row.
                    set.connect(R.id.rlGroup2Color, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.applyTo(binding.constRootView)

                    val colorLists = ArrayList<ProductColorVariation>()
                    // This placeholder uses the four-argument constructor, and unlike the combined
                    // branch, real colours here keep their own orderable values.
                    colorLists.add(ProductColorVariation(null, context.getString(R.string._select_color), null, true))

                    colorLists.addAll(colorData)

                    val colorAdapter = ColorSizeListSpinnerAdapter(context, colorLists)
                    binding.spGroup2Color.adapter = colorAdapter
                    binding.spGroup2Color.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, colorpos: Int, id: Long) {
                            val myColorData = colorLists[colorpos]
                            binding.tvValueGroup2Color.text = myColorData.name
                            data.selectedItemSku = null
                            if (colorpos == 0) {
                                data.isValidItemSelected = false
                                binding.tvSoldOutGroup2Color.visibility = View.GONE
                                binding.tvValueGroup2Color.setTextColor(ContextCompat.getColor(context, R.color.search_bg))
                            } else {
                                binding.tvValueGroup2Color.setTextColor(ContextCompat.getColor(context, R.color.black))
                                // Only orderable == true is selectable. Both false and null show
                                // the sold-out label and leave the row invalid.
                                if (myColorData.orderable == true) {
                                    data.selectedItemSku = myColorData.product_id
                                    data.isValidItemSelected = true
                                    binding.tvSoldOutGroup2Color.visibility = View.GONE
                                } else {
                                    data.isValidItemSelected = false
                                    binding.tvSoldOutGroup2Color.visibility = View.VISIBLE
                                }
                            }
                            // Reports every colour callback, including the one caused by setup,
                            // with -1 for size.
                            mBuyMorePayLessVariantClickListener?.onChangeVariantItem(data, mainposition, colorpos, -1)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }


                    // If nothing was saved, the spinner stays on the placeholder at index 0.
                    if (data.selectedColorItemPosition >= 0) {
                        binding.spGroup2Color.setSelection(data.selectedColorItemPosition)
                    }
                }
            }
        }
    }

    /**
     * There is only one row type, and its layout id doubles as the view type that
     * onCreateViewHolder checks for.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_listitem_bmpl_variants
    }

    /**
     * Holds the binding as a plain ViewBinding, which is why onBindViewHolder checks its concrete
     * type before using it.
     */
    class ViewHolder(val binding: ViewBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
    interface BuyMorePayLessVariantClickListener {
        /**
         * Exactly one of the two spinner positions is -1: the spinner that did not change on this
         * call.
         */
        fun onChangeVariantItem(mPdpBMPLVariantsData: PdpBMPLVariantsData, position: Int, selectedColorSpinnerPosition: Int, selectedSizeSpinerPosition: Int)
    }
}
