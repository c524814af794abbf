/*
 * Shows a horizontal, scrollable row of page entries and passes taps on an entry to whoever
 * registered a PageListener. Every constructor inflates the bound layout. setValue then builds an
 * adapter from the given list, attaches a horizontal CenterLinearLayoutManager, scrolls to the row
 * index stored in shared preferences, and registers this view as the adapter's click listener.
 * Taps go from the adapter into onProductItemClick and on to the listener, which also gets the
 * binding so it can change the row itself. refreshPagination redraws the current adapter after its
 * data has changed.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.databinding.CustomViewRapaginationBinding
import com.dorleza.repository.model.responseModel.risingaction.RApaginationModel
import com.dorleza.ui.adapter.risingauction.plp.PaginationItemClickListener
import com.dorleza.ui.adapter.risingauction.plp.RApaginationAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

class RApaginationCustomView : ConstraintLayout, PaginationItemClickListener {
    private lateinit var paginationBinding: CustomViewRapaginationBinding
    private var horizontalLayout: LinearLayoutManager? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var paginationAdapter: RApaginationAdapter? = null
    private var otherPageListener: PageListener? = null

    private var selectedRow = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Inflates the layout with this view as parent and attaches it at once, so paginationBinding
     * is set before setValue or a click can use it.
     */
    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        paginationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_view_rapagination,
            this,
            true
        )
    }

    fun setValue(paginationList: ArrayList<RApaginationModel>) {
        // Reads the stored row index, falling back to 0 when none was saved.
        selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SELECTEDROW, 0, context) as Int

        paginationBinding.rvRapagination.layoutManager = layoutManager

        paginationAdapter = RApaginationAdapter(context, paginationList)
        horizontalLayout = CenterLinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        paginationBinding.rvRapagination.setClipToPadding(false)
        paginationBinding.rvRapagination.layoutManager = horizontalLayout
        // Starts the list at the stored entry; with nothing stored the position is 0, the first
        // entry.
        paginationBinding.rvRapagination.scrollToPosition(
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SELECTEDROW, 0, context) as Int
        )
        paginationAdapter?.setPaginationItemClickListener(this)
        paginationBinding.rvRapagination.adapter = paginationAdapter
    }

    override fun onProductItemClick(position: Int) {
        // Does nothing while no listener is set; otherwise it forwards the adapter position
        // unchanged, together with the binding.
        otherPageListener?.pageClick(position, paginationBinding)
    }

    fun refreshPagination() {
        // Has an effect only after setValue has attached an adapter; before that the adapter is
        // null and the call is skipped.
        paginationBinding.rvRapagination.adapter?.notifyDataSetChanged()
    }

    fun setOtherPageListener(pageListener: PageListener) {
        otherPageListener = pageListener
    }

    interface PageListener {
        fun pageClick(position: Int, paginationBinding: CustomViewRapaginationBinding)
    }

}
