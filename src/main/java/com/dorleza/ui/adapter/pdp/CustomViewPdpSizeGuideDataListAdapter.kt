/*
 * Shows a size guide as a list whose first row is a header with seven category buttons and a
 * cm/inch toggle, while every later row hands its item to a custom measurement view.
 * getItemViewType returns a layout id, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder branches on the binding's class. The adapter never changes mValues or
 * measurementType itself. Taps on categories or units go only to the registered
 * SizeGuideMeasurmentClickListener, so nothing changes on screen until other code updates the
 * state and rebinds. measurementType is shared by the header toggle and all measurement rows.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dorleza.R
import com.dorleza.databinding.ListitemCustomviewPdpSizeguideViewBinding
import com.dorleza.databinding.ListitemSizeGuideHeadersSingleitemBinding
import com.dorleza.repository.model.responseModel.pdp.SizeGuideMeasurmentListItem

/**
 * mValues is read but never replaced here, and index 0 always binds as the header, so the list
 * must carry the header's subtitle, category and flag in its first element.
 */
class CustomViewPdpSizeGuideDataListAdapter(
    private var context: Context,
    private var mValues: List<SizeGuideMeasurmentListItem>
) :
    RecyclerView.Adapter<CustomViewPdpSizeGuideDataListAdapter.ViewHolder>() {
    /**
     * Stays null until setMatchesItemClickListener is called, and every tap handler calls it with
     * ?., so taps before that are silently dropped.
     */
    private var mItemClickListener: SizeGuideMeasurmentClickListener? = null
    /**
     * Only the exact value "cm" selects centimetres in the header. Any other string, including
     * "in", styles the toggle as inches. Measurement rows receive the raw string.
     */
    var measurementType: String = "cm"
    /**
     * A single holder type serves both row kinds. The binding is kept as the base ViewBinding so
     * onBindViewHolder can tell the rows apart with is-checks.
     */
    class ViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * viewType is the layout resource id from getItemViewType, so each branch matches one of those
     * two ids, and any other value throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        when (viewType) {

            R.layout.listitem_customview_pdp_sizeguide_view -> {
                val binding = ListitemCustomviewPdpSizeguideViewBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ViewHolder(binding)
            }

            R.layout.listitem_size_guide_headers_singleitem -> {
                val binding = ListitemSizeGuideHeadersSingleitemBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }

    /**
     * The count includes the header row, so a one-item list shows only the header and an empty
     * list shows nothing.
     */
    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Both row kinds index the same list, so the header row reads its fields from the item at
        // position 0.
        val item = mValues[position]
        if (binding is ListitemSizeGuideHeadersSingleitemBinding) {

            binding.tvSizeGuideInfo.text = item.subtitle ?: ""
            // The flex layout is hidden only when the flag is exactly true. Both null and false
            // show it.
            if (item.isDefaultCategoryIdentified == true){
                binding.flexLayout.visibility = View.GONE
            }else{
                binding.flexLayout.visibility = View.VISIBLE
            }
            binding.tvSizeGuideInfo.apply {
                // The text was already set to "" for null, but visibility still checks the raw
                // subtitle, so both null and empty hide the view.
                visibility = when (item.subtitle) {
                    null -> {
                        View.GONE
                    }

                    "" -> {
                        View.GONE
                    }

                    else -> {
                        View.VISIBLE
                    }
                }
            }
            // The unit toggle and its label appear only for the "clothing" category and are hidden
            // for every other value.
            if (item.category == "clothing") {
                binding.tvSizeInch.visibility = View.VISIBLE
                binding.tvSizeCm.visibility = View.VISIBLE
                binding.tvSizeIn.visibility = View.VISIBLE
            } else {
                binding.tvSizeInch.visibility = View.GONE
                binding.tvSizeCm.visibility = View.GONE
                binding.tvSizeIn.visibility = View.GONE
            }

            // All seven buttons are first reset to the unselected look, because a recycled view
            // can keep a highlight from an earlier bind. The when below then highlights at most
            // one.
            binding.rlCategoryRing.setBackgroundResource((R.drawable.bg_f5f5f5_rounded_3))
            binding.rlCategoryClothing.setBackgroundResource((R.drawable.bg_f5f5f5_rounded_3))
            binding.rlCategoryBras.setBackgroundResource((R.drawable.bg_f5f5f5_rounded_3))
            binding.rlCategoryShapers.setBackgroundResource((R.drawable.bg_f5f5f5_rounded_3))
            binding.rlCategorySocks.setBackgroundResource((R.drawable.bg_f5f5f5_rounded_3))
            binding.rlCategoryShoes.setBackgroundResource((R.drawable.bg_f5f5f5_rounded_3))
            binding.rlCategoryJackets.setBackgroundResource((R.drawable.bg_f5f5f5_rounded_3))

            binding.btRing.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.btClothing.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.btBras.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.btShaper.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.btSocks.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.btShoes.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.btJackets.setTextColor(ContextCompat.getColor(context, R.color.black))

            // An unrecognised or null category matches no branch, so every button stays in the
            // unselected style.
            when {
                item.category == "ring" -> {
                    binding.rlCategoryRing.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                    binding.btRing.setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                item.category == "clothing" -> {
                    binding.rlCategoryClothing.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                    binding.btClothing.setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                item.category == "bras" -> {
                    binding.btBras.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.rlCategoryBras.setBackgroundResource((R.drawable.rounded_black_bg_btn))
                }

                item.category == "shapers" -> {
                    binding.btShaper.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.rlCategoryShapers.setBackgroundResource((R.drawable.rounded_black_bg_btn))
                }

                item.category == "socks" -> {
                    binding.btSocks.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.rlCategorySocks.setBackgroundResource((R.drawable.rounded_black_bg_btn))
                }

                item.category == "shoes" -> {
                    binding.btShoes.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.rlCategoryShoes.setBackgroundResource((R.drawable.rounded_black_bg_btn))
                }

                item.category == "jackets" -> {
                    binding.btJackets.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.rlCategoryJackets.setBackgroundResource((R.drawable.rounded_black_bg_btn))
                }
                else ->{

                }
            }

            // Listeners are reset on every bind and capture this item. Tapping the category that
            // is already active returns early, and each other button forwards its own fixed
            // string.
            binding.rlCategoryRing.setOnClickListener {
                if (item.category == "ring"){
                    return@setOnClickListener
                }

                callToOnCategoryChange("ring")
            }
            binding.rlCategoryClothing.setOnClickListener {

                if (item.category == "clothing"){
                    return@setOnClickListener
                }

                callToOnCategoryChange("clothing")
            }

            binding.rlCategoryBras.setOnClickListener {
                if (item.category == "bras"){
                    return@setOnClickListener
                }
                callToOnCategoryChange("bras")

            }

            binding.rlCategoryShapers.setOnClickListener {
                if (item.category == "shapers"){
                    return@setOnClickListener
                }
                callToOnCategoryChange("shapers")


            }

            binding.rlCategorySocks.setOnClickListener {
                if (item.category == "socks"){
                    return@setOnClickListener
                }
                callToOnCategoryChange("socks")
            }
            binding.rlCategoryShoes.setOnClickListener {
                if (item.category == "shoes"){
                    return@setOnClickListener
                }
                callToOnCategoryChange("shoes")
            }

            binding.rlCategoryJackets.setOnClickListener {
                if (item.category == "jackets"){
                    return@setOnClickListener
                }

                callToOnCategoryChange("jackets")
            }

            // The selected unit gets a black background, white text and slightly higher elevation
            // so it draws above the other pill. Horizontal paddings differ between the two states,
            // and each falls back to 0 if resources is null.
            if (measurementType == "cm") {
                binding.tvSizeCm.setBackgroundResource(R.drawable.bg_000000_rounded_15)
                binding.tvSizeCm.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.tvSizeInch.setBackgroundResource(R.drawable.bg_f5f5f5_rounded_15)
                binding.tvSizeInch.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.tvSizeInch.elevation = 0f
                binding.tvSizeCm.elevation = 0.1f
                val nativeCmPadding = context.resources?.getDimension(R.dimen._13sdp)?.toInt() ?:0
                val nativeInchPadding = context.resources?.getDimension(R.dimen._28sdp)?.toInt() ?: 0
                val defaultPadding = context.resources?.getDimension(R.dimen._12sdp)?.toInt() ?:0
                binding.tvSizeCm.setPadding(nativeCmPadding, binding.tvSizeCm.paddingTop, nativeCmPadding, binding.tvSizeCm.paddingBottom)
                binding.tvSizeInch.setPadding(nativeInchPadding, binding.tvSizeInch.paddingTop, defaultPadding, binding.tvSizeInch.paddingBottom)
            } else {
                binding.tvSizeInch.setBackgroundResource(R.drawable.bg_000000_rounded_15)
                binding.tvSizeInch.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.tvSizeCm.setBackgroundResource(R.drawable.bg_f5f5f5_rounded_15)
                binding.tvSizeCm.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.tvSizeInch.elevation = 0.1f
                binding.tvSizeCm.elevation = 0f
                val inchPadding = context.resources?.getDimension(R.dimen._16sdp)?.toInt() ?:0
                val cmPadding = context.resources?.getDimension(R.dimen._25sdp)?.toInt() ?: 0
                val defaultPadding = context.resources?.getDimension(R.dimen._12sdp)?.toInt() ?:0
                binding.tvSizeCm.setPadding(defaultPadding, binding.tvSizeCm.paddingTop, cmPadding, binding.tvSizeCm.paddingBottom)
                binding.tvSizeInch.setPadding(inchPadding, binding.tvSizeInch.paddingTop, inchPadding, binding.tvSizeInch.paddingBottom)
            }

            // Forwards "in" only while centimetres are active, so tapping the inch pill when it is
            // already selected does nothing.
            binding.tvSizeInch.setOnClickListener {
                if (measurementType != "cm") {
                    return@setOnClickListener;
                }

                mItemClickListener?.onMeasurementTypeChange("in")

            }

            // This mirrors the inch handler: it forwards "cm" only when measurementType is
            // anything other than "cm".
            binding.tvSizeCm.setOnClickListener {
                if (measurementType == "cm") {
                    return@setOnClickListener;
                }
                mItemClickListener?.onMeasurementTypeChange("cm")


            }
        } else if (binding is ListitemCustomviewPdpSizeguideViewBinding) {
            // Each measurement row gets the same unit string plus its own adapter position, and
            // position 1 is the first measurement row.
            binding.mCustomView.setUiData(item, measurementType,position)
            // Extra bottom space only below the last row
            var paddingBottom = 0;
            // With 5 items, only position 4 gets the extra bottom padding. Every other row gets 0,
            // which also clears padding left on a recycled view.
            if (position == mValues.size -1 ){
                paddingBottom = context.resources?.getDimension(R.dimen._60sdp)?.toInt() ?:0
            }
            binding.mCustomView.setPadding(binding.mCustomView.paddingStart, binding.mCustomView.paddingTop, binding.mCustomView.paddingRight, paddingBottom)
        }
    }
    /**
     * This is the single point where category taps reach the listener, and it does nothing while
     * no listener is set.
     */
    private fun callToOnCategoryChange(category : String){
        mItemClickListener?.onSizeGuideCategoryChange(category)
    }

    // The first row is the header, all others are measurement rows
    override fun getItemViewType(position: Int): Int {
        // For example, position 0 maps to the header layout id and positions 1 to size − 1 map to
        // the measurement layout id. onCreateViewHolder switches on these ids.
        if (position == 0) {
            return R.layout.listitem_size_guide_headers_singleitem
        } else {
            return R.layout.listitem_customview_pdp_sizeguide_view
        }
    }

    /**
     * onSizeGuideCategoryChange receives one of the seven category strings used by the header
     * buttons. onMeasurementTypeChange receives either "in" or "cm".
     */
    interface SizeGuideMeasurmentClickListener {
        fun onSizeGuideCategoryChange(activeCategory: String)
        fun onMeasurementTypeChange(activeMeasurement: String)
    }

    /**
     * Replaces any earlier listener, so only one receives events at a time. Rows that are already
     * bound pick it up on their next tap, because their handlers read the field when tapped.
     */
    fun setMatchesItemClickListener(listener1: SizeGuideMeasurmentClickListener) {
        this.mItemClickListener = listener1
    }
}
