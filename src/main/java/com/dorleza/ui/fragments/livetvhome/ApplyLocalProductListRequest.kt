/*
 * Shows products from a parsed cached request when there is one. Otherwise it fills the page with
 * placeholder data and refreshes the adapter.
 */
package com.dorleza.ui.fragments.livetvhome

import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest

internal fun RecentlyOnAirNewFragment.applyLocalProductListRequest(
    request: ProductListInformationRequest?
) {
    if (request != null) {
        handleRoaProductListResponse(request, false)
    } else {
        setDummyDataForProductListing()
        roaPageAdapter?.updateData(roaPageDataList)
    }
}
