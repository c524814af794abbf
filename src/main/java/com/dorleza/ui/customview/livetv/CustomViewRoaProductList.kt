/*
 * Shows products in a two-column grid inside the inflated content-slot layout, whose heading is
 * hidden and whose root padding is removed. Callers push state through updateDataSet, which
 * refills the shared dataList and hands it to RoaProductListAdapter. When isShowShimmerView is
 * true, the list is four null placeholders; otherwise it is the supplied products. The view
 * registers itself as the adapter's click listener and passes each click on to the listener from
 * the latest updateDataSet call. init runs setAttributes before initAdapter, and both rely on
 * binding, which is declared above the init block.
 */
package com.dorleza.ui.customview.livetv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotCategoriesBinding
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.watchtv.RoaProductListAdapter
import com.dorleza.ui.customview.BaseCustomView

class CustomViewRoaProductList @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCustomView(context, attrs, defStyleAttr), RoaProductListAdapter.RoaProductClickListener {

    data class RoaProductItemData(
        var productList: List<Product?>? = null,
        var isShowShimmerView: Boolean? = false,
        var page: Int = 0,
        var totalProducts: Int = 0,
        var isLoadingMore: Boolean? = false,
    )

    private var adapter: RoaProductListAdapter? = null
    private var mPageItemData: RoaProductItemData? = null
    private var mRoaProductClickListener: RoaProductClickListener? = null
    val binding: CustomviewContentslotCategoriesBinding =
        CustomviewContentslotCategoriesBinding.inflate(LayoutInflater.from(context), this, true)
    // The same list instance is cleared and refilled on every updateDataSet call, and that
    // instance is what the adapter receives.
    val dataList = java.util.ArrayList<Product?>()

    init {
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding.cvContentSlotHeading.visibility = GONE

        binding.clRootView.setPadding(0, 0, 0, 0)

        // Each dimension falls back to 0 if resources is null, and toInt drops any fractional
        // pixels.
        val headingSpace = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt() ?: 0
        val screenPaddingLeft = context.resources?.getDimension(R.dimen.screen_padding_left)?.toInt() ?: 0
        // The cast requires the RecyclerView's layout params to be margin params; any other type
        // would throw a ClassCastException here.
        val param = (binding.rvCategoriesList.layoutParams as ViewGroup.MarginLayoutParams)
        param.topMargin = headingSpace
        param.marginEnd = screenPaddingLeft
    }

    private fun initAdapter() {
        adapter = RoaProductListAdapter(context)
        binding.rvCategoriesList.layoutManager = GridLayoutManager(context, 2)
        binding.rvCategoriesList.adapter = adapter
    }

    // If shimmer is off and productList is null, dataList is emptied but the adapter is not
    // updated, so it keeps showing its previous items.
    fun updateDataSet(pageItemData: RoaProductItemData, mRoaProductClickListener: RoaProductClickListener) {
        this.mPageItemData = pageItemData
        this.mRoaProductClickListener = mRoaProductClickListener

        dataList.clear()
        if (pageItemData.isShowShimmerView == true) {
            // null entries are shown as shimmer placeholders
            dataList.add(null)
            dataList.add(null)
            dataList.add(null)
            dataList.add(null)
            adapter?.updateData(dataList)
        } else {
            pageItemData.productList?.let {
                dataList.addAll(it)
                adapter?.updateData(dataList)
            }
        }
        // Runs on every call, after any data update, so clicks always reach this view and are then
        // forwarded to mRoaProductClickListener.
        adapter?.setMatchesItemClickListener(this)
    }

    override fun onRoaProductItemClick(position: Int, item: Product) {
        mRoaProductClickListener?.onRoaProductItemClick(position, item)
    }

    override fun onRoaProductItemCtaClick(position: Int, item: Product, currentTextOnCta: String) {
        mRoaProductClickListener?.onRoaProductItemCtaClick(position, item, currentTextOnCta)
    }

    interface RoaProductClickListener {
        fun onRoaProductItemClick(position: Int, item: Product)
        fun onRoaProductItemCtaClick(position: Int, item: Product, currentTextOnCta: String)
    }

}
