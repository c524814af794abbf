package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpProductHighlightBinding

/**
 * The product highlight section of the product page: the short description (HTML, shown in a web
 * view under the brand logo) and the product code, opened and closed by tapping its title.
 */
class CustomViewPdpProductHighlight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        CustomviewPdpProductHighlightBinding.inflate(LayoutInflater.from(context), this, true)
    private var productHighlightData: ProductHighlightData? = null
    private var mChangeProductContentListener: ChangeProductContentListener? = null

    init {
        // The whole description is shown when open, so the show more/less bar is not needed.
        binding.rlShowMoreLess.visibility = GONE
        binding.viewMoreOverlay.visibility = GONE
        binding.clProductDetailsTitle.setOnClickListener { _: View? ->
            if (binding.childTv2.visibility == View.VISIBLE) {
                setProductHighlightCollesped()
                mChangeProductContentListener?.onChangeProductExpendCollepse("collepse")
            } else {
                setProductHighlightExpended()
                mChangeProductContentListener?.onChangeProductExpendCollepse("expended")
            }
        }
    }

    private fun setProductHighlightCollesped() {
        binding.expandImg.setImageResource(R.drawable.pdp_arrow_down)
        binding.childTv2.visibility = GONE
        binding.tvProductCodetxt.visibility = GONE
        binding.tvProductCodeValue.visibility = GONE
    }

    private fun setProductHighlightExpended() {
        binding.expandImg.setImageResource(R.drawable.pdp_arrow_up)
        binding.childTv2.visibility = VISIBLE
        // The product code shows only when there is one.
        val codeVisibility = if (productHighlightData?.sku.isNullOrEmpty()) GONE else VISIBLE
        binding.tvProductCodetxt.visibility = codeVisibility
        binding.tvProductCodeValue.visibility = codeVisibility
    }

    fun setValue(productHighlightData: ProductHighlightData) {
        this.productHighlightData = productHighlightData
        // Replaced on every bind. A null listener stops the toggle from being reported.
        this.mChangeProductContentListener = productHighlightData.mChangeProductContentListener

        var html = productHighlightData.shortDescription ?: ""
        if (!productHighlightData.brandLogo.isNullOrEmpty()) {
            html = "<img src=\"" + productHighlightData.brandLogo +
                    "\" style=\"max-width:40%;height:auto;\"/><br/>" + html
        }
        binding.childTv2.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        binding.tvProductCodeValue.text = productHighlightData.sku ?: ""

        // Only the exact string "expended" opens the section; null or any other value leaves it
        // collapsed.
        if (productHighlightData.productHighlightOpenState.equals("expended")) {
            setProductHighlightExpended()
        } else {
            setProductHighlightCollesped()
        }
    }

    data class ProductHighlightData(
        val shortDescription: String? = null,
        val brandLogo: String? = null,
        var productHighlightOpenState: String? = null,
        val state: String? = null,
        val mChangeProductContentListener: ChangeProductContentListener?,
        val sku: String? = null
    )

    interface ChangeProductContentListener {
        fun onChangeProductExpendCollepse(productHighlightOpenState: String?)
    }
}
