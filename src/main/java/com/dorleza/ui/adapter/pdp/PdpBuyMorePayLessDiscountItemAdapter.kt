/*
 * Shows a list of buy-more-pay-less discount data in a RecyclerView, one custom view per row.
 * getItemViewType returns the same layout id for every position, and onCreateViewHolder matches
 * that id to inflate the row binding. onBindViewHolder passes each row's data to the custom view
 * and adds spacing above every row except the first.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dorleza.R
import com.dorleza.databinding.AdapterListitemCvPdpBuyMorePayLessDiscountBinding
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLessDiscountItem

/**
 * Adapter for Buy More Pay less discount items.
 */
class PdpBuyMorePayLessDiscountItemAdapter(
    private var context: Context,
    private var mValues: List<CustomViewPdpBuyMorePayLessDiscountItem.BuyMorePayLessDiscountData>
) :
    RecyclerView.Adapter<PdpBuyMorePayLessDiscountItemAdapter.ViewHolder>() {

    /**
     * The binding is held as the general ViewBinding type, so onBindViewHolder checks its concrete
     * class before reaching any view.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        /**
         * viewType is the layout resource id returned by getItemViewType, and any other value
         * throws, so adding a new row kind means changing both methods.
         */
        return when (viewType) {
            R.layout.adapter_listitem_cv_pdp_buy_more_pay_less_discount -> {
                val binding =
                    AdapterListitemCvPdpBuyMorePayLessDiscountBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int = mValues.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.let {
            when (it) {
                is AdapterListitemCvPdpBuyMorePayLessDiscountBinding -> {
                    val m = mValues[position]
                    it.mListItemPdp.setViewData(m)
                    // Only items after the first one get a top margin
                    var topMargin = 0
                    // The top margin is set on every bind, to either 0 or _18sdp, because recycled
                    // holders move between positions. For example, a holder first bound at
                    // position 3 and reused at position 0 has its margin reset to 0.
                    if (position != 0) topMargin =
                        context.resources.getDimension(R.dimen._18sdp).toInt()
                    // This cast is unchecked, so layout params that are not MarginLayoutParams
                    // throw here. Left, right and bottom margins are read back from the same
                    // params, so only the top margin changes.
                    val p = it.mListItemPdp.layoutParams as ViewGroup.MarginLayoutParams
                    p.setMargins(
                        (it.mListItemPdp.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0, topMargin,
                        (it.mListItemPdp.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                            ?: 0, (it.mListItemPdp.layoutParams as?
                        ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                }

            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_listitem_cv_pdp_buy_more_pay_less_discount

    }
}
