package com.dorleza.ui.fragments.livetvhome

import com.dorleza.baseutils.BaseFragment
import com.dorleza.ui.adapter.plp.SortbyAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataItem
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.adapter.watchtv.RoaSwatchesAdapter
import com.dorleza.ui.adapter.watchtv.VariantColorAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList
import com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter
import com.dorleza.ui.customview.livetv.CustomViewRoaTabs
import java.util.Observer

/**
 * Implements each adapter and custom-view listener itself, so this one instance can be handed to
 * all of them and receives every callback. As a java.util.Observer it also gets update() calls
 * from any Observable it is added to.
 */
class RecentlyOnAirNewFragment : BaseFragment(),
        Observer, BaseCustomView.BaseCallbackListener,
        CustomViewRoaTabs.RoaTabsClickListener,
        CustomViewRoaPresenterList.ProgramGuideClickListener,
        RoaProductClickListener, RoaSwatchesAdapter.VariantOptionClickListener,
        VariantColorAdapter.VariantColorClickListener,
        CustomViewRoaSortFilter.RoaSortFilterClickListener,
        CustomViewPSFrequencyFPC.PSFrequencyCallbackListener, BaseFragment.CustomToastItemClickListener,
        SortbyAdapter.SortListItemClickListener    {
    /**
     * Starts empty rather than null, so reads before the first assignment need no null check.
     */
    var start_to_endhour:String=""

    /**
     * Null until an adapter is assigned, so every use needs a safe call or null check.
     */
    var roaPageAdapter: RoaPageDataAdapter? = null

    // Paging state of the product list.
    data class RoaPageDataState(
            var productItems: List<RoaPageDataItem>? = null,
            var page: Int = 0,
            var isLoadingMore: Boolean = false,
            var totalProducts: Int = 0
    )
}
