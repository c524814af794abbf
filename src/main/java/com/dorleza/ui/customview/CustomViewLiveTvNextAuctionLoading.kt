/*
 * Inflates the next-auction loading layout into itself and has no methods, so everything it shows
 * comes from that layout resource.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorleza.databinding.CustomviewLivetvNextauctionLoadingBinding

class CustomViewLiveTvNextAuctionLoading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CustomviewLivetvNextauctionLoadingBinding =
        CustomviewLivetvNextauctionLoadingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

}
