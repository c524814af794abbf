/*
 * Shows one card for each SubscriptionFrequency, with its title, current price, struck-through
 * original price, a full-price or percent-off chip and an optional recommendation chip.
 * onBindViewHolder styles each card by selectedItemLocal: a value of 1 gives a black background, a
 * bold price and larger sizes. A tap marks that row's selected flag in mValues, reports the
 * position to the PSFrequencyFPCClickedListener set through setMatchesItemClickListener, and
 * rebinds every row. The listener is optional; without one, taps still update the list and refresh
 * it.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dorleza.R
import com.dorleza.databinding.AdapterListItemProductSubscriptionsBinding
import com.dorleza.repository.model.responseModel.SubscriptionFrequency

class PdpProductSubscriptionListAdapter(
    private val context: Context,
    private var mValues: List<SubscriptionFrequency>
) : RecyclerView.Adapter<PdpProductSubscriptionListAdapter.ViewHolder>() {

    // for onclickItem
    private var mItemClickListener: PSFrequencyFPCClickedListener? = null

    /**
     * Holds a general ViewBinding, so onBindViewHolder checks the concrete binding type before it
     * touches any view.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only the layout id returned by getItemViewType is accepted; any other view type throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.adapter_list_item_product_subscriptions -> {
                val binding = AdapterListItemProductSubscriptionsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * Every row uses the same layout, and its resource id doubles as the view type that
     * onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_list_item_product_subscriptions
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    /**
     * Each branch below sets the same views' font, colour, size and visibility, because a recycled
     * holder keeps whatever the previous item left on it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = mValues[position]
        if (binding is AdapterListItemProductSubscriptionsBinding) {
            //set background for selected or else
            if (item.selectedItemLocal != null && item.selectedItemLocal == 1){
                // Selected cards get the bold price font, and the other branch switches it back to
                // semi-bold.
                setFontTypeface(binding.tvCurrentPrice, "fonts/OpenSans-Bold.ttf")

                // Every selected size is larger than its unselected one, for example a main width
                // of _92sdp against _83sdp, so the selected card renders bigger.
                val mainWidth = context.resources.getDimension(R.dimen._92sdp).toInt()
                val psRoot1Height = context.resources.getDimension(R.dimen._129sdp).toInt()
                val psRootHeight = context.resources.getDimension(R.dimen._126sdp).toInt()
                val mainHeight = context.resources.getDimension(R.dimen._118sdp).toInt()
                val innerHeight = context.resources.getDimension(R.dimen._85sdp).toInt()

                binding.constLayoutMain.setBackgroundResource(R.drawable.rounded_rect_bg_black_rounded)
                binding.tvFreqTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.constLayoutPSRoot1.layoutParams.height = psRoot1Height
                binding.constLayoutPSRoot.layoutParams.height = psRootHeight
                binding.constLayoutMain.layoutParams.height = mainHeight
                binding.rlPsInner.layoutParams.height = innerHeight
                binding.constLayoutMain.layoutParams.width = mainWidth
            } else {
                setFontTypeface(binding.tvCurrentPrice, "fonts/OpenSans-SemiBold.ttf")

                val mainWidth = context.resources.getDimension(R.dimen._83sdp).toInt()
                val psRoot1Height = context.resources.getDimension(R.dimen._119sdp).toInt()
                val psRootHeight = context.resources.getDimension(R.dimen._117sdp).toInt()
                val mainHeight = context.resources.getDimension(R.dimen._109sdp).toInt()
                val innerHeight = context.resources.getDimension(R.dimen._76sdp).toInt()

                binding.constLayoutMain.setBackgroundResource(R.drawable.rounded_rect_bg_grey_border_grey)
                binding.tvFreqTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.constLayoutPSRoot1.layoutParams.height = psRoot1Height
                binding.constLayoutPSRoot.layoutParams.height = psRootHeight
                binding.constLayoutMain.layoutParams.height = mainHeight
                binding.rlPsInner.layoutParams.height = innerHeight
                binding.constLayoutMain.layoutParams.width = mainWidth
            }

            //for full_price_chip

            if (item.isFullPrice == 1){
                // An isFullPrice of 1 takes priority over any discount, so the percent chip hides
                // even when a discount is set.
                binding.tvFullPrice.text = context.getString(R.string.full_price)
                binding.tvFullPrice.setTextColor(ContextCompat.getColor(context,R.color.percent_off_color))
                binding.tvPercentOff.visibility = View.GONE
                binding.tvFullPrice.visibility = View.VISIBLE
            } else if (item.discount != null && item.discount!! > 0){
                binding.tvFullPrice.visibility = View.GONE
                binding.tvPercentOff.visibility = View.VISIBLE
                // A discount of 15 shows as "15% OFF". A discount of 0 or null falls through to
                // the last branch, where both chips hide.
                binding.tvPercentOff.text = "${item.discount}% OFF"
                binding.tvPercentOff.setTextColor(ContextCompat.getColor(context, R.color.recommended_bg))
                binding.tvPercentOff.setBackgroundResource(R.drawable.rounded_rect_bg_white_border_grey_big)
            } else {
                binding.tvFullPrice.visibility = View.GONE
                binding.tvPercentOff.visibility = View.GONE
            }

            //for current & original price
            binding.tvCurrentPrice.text = item.price?.currentPrice ?: ""

            if (item.price?.originalPrice != null){
                binding.tvOrigionalPrice.visibility = View.VISIBLE
                binding.tvOrigionalPrice.text =item.price?.originalPrice
            } else {
                // INVISIBLE rather than GONE keeps the view's space in the layout when
                // originalPrice is null.
                binding.tvOrigionalPrice.visibility = View.INVISIBLE
            }

            //Set STRIKE LINE for original price
            binding.tvOrigionalPrice.paintFlags = binding.tvOrigionalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            //for recommendation chip
            if (item.recommend == 1){
                // The chip colours follow the same selectedItemLocal test as the card: red with
                // white text when selected, grey with a border and black text otherwise.
                binding.tvRecommendation.visibility = View.VISIBLE

                if (item.selectedItemLocal != null && item.selectedItemLocal == 1){
                    binding.tvRecommendation.setBackgroundResource(R.drawable.rounded_rect_bg_red_rounded)
                    binding.tvRecommendation.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    binding.tvRecommendation.setTextColor(ContextCompat.getColor(context, R.color.black))
                    binding.tvRecommendation.setBackgroundResource(R.drawable.rounded_rect_bg_grey_border_grey_big)
                }

            } else {
                binding.tvRecommendation.visibility = View.GONE
            }

            //frequency title
            binding.tvFreqTitle.text = item.title

            //onClickListener on main view
            binding.constLayoutPSRoot.setOnClickListener {
                // Only the first item whose selected is 1 is cleared before the tapped row is
                // marked.
                mValues.filter { it.selected == 1 }.firstOrNull()?.selected = 0
                mValues[position].selected = 1
                // Called after the list is updated, so the listener sees the new selected flags.
                // Nothing is reported if no listener was set.
                mItemClickListener?.onFrequencySelect(position)
                // Rebinds every row. Styling reads selectedItemLocal, not the selected field
                // written here.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Loads the typeface from app assets on each call. Any exception, such as a missing font file,
     * is swallowed and the view keeps its current typeface.
     */
    private fun setFontTypeface(textView: TextView, fontPath: String) {
        try {
            val customFont =
                Typeface.createFromAsset(context.assets, fontPath)
            textView.typeface = customFont
        }catch (e: Exception){

        }
    }

    /**
     * Receives the index of the tapped frequency in mValues.
     */
    interface PSFrequencyFPCClickedListener {
        fun onFrequencySelect(position: Int)
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setMatchesItemClickListener(onItemClick: PSFrequencyFPCClickedListener) {
        this.mItemClickListener = onItemClick
    }

}
