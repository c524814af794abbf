/*
 * Fills the page with placeholder products and pushes them to the adapter when one exists.
 */
package com.dorleza.ui.fragments.livetvhome

internal fun RecentlyOnAirNewFragment.showDummyProductListing() {
    setDummyDataForProductListing()
    roaPageAdapter?.updateData(roaPageDataList)
}
