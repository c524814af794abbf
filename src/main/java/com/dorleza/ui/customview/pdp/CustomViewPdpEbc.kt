/*
 * Shows an image block with an optional title and subtitle, and lets the user expand or collapse
 * the image when it is tall. setUIData stores the listener, fills in the texts and starts a Glide
 * load. When the drawable arrives, the image height is worked out from the view's width and the
 * image's aspect ratio, and kept in imageFullHeight. If that height is more than the fixed _175sdp
 * height, the outer container is cut to that size and the show-more control appears. The two click
 * handlers set up in init then switch between full and cut heights and tell the listener which
 * state was chosen.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpEbcBinding
import com.dorleza.repository.model.responseModel.pdp.EBCData
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.utils.LogDebugUtils

class CustomViewPdpEbc @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseCustomView(context, attrs, defStyleAttr) {
    private val binding: CustomviewPdpEbcBinding = CustomviewPdpEbcBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    private var mEBCClickListener: EBCClickListener? = null
    private var mTrustEbcData: TrustEbcData? = null

    init {
        setClickListener()
    }


    /**
     * Stays zero until the first image load has measured a height, so tapping show-more before
     * that does nothing.
     */
    private var imageFullHeight = 0
    fun setClickListener() {
        binding.llShowMoreLess.setOnClickListener {
            if (imageFullHeight > 0) {
                binding.viewBottomShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.md_grey_100))
                binding.constImageEbcOuter.layoutParams.height = imageFullHeight
                binding.llShowMoreLess.visibility = GONE
                binding.rlShowLess.visibility = VISIBLE

                mEBCClickListener?.let { it.onShowMoreShowLessEBC("expend") }
            }
        }

        // Collapsing always goes back to the fixed _175sdp height, the same value used when the
        // image first loads.
        binding.rlShowLess.setOnClickListener {
            binding.viewBottomShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            binding.llShowMoreLess.visibility = VISIBLE
            binding.rlShowLess.visibility = GONE
            val imageHalfHeight = context.resources.getDimension(R.dimen._175sdp).toInt()
            binding.constImageEbcOuter.layoutParams.height = imageHalfHeight
            mEBCClickListener?.let { it.onShowMoreShowLessEBC("collepse") }
        }
    }

    /**
     * The whole block is hidden when ebc or its image URL is null. Title and subtitle are only set
     * when there is an image URL, and each is hidden when it is null or empty. This method never
     * makes the block visible; only the image callback does.
     */
    fun setUIData(mTrustEbcData: TrustEbcData) {
        this.mTrustEbcData = mTrustEbcData
        mEBCClickListener = mTrustEbcData.mEBCClickListener
        val ebcData = mTrustEbcData.ebc
        if (ebcData != null) {
            val url = ebcData.image
            if (url != null) {
                setImageUrl(url)

                val title = ebcData.title
                if (title != null && title.isNotEmpty()) {
                    binding.tvEbcTitle.visibility = VISIBLE
                    binding.tvEbcTitle.text = title
                } else {
                    binding.tvEbcTitle.visibility = GONE
                }

                val subtitle = ebcData.subtitle
                if (subtitle != null && subtitle.isNotEmpty()) {
                    binding.tvEbcSubtitle.visibility = VISIBLE
                    binding.tvEbcSubtitle.text = subtitle
                } else {
                    binding.tvEbcSubtitle.visibility = GONE
                }

            } else {
                binding.constLayoutEbc.visibility = GONE
            }
        } else {
            binding.constLayoutEbc.visibility = GONE
        }
    }

    private fun setImageUrl(imageUrl: String) {
        Glide.with(context)
            .load(imageUrl)
            .placeholder(R.drawable.shimmer_placeholder)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivEbcImage.setImageDrawable(resource)
                    // Posting waits until the view has been laid out, so width holds the measured
                    // size rather than a value from before layout.
                    binding.ivEbcImage.post {
                        LogDebugUtils.logDebug("EBC_Test", "Starting...")

                        val params = binding.ivEbcImage.layoutParams
                        val imageWidth = binding.ivEbcImage.width
                        // The multiply comes before the divide to keep Int precision. For example,
                        // width 1000 with an 800×1600 image gives 1000*1600/800 = 2000.
                        val imageHeight = imageWidth * resource.intrinsicHeight / resource.intrinsicWidth
                        params.height = imageHeight
                        imageFullHeight = imageHeight

                        binding.ivEbcImage.layoutParams = params

                        binding.constLayoutEbc.visibility = VISIBLE
                        binding.ivEbcImage.visibility = VISIBLE

                        val imageHalfHeight = context.resources.getDimension(R.dimen._175sdp).toInt()
                        LogDebugUtils.logDebug("EBC_Test", "Height = $imageHeight and imageHalfHeight = $imageHalfHeight")

                        // An image no taller than the collapsed height shows neither control.
                        // Otherwise, with a collapsed height of 350 and an image height of 2000,
                        // the container is set to 350 and show-more is shown.
                        if (imageHeight <= imageHalfHeight) {
                            binding.rlShowLess.visibility = GONE
                            binding.llShowMoreLess.visibility = GONE
                        } else {
                            binding.viewBottomShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                            binding.constImageEbcOuter.layoutParams.height = imageHalfHeight
                            binding.rlShowLess.visibility = GONE
                            binding.llShowMoreLess.visibility = VISIBLE
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * The listener is non-null here, but it is copied into a nullable field that stays null until
     * setUIData is called.
     */
    data class TrustEbcData(val ebc: EBCData?, var mEBCClickListener: EBCClickListener)

    /**
     * Called after each toggle with "expend" or "collepse".
     */
    interface EBCClickListener {
        fun onShowMoreShowLessEBC(openCloseState: String)
    }

}
