/*
 * Shows one banner image under a centred heading and resizes the image view to the picture's
 * aspect ratio. setDataList first applies any positive height from the data. It then starts a
 * Glide load whose target sets the drawable, measures the laid-out width and reports the computed
 * height to the callback listener for caching. Only the latest target is kept, and earlier loads
 * are cleared or ignored when they finish late.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotUspBinding
import com.dorleza.repository.model.responseModel.home.TvBestBuySlot
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.ViewUtil

class CustomViewContentSlotUsp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    private val binding: CustomviewContentslotUspBinding =
        CustomviewContentslotUspBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Kept from the latest call, while each load callback uses the listener captured as the
     * setDataList parameter.
     */
    private var baseCallbackListener: BaseCallbackListener? = null

    /**
     * Holds the current Glide target, which the post block compares by identity so that only the
     * newest load resizes the view.
     */
    private var imageTarget: CustomTarget<Drawable>? = null

    init {
        setAttributes(context, attrs, defStyleAttr)
        binding.cvContentSlotHeading.binding.tvHeadingText.gravity = Gravity.CENTER
    }

    fun setDataList(genericData: TvBestBuySlot?, baseCallbackListener: BaseCallbackListener) {
        this.baseCallbackListener = baseCallbackListener

        var imageUrl: String? = genericData?.imageUrl
        if (ViewUtil.isTablet(context) && !genericData?.imageUrl.isNullOrEmpty()) {
            imageUrl = genericData?.imageUrl
        }

        // Zero or negative heights are skipped and keep the layout's own height.
        genericData?.imageHeight?.let {
            if (it.toInt() > 0) {
                val layoutParams = binding.ivExpertService.layoutParams
                layoutParams.height = it.toInt()
                binding.ivExpertService.layoutParams = layoutParams
            }
        }

        imageUrl?.let { imageUrl ->
            imageTarget?.let { Glide.with(context).clear(it) }
            imageTarget = Glide.with(context).load(imageUrl).placeholder(R.drawable.shimmer_placeholder).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivExpertService.setImageDrawable(resource)
                    // post waits for the pending layout pass so that width is the measured width;
                    // for example, a width of 1000 with a 1200x600 image gives a height of 1000 *
                    // 600 / 1200 = 500.
                    binding.ivExpertService.post {
                        // A newer setDataList call may have replaced the target in the meantime,
                        // and this older result then does nothing.
                        if (imageTarget !== this) return@post
                        val imageHeight = (binding.ivExpertService.width * resource.intrinsicHeight) / resource.intrinsicWidth
                        val layoutParams = binding.ivExpertService.layoutParams
                        layoutParams.height = imageHeight
                        binding.ivExpertService.layoutParams = layoutParams
                        baseCallbackListener.saveSlotImageHeightToCache(ApiUtils.USP_IMAGE_HEIGHT, imageHeight)
                    }
                }

                // Nothing is removed from the view on clear, so the last drawable stays visible.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        }
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    }
}
