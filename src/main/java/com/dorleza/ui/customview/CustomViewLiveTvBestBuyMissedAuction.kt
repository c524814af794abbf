/*
 * Offers two tappable areas that forward to one listener: one opens best buy and the other opens
 * missed auctions from the last 24 hours. Click handlers are set once at construction and read the
 * listener when tapped, so the listener can be supplied afterwards.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorleza.databinding.CustomviewLivetvBestBuyMissedAuctionBinding

class CustomViewLiveTvBestBuyMissedAuction @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CustomviewLivetvBestBuyMissedAuctionBinding =
        CustomviewLivetvBestBuyMissedAuctionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var liveTvClickListener: LiveTvClickListener? = null

    /**
     * Implemented by the host to handle navigation for each of the two tap areas.
     */
    interface LiveTvClickListener {
        fun onRedirectToBestBuy()
        fun onRedirectToMissedAuction()
    }

    init {
        setClickListeners()
    }

    private fun setClickListeners() {
        // Taps made before setActionButtonListener is called do nothing, because of the safe call.
        binding.constLast24Hours.setOnClickListener {
            liveTvClickListener?.onRedirectToMissedAuction()
        }

        binding.constBestBuy.setOnClickListener {
            liveTvClickListener?.onRedirectToBestBuy()
        }
    }

    /**
     * Replaces any earlier listener, so only the most recent one receives taps.
     */
    fun setActionButtonListener(liveTvClickListener: LiveTvClickListener) {
        this.liveTvClickListener = liveTvClickListener
    }
}
