/*
 * Hosts the checkout layout inside a ConstraintLayout and sets the item-count badge's stroke and
 * fill. Each constructor runs the same setup, so views created in code or from XML inflate the
 * layout and style the badge.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dorleza.R
import com.dorleza.databinding.CustomviewCheckoutBinding

class CheckOutCustomView : ConstraintLayout {
    /**
     * Public, so callers reach the checkout views through this binding; it is assigned in every
     * constructor before any other use.
     */
    lateinit var customviewCheckOutBinding: CustomviewCheckoutBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        // With attachToRoot true, the inflated layout becomes a child of this view.
        customviewCheckOutBinding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.customview_checkout,
            this,
            true
        )
        setBadgeColor()
    }

    private fun setBadgeColor() {
        // Stroke and fill get the same color string, so the 1-width border looks the same as the
        // fill.
        customviewCheckOutBinding.tvItemcount.setStrokeWidth(1)
        customviewCheckOutBinding.tvItemcount.setStrokeColor("#FFFFFFFF")
        customviewCheckOutBinding.tvItemcount.setSolidColor("#FFFFFFFF")
    }
}
