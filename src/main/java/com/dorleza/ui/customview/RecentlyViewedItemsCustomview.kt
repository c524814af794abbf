/*
 * Shows a titled horizontal strip of product images, either for recently viewed products or for
 * recommendations. Each constructor inflates the layout and looks up the list and title views.
 * setValue then picks the title from the list type and collects one image per product. It attaches
 * a horizontal LinearLayoutManager and a RecentlyViewedItemsAdapter, handing the caller's click
 * listener and the list type to the adapter.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.pdp.RecentProductInfoModel
import com.dorleza.ui.adapter.pdp.RecentlyViewedItemsAdapter

class RecentlyViewedItemsCustomview : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(
        context: Context,
        attr: AttributeSet? = null
    ) : super(context, attr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private val tag = RecentlyViewedItemsCustomview::class.simpleName
    private var rvRecentlyViewedItems : RecyclerView? = null
    private var tvTitle : TextView? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var recentlyViewedItemsAdapter: RecentlyViewedItemsAdapter? = null
    private var horizontalLayout: LinearLayoutManager? = null

    /**
     * Finds the views by id rather than through data binding; setValue uses the list view with !!,
     * so the layout needs a view with the id rv_recently_viewed.
     */
    private fun initView(mContext: Context) {
        val mInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = mInflater.inflate(R.layout.customview_recently_viewed_items, this, true)
        rvRecentlyViewedItems = view.findViewById(R.id.rv_recently_viewed)
        tvTitle = view.findViewById(R.id.tv_title)
        setAdapter()
    }

    enum class LIST_ITEM_TYPE {
        RECENTLY_VIEW,
        PRODUCT_RECOMMENDATION
    }

    private var productListType: LIST_ITEM_TYPE = LIST_ITEM_TYPE.RECENTLY_VIEW

    fun setValue(
        recentlyProductList: ArrayList<RecentProductInfoModel>,
        listener: RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener,
        productListType: LIST_ITEM_TYPE
    ) {
        this.productListType = productListType
        // Only these two types set the title, and the enum has no other values, so every call sets
        // one of the two strings.
        if(productListType == LIST_ITEM_TYPE.RECENTLY_VIEW) {
            tvTitle?.text = context.getString(R.string.recently_viewed_item_str)
        }else if(productListType == LIST_ITEM_TYPE.PRODUCT_RECOMMENDATION) {
            tvTitle?.text = context.getString(R.string.you_may_also_like_this)
        }

        // First image of each product is shown in the list
        val imageList: ArrayList<String> = ArrayList()
        // Takes the image at index 0 of each product in order, so imageList matches the product
        // list in size and position. An empty product list gives an empty adapter.
        if (recentlyProductList.isNotEmpty()) {
            for (i in 0..recentlyProductList.size - 1) {
                imageList.add(recentlyProductList[i].images[0])
            }
        }

        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        rvRecentlyViewedItems!!.layoutManager = layoutManager

        recentlyViewedItemsAdapter = RecentlyViewedItemsAdapter(context, imageList)
        // The listener and list type reach the adapter before it is attached. Each setValue call
        // builds a new adapter and new layout managers, replacing the earlier ones.
        recentlyViewedItemsAdapter?.setRecentlyListener(listener, productListType)

        horizontalLayout = androidx.recyclerview.widget.LinearLayoutManager(
            context,
            androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
            false
        )

        // This horizontal, non-reversed manager replaces the vertical one set above, so the list
        // scrolls sideways.
        rvRecentlyViewedItems!!.layoutManager = horizontalLayout

        rvRecentlyViewedItems!!.adapter = recentlyViewedItemsAdapter

    }

    private fun setAdapter() {

    }

}
