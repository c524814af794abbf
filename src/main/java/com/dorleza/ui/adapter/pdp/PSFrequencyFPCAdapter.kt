/*
 * Shows subscription frequency options as selectable cards in a RecyclerView. Each card is styled
 * by whether its item has selectedItemLocal == 1 and by the adapter-wide isShowingUIForPDP flag.
 * onBindViewHolder reads one SubscriptionFrequency and sets the card's size, colours, discount or
 * full-price label, struck-through original price and recommendation badge. A tap moves the
 * `selected` flag to that item, reports its position to the listener and rebinds every row. The
 * styling reads selectedItemLocal, which this adapter never writes, so what a card looks like
 * depends on the caller or listener updating that field.
 */
package com.dorleza.ui.adapter.pdp

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.SubscriptionFrequency

class PSFrequencyFPCAdapter(private val context: Context, private val dataList: ArrayList<SubscriptionFrequency>) :
    RecyclerView.Adapter<PSFrequencyFPCAdapter.RecentlyViewedItemsViewHolder>() {
    /**
     * Optional callback for taps, set directly or through setFrequencyListener; while it is null,
     * a tap only moves `selected` and rebinds.
     */
    var mlistener: PSFrequencyFPCClickedListener? = null
    /**
     * Set this before the list is bound. When true, every card is 12sdp shorter, the root height
     * is fixed and the main card's bottom constraint is cleared.
     */
    var isShowingUIForPDP = false
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PSFrequencyFPCAdapter.RecentlyViewedItemsViewHolder {
        return RecentlyViewedItemsViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_item_ps_frequency, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: PSFrequencyFPCAdapter.RecentlyViewedItemsViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val data = dataList[position]
        // The cleared bottom constraint is not restored when the flag is false, so a holder bound
        // once in PDP mode keeps that change.
        if (isShowingUIForPDP) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.constLayoutPSRoot)
            constraintSet.clear(R.id.constLayoutMain, ConstraintSet.BOTTOM)
            constraintSet.applyTo(holder.constLayoutPSRoot)
        }
        // A selected card is larger and dark: width _92sdp, height _128sdp, inner _95sdp. An
        // unselected card is _83sdp wide and _120sdp/_87sdp tall. PDP mode brings the heights down
        // to 116/83 and 108/75. planTotHeight is used as the width.
        if (data.selectedItemLocal != null && data.selectedItemLocal == 1) {
            var planTotHeight = context.resources.getDimension(R.dimen._92sdp).toInt()
            var bgHeight = context.resources.getDimension(R.dimen._128sdp).toInt()
            var bgInnerHeight = context.resources.getDimension(R.dimen._95sdp).toInt()
            if (isShowingUIForPDP) {
                bgHeight = context.resources.getDimension(R.dimen._116sdp).toInt()
                bgInnerHeight = context.resources.getDimension(R.dimen._83sdp).toInt()
            }
            holder.constLayoutMain.setBackgroundResource(
                R.drawable.rounded_rect_bg_black_rounded
            )
            holder.tvFreqTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            // Heights and width are written straight into the existing layout params on every
            // bind, because a recycled holder may still carry the other state's sizes.
            holder.constLayoutMain.layoutParams.height = bgHeight
            holder.rlPsInner.layoutParams.height = bgInnerHeight
            holder.constLayoutMain.layoutParams.width = planTotHeight

        } else {
            var planTotHeight = context.resources.getDimension(R.dimen._83sdp).toInt()
            var bgHeight = context.resources.getDimension(R.dimen._120sdp).toInt()
            var bgInnerHeight = context.resources.getDimension(R.dimen._87sdp).toInt()
            if (isShowingUIForPDP) {
                bgHeight = context.resources.getDimension(R.dimen._108sdp).toInt()
                bgInnerHeight = context.resources.getDimension(R.dimen._75sdp).toInt()
            }

            holder.constLayoutMain.setBackgroundResource(
                R.drawable.rounded_rect_bg_grey_border_grey
            )
            holder.tvFreqTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            holder.constLayoutMain.layoutParams.height = bgHeight

            holder.rlPsInner.layoutParams.height = bgInnerHeight
            holder.constLayoutMain.layoutParams.width = planTotHeight
        }
        // In PDP mode the root height is _123sdp only for a recommended item that is also
        // selected, and _116sdp in every other case.
        if (isShowingUIForPDP) {
            if (data.recommend == 1) {
                val bgHeight: Int
                if (data.selectedItemLocal == 1) {
                    bgHeight = context.resources.getDimension(R.dimen._123sdp).toInt()
                    holder.constLayoutPSRoot.layoutParams.height = bgHeight
                } else {
                    bgHeight = context.resources.getDimension(R.dimen._116sdp).toInt()
                    holder.constLayoutPSRoot.layoutParams.height = bgHeight
                }

            } else {
                val bgHeight = context.resources.getDimension(R.dimen._116sdp).toInt()
                holder.constLayoutPSRoot.layoutParams.height = bgHeight
            }
        }
        // isFullPrice == 1 takes precedence and shows the full-price text. Otherwise a positive
        // discount such as 15 shows "15% OFF". A null or zero discount hides both labels.
        if (data.isFullPrice != null && data.isFullPrice == 1) {
            holder.tvFullPrice.text = context.getString(R.string.full_price)
            holder.tvFullPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.percent_off_color
                )
            )
            holder.tvPercentOff.visibility = View.GONE
            holder.tvFullPrice.visibility = View.VISIBLE
        } else {
            if (data.discount != null && data.discount!! > 0) {
                holder.tvFullPrice.visibility = View.GONE
                holder.tvPercentOff.visibility = View.VISIBLE
                holder.tvPercentOff.text = "${data.discount}% OFF"
                holder.tvPercentOff.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.recommended_bg
                    )
                )
                holder.tvPercentOff.setBackgroundResource(R.drawable.rounded_rect_bg_white_border_grey_big)
            } else {
                holder.tvFullPrice.visibility = View.GONE
                holder.tvPercentOff.visibility = View.GONE
            }
        }
        // A missing price object or current price leaves the text empty rather than showing a
        // stale value from a recycled row.
        holder.tvCurrentPrice.text = data.price?.currentPrice ?: ""
        // The original price is hidden only when it is null; an empty string still makes the view
        // visible.
        data.price?.originalPrice?.let {
            holder.tvOrigionalPrice.visibility = View.VISIBLE
            holder.tvOrigionalPrice.text = it
        } ?: run {
            holder.tvOrigionalPrice.visibility = View.GONE
        }
        // The strike-through flag is OR'd in, so repeating it on each bind has no further effect.
        holder.tvOrigionalPrice.paintFlags =
            holder.tvOrigionalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The badge shows only when recommend == 1. Its colours are reversed for the selected
        // card: red background with white text, instead of a grey border with black text.
        data.recommend?.let {
            if (it == 1) {
                holder.tvRecommendation.visibility = View.VISIBLE

                if (data.selectedItemLocal == null || data.selectedItemLocal != 1) {
                    holder.tvRecommendation.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    holder.tvRecommendation.setBackgroundResource(R.drawable.rounded_rect_bg_grey_border_grey_big)
                } else {
                    holder.tvRecommendation.setBackgroundResource(R.drawable.rounded_rect_bg_red_rounded)
                    holder.tvRecommendation.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }

            } else {
                holder.tvRecommendation.visibility = View.GONE
            }
        } ?: run {
            holder.tvRecommendation.visibility = View.GONE
        }
        holder.tvFreqTitle.text = data.title
        // The tap clears `selected` on the first matching item only, then marks this position.
        // notifyDataSetChanged rebinds every row, which also refreshes the position captured in
        // this lambda.
        holder.constLayoutPSRoot.setOnClickListener {
            dataList.filter { it.selected == 1 }.firstOrNull()?.selected = 0
            dataList[position].selected = 1
            mlistener?.onFrequencySelect(position)
            notifyDataSetChanged()
        }

    }

    fun setFrequencyListener(listener: PSFrequencyFPCClickedListener) {
        this.mlistener = listener
    }


    /**
     * Receives the adapter position of the tapped option, after `selected` has already been
     * updated in dataList.
     */
    interface PSFrequencyFPCClickedListener {
        fun onFrequencySelect(position: Int)
    }

    /**
     * Each view is found once per holder. The ids must exist in list_item_ps_frequency, or the
     * lookups yield null and later property access fails.
     */
    class RecentlyViewedItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFreqTitle = itemView.findViewById<TextView>(R.id.tvFreqTitle)
        val constLayoutMain = itemView.findViewById<ConstraintLayout>(R.id.constLayoutMain)
        val rlPsInner = itemView.findViewById<RelativeLayout>(R.id.rlPsInner)
        val constLayoutPSRoot = itemView.findViewById<ConstraintLayout>(R.id.constLayoutPSRoot)
        val tvPercentOff = itemView.findViewById<TextView>(R.id.tvPercentOff)
        val tvCurrentPrice = itemView.findViewById<TextView>(R.id.tvCurrentPrice)
        val tvOrigionalPrice = itemView.findViewById<TextView>(R.id.tvOrigionalPrice)
        val tvRecommendation = itemView.findViewById<TextView>(R.id.tvRecommendation)
        val tvFullPrice = itemView.findViewById<TextView>(R.id.tvFullPrice)
    }
}
