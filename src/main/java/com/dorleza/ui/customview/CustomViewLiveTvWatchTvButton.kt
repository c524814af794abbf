/*
 * A compound view that inflates its button layout into itself and passes taps on that button to a
 * listener registered through setActionButtonListener. Until a listener is set, taps do nothing
 * because the call goes through a null-safe reference.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorleza.databinding.CustomviewLivetvWatchTvButtonBinding

class CustomViewLiveTvWatchTvButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this inflation
     * finishes before init wires the click handler. Passing true for attachToParent adds the views
     * as children here.
     */
    private val binding: CustomviewLivetvWatchTvButtonBinding =
        CustomviewLivetvWatchTvButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private var liveTvClickListener: LiveTvClickListener? = null

    init {
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.btnLiveTv.setOnClickListener {
            liveTvClickListener?.onRedirectToLiveTVClick()
        }
    }

    interface LiveTvClickListener{
        fun onRedirectToLiveTVClick()
    }

    /**
     * Replaces any earlier listener. The click handler reads the field at tap time, so a listener
     * set after construction still gets taps.
     */
    fun setActionButtonListener(liveTvClickListener: LiveTvClickListener){
        this.liveTvClickListener = liveTvClickListener
    }


}
