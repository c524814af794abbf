/*
 * Inflates the trust-builder layout into this BaseCustomView and runs setClickListener once during
 * construction; it has no data setters, so its content comes from the layout alone.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorleza.databinding.CustomviewPdpTrustBuilderBinding
import com.dorleza.ui.customview.BaseCustomView

class CustomViewPdpTrustBuilder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    private val binding = CustomviewPdpTrustBuilderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setClickListener()
    }

    fun setClickListener() {

    }
}
