/*
 * Shows BpMonthlyInfo entries as tiles, each with a progress indicator, an amount and a day label.
 * When the list has three or fewer items, every tile uses the v2 layout and is spaced with
 * computed end margins. Longer lists use the standard layout with each tile one fifth of the
 * available width. The caller must set viewPortSpaceWidthWithoutMargin before binding, because
 * while it is 0 both sizing helpers return 0. getItemViewType returns layout resource ids, which
 * onCreateViewHolder matches to pick a binding. onBindViewHolder then branches on the binding's
 * concrete type.
 */
package com.dorleza.ui.adapter.pdp

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorleza.R
import com.dorleza.databinding.ListitemPdpBpInfoSingleitemBinding
import com.dorleza.databinding.ListitemPdpBpInfoSingleitemV2Binding
import com.dorleza.repository.model.responseModel.pdp.BpMonthlyInfo

class PdpBpMonthlyInfoAdapter(
    private val context: Context,
    private var mValues: List<BpMonthlyInfo>
) :
    RecyclerView.Adapter<PdpBpMonthlyInfoAdapter.ViewHolder>() {

    /**
     * Available width in pixels. 0 turns off tile width sizing and gives v2 tiles an end margin of
     * 0.
     */
    var viewPortSpaceWidthWithoutMargin = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.listitem_pdp_bp_info_singleitem -> {
                ViewHolder(
                    ListitemPdpBpInfoSingleitemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            R.layout.listitem_pdp_bp_info_singleitem_v2 -> {
                ViewHolder(
                    ListitemPdpBpInfoSingleitemV2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            else -> {
                // Only the two layout ids returned by getItemViewType are expected here.
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }

    /**
     * The view type depends on the list size alone, so every position in one list gets the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mValues.size <= 3) {
            R.layout.listitem_pdp_bp_info_singleitem_v2
        } else {
            R.layout.listitem_pdp_bp_info_singleitem
        }
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * Takes twice screen_padding_left from the viewport and divides by five, truncating. Example:
     * viewport 1080, padding 40 gives (1080 - 80) / 5 = 200. The divisor is fixed, so lists of
     * more than five tiles extend past the viewport.
     */
    fun fetchBpMonthlyInfoTilesWidth(): Int {
        val layoutMarginStartHorizontally: Int = (context.resources?.getDimension(R.dimen.screen_padding_left)?.toInt() ?: 0) * 2
        if (viewPortSpaceWidthWithoutMargin > 0) {
            return (viewPortSpaceWidthWithoutMargin - layoutMarginStartHorizontally) / 5
        }
        return 0
    }

    /**
     * Splits the width left over after two side paddings, two _6sdp gaps and three _70sdp tiles
     * into two equal end margins. Example: 1080 - 80 - 24 - 420 = 556, and 556 / 2 = 278. The
     * result can go negative on a narrow viewport.
     */
    fun fetchBpMonthlyInfoTilesEndMargin(): Int {
        val layoutMarginStartHorizontally: Int = (context.resources?.getDimension(R.dimen.screen_padding_left)?.toInt() ?: 0) * 2
        val layoutMarginInBetweenUp: Int = (context.resources?.getDimension(R.dimen._6sdp)?.toInt() ?: 0) * 2
        val itemWidth: Int = (context.resources?.getDimension(R.dimen._70sdp)?.toInt() ?: 0) * 3
        if (viewPortSpaceWidthWithoutMargin > 0) {
            return (viewPortSpaceWidthWithoutMargin - layoutMarginStartHorizontally - layoutMarginInBetweenUp - itemWidth) / 2
        }
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        when (val bindingObject = holder.binding) {
            is ListitemPdpBpInfoSingleitemBinding -> {
                val item = mValues[position]
                bindingObject.ivProgress1.setProgress(item.bpProgress)
                bindingObject.tvAmount1.text = item.amount
                bindingObject.tvDuration1.text = item.bpDay
                // When the width is 0, the layout's own width is kept.
                if (fetchBpMonthlyInfoTilesWidth() > 0) {
                    bindingObject.mainLayout.layoutParams.width = fetchBpMonthlyInfoTilesWidth()
                }
            }
            is ListitemPdpBpInfoSingleitemV2Binding -> {
                val item = mValues[position]
                bindingObject.ivProgress1.setProgress(item.bpProgress)
                bindingObject.tvAmount1.text = item.amount
                bindingObject.tvDuration1.text = item.bpDay

                // The cast requires mainLayout's params to be MarginLayoutParams. The first tile
                // gets a _5sdp start margin and the computed end gap. The last tile gets a _5sdp
                // end margin. Middle tiles get the gap. A single-item list takes the first branch.
                val layoutParams = bindingObject.mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    layoutParams.setMargins (
                        context.resources?.getDimension(R.dimen._5sdp)?.toInt() ?: 0,
                        layoutParams.topMargin,
                        fetchBpMonthlyInfoTilesEndMargin(),
                        layoutParams.bottomMargin
                    )
                } else if (position == mValues.size - 1) {
                    layoutParams.setMargins (
                        layoutParams.leftMargin,
                        layoutParams.topMargin,
                        context.resources?.getDimension(R.dimen._5sdp)?.toInt() ?: 0,
                        layoutParams.bottomMargin
                    )
                } else {
                    layoutParams.setMargins (
                        layoutParams.leftMargin,
                        layoutParams.topMargin,
                        fetchBpMonthlyInfoTilesEndMargin(),
                        layoutParams.bottomMargin
                    )
                }
            }
        }
    }

    /**
     * One holder type serves both layouts and keeps the generic binding, so onBindViewHolder can
     * check its concrete type.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
