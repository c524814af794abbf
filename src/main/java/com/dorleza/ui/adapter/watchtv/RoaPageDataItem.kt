package com.dorleza.ui.adapter.watchtv

import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList
import com.dorleza.ui.customview.livetv.CustomViewRoaProductList
import com.dorleza.ui.customview.livetv.CustomViewRoaTabs

/**
 * Carries one entry of a page: pageDataType names its kind, and the other fields hold scroll
 * state, width, position, filter count, tabs, product list, single product or program guide data.
 * Every field defaults to null, and only pageDataType cannot be reassigned.
 */
data class RoaPageDataItem(
    var listScrollState: RoaScrollState? = null,
    val pageDataType: RoaPageDataType? = null,
    var viewPortSpaceWidth: Int? = null,
    var pageDateItemPosition: Int? = null,
    var appliedFilterCount: Int? = null,
    var roaTabsData: CustomViewRoaTabs.RoaTabsItemData? = null,
    var roaProductData: CustomViewRoaProductList.RoaProductItemData? = null,
    var roaProductItem: Product? = null,
    var programGuideData: CustomViewRoaPresenterList.ProgramGuideItemData? = null,
)
