/*
 * A collapsible product-details section in which tapping the title row shows or hides a list of
 * feature items and swaps the arrow icon. setViewData copies the caller's items into the list the
 * adapter was built on, stores the caller's listener and sets the first state from the open-state
 * string. Each tap reports "collepse" or "expended" to the listener. The "expended" string is the
 * value setViewData checks to restore the expanded state.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpProductDetailsBinding
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.ui.adapter.pdp.CustomViewPdpProductDetailsAdapter

@Suppress("DEPRECATION")
class CustomViewPdpProductDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The adapter keeps this same list instance, so setViewData fills it in place; assigning a new
     * list would not reach the adapter.
     */
    private val productDetailsList = ArrayList<FeatureItem>()
    private var productDetailsData: ProductDetailsData? = null
    var adapter: CustomViewPdpProductDetailsAdapter? = null
    /**
     * The binding is inflated in a field initializer, which runs before the init block, so it is
     * ready when init() uses it.
     */
    private val binding = CustomviewPdpProductDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    private var mChangeProductContentDetailsListener: ChangeProductContentDetailsListener? = null

    init {
        init()
    }

    private fun init() {
        adapter = context?.let {
            CustomViewPdpProductDetailsAdapter(
                it, productDetailsList
            )
        }
        binding.recyclerViewProductDetails.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewProductDetails.adapter = adapter
        binding.recyclerViewProductDetails.isNestedScrollingEnabled = false

        binding.clProductDetailsTitle.setOnClickListener { _: View? ->
            if (binding.recyclerViewProductDetails.visibility == View.VISIBLE) {
                setProductDetailsCollesped()
                // The listener stays null until setViewData runs, so earlier taps only change the
                // view.
                mChangeProductContentDetailsListener?.onChangeExpendCollepseStateProductDetails(
                    "collepse"
                )
            } else {
                setProductDetailsExpended()
                mChangeProductContentDetailsListener?.onChangeExpendCollepseStateProductDetails(
                    "expended"
                )
            }
        }
    }

    private fun setProductDetailsCollesped() {
        binding.expandImage.setImageResource(R.drawable.pdp_arrow_down)
        binding.recyclerViewProductDetails.visibility = GONE
    }

    private fun setProductDetailsExpended() {
        binding.expandImage.setImageResource(R.drawable.pdp_arrow_up)
        binding.recyclerViewProductDetails.visibility = VISIBLE
    }

    fun setViewData(productDetailsData: ProductDetailsData) {
        this.productDetailsData = productDetailsData
        this.mChangeProductContentDetailsListener =
            productDetailsData.mChangeProductContentDetailsListener

        productDetailsList.clear()
        productDetailsList.addAll(productDetailsData.detailList)
        // A full refresh is used because the whole list content was replaced.
        adapter?.notifyDataSetChanged()
        // Only the exact, case-sensitive string "expended" expands the list; null, "collepse" or
        // any other value collapses it.
        if (null != productDetailsData.productDetailsOpenState) {
            if (productDetailsData.productDetailsOpenState.equals("expended")) {
                setProductDetailsExpended()
            } else {
                setProductDetailsCollesped()
            }
        } else {
            setProductDetailsCollesped()
        }
    }

    data class ProductDetailsData(
        val detailList: List<FeatureItem> = arrayListOf(),
        val state: String? = null,
        var productDetailsOpenState: String? = null,

        val mChangeProductContentDetailsListener: ChangeProductContentDetailsListener?
    )

    /**
     * Gets the literal strings "collepse" or "expended" after each title tap.
     */
    interface ChangeProductContentDetailsListener {
        fun onChangeExpendCollepseStateProductDetails(openCloseState: String?)
    }

}
