/*
 * Same placeholder fill, used when reading the cached listing throws.
 */
package com.dorleza.ui.fragments.livetvhome

internal fun RecentlyOnAirNewFragment.showDummyProductListingAfterError() {
    setDummyDataForProductListing()
    roaPageAdapter?.updateData(roaPageDataList)
}
