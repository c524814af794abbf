/*
 * Shows a collapsible list of diamond or stone rows for a product page, backed by one RecyclerView
 * whose adapter reads a shared Material list. A caller passes a ProductDetailsData to
 * setDiamondViewData or setStoneViewData. Either call refills that list, keeps the listener and
 * restores the open/close state the caller kept. Tapping the title toggles the details container
 * and reports the new state string and the view type back through
 * ChangeProductStoneDiamondListener, so the caller can pass that state in on the next bind.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpStoneDiamondDetailsBinding
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.ui.adapter.pdp.CustomViewPdpStoneDiamondDetailsAdapter

class CustomViewPdpStoneDiamondDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until a set*ViewData call, so a tap before binding toggles the view without notifying
     * anyone.
     */
    private var mChangeProductStoneDiamondListener: ChangeProductStoneDiamondListener? = null
    private val binding = CustomviewPdpStoneDiamondDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    private var productDetailsData: ProductDetailsData? = null;
    var dataListAdapter: CustomViewPdpStoneDiamondDetailsAdapter? = null
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private val dataItem = java.util.ArrayList<Material>()
    /**
     * Set to "diamond" or "stone" by the bind methods and sent with each toggle; it stays empty if
     * the title is tapped before either bind.
     */
    private var viewType: String = ""

    init {
        init()
    }

    private fun init() {
        dataListAdapter = context?.let { it ->
            CustomViewPdpStoneDiamondDetailsAdapter(it, dataItem)
        }
        binding.recyclerViewProductDetails.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewProductDetails.adapter = dataListAdapter

        binding.clProductDetailsTitle.setOnClickListener {
            // The visibility of hsvDiamondDetails is the only record of the state, so a tap
            // collapses when it is visible and expands otherwise.
            if (binding.hsvDiamondDetails.visibility == View.VISIBLE) {
                setProductDetailsCollesped()
                mChangeProductStoneDiamondListener?.onChangeExpendCollepseStateProductStoneDiamond("collepse", viewType)
            } else {
                setProductDetailsExpended()
                mChangeProductStoneDiamondListener?.onChangeExpendCollepseStateProductStoneDiamond("expended", viewType)
            }
        }
    }


    private fun setProductDetailsCollesped() {
        binding.expandImage.setImageResource(R.drawable.pdp_arrow_down)
        binding.hsvDiamondDetails.visibility = View.GONE
    }

    private fun setProductDetailsExpended() {
        binding.expandImage.setImageResource(R.drawable.pdp_arrow_up)
        binding.hsvDiamondDetails.visibility = View.VISIBLE
    }

    fun setDiamondViewData(productDetailsData: ProductDetailsData) {
        viewType = "diamond"
        this.mChangeProductStoneDiamondListener = productDetailsData.mChangeProductStoneDiamondListener
        binding.textViewProductDetail.text = context.getText(R.string.diamond_details)
        this.productDetailsData = productDetailsData
        dataItem.clear()
        // A Material whose first argument is 0 always sits at position 0, ahead of the mapped
        // rows, which all use 1; with an empty diamond list the adapter still gets this one row.
        dataItem.add(Material(0, "", "", "", ""))
        dataItem.addAll(productDetailsData.mappingDiamondDataToStone())
        dataListAdapter?.notifyDataSetChanged()
        // Only the exact string "expended" expands; null or any other value, such as "collepse",
        // collapses.
        productDetailsData.openCloseState?.let { state ->
            when (state) {
                "expended" -> {
                    setProductDetailsExpended()
                }
                else -> {
                    setProductDetailsCollesped()
                }
            }
        } ?: run {
            setProductDetailsCollesped()
        }
    }

    fun setStoneViewData(productDetailsData: ProductDetailsData) {
        viewType = "stone"
        this.mChangeProductStoneDiamondListener = productDetailsData.mChangeProductStoneDiamondListener
        binding.textViewProductDetail.text = context.getText(R.string.stone_details)
        this.productDetailsData = productDetailsData
        dataItem.clear()
        dataItem.add(Material(0, "", "", "", ""))
        dataItem.addAll(productDetailsData.stoneDetailsList)
        dataListAdapter?.notifyDataSetChanged()
        productDetailsData.openCloseState?.let { state ->
            when (state) {
                "expended" -> {
                    setProductDetailsExpended()
                }
                else -> {
                    setProductDetailsCollesped()
                }
            }
        } ?: run {
            setProductDetailsCollesped()
        }
    }

    data class ProductDetailsData(val diamondDetailsList: List<Features> = java.util.ArrayList(),
                                  val stoneDetailsList: List<Material> = java.util.ArrayList(),
                                  val state: String? = null,
                                  val openCloseState: String? = null,
                                  val mChangeProductStoneDiamondListener: ChangeProductStoneDiamondListener?) {

        /**
         * Turns each Features into a Material with first argument 1 plus its serial, name, qty,
         * weight, shape, cut and size, keeping the input order.
         */
        fun mappingDiamondDataToStone(): ArrayList<Material> {
            val resultList = ArrayList<Material>()
            diamondDetailsList.forEach { item ->
                resultList.add(Material(1, item.serial, item.name, item.qty, item.weight, item.shape, item.cut, item.size))
            }
            return resultList
        }
    }


    interface ChangeProductStoneDiamondListener {
        fun onChangeExpendCollepseStateProductStoneDiamond(openCloseState: String?, type: String)
    }
}
